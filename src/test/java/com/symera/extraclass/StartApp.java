/*
 * Walks the app from launch to its home tabs in one test. It uses AppHost to launch, follow, idle
 * and pass an SMS to the app, and a StubServer that it starts first and stops in the finally block
 * even when a step fails. Every screen it reaches goes through show, which waits about a second,
 * prints the visible texts that collect gathers, and saves a PNG of the window.
 */
package com.symera.extraclass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symera.extraclass.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): runs the app on its host, Robolectric, against the stand-in server,
 * the way a phone would: launches SplashActivity, follows each screen the app opens, logs in the
 * seeded student with the code the server texts, and prints and saves (target/screens) each
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts the screenshots taken so far; show pre-increments it, so the first file is
     * 1-SplashActivity.png and the file names sort in the order the screens were shown.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            Activity splash = show(AppHost.launch(SplashActivity.class));
            Activity entry = show(AppHost.follow(splash));
            entry.findViewById(R.id.tv_login).performClick();
            Activity login = show(AppHost.follow(entry));
            ((EditText) login.findViewById(R.id.etphonenumber)).setText("9876543210");
            login.findViewById(R.id.f_login).performClick();
            // The login click does not open the code dialog at once, so the test idles until a
            // dialog exists before it reads the code sent to the number.
            AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AppHost.sms("9876543210", server.lastSms("9876543210"));
            System.out.println("SMS to 9876543210: " + server.lastSms("9876543210"));
            ShadowDialog.getLatestDialog().findViewById(R.id.checkotp).performClick();
            Activity home = AppHost.follow(login);
            BottomNavigationView tabs = home.findViewById(R.id.nav_view);
            // Selects each bottom-navigation item in menu order and shows the same home activity
            // again, which gives one printout and one PNG per tab.
            for (int i = 0; i < tabs.getMenu().size(); i++) {
                tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
                AppHost.online();
                show(home);
            }
        } finally {
            server.stop();
        }
    }

    private Activity show(Activity activity) throws Exception {
        // Fifty 20 ms sleeps, each followed by an idle pass, take about one second in all and give
        // work on other threads time to post its results before the window is read.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            AppHost.idleUntil(() -> true);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Each side is at least 1 because Bitmap.createBitmap throws on a zero width or height,
        // which a window that is not yet laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    /**
     * Appends ' [text]' for each TextView that has text, including buttons and fields, going depth
     * first; a view that is not VISIBLE is skipped with its whole subtree.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
