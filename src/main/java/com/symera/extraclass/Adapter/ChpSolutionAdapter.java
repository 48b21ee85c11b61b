/*
 * Shows practice items as numbered rows, each with either a lock icon or an open control, chosen
 * from two SavePref values and the item's own lock flag. Tapping the open control launches
 * PdfViewerActivity with the item's PDF and name. Tapping the lock launches
 * PaymentDetailTestActivity. A tap on the row itself reads which of the two controls bind left
 * visible and acts like that control, so the row and control taps always agree. The list is held
 * by reference, so any change the caller makes must be followed by a notify call before the
 * RecyclerView sees it.
 */
package com.symera.extraclass.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.PdfViewerActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Modelnew.GetPracticeCatWise_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.io.File;
import java.util.List;

public class ChpSolutionAdapter extends RecyclerView.Adapter<ChpSolutionAdapter.ViewHolder> {

    Activity mContext;
    /**
     * Holds the holder made by the latest onCreateViewHolder call; that method returns this field
     * rather than a local variable.
     */
    ChpSolutionAdapter.ViewHolder viewHolder;
    /**
     * The caller's list, kept without copying; getItemCount and every bind and click read it
     * directly, so positions refer to its current contents.
     */
    List<GetPracticeCatWise_Inner> arrayList;
    File file, file1;
    public SavePref savePref;

    /**
     * SavePref is built once here and queried on every bind, so preference changes show up the
     * next time a row is bound.
     */
    public ChpSolutionAdapter(Activity context, List<GetPracticeCatWise_Inner> chapterWiseModelArrayList) {
        try {
            savePref = new SavePref(context);
            mContext = context;
            arrayList = chapterWiseModelArrayList;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public ChpSolutionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the layout params resolve.
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_chpnotes_item, parent, false);


            viewHolder = new ChpSolutionAdapter.ViewHolder(view);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // If inflation throws, the value returned is whatever the field held before: the previous
        // holder, or null on the first call.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChpSolutionAdapter.ViewHolder holder, final int position) {
        try {
            holder.notetv.setText(arrayList.get(position).getPracticeName());
            // Pads the 1-based number to two digits: position 0 shows "01", position 8 shows "09",
            // and position 9 shows "10" unpadded.
            if (position < 9){
                holder.counter.setText("0"+(position + 1));
            }else {
                holder.counter.setText(""+(position + 1));
            }

            // When getStdTag is "0", every row is open, whatever the payment flag or the item's
            // lock says.
            if (savePref.getStdTag().equalsIgnoreCase("0")) {
                try {
                    holder.iv_lock.setVisibility(View.GONE);
                    holder.tv_open.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Only when getPaymentverfy is "0" does the per-item lock matter; lock "1" shows
                // the icon, and any other value shows the open control.
                if (savePref.getPaymentverfy().equalsIgnoreCase("0")) {
                    if (arrayList.get(position).getLock().equalsIgnoreCase("1")) {
                        try {
                            holder.iv_lock.setVisibility(View.VISIBLE);
                            holder.tv_open.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            holder.iv_lock.setVisibility(View.GONE);
                            holder.tv_open.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        holder.iv_lock.setVisibility(View.GONE);
                        holder.tv_open.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Listeners are replaced on every bind so that they capture the position and holder of
            // this bind; a recycled holder never keeps the old row's target.
            holder.tv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(holder.tv_open);
                        Intent intent = new Intent(mContext, PdfViewerActivity.class);
                        // PdfViewerActivity reads the PDF reference under "filename" and the
                        // display title under "pdfname".
                        intent.putExtra("filename", arrayList.get(position).getPdf());
                        intent.putExtra("pdfname", arrayList.get(position).getPracticeName());
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Sends the user to the payment screen with no extras, so that screen does not learn
            // which item was tapped.
            holder.iv_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(holder.iv_lock);
                        Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decides from the visibility set during bind rather than re-reading the
                    // preferences, so it follows the state the user currently sees.
                    if (holder.iv_lock.getVisibility() == View.VISIBLE) {
                        SplashActivity.disablefor1sec(holder.iv_lock);
                        Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // If neither control is visible, for example because an exception stopped
                        // bind early, the row tap does nothing.
                        if (holder.tv_open.getVisibility() == View.VISIBLE) {
                            try {
                                SplashActivity.disablefor1sec(holder.tv_open);
                                Intent intent = new Intent(mContext, PdfViewerActivity.class);
                                intent.putExtra("filename", arrayList.get(position).getPdf());
                                intent.putExtra("pdfname", arrayList.get(position).getPracticeName());
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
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
     * Caches the view lookups from single_chpnotes_item so that bind does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notetv;
        ImageView iv_download,iv_lock;
        TextView tv_open,counter;
        LinearLayout llfulllayout;
        ProgressBar progressBar;

        ViewHolder(View view) {
            super(view);
            notetv = view.findViewById(R.id.notetv);
            iv_lock = view.findViewById(R.id.iv_lock);
            counter = view.findViewById(R.id.counter);
            iv_download = view.findViewById(R.id.iv_download);
            tv_open = view.findViewById(R.id.tv_open);
            llfulllayout = view.findViewById(R.id.llfulllayout);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
