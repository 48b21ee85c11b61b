/*
 * Fills a RecyclerView of quiz categories for the class saved in SavePref. Each bind sets the
 * category name, loads the category image with Glide, reads that category's result rows through
 * QuizDatabaseHandler and totals their Attempted counts into the row's progress bar. Tapping the
 * card starts QuizChapterActivity with the row's item under the extra key QuizSubjects.
 */
package com.symera.extraclass.QuizModule;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.skydoves.progressview.ProgressView;
import com.symera.extraclass.AnalyseQuizDataModel;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;

public class QuizSubAdapter extends RecyclerView.Adapter<QuizSubAdapter.ViewHolder> {

    Context mContext;
    List<GetQuizcategoryStandard_Inner> arrayList;
    ViewHolder viewHolder;
    SavePref savePref;
    private QuizDatabaseHandler quizDatabaseHandler;
    /**
     * These are scratch state shared by all rows. Each bind overwrites the list and resets the
     * strings to "0" before summing, so no total carries over from another row.
     */
    List<AnalyseQuizDataModel> catWiseQuizAnalyseDatalist = new ArrayList<>();
    String submitedstr = "0";
    String rightansstr = "0";

    public QuizSubAdapter(Context context, List<GetQuizcategoryStandard_Inner> mArrayList) {
        try {
            this.mContext = context;
            this.arrayList = mArrayList;
            savePref = new SavePref(mContext);
            quizDatabaseHandler = new QuizDatabaseHandler(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public QuizSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_item_quizsub, parent, false);
            viewHolder = new QuizSubAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(QuizSubAdapter.ViewHolder holder, final int position) {
        try {
            holder.nametv.setText(arrayList.get(position).getCategotyName());
            Glide.with(mContext).load(arrayList.get(position).getCategoryImage()).into(holder.imageiv);
            // Each bind runs one database query, with the row's category id and the saved class
            // matched against C_id and Stand_id.
            catWiseQuizAnalyseDatalist = quizDatabaseHandler.getallCatWiseanalyseData(arrayList.get(position).getCid(), savePref.getClasses());
            submitedstr = "0";
            rightansstr = "0";
            for (int i = 0; i < catWiseQuizAnalyseDatalist.size(); i++) {
                String attempstr = catWiseQuizAnalyseDatalist.get(i).getAttempted();
                // The running total is kept as a string and reparsed on each pass, so rows with
                // Attempted "3" and "5" leave "3" and then "8". A null or non-numeric Attempted
                // throws, and the outer catch takes it, so that bind ends before the progress and
                // the click listener are set.
                int c = Integer.parseInt(attempstr) + Integer.parseInt(submitedstr);
                submitedstr = String.valueOf(c);
                Log.i("onBindViewHolder12", "onBindViewHolder: " + attempstr);
            }
            try {
                // now / tot is (sum × 150) / 150, so the progress is the summed count itself. A
                // sum of 8 gives 1200 / 150 = 8.0, which rounds to 8.
                int now = Integer.parseInt(submitedstr) * 150;
                int tot = 150;
                float a = (float)now / tot;
                int index = Math.round(a);
                holder.progressView1.setProgress(index);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(mContext, QuizChapterActivity.class);
                        // position is fixed when the row is bound, so a tap sends the item that
                        // was at that index at bind time.
                        intent.putExtra("QuizSubjects", arrayList.get(position));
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
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageiv;
        TextView nametv;
        CardView card;
        ProgressView progressView1;


        ViewHolder(View itemView) {
            super(itemView);
            try {
                imageiv = itemView.findViewById(R.id.imageiv);
                nametv = itemView.findViewById(R.id.nametv);
                card = itemView.findViewById(R.id.card);
                progressView1 = itemView.findViewById(R.id.progressView1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
