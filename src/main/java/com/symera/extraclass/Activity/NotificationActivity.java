/*
 * Lists all notifications from the server and stores their count through SavePref. onCreate binds
 * the views and registers a NetworkStateReceiver. Each networkAvailable callback installs the
 * swipe-to-refresh listener and calls loadNotifications, which enqueues a Retrofit request and
 * hands the list and count to showNotifications. networkUnavailable swaps the list area for the
 * nointernet panel, and onDestroy unregisters the receiver.
 */
package com.symera.extraclass.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symera.extraclass.Adapter.NotificationAdapter;
import com.symera.extraclass.Modelnew.Getnotification;
import com.symera.extraclass.Modelnew.Getnotification_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    RecyclerView recyclerView;
    Getnotification_Inner notificationModel;
    NotificationAdapter notificationAdapter;
    ArrayList<Getnotification_Inner> arrayListnotification = new ArrayList<>();
    RetrofitService retrofitService;
    SavePref savePref;
    RelativeLayout ll;
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    LinearLayout linearlaymain;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView back;
    TextView tv_title;

    @Override
    public void networkAvailable() {
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);

        // The listener is installed again on every reconnect, and each install replaces the
        // previous one, so one swipe still triggers one load.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        linearlaymain.setVisibility(View.VISIBLE);
                        loadNotifications();

                        // The spinner is cleared as soon as the request is queued, not when it
                        // completes. linearlaymain stays visible until showNotifications hides it.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        // Shown while a request is outstanding and hidden in showNotifications once a response
        // arrives, or when the request fails.
        linearlaymain.setVisibility(View.VISIBLE);
        loadNotifications();

    }

    @Override
    public void networkUnavailable() {

       ll.setVisibility(View.GONE);
        nointernet.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_notification);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            savePref = new SavePref(NotificationActivity.this);
                retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

                networkStateReceiver = new NetworkStateReceiver();
                networkStateReceiver.addListener(this);
                this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

                nointernet = findViewById(R.id.nointernet);
                ll = findViewById(R.id.ll);
                btn_retry = findViewById(R.id.btn_retry);


                btn_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(NotificationActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                    }
                });

                recyclerView = findViewById(R.id.recyclerview);
                linearlaymain = findViewById(R.id.linearlaymain);
                LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationActivity.this);
                recyclerView.setLayoutManager(layoutManager);


            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setTitle("Notification");


            mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);

        } catch (Exception e) {
            e.printStackTrace();
        }
        }

    private void loadNotifications() {
        // The request takes no arguments, and each call enqueues a new request independent of any
        // still in flight.
        retrofitService.get_all_notification().enqueue(new Callback<Getnotification>() {
            @Override
            public void onResponse(Call<Getnotification> call, Response<Getnotification> response) {
                // When ApiBaseUrl.failedWithoutBody returns true, the handler stops here;
                // showNotifications is not reached and linearlaymain is left as it is.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                List<Getnotification_Inner> notificationInnerList = response.body().getExtraClassApp();
                // The count arrives as a string and is parsed in showNotifications.
                String count=response.body().getCount();
                showNotifications(notificationInnerList,count);

            }

            @Override
            public void onFailure(Call<Getnotification> call, Throwable t) {
                try {
                    // On a transport failure the loading view is hidden and a toast is shown; any
                    // adapter already set stays in place.
                    linearlaymain.setVisibility(View.GONE);
                    Toast.makeText(NotificationActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void showNotifications(List<Getnotification_Inner> notificationInnerList,String count) {

        try {
            // Parsed first: "7" saves 7, while an empty, null or non-numeric count throws
            // NumberFormatException. That exception is rethrown unchecked out of the callback
            // before the loading view is hidden or the adapter is set.
            savePref.setNotiCount(Integer.parseInt(count));
            linearlaymain.setVisibility(View.GONE);
            // A new adapter per response replaces the previous list rather than adding to it.
            notificationAdapter = new NotificationAdapter(NotificationActivity.this,notificationInnerList);
                recyclerView.setAdapter(notificationAdapter);
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts as back, and returning true marks the event as handled.
        try {
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first; if registration never happened, the unregister exception
            // is caught and logged.
            super.onDestroy();
            unregisterReceiver(networkStateReceiver);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


}
