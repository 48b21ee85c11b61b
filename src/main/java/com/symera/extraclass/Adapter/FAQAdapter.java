/*
 * Shows FAQ questions, with at most one answer expanded at a time. Tapping a question stores its
 * position in chekpos and rebinds every row. Each bind hides the answer, then shows it again only
 * for the stored position.
 */
package com.symera.extraclass.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Modelnew.GetFaq_Inner;
import com.symera.extraclass.R;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {

    Activity mContext;
    FAQAdapter.ViewHolder viewHolder;
    List<GetFaq_Inner> faqModelArrayList;
    /**
     * Position of the expanded question, shared by all rows; -1 means none is expanded, and that
     * is the starting state.
     */
    int chekpos=-1;

    public FAQAdapter(Activity context, List<GetFaq_Inner> arrayList) {
        try {
            mContext = context;
            faqModelArrayList = arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FAQAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_faq_item, parent, false);
            viewHolder = new FAQAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FAQAdapter.ViewHolder holder, final int position) {
        try {
            holder.tv_que.setText(faqModelArrayList.get(position).getFque());
            holder.tv_ans.setText(faqModelArrayList.get(position).getFans());
            // Hiding the answer first keeps a recycled holder from carrying a previous row's open
            // answer into this one.
            holder.tv_ans.setVisibility(View.GONE);
            holder.tv_que.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already-open question sets the same position again, so it stays
                    // open; there is no collapse-on-second-tap path.
                    chekpos=position;
                    // A full refresh is needed because the previously expanded row must also be
                    // rebound in order to hide its answer.
                    notifyDataSetChanged();
                }
            });
            // Example: with chekpos = 2, row 2 shows its answer and rows 0, 1 and 3 stay hidden.
            if (chekpos!=-1){
                if (chekpos==position){
                    holder.tv_ans.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_ans.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return faqModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_que,tv_ans;

        ViewHolder(View view) {
            super(view);
            try {
                tv_que=view.findViewById(R.id.tv_que);
                tv_ans=view.findViewById(R.id.tv_ans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
