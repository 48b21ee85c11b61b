/*
 * Shows notification entries in a RecyclerView, one row each with title, date and a Glide-loaded
 * image, and opens OpenNotificationActivity with the entry's link and message on tap. A row's
 * background follows SavePref.checkFavoriteItem. A tap stores the entry through addFavorite before
 * the screen is launched, then notifyDataSetChanged rebinds every row, so the tapped one turns
 * light gray. The adapter keeps the caller's list, not a copy, and reads it by position on each
 * bind and click.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symera.extraclass.Activity.OpenNotificationActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Modelnew.Getnotification_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context mContext;
    /**
     * Read by position on every bind and click; the row count is its size, so an empty list yields
     * no rows.
     */
    List<Getnotification_Inner> notificationModelArrayList;
    ViewHolder viewHolder;
    /**
     * Created from the constructor's context; the same instance decides each row's color and
     * records taps.
     */
    private SavePref savePref;
    int countRemaining = 0;


    public NotificationAdapter(Context context, List<Getnotification_Inner> notificationModelArrayList) {
        try {
            this.mContext = context;
            this.notificationModelArrayList = notificationModelArrayList;
            savePref = new SavePref(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Inflates single_notification_item without attaching it to parent, because RecyclerView
     * attaches rows itself; the holder is also kept in the viewHolder field, which each call
     * overwrites.
     */
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(R.layout.single_notification_item, parent, false);
            viewHolder = new ViewHolder(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return viewHolder;
    }

    /**
     * Fills row pos from the list entry; the inner try around the color step lets a failure there
     * still leave the click handler and image load in place.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        try {
            holder.tv_message.setText(notificationModelArrayList.get(pos).getTitle());
            holder.tv_date.setText(notificationModelArrayList.get(pos).getDate());

            try {
                // Entries already recorded through addFavorite get light gray, all others white;
                // both branches set a color because a recycled row keeps the previous row's
                // background.
                if (savePref.checkFavoriteItem(notificationModelArrayList.get(pos))) {
                    holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.lightgray));

                } else {
                    holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            holder.card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        SplashActivity.disablefor1sec(holder.card);
                        // The check keeps the same entry from being added a second time when the
                        // row is tapped again.
                        if (!savePref.checkFavoriteItem(notificationModelArrayList.get(pos))) {
                            savePref.addFavorite(notificationModelArrayList.get(pos));
                        }

                        Intent intentone = new Intent(mContext, OpenNotificationActivity.class);
                        intentone.putExtra("link", notificationModelArrayList.get(pos).getLink());
                        intentone.putExtra("msg", notificationModelArrayList.get(pos).getMsg());
                        mContext.startActivity(intentone);
                        // Rebinding every row after the add makes the tapped row repaint light
                        // gray.
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            });
            try {
                // Glide shows the default notification drawable until the image arrives and, with
                // DiskCacheStrategy.ALL, caches both the source and the resized image on disk.
                Glide.with(mContext).load(notificationModelArrayList.get(pos).getImage())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.notification_default))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(holder.image);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return notificationModelArrayList.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so later binds don't search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message, tv_date;
        LinearLayout ll;
        CircleImageView image;
        CardView card;


        ViewHolder(View v) {
            super(v);
            try {
                ll = v.findViewById(R.id.ll);
                tv_message = v.findViewById(R.id.tv_message);
                tv_date = v.findViewById(R.id.tv_date);
                image = v.findViewById(R.id.image);
                card = v.findViewById(R.id.card);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
