/*
 * Opens a subject directly on its practices section. The intent's subject id, image and name go
 * into static fields, and a PracticesFragment1 is placed in the frameLayout of the shared
 * activity_chap layout. No pager or navigation listener is set up here.
 */
package com.symera.extraclass.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symera.extraclass.Fragment.DoubtsFragmentRazorpay;
import com.symera.extraclass.Fragment.NotesFragment;
import com.symera.extraclass.Fragment.PracticesFragment1;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

public class ChaptestActivity extends AppCompatActivity {

    BottomNavigationView navView;
    MenuItem prevMenuItem;
    NotesFragment notesFragment;
    PracticesFragment1 practicesFragment;
    DoubtsFragmentRazorpay doubtsFragment;
    /**
     * Static so other classes can read the current subject; ChapActivity and ChapNotesActivity
     * also overwrite these values when they start.
     */
    public static String cid, cimage, cname;
    private SavePref savePref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_chap);
            // FLAG_SECURE keeps this window out of screenshots.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            savePref = new SavePref(this);
            cid = getIntent().getStringExtra("cid");
            cimage = getIntent().getStringExtra("cimage");
            cname = getIntent().getStringExtra("cname");
            navView = findViewById(R.id.nav_view);
            FragmentManager fragmentManager = getSupportFragmentManager();
            PracticesFragment1 practicesFragment = new PracticesFragment1();
            // Uses add rather than replace, so anything already in frameLayout stays underneath.
            // After a rotation the fragment manager restores the earlier one, so only a first
            // start adds it.
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction().add(R.id.frameLayout, practicesFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
