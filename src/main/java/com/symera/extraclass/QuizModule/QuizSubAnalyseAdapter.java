/*
 * Backs a RecyclerView with one row per DateModel item. Each bind asks QuizDatabaseHandler for the
 * result rows of that row's date and of the class saved in SavePref. It adds up their Attempted
 * counts and shows the total on the row's progress bar, both as the progress value and as the
 * label.
 */
package com.symera.extraclass.QuizModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.progressview.ProgressView;
import com.symera.extraclass.AnalyseQuizDataModel;
import com.symera.extraclass.Model.DateModel;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per DateModel, labelled with getDays(), with the questions attempted that day.
 */
public class QuizSubAnalyseAdapter extends RecyclerView.Adapter<QuizSubAnalyseAdapter.ViewHolder> {

    Activity mContext;
    ArrayList<DateModel> arrayList;
    ViewHolder viewHolder;
    SavePref savePref;
    private QuizDatabaseHandler quizDatabaseHandler;
    /**
     * These fields are shared by all rows, and each bind replaces the list and resets the strings
     * before totalling.
     */
    List<AnalyseQuizDataModel> dateWiseQuizAnalyseDatalist = new ArrayList<>();
    String submitedstr = "0";
    String rightansstr = "0";

    public QuizSubAnalyseAdapter(Activity context, ArrayList<DateModel> mArrayList) {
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
    public QuizSubAnalyseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_item_quizsubanalyse, parent, false);
            viewHolder = new QuizSubAnalyseAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(QuizSubAnalyseAdapter.ViewHolder holder, final int position) {
        try {

            holder.nametv.setText(arrayList.get(position).getDays());


            // The quizzes played on this row's date in the user's class.
            dateWiseQuizAnalyseDatalist = quizDatabaseHandler.getallDateWiseanalyseData(arrayList.get(position).getDate(), savePref.getClasses());
            // The date match is exact text, so getDate() must return the same string stored in the
            // result's date column. A different format finds no rows and shows a total of 0.
            submitedstr = "0";
            rightansstr = "0";
            for (int i = 0; i < dateWiseQuizAnalyseDatalist.size(); i++) {
                String attempstr = dateWiseQuizAnalyseDatalist.get(i).getAttempted();
                // The total is built as in QuizSubAdapter: Attempted "2" then "4" leaves
                // submitedstr at "6". An unparsable value is taken by the outer catch, and this
                // bind then sets no progress.
                int b = Integer.parseInt(attempstr) + Integer.parseInt(submitedstr);
                submitedstr = String.valueOf(b);


            }
            try {
                int now = Integer.parseInt(submitedstr) * 150;
                int tot = 150;
                // (sum × 150) / 150 equals the sum, so a total of 6 gives 900 / 150 = 6.0, which
                // rounds to 6.
                float calculation = (float) now / (float) tot;
                holder.progressView1.setProgress(Math.round(calculation));
                // Math.round(float) returns an int, and the empty-string prefix turns it into the
                // text label, so the bar reads "6" for the example above.
                holder.progressView1.setLabelText("" + Math.round(calculation));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nametv;
        ProgressView progressView1;


        ViewHolder(View itemView) {
            super(itemView);
            try {

                nametv = itemView.findViewById(R.id.nametv);
                progressView1 = itemView.findViewById(R.id.progressView1);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
