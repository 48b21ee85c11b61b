/*
 * Hosts one subject's four study sections (videos, notes, practices and doubts) in a pager driven
 * by a bottom navigation bar, and handles the result of a Razorpay checkout. onCreate stores the
 * intent's subject in static fields shared with the sibling subject screens. It then links
 * navigation taps to pager pages, and pager page changes back to the bar's checked item. A
 * successful payment shows a blocking progress dialog and reports the payment id to the server,
 * whose status then chooses the congratulation or failure screen.
 */
package com.symera.extraclass.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.razorpay.PaymentResultListener;
import com.symera.extraclass.CustomViewPager;
import com.symera.extraclass.Fragment.DoubtsFragmentRazorpay;
import com.symera.extraclass.Fragment.NotesFragment;
import com.symera.extraclass.Fragment.PracticesFragment1;
import com.symera.extraclass.Fragment.VideosFragment;
import com.symera.extraclass.Modelnew.GetPaymentTransection;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapActivity extends AppCompatActivity implements PaymentResultListener {

    public static CustomViewPager viewPager;
    BottomNavigationView navView;
    MenuItem prevMenuItem;
    RetrofitService retrofitService;
    /**
     * Subject id, image and name from the launching intent, static so that other classes can read
     * them without a reference to this activity; each is null when the intent lacks that extra.
     */
    public static String cid, cimage, cname;
    private SavePref savePref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_chap);
            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            savePref = new SavePref(this);
            cid = getIntent().getStringExtra("cid");
            cimage = getIntent().getStringExtra("cimage");
            cname = getIntent().getStringExtra("cname");
            // The pages also read the subject from the other subject screens' statics.
            ChapNotesActivity.cid = ChaptestActivity.cid = cid;
            ChapNotesActivity.cimage = ChaptestActivity.cimage = cimage;
            ChapNotesActivity.cname = ChaptestActivity.cname = cname;
            navView = findViewById(R.id.nav_view);
            viewPager = findViewById(R.id.viewpager);
            viewPager.setPagingEnabled(false);
            Fragment fragment1 = new VideosFragment();
            // Puts a separate VideosFragment into frameLayout; it is a different instance from the
            // pager's own VideosFragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment1).commit();
            navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    Menu menu = navView.getMenu();
                    // Rebuilds every item title with a fresh span so the tapped item is drawn at
                    // 28 px and all others at 25 px; tapping notes, for example, gives notes 28
                    // and videos, practices and doubts 25.
                    for (int i = 0; i < menu.size(); i++) {
                        MenuSpannable spannablenew = new MenuSpannable();
                        spannablenew.setSelected(menuItem.getItemId() == menu.getItem(i).getItemId());
                        SpannableString s = new SpannableString(menu.getItem(i).getTitle());
                        s.setSpan(spannablenew, 0, s.length(), 0);
                        menu.getItem(i).setTitle(s);
                    }
                    // Item ids map to fixed pager indexes, which must match the order in which the
                    // adapter below adds its pages.
                    if (menuItem.getItemId() == R.id.navigation_videos) {
                        viewPager.setCurrentItem(0);
                    } else if (menuItem.getItemId() == R.id.navigation_notes) {
                        viewPager.setCurrentItem(1);
                    } else if (menuItem.getItemId() == R.id.navigation_practices) {
                        viewPager.setCurrentItem(2);
                    } else if (menuItem.getItemId() == R.id.navigation_doubts) {
                        viewPager.setCurrentItem(3);
                    }
                    // Returning false tells BottomNavigationView not to mark the item selected
                    // itself; the checked state is set in onPageSelected once the pager actually
                    // changes page.
                    return false;
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    try {
                        // The first page change has no previous item, so item 0, which the bar
                        // checks by default, is unchecked instead. The page index i is also used
                        // as a menu position, so the menu must list items in page order; an index
                        // past the menu's size throws and is only logged.
                        if (prevMenuItem != null) {
                            prevMenuItem.setChecked(false);
                        } else {
                            navView.getMenu().getItem(0).setChecked(false);
                        }
                        navView.getMenu().getItem(i).setChecked(true);
                        prevMenuItem = navView.getMenu().getItem(i);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // The pager's pages in the order of the navigation mapping: videos 0, notes 1,
            // practices 2, doubts 3.
            ChapNotesActivity.ViewPagerAdapter adapter = new ChapNotesActivity.ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new VideosFragment());
            adapter.addFragment(new NotesFragment());
            adapter.addFragment(new PracticesFragment1());
            adapter.addFragment(new DoubtsFragmentRazorpay());
            viewPager.setAdapter(adapter);
            // With four pages, a limit of 4 puts every page within range of any other, so no page
            // is torn down while switching.
            viewPager.setOffscreenPageLimit(4);
            Menu menu = navView.getMenu();
            // The initial titles all get an unselected span, so each starts at 25 px.
            for (int i = 0; i < menu.size(); i++) {
                SpannableString s = new SpannableString(menu.getItem(i).getTitle());
                s.setSpan(new MenuSpannable(), 0, s.length(), 0);
                menu.getItem(i).setTitle(s);
            }
            // The payment flag from SavePref decides the fourth tab's label. setTitle with a plain
            // string drops the span added just above, so that label keeps its default size until
            // the next tap restyles all titles.
            if (savePref.getPaymentverfy().equalsIgnoreCase("0")) {
                menu.findItem(R.id.navigation_doubts).setTitle("Upgrade");
            } else {
                menu.findItem(R.id.navigation_doubts).setTitle("Profile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id from SavePref and the Razorpay payment id to payment_transection1, then
     * routes on the first record's status: "1" opens CongratulationScreen and any other value
     * opens FailedScreen. An unsuccessful HTTP response opens neither screen. Both callbacks
     * dismiss the dialog that onPaymentSuccess opened.
     */
    private void callPaymentTransactionMethod(ProgressDialog progressDialog, String razorpayPaymentID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", savePref.getUserId());
        params.put("payment_id", razorpayPaymentID);
        Call<GetPaymentTransection> call = retrofitService.payment_transection1(params);
        call.enqueue(new Callback<GetPaymentTransection>() {
            @Override
            public void onResponse(Call<GetPaymentTransection> call, Response<GetPaymentTransection> response) {
                if (response.isSuccessful()) {
                    if (response.body().getExtraClassApp().get(0).getStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(getApplicationContext(), CongratulationScreen.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), FailedScreen.class);
                        startActivity(intent);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetPaymentTransection> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            // The dialog is indeterminate and not cancelable, so the user waits until the
            // transaction callback dismisses it.
            ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
            progressDialog.setCancelable(false);
            callPaymentTransactionMethod(progressDialog, razorpayPaymentID);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // The toast joins the checkout's error code and description, separated by spaces.
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Span that forces a fixed text size, in pixels, on both measurement and drawing, so the
     * title's laid-out width matches what is drawn.
     */
    public static class MenuSpannable extends MetricAffectingSpan {
        /**
         * The initializer's 40 never takes effect, because the constructor immediately sets 25.
         */
        int size = 40;

        public MenuSpannable() {
            setSelected(false);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            try {
                p.setTextSize(size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTextSize(size);
        }

        /**
         * Selected titles get 28 px and others 25 px; the method is private, but the enclosing
         * activity can still call it because the span is a nested class.
         */
        private void setSelected(boolean b) {
            if (b) {
                size = 28;
            } else {
                size = 25;
            }
        }
    }

}
