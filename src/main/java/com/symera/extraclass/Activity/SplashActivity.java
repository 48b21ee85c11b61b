/*
 * Starts on a connectivity receiver instead of loading at once: each network-available callback
 * shows the content and starts at most one settings request, guarded by loading. A successful
 * reply fills the shared statics from its first settings row, and route then opens the next screen
 * and finishes this one. A failed request or a lost connection shows the no-internet panel.
 * Nothing retries on a timer, so the next load waits for the next network-available callback.
 */
package com.symera.extraclass.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.Modelnew.Getsetting;
import com.symera.extraclass.Modelnew.Getsetting_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. Once online it loads the server's settings (FAQ, terms, the paid-access line and
 * the maintenance flag) into the statics the other screens read, then routes: maintenance,
 * logged out, logged in without a class, or home.
 */
public class SplashActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Other screens, such as TermsAndService, read these. They stay "" until a settings reply
     * succeeds, so a screen opened before that shows empty text.
     */
    public static String faq = "", terms = "", validity_msg = "";
    private NetworkStateReceiver networkStateReceiver;
    private RelativeLayout ll;
    private LinearLayout nointernet;
    /**
     * True while a settings request is in flight. Connectivity broadcasts can arrive more than
     * once, and without this flag each one would start a request whose success calls route,
     * opening the next screen twice.
     */
    private boolean loading;

    /**
     * Disables the view for about a second, so a double tap does not run its action twice.
     */
    public static void disablefor1sec(final View v) {
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_startsplash);
            // FLAG_SECURE keeps this window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            ll = findViewById(R.id.ll);
            nointernet = findViewById(R.id.nointernet);
            Button btn_retry = findViewById(R.id.btn_retry);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping retry only shows a hint. A new request starts only when the receiver
                    // reports the network as available again.
                    Toast.makeText(SplashActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // The first load is started by the receiver calling networkAvailable, not by onCreate
            // itself.
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkAvailable() {
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        // Called again while a request is pending, this only refreshes the visibility and returns.
        if (loading) {
            return;
        }
        loading = true;
        RetrofitService retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
        retrofitService.get_setting().enqueue(new Callback<Getsetting>() {
            @Override
            public void onResponse(Call<Getsetting> call, Response<Getsetting> response) {
                // Cleared before the early return below, so an empty or rejected reply still lets
                // a later network callback try again.
                loading = false;
                // In this case the splash stays up with its content visible, and there is no
                // automatic retry.
                if (!response.isSuccessful() || response.body().getExtraClassApp().isEmpty()) {
                    return;
                }
                Getsetting_Inner setting = response.body().getExtraClassApp().get(0);
                faq = setting.getFaq();
                terms = setting.getTerms();
                validity_msg = setting.getValidityMsg();
                // Maintenance is on only when the flag is exactly the string "1". Any other value,
                // including null, goes through the normal routing.
                route("1".equals(setting.getMaintenance()));
            }

            @Override
            public void onFailure(Call<Getsetting> call, Throwable t) {
                loading = false;
                // A failed call is treated like a lost connection, even if the device is online.
                // Because loading is already false, the next available callback reloads.
                networkUnavailable();
            }
        });
    }

    @Override
    public void networkUnavailable() {
        ll.setVisibility(View.GONE);
        nointernet.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order, so maintenance wins over everything else. For example, a logged-in
     * user whose saved class list is empty goes to ChooseClassActivity1. finish drops the splash,
     * so back never returns to it.
     */
    private void route(boolean maintenance) {
        SavePref savePref = new SavePref(this);
        Class<?> next;
        if (maintenance) {
            next = MaintenanceActivity.class;
        } else if (!savePref.getLoggedIn()) {
            next = CreateAccountActivity.class;
        } else if (savePref.getClasses().isEmpty()) {
            next = ChooseClassActivity1.class;
        } else {
            next = BottomMainActivity1.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // If onCreate threw before registering, unregisterReceiver throws
            // IllegalArgumentException. The catch swallows it so destruction still completes.
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
