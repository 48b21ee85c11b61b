/*
 * Sets up the home screen and hands work to other screens. onCreate sets the layout and the secure
 * flag, starts the price request, builds the side sheet, and wires the bottom bar so that each
 * selection swaps a new fragment into main_content. It then picks the first tab from the intent or
 * check_pager. The price and sheet fields are static, so other screens read whatever the latest
 * home instance or the latest successful response stored. Razorpay results that reach this
 * activity are passed to PaymentDetailTestActivity's static helpers, so both screens record a
 * payment the same way.
 */
package com.symera.extraclass.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.razorpay.PaymentResultListener;
import com.symera.extraclass.Fragment.BottomNotesFragment;
import com.symera.extraclass.Fragment.EditFragment;
import com.symera.extraclass.Fragment.PostFragment;
import com.symera.extraclass.Modelnew.Getpricelist;
import com.symera.extraclass.Modelnew.Getpricelist_Inner;
import com.symera.extraclass.QuizModule.QuizSubjectsFragment;
import com.symera.extraclass.QuizModule.QuizSubjectsTestFragment;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home: a bottom bar over the tabs (notes, test subjects, quiz, doubts, profile). It loads the
 * price list into the statics the profile and upgrade screens read, and holds the side menu sheet
 * that the avatar on the tabs opens. It also hosts Razorpay checkout started from the profile tab.
 */
public class BottomMainActivity1 extends AppCompatActivity implements PaymentResultListener {
    /**
     * Tab to open when home is next created; 4 is the profile tab.
     */
    public static int check_pager = 0;
    /**
     * Filled by loadPrices' callback once a successful response arrives, and null before that.
     * Later failed calls leave the last stored values in place.
     */
    public static String android_price_dis, android_price_ori, android_discount;
    /**
     * Replaced on every onCreate, so it always refers to the sheet of the most recently created
     * home.
     */
    public static RoundedBottomSheetDialog mBottomSheetDialog;
    /**
     * Indexed by page number, e.g. page 2 gives navigation_testinner and page 4 gives
     * navigation_edit. A page outside 0 to 4 throws inside onCreate's try, which only prints the
     * exception, so no tab gets selected.
     */
    private static final int[] TABS = {R.id.navigation_home, R.id.navigation_test, R.id.navigation_testinner,
            R.id.navigation_notes, R.id.navigation_edit};
    BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main_new);
            // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            // The request is enqueued and runs asynchronously. onCreate carries on before any
            // price is known.
            loadPrices();
            buildBottomSheet();
            navView = findViewById(R.id.nav_view);
            navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull android.view.MenuItem item) {
                    showTab(item.getItemId());
                    return true;
                }
            });
            // The "quiz" comefrom extra takes priority over check_pager. check_pager is reset
            // straight away so that a later creation with no new request opens the first tab.
            int page = "quiz".equals(getIntent().getStringExtra("comefrom")) ? 2 : check_pager;
            check_pager = 0;
            // Setting the selected item from code fires the listener set just above, which loads
            // that tab's fragment. The listener therefore has to be set before this call.
            navView.setSelectedItemId(TABS[page]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new fragment on every selection, so no tab keeps its state. navigation_home and
     * any unknown id fall through to BottomNotesFragment.
     */
    private void showTab(int id) {
        Fragment fragment;
        if (id == R.id.navigation_test) {
            fragment = new QuizSubjectsTestFragment();
        } else if (id == R.id.navigation_testinner) {
            fragment = new QuizSubjectsFragment();
        } else if (id == R.id.navigation_notes) {
            fragment = new PostFragment();
        } else if (id == R.id.navigation_edit) {
            fragment = new EditFragment();
        } else {
            fragment = new BottomNotesFragment();
        }
        // replace removes the previous tab's fragment. No back-stack entry is added, so back
        // leaves the activity instead of returning to the prior tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    private void loadPrices() {
        RetrofitService retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
        retrofitService.get_pricelist().enqueue(new Callback<Getpricelist>() {
            @Override
            public void onResponse(Call<Getpricelist> call, Response<Getpricelist> response) {
                // Only the first entry of the list is read. An empty list, an error status or a
                // failed call leaves the statics as they were.
                if (response.isSuccessful() && !response.body().getExtraClassApp().isEmpty()) {
                    Getpricelist_Inner price = response.body().getExtraClassApp().get(0);
                    android_price_dis = price.getAndroidPriceDis();
                    android_price_ori = price.getAndroidPriceOri();
                    android_discount = price.getAndroidDiscount();
                }
            }

            @Override
            public void onFailure(Call<Getpricelist> call, Throwable t) {
            }
        });
    }

    /**
     * The side menu: the user's name and class, then FAQ, terms, change of class, notifications
     * and logout.
     */
    private void buildBottomSheet() {
        // Name and class are read once, when the sheet is built. Changes made later show only
        // after home is created again.
        final SavePref savePref = new SavePref(this);
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheet, null);
        ((TextView) sheet.findViewById(R.id.usernametv)).setText(savePref.getUserName());
        ((TextView) sheet.findViewById(R.id.userstdtv)).setText(savePref.getClassesName());
        mBottomSheetDialog = new RoundedBottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheet);
        sheet.findViewById(R.id.tv_faq).setOnClickListener(v -> open(FAQActivity.class));
        sheet.findViewById(R.id.tv_terms).setOnClickListener(v -> open(TermsAndService.class));
        sheet.findViewById(R.id.tv_changestand).setOnClickListener(v -> open(ChooseClassActivity1.class));
        sheet.findViewById(R.id.tv_notification).setOnClickListener(v -> open(NotificationActivity.class));
        // Clears the stored identity and sets the user id to "0" before starting
        // CreateAccountActivity. finishAffinity closes this activity and those below it in the
        // task, so back cannot return to home.
        sheet.findViewById(R.id.tv_logout).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            savePref.setLoggedIn(false);
            savePref.setUserId("0");
            savePref.setUserName("");
            savePref.setUserPhone("");
            savePref.setState("");
            savePref.setClasses("");
            savePref.setdeviceid("");
            startActivity(new Intent(this, CreateAccountActivity.class));
            finishAffinity();
        });
    }

    /**
     * Dismisses first so the sheet is not still showing when the user comes back.
     */
    private void open(Class<?> screen) {
        mBottomSheetDialog.dismiss();
        startActivity(new Intent(this, screen));
    }

    /**
     * Razorpay calls this when checkout was opened from this activity. The shared helper posts the
     * payment id to the server and opens the result screen.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        PaymentDetailTestActivity.recordPayment(this, razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int i, String s) {
        PaymentDetailTestActivity.paymentFailed(this, i, s);
    }
}
