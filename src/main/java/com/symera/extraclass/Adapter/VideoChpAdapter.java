/*
 * Lists a chapter's videos, each row showing a two-digit counter, a name and a thumbnail, with one
 * row highlighted as selected. A tap moves the highlight, rewrites that video's record in
 * DatabaseHandler with one field set to "true", and drives the playing screen through static
 * members of VideoChapterActivity: the total and current counters, the player and the title. Those
 * static views and the player must exist before a row is tapped, or the click throws and its catch
 * swallows the exception. After each tap notifyDataSetChanged rebinds every row, so only the new
 * selection stays gray.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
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
import com.symera.extraclass.Activity.VideoChapterActivity;
import com.symera.extraclass.DatabaseHandler;
import com.symera.extraclass.Model.VideoChapterModel;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;

public class VideoChpAdapter extends RecyclerView.Adapter<VideoChpAdapter.ViewHolder> {
    List<VideoChapterModel> arrayList = new ArrayList<>();
    Context mContext;
    ViewHolder viewHolder;
    /**
     * Index of the highlighted row; it starts at 0, so the first video is highlighted before any
     * tap.
     */
    private int selectedPosition = 0;
    private SavePref savePref;
    int selectedposition=0;
    DatabaseHandler dbhelper;

    public VideoChpAdapter(Context mContext, ArrayList<VideoChapterModel> arrayList) {
        try {
            dbhelper = new DatabaseHandler(mContext);
            this.arrayList = arrayList;
            this.mContext = mContext;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(mContext).inflate(R.layout.single_chpvideo_item, parent, false);
            viewHolder = new ViewHolder(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            holder.categorynametv.setText(arrayList.get(position).getVideo_name());
            // Pads single-digit counters: position 0 shows "01", position 8 shows "09", and
            // position 9 shows "10" with no padding.
            if (position<9) {
                holder.counter.setText("0" + (position + 1));
            } else {
                holder.counter.setText("" + (position + 1));
            }
            Glide.with(mContext).load(arrayList.get(position).getVideo_image_thumb()).placeholder(R.drawable.placeholder).into(holder.chpimageiv);
            // Both branches set a color, so a recycled row never keeps the gray of the row it
            // showed before.
            if (selectedPosition == position) {
                holder.llbg.setBackgroundColor(mContext.getResources().getColor(R.color.mgray));
            } else {
                holder.llbg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      SplashActivity.disablefor1sec(holder.ll);
                      // The position captured at bind time is what gets stored and shown; for
                      // position 2 in a list of 12 the counters read 3 and 12.
                      selectedPosition = position;
                      // Database errors are caught inside updateDatabaseData, so the video still
                      // loads even if the write fails.
                      updateDatabaseData(position);
                      VideoChapterActivity.tv_total.setText("" + arrayList.size());
                      VideoChapterActivity.tv_outofcount.setText("" + (position + 1));
                      VideoChapterActivity.player.loadVideo(arrayList.get(position).getVideo_urls());
                      VideoChapterActivity.tv_title.setText(arrayList.get(position).getVideo_name());
                      // The full rebind repaints the old selection white and the new one gray;
                      // without it the previous row would keep its highlight.
                      notifyDataSetChanged();
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDatabaseData(int position) {
        try {
            // Reads the stored record by video id, builds a copy with every field unchanged except
            // the argument after the total video count, set to the text "true" by joining an empty
            // string with the boolean, and writes the copy back through updateVideoChapterData.
            // Any exception is printed and the database is left as the failed step left it.
            VideoChapterModel stored = dbhelper.getvideodataidwise(arrayList.get(position).getVideo_id());
            VideoChapterModel watched = new VideoChapterModel(stored.getSr_id(),
                    stored.getVideo_id(), stored.getCategory_id(), stored.getCategory_name(),
                    stored.getChapter_id(), stored.getChapter_name(),
                    stored.getVideo_name(), stored.getVideo_urls(),stored.getVideo_image(),stored.getVideo_image_thumb(),stored.getV_purchased(),
                    stored.getTotal_video_count(), ""+ true,stored.getLock());
            dbhelper.updateVideoChapterData(watched);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll,llbg;
        TextView categorynametv,counter;
        ImageView chpimageiv,iv_lock;

        ViewHolder(View itemView) {
            super(itemView);
            try {
                categorynametv = itemView.findViewById(R.id.categorynametv);
                chpimageiv = itemView.findViewById(R.id.chpimageiv);
                ll = itemView.findViewById(R.id.ll);
                iv_lock=itemView.findViewById(R.id.iv_lock);
                llbg=itemView.findViewById(R.id.llbg);
                counter=itemView.findViewById(R.id.counter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
