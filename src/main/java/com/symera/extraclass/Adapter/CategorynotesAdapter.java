/*
 * Lists GetCategoryStandard_Inner entries for notes in a RecyclerView using
 * single_categorynote_item. Each row shows a name, a description from getDescNote and an image
 * from getImageNote, with a placeholder drawable while the image loads. Tapping the row's
 * LinearLayout opens ChapNotesActivity and passes the id, name and the notes image under "cid",
 * "cname" and "cimage". The list is the caller's instance and is read by position at bind and tap
 * time. Each callback catches exceptions and prints them.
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
import com.symera.extraclass.Activity.ChapNotesActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Modelnew.GetCategoryStandard_Inner;
import com.symera.extraclass.R;

import java.util.List;

public class CategorynotesAdapter extends RecyclerView.Adapter<CategorynotesAdapter.ViewHolder>  {
    /**
     * Overwritten by each onCreateViewHolder call and returned from it.
     */
    ViewHolder viewHolder;
    Context mContext;
    List<GetCategoryStandard_Inner> categoryTypeModelArrayList;

    /**
     * Stores the context used for inflation, Glide and navigation, along with the backing list.
     */
    public CategorynotesAdapter(Context mContext,List<GetCategoryStandard_Inner> arrayList) {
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
            View v = LayoutInflater.from(mContext).inflate(R.layout.single_categorynote_item, parent, false);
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
            holder.tv_des.setText(categoryTypeModelArrayList.get(position).getDescNote());

            // Uses the notes image URL from getImageNote, not a category image, and the
            // placeholder shows until the load finishes.
            Glide.with(mContext).load(categoryTypeModelArrayList.get(position).getImageNote()).placeholder(R.drawable.placeholder).into(holder.iv_catimg);
            holder.relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Passes the tapped row to SplashActivity.disablefor1sec before
                        // navigating.
                        SplashActivity.disablefor1sec(holder.relativelayout);
                        // ChapNotesActivity must read these keys. Here "cimage" carries
                        // getImageNote, so the receiver gets the notes image under that key.
                        Intent intent=new Intent(mContext, ChapNotesActivity.class);
                        intent.putExtra("cid",categoryTypeModelArrayList.get(position).getCid());
                        intent.putExtra("cname",categoryTypeModelArrayList.get(position).getCategotyName());
                        intent.putExtra("cimage",categoryTypeModelArrayList.get(position).getImageNote());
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
        // This method has no try/catch, so the list must not be null once the adapter is attached.
        return categoryTypeModelArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_des;
        ImageView iv_catimg;
        /**
         * Declared as a LinearLayout even though it is named relativelayout. The view with id
         * relativelayout in single_categorynote_item must be a LinearLayout, or the assignment in
         * the constructor fails with a ClassCastException.
         */
        LinearLayout relativelayout;

        ViewHolder(View itemView) {
            super(itemView);
            // If an id is missing, the field stays null and the first use in onBindViewHolder
            // throws into that method's catch.
            try{
                tv_name =itemView.findViewById(R.id.tv_name);
                tv_des =itemView.findViewById(R.id.tv_des);
                iv_catimg =itemView.findViewById(R.id.iv_catimg);
                relativelayout =itemView.findViewById(R.id.relativelayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
