package com.symera.extraclass.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.R;

/**
 * Shown when the server did not record the payment; try again returns to the upgrade offer.
 */
public class FailedScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failedscreen);
        findViewById(R.id.tryagain).setOnClickListener(v -> {
            startActivity(new Intent(this, PaymentDetailTestActivity.class));
            finish();
        });
    }
}
