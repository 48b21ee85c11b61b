package com.symera.extraclass.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.R;

/**
 * Shown after the server recorded a payment; proceed goes home, which reloads the profile and with
 * it the paid flag.
 */
public class CongratulationScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulationscreen);
        findViewById(R.id.proceed).setOnClickListener(v -> {
            startActivity(new Intent(this, BottomMainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }
}
