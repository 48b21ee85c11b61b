/*
 * Shows the "msg" and "link" extras from the launching intent and opens the link with ACTION_VIEW
 * when it is tapped. The link is captured once in onCreate. No check is made that any app can
 * handle it, so a link nothing resolves makes startActivity throw. The back arrow acts like the
 * system back key.
 */
package com.symera.extraclass.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.R;

/**
 * One notification: its message, and its link, which opens in the browser.
 */
public class OpenNotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opennotification);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final String link = getIntent().getStringExtra("link");
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("msg"));
        TextView t_link = findViewById(R.id.t_link);
        t_link.setText(link);
        t_link.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }
}
