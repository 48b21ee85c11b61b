/*
 * Lists video chapters with a two-digit number, name, title, optional lock icon and a
 * watch-progress bar. The progress bar is the share of a chapter's videos recorded as clicked in
 * the local DatabaseHandler, set against the chapter's video count. Tapping the card applies the
 * same StdTag / Paymentverfy / lock rule as the icon. A locked chapter goes to
 * PaymentDetailTestActivity, a count of "0" shows a toast, and otherwise VideoChapterActivity
 * opens with the whole chapter model and the host activity finishes.
 */
package com.symera.extraclass.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Activity.VideoChapterActivity;
import com.symera.extraclass.DatabaseHandler;
import com.symera.extraclass.Model.VideoChapterModel;
import com.symera.extraclass.Modelnew.GetChapterCatWise_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.List;

public class ChpVideosAdapter extends RecyclerView.Adapter<ChpVideosAdapter.ViewHolder> {
    DatabaseHandler databaseHandler;

    Context mContext;
    private SavePref savePref;
    ChpVideosAdapter.ViewHolder viewHolder;
    List<GetChapterCatWise_Inner> arrayList;
    /**
     * Overwritten on every bind with the clicked records of the chapter being bound; it is used
     * only within that same bind call.
     */
    List<VideoChapterModel> chapterWiseClickedData;

    /**
     * Takes an Activity because the card click casts mContext back to Activity in order to finish
     * it.
     */
    public ChpVideosAdapter(Activity context, List<GetChapterCatWise_Inner> chapterWiseModelArrayList) {
        try {
            databaseHandler = new DatabaseHandler(context);
            savePref = new SavePref(context);
            mContext = context;
            arrayList = chapterWiseModelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChpVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_chpvideos_item, parent, false);
            viewHolder = new ChpVideosAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChpVideosAdapter.ViewHolder holder, final int position) {
        try {
            holder.chapternametv.setText(arrayList.get(position).getChapterName());

        } catch (Exception e) {
            e.printStackTrace();
            // A failure reading the name aborts the whole bind, so a recycled holder keeps its
            // previous number, lock, progress and click listener.
            return;
        }
        try {
            // Same padding rule as the notes list: position 0 shows "01" and position 9 shows
            // "10".
            if (position < 9){
                holder.counter.setText("0"+(position + 1));
            }else {
                holder.counter.setText(""+(position + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.categorynametv.setText(arrayList.get(position).getTitle());
            try {
                // The lock shows only when getStdTag is "1", getPaymentverfy is "0" and the
                // chapter's lock is "1"; every other combination hides it.
                if (savePref.getStdTag().equalsIgnoreCase("1")) {
                    if (savePref.getPaymentverfy().equalsIgnoreCase("0")) {
                        if (arrayList.get(position).getLock().equalsIgnoreCase("1")) {
                            holder.iv_lock.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_lock.setVisibility(View.GONE);
                        }
                    } else {
                        holder.iv_lock.setVisibility(View.GONE);
                    }
                } else {
                    holder.iv_lock.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fetches the records stored with the flag "true" for this chapter id; their count is
            // the number of videos counted as clicked.
            chapterWiseClickedData = databaseHandler.getChapterWiseClicked("true", arrayList.get(position).getChId());
            // A missing or non-numeric count counts as 0, so the row still gets its own progress
            // and click listener.
            int count = 0;
            try {
                count = Integer.parseInt(arrayList.get(position).getCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // a chapter without videos shows no progress
            double percentage = count == 0 ? 0 : chapterWiseClickedData.size() * 100 / count;
            holder.ProgressBarvideos.setProgress((int) percentage);
            holder.tv_percentage.setText((int) percentage + "%");

            // The click rechecks preferences and the lock flag at tap time instead of reading
            // iv_lock's visibility, so it follows preference changes made after bind.
            holder.ll_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        SplashActivity.disablefor1sec(holder.ll_card);
                        if (savePref.getStdTag().equalsIgnoreCase("1")) {
                            if (savePref.getPaymentverfy().equalsIgnoreCase("0")) {
                                if (arrayList.get(position).getLock().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    // This test compares the raw count text with "0"; it runs only
                                    // for unlocked chapters when payment is not verified.
                                    if (arrayList.get(position).getCount().equalsIgnoreCase("0")) {
                                        Toast.makeText(mContext, "No Video Available!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(mContext, VideoChapterActivity.class);
                                        // The whole model goes under "chaptermodel", and the host
                                        // is finished right after, so going back does not return
                                        // to this list.
                                        intent.putExtra("chaptermodel", arrayList.get(position));
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                }

                            } else {
                                // With payment verified, every chapter opens directly, whatever
                                // its lock flag or video count.
                                Intent intent = new Intent(mContext, VideoChapterActivity.class);
                                intent.putExtra("chaptermodel", arrayList.get(position));
                                mContext.startActivity(intent);
                                ((Activity) mContext).finish();
                            }
                        } else {
                            // When getStdTag is not "1", the chapter opens with no lock or
                            // empty-count check.
                            Intent intent = new Intent(mContext, VideoChapterActivity.class);
                            intent.putExtra("chaptermodel", arrayList.get(position));
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                        }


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
        return arrayList.size();
    }

    /**
     * Looks up the row widgets of single_chpvideos_item once; a failed lookup is logged and leaves
     * the remaining fields null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView chapternametv,categorynametv;
        LinearLayout ll_card;
        TextView counter;
        ProgressBar ProgressBarvideos;
        TextView tv_percentage;
        ImageView iv_lock;

        ViewHolder(View view) {
            super(view);
            try {
                chapternametv = view.findViewById(R.id.chapternametv);
                categorynametv = view.findViewById(R.id.categorynametv);
                ll_card = view.findViewById(R.id.ll_card);
                counter = view.findViewById(R.id.counter);
                ProgressBarvideos = view.findViewById(R.id.ProgressBarvideos);
                tv_percentage = view.findViewById(R.id.tv_percentage);
                iv_lock = view.findViewById(R.id.iv_lock);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
