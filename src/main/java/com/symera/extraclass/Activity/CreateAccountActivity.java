/*
 * Entry screen that offers sign-up, login and a terms page, and swaps its content for a
 * no-internet panel as connectivity changes. onCreate binds the views and click handlers, then
 * registers a NetworkStateReceiver with this activity as its listener. The receiver's callbacks,
 * networkAvailable and networkUnavailable, toggle the main layout against the nointernet panel.
 * Sign-up and login both finish this activity after starting the next one, while the terms page
 * opens on top of it. onDestroy unregisters the receiver that onCreate registered.
 */
package com.symera.extraclass.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;

public class CreateAccountActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    TextView tv_createaccount, signin,tv_login,termstv;
    RelativeLayout ll;
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    int SMS_PERMISSION_REQ_CODE_SUBMIT = 101;

    @Override
    public void networkAvailable() {
        // If ll or nointernet is still null when the callback arrives, the NullPointerException is
        // caught and logged instead of crashing the activity.
        try{
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void networkUnavailable() {
        try{
            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_createaccount);
            // FLAG_SECURE keeps this window out of screenshots and out of the recent-apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(CreateAccountActivity.this, R.color.colorPrimary));
            // The light-status-bar flag switches the status bar icons to their dark variant, drawn
            // over the colorPrimary bar set just above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            tv_createaccount = findViewById(R.id.tv_createaccount);
            signin = findViewById(R.id.signin);
            tv_login = findViewById(R.id.tv_login);
            termstv = findViewById(R.id.termstv);


            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // The receiver gets CONNECTIVITY_ACTION broadcasts and reports them back through the
            // listener interface this activity implements.
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            nointernet = findViewById(R.id.nointernet);
            ll = findViewById(R.id.ll);
            btn_retry = findViewById(R.id.btn_retry);


            // Retry only shows a toast; the layouts switch back only when the receiver reports
            // connectivity.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(CreateAccountActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            // The terms page is started without finish, so back returns to this screen.
            termstv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in=new Intent(CreateAccountActivity.this, TermsAndService.class);
                    startActivity(in);
                }
            });


            tv_createaccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(tv_createaccount);
                        Intent intent = new Intent(CreateAccountActivity.this, SignUpActivity.class);
                        startActivity(intent);
                        // finish drops this screen from the back stack, so pressing back on
                        // sign-up does not come back here; the login handler below does the same.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            tv_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(tv_login);
                        Intent intent = new Intent(CreateAccountActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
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
    protected void onDestroy() {
        try {
            // super.onDestroy runs first. If onCreate failed before registering,
            // unregisterReceiver throws IllegalArgumentException, which the catch logs.
            super.onDestroy();
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
