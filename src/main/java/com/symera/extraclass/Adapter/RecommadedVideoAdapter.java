/*
 * Shows recommended videos as a list of thumbnails and opens the YoutubePlay screen for the tapped
 * one. Each item's getHomeVideoUrls value is used as a video ID. It is placed into a fixed
 * thumbnail address for Glide and passed to the player as the id extra. The list is the caller's
 * own ArrayList, read by position on every bind and every tap.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Activity.YoutubePlay;
import com.symera.extraclass.Modelnew.GetAllHomeVideo_Inner;
import com.symera.extraclass.R;

import java.util.ArrayList;

public class RecommadedVideoAdapter extends RecyclerView.Adapter<RecommadedVideoAdapter.ViewHolder> {
    Context mContext;
    ArrayList<GetAllHomeVideo_Inner> recommandedModelArrayList;
    ViewHolder viewHolder;

    public RecommadedVideoAdapter(Context context, ArrayList<GetAllHomeVideo_Inner> recommandedModelArrayList) {
        try {
            this.mContext = context;
            this.recommandedModelArrayList = recommandedModelArrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public RecommadedVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(R.layout.single_video_item, parent, false);
            viewHolder = new ViewHolder(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return viewHolder;
    }

    /**
     * pos is final so the click listener can use it; the listener looks the item up again at tap
     * time.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        try {
            // The stored value is inserted between a fixed host path and a fixed file name, so it
            // must be a bare video ID and not a full link, or the thumbnail address is malformed.
            String imgurl = "https://i1.ytimg.com/vi/" + recommandedModelArrayList.get(pos).getHomeVideoUrls() + "/hqdefault.jpg";
            Glide. with(mContext).
                    load(imgurl).
                    placeholder(R.drawable.placeholder)
                    .into(holder.imageiv);

            holder.imageiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SplashActivity.disablefor1sec(holder.imageiv);
                        // The player receives the same ID under the extra key "id".
                        Intent intent = new Intent(mContext, YoutubePlay.class);
                        intent.putExtra("id",recommandedModelArrayList.get(pos).getHomeVideoUrls());
                        mContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }


    @Override
    public int getItemCount() {
        return recommandedModelArrayList.size();
    }


    /**
     * Holds the only view a row needs, the thumbnail, which is also its click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageiv;


        ViewHolder(View v) {
            super(v);
            imageiv = v.findViewById(R.id.imageiv);
        }
    }
}
