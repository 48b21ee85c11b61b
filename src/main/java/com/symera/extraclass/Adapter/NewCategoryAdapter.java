/*
 * Lists categories as "#n" plus the category name. Tapping a row opens ChapActivity for that
 * category, passing its id, name and image through intent extras. The list is held by reference,
 * so its order sets both the displayed numbers and the category each row opens.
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

import com.symera.extraclass.Activity.ChapActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.R;

import java.util.ArrayList;

public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.ViewHolder> {

    Context mContext;
    NewCategoryAdapter.ViewHolder viewHolder;
    /**
     * The caller's list is stored as-is; getItemCount and the click handler read it live.
     */
    ArrayList<CategoryModel> categoryTypeModelArrayList;

    public NewCategoryAdapter(Context context, ArrayList<CategoryModel> arrayList) {
        try {
            mContext = context;
            categoryTypeModelArrayList = arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NewCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            View view = LayoutInflater.from(mContext).inflate(R.layout.single_category_item_new, parent, false);
            viewHolder = new NewCategoryAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field, which still holds the previously made holder if inflation throws.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NewCategoryAdapter.ViewHolder holder, final int position) {
        try {

                holder.tv_name.setText(categoryTypeModelArrayList.get(position).getCategoty_name());

                // The number is 1-based with no padding: position 0 shows "#1", and position 11
                // shows "#12".
                holder.tv_number.setText("#"+ (position+1));
            holder.relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Listener is set on each bind so it captures this bind's position and
                        // holder.
                        SplashActivity.disablefor1sec(holder.relativelayout);
                        // ChapActivity receives the category under "cid", "cname" and "cimage";
                        // the image reference is only passed along, not loaded here.
                        Intent intent = new Intent(mContext, ChapActivity.class);
                        intent.putExtra("cid", categoryTypeModelArrayList.get(position).getCid());
                        intent.putExtra("cname", categoryTypeModelArrayList.get(position).getCategoty_name());
                        intent.putExtra("cimage", categoryTypeModelArrayList.get(position).getCategory_image());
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
        return categoryTypeModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number, tv_name;
        ImageView iv_catimg;
        RelativeLayout relativelayout;

        /**
         * Caches the row widgets of single_category_item_new; a failed lookup is logged and leaves
         * the rest null.
         */
        ViewHolder(View view) {
            super(view);
            try {
                tv_number = view.findViewById(R.id.tv_number);
                tv_name = view.findViewById(R.id.tv_name);
                iv_catimg = view.findViewById(R.id.iv_catimg);
                relativelayout = view.findViewById(R.id.relativelayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
