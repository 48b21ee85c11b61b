/*
 * Runs a timed quiz for one chapter. It fetches the chapter's questions from the server, stores
 * any whose question id is not yet in the local database, reads the chapter back from the database
 * and shows one question at a time as four options in a RecyclerView. The options adapter and the
 * activity share the score counter `rightans` and the `adapter` field; each tap writes the chosen
 * answer back to the database. On quit or finish, right and attempted counts are read from the
 * database and saved as one analytics row. Then the activity returns to the chapter list.
 */
package com.symera.extraclass.QuizModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog;
import com.symera.extraclass.AnalyseQuizDataModel;
import com.symera.extraclass.Modelnew.GetQuiz;
import com.symera.extraclass.Modelnew.GetQuiz_Inner;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.Modelnew.GetQuizchapterCatWise_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are shared between onCreate, the Retrofit callback, the adapter's click handler and the
 * sheet buttons, so most of them must be assigned in onCreate before any of those callbacks run.
 */
public class QuizUIActivity extends AppCompatActivity {
    ImageView backic;
    private TextView tv_title;
    /**
     * Zero-based index into quizDataModels of the question on screen; the screen shows it plus
     * one, so index 0 reads as question 1.
     */
    public int counterofques = 0;
    /**
     * Option texts of the current question in the order option1 to option4; the next button clears
     * it and refills it, and it is handed to each new adapter as its item list.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    LinearLayout quizlayout, no_quiz, loaderlayout;
    List<QuizDataModel> quizDataModels = new ArrayList<>();
    QuizOptionsAdapter adapter;
    /**
     * rightans is raised only by the adapter when a correct option is tapped, and later becomes
     * the stored score. lengthoflist is set from quizDataModels after the fetch; it stays 0 if the
     * fetch fails.
     */
    int rightans = 0, wrongans, lengthoflist;
    TextView questiontv, questionnumber;
    QuizDatabaseHandler quizDatabaseHandler;
    RetrofitService retrofitService;
    RecyclerView recyclerview;
    RoundedBottomSheetDialog mBottomSheetDialog, mBottomSheetDialogdone;
    View sheetView, sheetViewdone;
    Button btn_reset, btnquit, btndone;
    //Quiz Chapters getting data
    GetQuizchapterCatWise_Inner quizChapters;
    //Quiz Subjects getting data
    GetQuizcategoryStandard_Inner quizSubjects;

    /**
     * Taken from the intent objects in onCreate; chapterid and subjectid scope every database
     * query for counts and questions.
     */
    private String subjectid, chapterid, standard_id;
    String currentdate;
    TextView incorrectanstv, correctanstv, incorrectanstvdone, correctanstvdone;
    TextView bottomtimertv, bottomtimertvdone;
    /**
     * startTime is the uptime clock value when the timer starts; timeInMilliseconds is the elapsed
     * time computed from it on each tick.
     */
    long startTime;
    TextView tvTimer;
    long timeInMilliseconds = 0L;

    /**
     * Created during construction on the main thread, so it is bound to the main looper and the
     * timer runnable may touch views.
     */
    Handler customHandler = new Handler();

    List<QuizDataModel> rightattemptedlist = new ArrayList<>();
    List<QuizDataModel> attemptedlist = new ArrayList<>();

