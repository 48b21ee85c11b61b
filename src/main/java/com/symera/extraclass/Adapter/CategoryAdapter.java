/*
 * Lists GetCategoryStandard_Inner categories in a RecyclerView. Each row is inflated from
 * single_category_item and shows the category name and an image loaded by Glide. A tap on the
 * row's RelativeLayout starts ChapActivity and passes the category's id, name and image as extras.
 * The list is the caller's own instance and is read by position at bind time. Each callback wraps
 * its work in a try/catch that only prints the stack trace.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.ChapActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Modelnew.GetCategoryStandard_Inner;
import com.symera.extraclass.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder>  {
    /**
     * Set by onCreateViewHolder on every call and returned from there.
     */
    ViewHolder viewHolder;
    Context mContext;
    ArrayList<GetCategoryStandard_Inner> categoryTypeModelArrayList;

    /**
     * The context is used for inflating, for Glide and for starting ChapActivity. It must be able
     * to start an activity.
     */
    public CategoryAdapter(Context mContext,ArrayList<GetCategoryStandard_Inner> arrayList) {
        try{
            this.mContext=mContext;
            this.categoryTypeModelArrayList=arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try{
            View v = LayoutInflater.from(mContext).inflate(R.layout.single_category_item, parent, false);
            viewHolder=new ViewHolder(v);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try{
            holder.tv_name.setText(categoryTypeModelArrayList.get(position).getCategotyName());

            // The placeholder drawable fills the ImageView while the getCategoryImage URL loads.
            Glide.with(mContext).load(categoryTypeModelArrayList.get(position).getCategoryImage()).placeholder(R.drawable.placeholder).into(holder.iv_catimg);
            holder.relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Passes the tapped row to SplashActivity.disablefor1sec before
                        // navigating.
                        SplashActivity.disablefor1sec(holder.relativelayout);
                        // ChapActivity must read the same keys "cid", "cname" and "cimage", so a
                        // key renamed here has to be renamed there too.
                        Intent intent=new Intent(mContext, ChapActivity.class);
                        // Values are read from the list again at tap time, using the position
                        // captured when the row was bound.
                        intent.putExtra("cid",categoryTypeModelArrayList.get(position).getCid());
                        intent.putExtra("cname",categoryTypeModelArrayList.get(position).getCategotyName());
                        intent.putExtra("cimage",categoryTypeModelArrayList.get(position).getCategoryImage());
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // This method has no try/catch, so a null list would throw here.
        return categoryTypeModelArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_catimg;
        RelativeLayout relativelayout;

        ViewHolder(View itemView) {
            // findViewById returns null for an id that is missing from single_category_item. A
            // null field would make the setText or setOnClickListener calls in onBindViewHolder
            // throw, and the catch there would log it.
            super(itemView);
            try{
                tv_name =itemView.findViewById(R.id.tv_name);
                iv_catimg =itemView.findViewById(R.id.iv_catimg);
                relativelayout =itemView.findViewById(R.id.relativelayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
