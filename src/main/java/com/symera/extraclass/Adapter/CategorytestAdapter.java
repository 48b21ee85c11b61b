/*
 * Lists CategoryModel items for tests in a RecyclerView using single_categorytest_item. Each row
 * shows the name from getCategoty_name, a description from getDesc_ebook and an image from
 * getImage_ebook loaded by Glide with a placeholder. Tapping the row's LinearLayout starts
 * ChaptestActivity and passes the id, name and image as "cid", "cname" and "cimage". The caller's
 * ArrayList is kept and read by position. Each callback wraps its work in a try/catch that prints
 * the stack trace.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.R;

import java.util.ArrayList;

public class CategorytestAdapter extends RecyclerView.Adapter<CategorytestAdapter.ViewHolder>  {
    /**
     * Reassigned and returned on every onCreateViewHolder call.
     */
    ViewHolder viewHolder;
    Context mContext;
    ArrayList<CategoryModel> categoryTypeModelArrayList;

    /**
     * Stores the context used for inflating rows, Glide loads and startActivity, plus the caller's
     * list.
     */
    public CategorytestAdapter(Context mContext,ArrayList<CategoryModel> arrayList) {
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
            View v = LayoutInflater.from(mContext).inflate(R.layout.single_categorytest_item, parent, false);
            viewHolder=new ViewHolder(v);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try{
            holder.tv_name.setText(categoryTypeModelArrayList.get(position).getCategoty_name());
            holder.tv_des.setText(categoryTypeModelArrayList.get(position).getDesc_ebook());

            // The placeholder drawable is shown while the getImage_ebook URL loads into iv_catimg.
            Glide.with(mContext).load(categoryTypeModelArrayList.get(position).getImage_ebook()).placeholder(R.drawable.placeholder).into(holder.iv_catimg);
            holder.relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Passes the tapped row to SplashActivity.disablefor1sec before the intent
                        // is built.
                        SplashActivity.disablefor1sec(holder.relativelayout);
                        // ChaptestActivity must read the extras under the same three keys.
                        // "cimage" holds the getImage_ebook value.
                        Intent intent=new Intent(mContext, ChaptestActivity.class);
                        // Each value is read from the list at tap time using the position captured
                        // when the row was bound.
                        intent.putExtra("cid",categoryTypeModelArrayList.get(position).getCid());
                        intent.putExtra("cname",categoryTypeModelArrayList.get(position).getCategoty_name());
                        intent.putExtra("cimage",categoryTypeModelArrayList.get(position).getImage_ebook());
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
        // This method has no try/catch, so a null list throws here.
        return categoryTypeModelArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_des;
        ImageView iv_catimg;
        /**
         * The view with id relativelayout in single_categorytest_item must be a LinearLayout to
         * match this field type.
         */
        LinearLayout relativelayout;

        ViewHolder(View itemView) {
            super(itemView);
            try{
                tv_name =itemView.findViewById(R.id.tv_name);
                tv_des =itemView.findViewById(R.id.tv_des);
                iv_catimg =itemView.findViewById(R.id.iv_catimg);
                // Missing ids leave fields null, which makes the later calls in onBindViewHolder
                // throw into its catch.
                relativelayout =itemView.findViewById(R.id.relativelayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
