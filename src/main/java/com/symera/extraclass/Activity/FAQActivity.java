/*
 * Shows the FAQ text held in SplashActivity.faq, rendered from HTML, and hides it behind a
 * no-internet panel while a NetworkStateReceiver reports no connectivity. onCreate registers the
 * receiver with this activity as its listener, enables the up button, sets the title and fills the
 * text once. onDestroy unregisters the receiver.
 */
package com.symera.extraclass.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;

public class FAQActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    TextView tv_text;
    private NetworkStateReceiver networkStateReceiver;
    RelativeLayout ll;
    private LinearLayout nointernet;
    private Button btn_retry;

    @Override
    public void networkAvailable() {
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
            // Reuses the activity_privacy layout, so that layout must contain the tv_text, ll,
            // nointernet and btn_retry ids looked up below.
            setContentView(R.layout.activity_privacy);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            tv_text = findViewById(R.id.tv_text);
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            nointernet = findViewById(R.id.nointernet);
            ll = findViewById(R.id.ll);
            btn_retry = findViewById(R.id.btn_retry);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(FAQActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            // If the theme provides no action bar, getSupportActionBar returns null, and the
            // exception skips the title and the FAQ text.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setTitle("FAQ");
            // The text is set only here; connectivity changes just toggle visibility and never
            // reload it.
            tv_text.setText(Html.fromHtml(SplashActivity.faq));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Up navigation acts as back, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        try {
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first; an unregister that throws is logged by the catch.
            super.onDestroy();
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
