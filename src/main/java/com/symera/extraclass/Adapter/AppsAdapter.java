/*
 * Shows a list of app entries in a RecyclerView, each row with a name and a logo that Glide loads
 * from Constant.imgurl joined to the entry's image path. The adapter keeps the list object the
 * caller passed in rather than a copy, so after a notify it shows later changes made to that list.
 * Tapping a row passes it to SplashActivity.disablefor1sec, then opens the entry's URL with an
 * ACTION_VIEW intent started from the adapter's context.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.AppsModel;
import com.symera.extraclass.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    Context mContext;
    ViewHolder viewHolder;
    /**
     * The same list object the caller passed in; getItemCount and every bind read from it
     * directly.
     */
    ArrayList<AppsModel> appsModelArrayList;

    public AppsAdapter(Context mContext, ArrayList<AppsModel> appsModels1) {
        try {
            this.mContext = mContext;
            appsModelArrayList = appsModels1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(mContext).inflate(R.layout.single_apps_item, parent, false);
            viewHolder = new ViewHolder(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            holder.tv_name.setText(appsModelArrayList.get(position).getA_name());
            // The image address is plain string joining: Constant.imgurl followed by the image
            // value, with no separator added, so the image value must carry any needed slash. The
            // logo drawable shows while loading.
            Glide.with(mContext).load( Constant.imgurl+appsModelArrayList.get(position).getA_image()).placeholder(R.drawable.logo).into(holder.iv_logo);
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener reads the list at the bound index when tapped, so the URL
                        // comes from whatever entry sits at that index at click time.
                        SplashActivity.disablefor1sec(holder.ll);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Uri.parse does not validate the text, so a bad URL only fails when
                        // startActivity finds no handler; the catch below absorbs that exception.
                        intent.setData(Uri.parse(appsModelArrayList.get(position).getA_urls()));
                        mContext.startActivity(intent);
                    }catch (Exception e){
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
        return appsModelArrayList.size();
    }

    /**
     * Finds the three row views once per inflated row, so each bind reuses them without searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_logo;
        LinearLayout ll;

        ViewHolder(View itemView) {
            super(itemView);
            try {
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_logo = itemView.findViewById(R.id.iv_logo);
                // The clickable area is the LinearLayout with id ll1, not the whole item view.
                ll = itemView.findViewById(R.id.ll1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
