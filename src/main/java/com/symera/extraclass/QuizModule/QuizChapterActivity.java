/*
 * Shows the chapters of one quiz category in a list. onCreate reads the category passed as the
 * QuizSubjects extra, clears the quiz database, sets up the views and registers a
 * NetworkStateReceiver for connectivity broadcasts. The chapter request is started only from
 * networkAvailable, so each availability report fetches the list again and a new QuizChpAdapter
 * replaces the old one. networkUnavailable swaps the content for the no-internet panel, and back
 * navigation also opens BottomMainActivity1 and finishes this screen.
 */
package com.symera.extraclass.QuizModule;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.Modelnew.GetQuizchapterCatWise;
import com.symera.extraclass.Modelnew.GetQuizchapterCatWise_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizChapterActivity extends AppCompatActivity  implements NetworkStateReceiver.NetworkStateReceiverListener {
    RecyclerView recyclerview;
    TextView toolbartitle;
    RetrofitService retrofitService;
    GetQuizcategoryStandard_Inner quizSubjects;
    ArrayList<GetQuizchapterCatWise_Inner> arrayList = new ArrayList<>();
    RecyclerView.Adapter adapter;
    private LinearLayout ll_loader;
    ImageView iv_back;
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    LinearLayout ll;
    QuizDatabaseHandler quizDatabaseHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_quiz_chapter);

            quizDatabaseHandler = new QuizDatabaseHandler(QuizChapterActivity.this);

            // The quiz database is emptied each time this screen is created, before any chapter is
            // opened from it.
            quizDatabaseHandler.clearDatabase();
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("QuizSubjects")) {
                    // quizSubjects is needed later: getCategotyName titles the toolbar below and
                    // getCid keys the chapter request, so this screen expects the extra to be
                    // present.
                    quizSubjects = (GetQuizcategoryStandard_Inner) getIntent().getSerializableExtra("QuizSubjects");
                }}

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // The receiver stays registered for the activity's lifetime and is unregistered in
            // onDestroy.
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            recyclerview = findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            iv_back = findViewById(R.id.iv_back);
            toolbartitle = findViewById(R.id.toolbartitle);
            toolbartitle.setText(quizSubjects.getCategotyName());
            ll_loader = findViewById(R.id.ll_loader);
            // The loader stays visible from creation until the first chapter response or failure
            // arrives.
            ll_loader.setVisibility(View.VISIBLE);
            nointernet = findViewById(R.id.nointernet);
            ll = findViewById(R.id.ll);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void getQuizChapters() {

        // The request runs asynchronously, and on Android Retrofit delivers both callbacks on the
        // main thread, so the views are touched directly inside them.
        retrofitService.get_quizchapter_cat_wise(quizSubjects.getCid()).enqueue(new Callback<GetQuizchapterCatWise>() {
            @Override
            public void onResponse(Call<GetQuizchapterCatWise> call, Response<GetQuizchapterCatWise> response) {
                // The loader hides on any HTTP response, success or error, and on a failure.
                ll_loader.setVisibility(View.GONE);
                // Only a successful response builds the list; an HTTP error just hides the loader
                // and keeps whatever adapter was set before, with no message.
                if (response.isSuccessful()) {
                    ll_loader.setVisibility(View.GONE);
                    // The response list goes straight to the adapter, together with the category
                    // so a tapped chapter can carry it forward.
                    adapter = new QuizChpAdapter(QuizChapterActivity.this, response.body().getExtraClassApp(), quizSubjects);
                    recyclerview.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<GetQuizchapterCatWise> call, Throwable t1) {
                try {
                    ll_loader.setVisibility(View.GONE);
                    // A failed call, such as no connection, shows a short toast; the chapters are
                    // loaded again only when networkAvailable runs again.
                    Toast.makeText(QuizChapterActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void networkAvailable() {
        try{
            // Restores the content area and reloads the chapters on every call, so repeated
            // availability reports issue repeated requests.
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
            getQuizChapters();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try{
            // Hides the content and shows the no-internet panel; a request already in flight still
            // completes or fails on its own.
            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        try{
            // After the default back handling, BottomMainActivity1 is started with the extra
            // comefrom set to quiz.
            super.onBackPressed();
            Intent intent = new Intent(this,BottomMainActivity1.class);
            intent.putExtra("comefrom","quiz");
            startActivity(intent);
            finish();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Pairs with registerReceiver in onCreate; if onCreate failed before registering,
            // unregisterReceiver throws IllegalArgumentException, which the catch absorbs.
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
