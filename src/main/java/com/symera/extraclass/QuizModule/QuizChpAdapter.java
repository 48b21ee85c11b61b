/*
 * Binds a list of quiz chapters to rows showing a two-digit number, the chapter name and a lock
 * icon. Whether a row is locked is decided from two SavePref values and the chapter's own lock
 * flag, and the same test runs again when the row is tapped. A locked tap opens
 * PaymentDetailTestActivity and keeps the host activity; any other tap opens QuizUIActivity with
 * the chapter and its category as extras and finishes the host.
 */
package com.symera.extraclass.QuizModule;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.Modelnew.GetQuizchapterCatWise_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.List;

public class QuizChpAdapter extends RecyclerView.Adapter<QuizChpAdapter.ViewHolder> {

    Activity mContext;
    List<GetQuizchapterCatWise_Inner> arrayList;
    String cid;
    GetQuizcategoryStandard_Inner quizSubjects;
    ViewHolder viewHolder;
    private SavePref savePref;

    /**
     * The list is kept as given, not copied, and the host must be an Activity because taps call
     * finish on it.
     */
    public QuizChpAdapter(Activity mContext, List<GetQuizchapterCatWise_Inner> arrayList, GetQuizcategoryStandard_Inner quizSubjects) {
        try{
            // The stored preferences are read fresh from SavePref on every bind and every tap, not
            // cached here.
            savePref = new SavePref(mContext);
            this.mContext = mContext;
            this.arrayList = arrayList;
            this.quizSubjects = quizSubjects;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Inflating with the parent and attachToRoot false lets RecyclerView apply the row's
            // layout params and attach the view itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_item_quizchp, parent, false);

            viewHolder = new ViewHolder(view);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try{
            holder.chapternametv.setText(arrayList.get(position).getChapterName());

            // Pads single-digit numbers: position 0 shows 01, position 8 shows 09, and position 9
            // shows 10 without padding.
            if (position<9)
                holder.counter.setText("0"+(position+1));
            else
                holder.counter.setText(""+(position+1));

            // The lock icon shows only when getStdTag() is 1, getPaymentverfy() is 0 and the
            // chapter's getLock() is 1, each compared ignoring case; every other combination hides
            // it.
            if (savePref.getStdTag().equalsIgnoreCase("1"))
            {
                if (savePref.getPaymentverfy().equalsIgnoreCase("0"))
                {

                    try {
                        if(arrayList.get(position).getLock().equalsIgnoreCase("1")){
                            try{
                                holder.iv_lock.setVisibility(View.VISIBLE);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }else{
                            try{
                                // Hiding in each other branch matters because RecyclerView reuses
                                // row views, and a row that showed a lock for an earlier chapter
                                // would otherwise keep it.
                                holder.iv_lock.setVisibility(View.GONE);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }else{

                    try{
                        holder.iv_lock.setVisibility(View.GONE);

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            }else {
                try {
                    holder.iv_lock.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The listener captures the position at bind time, which stays valid because this
            // adapter itself never inserts, removes or reorders items.
            holder.ll_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {
                        // The decision is made again with the preferences as they are at tap time,
                        // so if getPaymentverfy() stops being 0 after binding, the tap opens the
                        // quiz even though the icon has not been redrawn.
                        if (savePref.getStdTag().equalsIgnoreCase("1"))
                        {
                            if (savePref.getPaymentverfy().equalsIgnoreCase("0"))
                            {

                                if(arrayList.get(position).getLock().equalsIgnoreCase("1")){

                                    // A locked chapter leads to the payment screen without
                                    // finishing the host, so going back returns to this chapter
                                    // list.
                                    Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                                    mContext.startActivity(intent);

                                }else{

                                    try{
                                        Intent intent = new Intent(mContext, QuizUIActivity.class);
                                        // QuizChapters carries the chosen chapter and quizSubjects
                                        // its category; finishing the host keeps this list off the
                                        // back stack.
                                        intent.putExtra("QuizChapters",arrayList.get(position));
                                        intent.putExtra("quizSubjects",quizSubjects);
                                        mContext.startActivity(intent);
                                        mContext.finish();

                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }

                            }else{
                                try {

                                    // With getPaymentverfy() not 0, every chapter opens directly,
                                    // whatever its lock flag.
                                    Intent intent = new Intent(mContext, QuizUIActivity.class);
                                    intent.putExtra("QuizChapters",arrayList.get(position));
                                    intent.putExtra("quizSubjects",quizSubjects);
                                    mContext.startActivity(intent);
                                    mContext.finish();

                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }

                        }else{
                            try {
                                // When getStdTag() is not 1, locks are ignored and every chapter
                                // opens directly.
                                Intent intent = new Intent(mContext, QuizUIActivity.class);
                                intent.putExtra("QuizChapters", arrayList.get(position));
                                intent.putExtra("quizSubjects", quizSubjects);
                                mContext.startActivity(intent);
                                mContext.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the list passed in; an empty list shows no rows.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView chapternametv,counter;
        ImageView iv_lock;
        LinearLayout ll_card;
        /**
         * Looks up the four row views once per inflated row, so binding only sets their contents.
         */
        ViewHolder(View view) {
            super(view);
            try {
                chapternametv = view.findViewById(R.id.chapternametv);
                counter = view.findViewById(R.id.counter);
                ll_card = view.findViewById(R.id.ll_card);
                iv_lock = view.findViewById(R.id.iv_lock);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
