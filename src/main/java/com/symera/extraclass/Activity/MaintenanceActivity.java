/*
 * Static maintenance screen: it sets the secure window flag and shows the activity_maintenance
 * layout, with no state, listeners or network calls.
 */
package com.symera.extraclass.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.R;

public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            setContentView(R.layout.activity_maintenance);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
