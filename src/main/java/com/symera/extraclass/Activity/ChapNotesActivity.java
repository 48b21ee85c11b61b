/*
 * Same subject screen as ChapActivity, with the same navigation, pager, title styling and payment
 * handling. It differs in two ways: frameLayout starts with a NotesFragment, and the pager is
 * built in setupViewPager with its fragments kept in fields. It also defines the list-backed pager
 * adapter that ChapActivity reuses. onCreate copies the intent's subject into its own statics and
 * those of the two sibling screens, links bar taps to pager indexes, and labels the fourth tab
 * from the stored payment flag. Razorpay then calls onPaymentSuccess or onPaymentError; success
 * reports the payment id to the server, whose status picks the next screen.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapNotesActivity extends AppCompatActivity implements PaymentResultListener {

    public static CustomViewPager viewPager;
    BottomNavigationView navView;
    MenuItem prevMenuItem;
    VideosFragment videosFragment;
    NotesFragment notesFragment;
    PracticesFragment1 practicesFragment;
    DoubtsFragmentRazorpay doubtsFragment;
    /**
     * Static subject id, image and name, overwritten by whichever subject screen was created last;
     * each is null if the intent omits that extra.
     */
    public static String cid, cimage, cname;
    private SavePref savePref;
    RetrofitService retrofitService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_chap);
            // FLAG_SECURE blocks screenshots and the showing of this window on non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            savePref = new SavePref(this);
            cid = getIntent().getStringExtra("cid");
            cimage = getIntent().getStringExtra("cimage");
            cname = getIntent().getStringExtra("cname");
            // The pages also read the subject from the other subject screens' statics.
            ChapActivity.cid = ChaptestActivity.cid = cid;
            // Each chained assignment writes the same value into both sibling classes' statics.
            ChapActivity.cimage = ChaptestActivity.cimage = cimage;
            ChapActivity.cname = ChaptestActivity.cname = cname;
            navView = findViewById(R.id.nav_view);
            viewPager = findViewById(R.id.viewpager);
            viewPager.setPagingEnabled(false);
            // This must exist before any payment callback arrives, because
            // callPaymentTransactionMethod uses it.
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            Fragment fragment1 = new NotesFragment();
            // This NotesFragment in frameLayout is a separate instance from the pager's
            // notesFragment field.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment1).commit();
            navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    Menu menu=navView.getMenu();
                    // Each tap restyles all titles: the tapped one at 28 px and every other at 25
                    // px.
                    for (int i = 0; i < menu.size(); i++) {
                        MenuSpannable spannablenew=new MenuSpannable();
                        spannablenew.setSelected(menuItem.getItemId() == menu.getItem(i).getItemId());
                        SpannableString s = new SpannableString(menu.getItem(i).getTitle());
                        s.setSpan(spannablenew, 0, s.length(), 0);
                        menu.getItem(i).setTitle(s);
                    }
                    // The pager indexes must follow the add order in setupViewPager: videos,
                    // notes, practices, doubts.
                    if (menuItem.getItemId() == R.id.navigation_videos) {
                        viewPager.setCurrentItem(0);
                    } else if (menuItem.getItemId() == R.id.navigation_notes) {
                        viewPager.setCurrentItem(1);
                    } else if (menuItem.getItemId() == R.id.navigation_practices) {
                        viewPager.setCurrentItem(2);
                    }else if (menuItem.getItemId() == R.id.navigation_doubts) {
                        viewPager.setCurrentItem(3);
                    }
                    // Returning false leaves selection to onPageSelected, so a tap shows as
                    // checked only once the pager changes page.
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
                        // With no earlier selection, item 0 is unchecked as the bar's default;
                        // after that, the last checked item is. The page index i doubles as the
                        // menu position, so a page past the menu's end throws and is only logged.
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
            setupViewPager(viewPager);
            // Four pages and a limit of 4 keep every page alive across switches.
            viewPager.setOffscreenPageLimit(4);
            Menu menu=navView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                SpannableString s = new SpannableString(menu.getItem(i).getTitle());
                s.setSpan(new MenuSpannable(), 0, s.length(), 0);
                menu.getItem(i).setTitle(s);
            }
            // The label replaces the spanned title with a plain string, so the fourth tab shows
            // its default size until the next tap restyles it.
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
     * The add order fixes each fragment's page index, and the navigation listener's index mapping
     * depends on it.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            videosFragment = new VideosFragment();
            notesFragment = new NotesFragment();
            practicesFragment = new PracticesFragment1();
            doubtsFragment = new DoubtsFragmentRazorpay();
            adapter.addFragment(videosFragment);
            adapter.addFragment(notesFragment);
            adapter.addFragment(practicesFragment);
            adapter.addFragment(doubtsFragment);
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pager adapter that serves fragments from a list in insertion order; the position given to
     * getItem is an index into that list, so a position at or beyond getCount throws.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so the same fragment object is
            // handed out for a position each time it is requested.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends at the end, so the new fragment's page index is the list size before the call;
         * the third call, for example, gives index 2.
         */
        public void addFragment(Fragment fragment) {
            try {
                mFragmentList.add(fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Posts user_id and payment_id to payment_transection1. On a successful HTTP response, the
     * first record's status chooses the screen: "1" opens CongratulationScreen and anything else
     * opens FailedScreen; an unsuccessful response opens neither. The progress dialog is dismissed
     * after both a response and a network failure.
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
            // Indeterminate and non-cancelable, the dialog blocks the screen until the transaction
            // callback dismisses it.
            ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
            progressDialog.setCancelable(false);
            callPaymentTransactionMethod(progressDialog, razorpayPaymentID);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // Reports the checkout's error code and message in a short toast.
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Span that sets the title's text size in pixels for both measuring and drawing, so the item
     * lays out at the same size it draws.
     */
    public static class MenuSpannable extends MetricAffectingSpan {
        /**
         * The constructor overwrites this with 25, so 40 is never used.
         */
        int size=40;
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
         * Picks 28 px for the selected title and 25 px otherwise; it is private but reachable from
         * the outer activity because the class is nested.
         */
        private void setSelected (boolean b){
            if (b) {
                size = 28;
            } else {
                size = 25;
            }
        }
    }

}