    /**
     * Recomputes elapsed time from startTime on every tick instead of adding one second, so late
     * ticks do not add drift. It reposts itself every 1000 ms until removeCallbacks stops it. The
     * setText calls come before the repost, so an exception there ends the ticking.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            try {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                tvTimer.setText(getDateFromMillis(timeInMilliseconds));
                bottomtimertv.setText(getDateFromMillis(timeInMilliseconds));
                bottomtimertvdone.setText(getDateFromMillis(timeInMilliseconds));
                customHandler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Formats a duration by treating it as a time of day in GMT, so 0 ms gives "00:00:00" and
     * 75,000 ms gives "00:01:15". Hours wrap at a day: 90,000,000 ms (25 h) gives "01:00:00".
     */
    public static String getDateFromMillis(long d) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(new Date(d));
    }

    /**
     * Shows the four options of a single question and takes one answer. Before a tap, `submitted`
     * is false and rows show no result label. The first tap calls setData, which sets `submitted`,
     * records the picked text and redraws every row with right or wrong styling. Later taps are
     * ignored. The next button builds a new instance per question.
     */
    public class QuizOptionsAdapter extends RecyclerView.Adapter<QuizOptionsAdapter.ViewHolder> {

        Context mContext;
        ArrayList<String> arrayList;
        ViewHolder viewHolder;
        /**
         * prevSelection is the tapped row, -1 until a tap. correctindexx comes from the
         * constructor and is the one the click handler uses; correctindex is copied from it in
         * setData and is used when styling rows after the tap.
         */
        int prevSelection = -1, correctindex;
        /**
         * Text of the tapped option, written into the question's database row while rows are
         * redrawn.
         */
        String selectedans = "";
        Boolean submitted = false;
        int correctindexx;
        QuizDataModel quizDataModel;

        /**
         * `submitted` starts false so a fresh question accepts exactly one tap.
         */
        public QuizOptionsAdapter(Context mContext, ArrayList<String> arrayList, int correctindex, QuizDataModel quizDataModel) {
            try {
                this.mContext = mContext;
                this.arrayList = arrayList;
                submitted = false;
                this.correctindexx = correctindex;
                this.quizDataModel = quizDataModel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Switches the adapter into its answered state and forces every row to rebind; the click
         * handler passes the same list, so only styling and the stored answer change.
         */
        public void setData(ArrayList<String> arrayList, int correctindex, String selectedans) {
            try {
                this.arrayList = arrayList;
                submitted = true;
                this.correctindex = correctindex;
                this.selectedans = selectedans;
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_quiz_options_item, parent, false);
            viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            try {
                holder.optionnametv.setText(arrayList.get(position));

                // Only positions 0 to 3 get a letter; any further row would keep the layout's own
                // text.
                if (position == 0) {
                    holder.indextv.setText("A");
                } else if (position == 1) {
                    holder.indextv.setText("B");
                } else if (position == 2) {
                    holder.indextv.setText("C");
                } else if (position == 3) {
                    holder.indextv.setText("D");
                }

                // A new listener is attached on every bind and captures this row's position and
                // holder. It calls through the activity's `adapter` field, which holds this
                // instance because the activity assigns that field before setAdapter.
                holder.optionnametv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!submitted) {
                            prevSelection = position;
                            // Only correct taps change rightans. Wrong taps are not counted here;
                            // the sheets derive the wrong count as attempted minus right from the
                            // database.
                            if (position == correctindexx) {
                                rightans++;
                            }
                            adapter.setData(arrayList, correctindexx, holder.optionnametv.getText().toString());
                        }
                    }
                });

                // After the tap, each bound row is styled by comparing its position with
                // correctindex and prevSelection. For example, with correct 2 and pick 2, row 2
                // goes to the selected style with "Correct Answer", and rows 0, 1 and 3 fall into
                // the else branch, where neither inner test matches, so they keep their look.
                if (submitted) {
                    if (position == correctindex && correctindex == prevSelection) {
                        try {
                            holder.resultanstv.setVisibility(View.VISIBLE);
                            holder.resultanstv.setText("Correct Answer");

                            holder.optionnametv.setTextColor(mContext.getResources().getColor(R.color.tab_background_selected));
                            holder.indextv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selectcircle));
                            holder.linearlayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.orange_btn_selected));

                            // Rewrites the question's row with both flag fields set to "true" and
                            // the picked text. This runs once for each row that binds after
                            // submission, so the same update repeats for every visible option.
                            quizDatabaseHandler.updateQuizData(new QuizDataModel(quizDataModel.getSrid(), quizDataModel.getQ_id(), quizDataModel.getSt_id(), quizDataModel.getSt_name(), quizDataModel.getC_id(), quizDataModel.getC_name(), quizDataModel.getQuestion(), quizDataModel.getOption1(), quizDataModel.getOption2(), quizDataModel.getOption3(), quizDataModel.getOption4(), quizDataModel.getAnswer(), "true", selectedans, "true"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Wrong pick, or a row that is neither picked nor correct. For example,
                        // with correct 1 and pick 3, row 3 gets the wrong style with "Your Answer"
                        // and row 1 gets the correct style. Both branches write identical values
                        // to the database.
                        try {
                            if (position == prevSelection) {
                                holder.resultanstv.setText("Your Answer");
                                holder.resultanstv.setVisibility(View.VISIBLE);
                                holder.optionnametv.setTextColor(mContext.getResources().getColor(R.color.tab_background_wrong_selected));
                                holder.indextv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.wrongselectcircle));
                                holder.linearlayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.orange_btn_unselectedworngans));
                            }

                            if (position == correctindex) {
                                holder.resultanstv.setText("Correct Answer");
                                holder.resultanstv.setVisibility(View.VISIBLE);
                                holder.optionnametv.setTextColor(mContext.getResources().getColor(R.color.tab_background_selected));
                                holder.indextv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selectcircle));
                                holder.linearlayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.orange_btn_selected));
                            }

                            quizDatabaseHandler.updateQuizData(new QuizDataModel(quizDataModel.getSrid(), quizDataModel.getQ_id(), quizDataModel.getSt_id(), quizDataModel.getSt_name(), quizDataModel.getC_id(), quizDataModel.getC_name(), quizDataModel.getQuestion(), quizDataModel.getOption1(), quizDataModel.getOption2(), quizDataModel.getOption3(), quizDataModel.getOption4(), quizDataModel.getAnswer(), "true", selectedans, "true"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Rows bound before any tap hide the result label, so a reused row view does
                    // not keep a label from an earlier bind.
                    holder.resultanstv.setVisibility(View.GONE);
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
            TextView optionnametv, indextv, resultanstv;
            LinearLayout linearlayout;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                optionnametv = itemView.findViewById(R.id.optionnametv);
                indextv = itemView.findViewById(R.id.indextv);
                linearlayout = itemView.findViewById(R.id.linearlayout);
                resultanstv = itemView.findViewById(R.id.resultanstv);
            }
        }
    }


    /**
     * Makes one asynchronous call with the chapter id and category id; Retrofit delivers the
     * callbacks on the Android main thread. It must run after onCreate has set up the database
     * handler and views, which is why onCreate calls it only after its findViewById calls.
     */
    private void getQuizDatas() {
        retrofitService.get_quiz(quizChapters.getChId(), quizSubjects.getCid()).enqueue(new Callback<GetQuiz>() {
            @Override
            public void onResponse(Call<GetQuiz> call, Response<GetQuiz> response) {
                // When this helper reports true, the response is dropped and nothing below runs.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<GetQuiz_Inner> list = response.body().getExtraClassApp();
                    // An empty list shows the no-quiz view; onBackPressed checks that view's
                    // visibility to decide whether to skip the quit sheet.
                    if (list.size() == 0) {
                        loaderlayout.setVisibility(View.GONE);
                        no_quiz.setVisibility(View.VISIBLE);
                        quizlayout.setVisibility(View.GONE);
                    } else {
                        loaderlayout.setVisibility(View.GONE);
                        no_quiz.setVisibility(View.GONE);
                        quizlayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            String q_id = list.get(i).getQid();
                            String st_id = list.get(i).getChId();
                            String st_name = list.get(i).getChName();
                            String c_id = list.get(i).getCid();
                            String c_name = list.get(i).getCategoryName();
                            String q_ques = list.get(i).getQuestion();
                            String q_op1 = list.get(i).getOption1();
                            String q_op2 = list.get(i).getOption2();
                            String q_op3 = list.get(i).getOption3();
                            String q_op4 = list.get(i).getOption4();
                            String q_ans = list.get(i).getAns();
                            // The server names the answer by option key, and it is turned into
                            // that option's text so later code can match by text. For example,
                            // "option3" with option3 "Paris" becomes "Paris"; any other value is
                            // kept unchanged.
                            if (q_ans.equals("option1")) {
                                q_ans = q_op1;
                            } else if (q_ans.equals("option2")) {
                                q_ans = q_op2;
                            } else if (q_ans.equals("option3")) {
                                q_ans = q_op3;
                            } else if (q_ans.equals("option4")) {
                                q_ans = q_op4;
                            }
                            // srid is passed as 1, and the last three fields start empty; the
                            // adapter's update fills them once the question is answered.
                            QuizDataModel quizDataModel = new QuizDataModel(1, q_id, st_id, st_name, c_id, c_name, q_ques, q_op1, q_op2, q_op3, q_op4, q_ans, "", "", "");
                            // A question whose id is already stored is not added again, so its
                            // stored row, including any earlier answer, is kept.
                            if (!checkSeenItem(quizDataModel)) {
                                quizDatabaseHandler.addQuizData(quizDataModel);
                            }
                        }

                        // The quiz runs from this database list, not the server list, so it also
                        // includes questions of this chapter and subject stored on earlier visits.
                        quizDataModels = quizDatabaseHandler.getallCatWiseques(chapterid, subjectid);

                        // The next button compares counterofques + 1 with this value to detect the
                        // last question.
                        lengthoflist = quizDataModels.size();

                        if (quizDataModels.size() != 0) {
                            // counterofques is 0 here, so this loads the first question's full row
                            // by its srid.
                            QuizDataModel quizData = quizDatabaseHandler.getquizdataidwise(quizDataModels.get(counterofques).getSrid());
                            if (quizData != null) {
                                questionnumber.setText("" + (counterofques + 1));
                                questiontv.setText(quizData.getQuestion());
                                int correctindex = 0;
                                arrayList.add(quizData.getOption1());
                                arrayList.add(quizData.getOption2());
                                arrayList.add(quizData.getOption3());
                                arrayList.add(quizData.getOption4());
                                // The correct index is found by matching the stored answer text
                                // against each option in order, so if two options share the answer
                                // text, the first one wins. If no option matches, index 1 is used.
                                if (quizData.getOption1().equals(quizData.getAnswer())) {
                                    correctindex = 0;
                                } else if (quizData.getOption2().equals(quizData.getAnswer())) {
                                    correctindex = 1;
                                } else if (quizData.getOption3().equals(quizData.getAnswer())) {
                                    correctindex = 2;
                                } else if (quizData.getOption4().equals(quizData.getAnswer())) {
                                    correctindex = 3;
                                } else {
                                    correctindex = 1;
                                }

                                try {
                                    // The `adapter` field must be assigned before the first tap,
                                    // since the click handler reaches setData through it.
                                    adapter = new QuizOptionsAdapter(QuizUIActivity.this, arrayList, correctindex, quizData);
                                    recyclerview.setAdapter(adapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            // On failure the loader is hidden and lengthoflist stays 0.
            @Override
            public void onFailure(Call<GetQuiz> call, Throwable t) {
                try {
                    loaderlayout.setVisibility(View.GONE);
                    Toast.makeText(QuizUIActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Order matters here. The intent objects are read first because the ids and the title come
     * from them. Views are found before the fetch, and the timer is started last, after both
     * sheets' timer views exist. If either intent extra is missing, the first getter throws, the
     * outer catch swallows it, and the rest of the setup is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_quiz_ui);
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            quizChapters = (GetQuizchapterCatWise_Inner) getIntent().getSerializableExtra("QuizChapters");
            quizSubjects = (GetQuizcategoryStandard_Inner) getIntent().getSerializableExtra("quizSubjects");

            chapterid = quizChapters.getChId();
            subjectid = quizSubjects.getCid();
            standard_id = quizSubjects.getStandardId();

            // Today's date as day/month/year in the device zone. It is one of the four fields that
            // identify an analytics row.
            try {
                currentdate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The database handler is created before getQuizDatas, whose callback inserts and
            // reads questions through it.
            quizDatabaseHandler = new QuizDatabaseHandler(this);
            questionnumber = findViewById(R.id.questionnumber);
            questiontv = findViewById(R.id.questiontv);
            recyclerview = findViewById(R.id.recyclerview);
            btn_reset = findViewById(R.id.btn_reset);
            recyclerview.setLayoutManager(new LinearLayoutManager(QuizUIActivity.this));

            tvTimer = findViewById(R.id.tvTimer);

            backic = findViewById(R.id.backic);
            tv_title = findViewById(R.id.tv_title);
            no_quiz = findViewById(R.id.no_quiz);
            quizlayout = findViewById(R.id.quizlayout);
            loaderlayout = findViewById(R.id.loaderlayout);
            tv_title.setText(quizChapters.getChapterName());

            getQuizDatas();

            // The finish sheet is built here so that btn_reset's handler can fill and show it.
            mBottomSheetDialogdone = new RoundedBottomSheetDialog(this);
            sheetViewdone = getLayoutInflater().inflate(R.layout.bottomsheet_quiz_done, null);
            mBottomSheetDialogdone.setContentView(sheetViewdone);
            incorrectanstvdone = mBottomSheetDialogdone.findViewById(R.id.incorrectanstvdone);
            correctanstvdone = mBottomSheetDialogdone.findViewById(R.id.correctanstvdone);
            bottomtimertvdone = mBottomSheetDialogdone.findViewById(R.id.bottomtimertvdone);

            // Stops the timer and fills the quit sheet with counts taken fresh from the database:
            // right is the size of getRightAnswers, and wrong is attempted minus right. For
            // example, 5 attempted with 2 right shows 2 and 3.
            backic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        customHandler.removeCallbacks(updateTimerThread);
                        rightattemptedlist = quizDatabaseHandler.getRightAnswers("true", subjectid, chapterid);
                        List<QuizDataModel> attemptedlist = quizDatabaseHandler.getAttemptedData(subjectid, chapterid, "true");
                        correctanstv.setText("" + rightattemptedlist.size());
                        int wrongansinvalue = attemptedlist.size() - rightattemptedlist.size();
                        incorrectanstv.setText("" + wrongansinvalue);
                        mBottomSheetDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Moves to the next question, or finishes on the last one. The last question is
            // detected when counterofques + 1 equals lengthoflist; with 5 questions that happens
            // at index 4. The button advances whether or not the current question was answered.
            btn_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the last question the label becomes "Done", the timer stops and the
                    // finish sheet shows the right and wrong counts from the database.
                    if (counterofques + 1 == lengthoflist) {
                        btn_reset.setText("Done");
                        customHandler.removeCallbacks(updateTimerThread);
                        try {
                            rightattemptedlist = quizDatabaseHandler.getRightAnswers("true", subjectid, chapterid);
                            List<QuizDataModel> attemptedlist = quizDatabaseHandler.getAttemptedData(subjectid, chapterid, "true");
                            correctanstvdone.setText("" + rightattemptedlist.size());
                            int wrongansinvalue = attemptedlist.size() - rightattemptedlist.size();
                            incorrectanstvdone.setText("" + wrongansinvalue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mBottomSheetDialogdone.show();
                    } else {
                        try {
                            // arrayList is cleared before it is refilled, so the new adapter gets
                            // exactly the four options of the next question.
                            arrayList.clear();
                            counterofques++;
                            try {
                                if (quizDataModels.size() != 0) {
                                    // With an empty quizDataModels this block is skipped, so only
                                    // the counter moves and the adapter already held is set again.
                                    QuizDataModel quizData = quizDatabaseHandler.getquizdataidwise(quizDataModels.get(counterofques).getSrid());
                                    if (quizData != null) {
                                        questionnumber.setText("" + (counterofques + 1));
                                        questiontv.setText(quizData.getQuestion());
                                        int correctindex = 0;
                                        arrayList.add(quizData.getOption1());
                                        arrayList.add(quizData.getOption2());
                                        arrayList.add(quizData.getOption3());
                                        arrayList.add(quizData.getOption4());

                                        if (quizData.getOption1().equals(quizData.getAnswer())) {
                                            correctindex = 0;
                                        } else if (quizData.getOption2().equals(quizData.getAnswer())) {
                                            correctindex = 1;
                                        } else if (quizData.getOption3().equals(quizData.getAnswer())) {
                                            correctindex = 2;
                                        } else if (quizData.getOption4().equals(quizData.getAnswer())) {
                                            correctindex = 3;
                                        } else {
                                            correctindex = 1;
                                        }

                                        adapter = new QuizOptionsAdapter(QuizUIActivity.this, arrayList, correctindex, quizData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // This sits outside the inner try, so if loading the next question
                            // fails, the previous adapter is set again.
                            recyclerview.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The quit sheet is built after the listeners that show it are registered; this works
            // because they read mBottomSheetDialog only when clicked.
            mBottomSheetDialog = new RoundedBottomSheetDialog(this);
            sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_quiz, null);
            mBottomSheetDialog.setContentView(sheetView);
            incorrectanstv = mBottomSheetDialog.findViewById(R.id.incorrectanstv);
            correctanstv = mBottomSheetDialog.findViewById(R.id.correctanstv);
            bottomtimertv = mBottomSheetDialog.findViewById(R.id.bottomtimertv);
            btnquit = mBottomSheetDialog.findViewById(R.id.btnquit);
            // Saves the session to the analytics table and returns to the chapter list; the save
            // and the navigation are in separate try blocks, so a failed save still navigates.
            btnquit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        rightattemptedlist = quizDatabaseHandler.getRightAnswers("true", subjectid, chapterid);
                        List<QuizDataModel> attemptedlist = quizDatabaseHandler.getAttemptedData(subjectid, chapterid, "true");
                        int wrongansinvalue = attemptedlist.size() - rightattemptedlist.size();

                        // The stored score is rightans; the wrong count is taken from the
                        // database. For example, 10 attempted with 7 right gives wrong 3.
                        String currentscore = String.valueOf(rightans);

                        try {
                            // The category and chapter for the row come from the first question,
                            // so quizDataModels must not be empty; otherwise get(0) throws and
                            // only the save is skipped. Score and right count are both rightans,
                            // and the attempted count comes from the database.
                            AnalyseQuizDataModel analyseQuizDataModel = new AnalyseQuizDataModel(1, quizDataModels.get(0).getSt_id(), quizDataModels.get(0).getSt_name(), quizDataModels.get(0).getC_id(), quizDataModels.get(0).getC_name(), currentscore, String.valueOf(rightans), String.valueOf(wrongansinvalue), standard_id, String.valueOf(attemptedlist.size()), currentdate);
                            // An existing row with the same standard, category, chapter and date
                            // is replaced: deleterow removes rows by category and chapter only,
                            // then the new row is added.
                            if (!checkSeenItemforanalyse(analyseQuizDataModel)) {
                                quizDatabaseHandler.addAnalyseQuizData(analyseQuizDataModel);
                            } else {
                                quizDatabaseHandler.deleterow(quizDataModels.get(0).getC_id(), quizDataModels.get(0).getSt_id());
                                quizDatabaseHandler.addAnalyseQuizData(analyseQuizDataModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The subject is passed back under the key "QuizSubjects", which
                            // differs in case from the key "quizSubjects" this activity reads.
                            Intent intent = new Intent(QuizUIActivity.this, QuizChapterActivity.class);
                            intent.putExtra("QuizSubjects", quizSubjects);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The finish sheet's button does the same save and return as the quit button.
            btndone = mBottomSheetDialogdone.findViewById(R.id.btndone);
            btndone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        rightattemptedlist = quizDatabaseHandler.getRightAnswers("true", subjectid, chapterid);
                        List<QuizDataModel> attemptedlist = quizDatabaseHandler.getAttemptedData(subjectid, chapterid, "true");
                        int wrongansinvalue = attemptedlist.size() - rightattemptedlist.size();
                        String currentscore = String.valueOf(rightans);

                        try {
                            AnalyseQuizDataModel analyseQuizDataModel = new AnalyseQuizDataModel(1, quizDataModels.get(0).getSt_id(), quizDataModels.get(0).getSt_name(), quizDataModels.get(0).getC_id(), quizDataModels.get(0).getC_name(), currentscore, String.valueOf(rightans), String.valueOf(wrongansinvalue), standard_id, String.valueOf(attemptedlist.size()), currentdate);
                            if (!checkSeenItemforanalyse(analyseQuizDataModel)) {
                                quizDatabaseHandler.addAnalyseQuizData(analyseQuizDataModel);
                            } else {
                                quizDatabaseHandler.deleterow(quizDataModels.get(0).getC_id(), quizDataModels.get(0).getSt_id());
                                quizDatabaseHandler.addAnalyseQuizData(analyseQuizDataModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Intent intent = new Intent(QuizUIActivity.this, QuizChapterActivity.class);
                            intent.putExtra("QuizSubjects", quizSubjects);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //SAVE TIME
            startTime = SystemClock.uptimeMillis();
            // The first tick runs at once, so the timer shows "00:00:00" immediately, then updates
            // every second.
            customHandler.postDelayed(updateTimerThread, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linearly scans every stored question row for one with the same question id, with no early
     * exit, so each server question costs one full table read. A null list gives false. An
     * exception inside the loop returns whatever has been found so far.
     */
    public boolean checkSeenItem(QuizDataModel quizDataModel) {
        Boolean checkSeenItem = false;
        List<QuizDataModel> mQuizDataModelentry = quizDatabaseHandler.getAllQuizData();
        try {
            if (mQuizDataModelentry != null) {
                for (QuizDataModel _entryItem : mQuizDataModelentry) {
                    if (checkforseen(_entryItem, quizDataModel)) {
                        checkSeenItem = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkSeenItem;
    }

    /**
     * Two questions count as the same when their question ids are equal; no other field is
     * compared.
     */
    public boolean checkforseen(QuizDataModel _item1, QuizDataModel _item2) {
        if (_item1.getQ_id().equals(_item2.getQ_id())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans all analytics rows for one with the same identity; a null list gives false.
     */
    public boolean checkSeenItemforanalyse(AnalyseQuizDataModel quizDataModel) {
        Boolean checkSeenItem = false;
        List<AnalyseQuizDataModel> mQuizDataModelentry = quizDatabaseHandler.getAllQuizDataAnalyse();
        try {
            if (mQuizDataModelentry != null) {
                for (AnalyseQuizDataModel _entryItem : mQuizDataModelentry) {
                    if (checkforseenforanalyse(_entryItem, quizDataModel)) {
                        checkSeenItem = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkSeenItem;
    }

    /**
     * An analytics row's identity is the four fields standard, category, chapter and date, so a
     * second session of the same chapter on the same day matches.
     */
    public boolean checkforseenforanalyse(AnalyseQuizDataModel _item1, AnalyseQuizDataModel _item2) {
        if ((_item1.getStand_id().equals(_item2.getStand_id()) && _item1.getC_id().equals(_item2.getC_id()) && _item1.getSt_id().equals(_item2.getSt_id()) && _item1.getDate().equals(_item2.getDate()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * super is never called, so the back key never just closes the quiz. With the no-quiz view
     * showing, it stops the timer and goes straight back to the chapter list. Otherwise it stops the
     * timer and shows the quit sheet.
     */
    @Override
    public void onBackPressed() {
        try {
            // The no-quiz view is shown only after an empty server list, so with it visible there
            // are no answers to count and the activity leaves directly.
            if (no_quiz.getVisibility() == View.VISIBLE) {
                customHandler.removeCallbacks(updateTimerThread);
                Intent intent = new Intent(QuizUIActivity.this, QuizChapterActivity.class);
                intent.putExtra("QuizSubjects", quizSubjects);
                startActivity(intent);
                finish();
            } else {
                customHandler.removeCallbacks(updateTimerThread);
                try {
                    // Same counts as the back icon: right comes from getRightAnswers, and wrong is
                    // attempted minus right.
                    rightattemptedlist = quizDatabaseHandler.getRightAnswers("true", subjectid, chapterid);
                    List<QuizDataModel> attemptedlist = quizDatabaseHandler.getAttemptedData(subjectid, chapterid, "true");
                    correctanstv.setText("" + rightattemptedlist.size());
                    int wrongansinvalue = attemptedlist.size() - rightattemptedlist.size();
                    incorrectanstv.setText("" + wrongansinvalue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mBottomSheetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
