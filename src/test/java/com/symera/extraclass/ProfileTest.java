/*
 * Tests the profile tab and the screens it starts: editing the profile, changing class, logging
 * out, and paying to unlock notes, each against the test server with a user logged in. profile
 * opens home, waits for the static price, switches to the edit tab and waits for the user's name,
 * and most tests start from it. Server state is checked through the user and payment tables, and
 * local state through SavePref.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static com.symera.extraclass.SubjectTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChapNotesActivity;
import com.symera.extraclass.Activity.CongratulationScreen;
import com.symera.extraclass.Activity.CreateAccountActivity;
import com.symera.extraclass.Activity.EditProfileActivity;
import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.PdfViewerActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Fragment.DoubtsFragmentRazorpay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends ServerTest {

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("2", "Ravi Shah", "3", "Class 10", "1");
    }

    static BottomMainActivity1 profile() throws Exception {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        // Waiting for the static price before switching tabs keeps the later price check from
        // racing the home screen's request.
        idleUntil(() -> BottomMainActivity1.android_price_dis != null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_edit);
        AppHost.online();
        TextView name = home.findViewById(R.id.tv_name);
        // Ready means the pay button exists and the name has arrived, so the edit tab's layout and
        // the profile data are both in place.
        idleUntil(() -> home.findViewById(R.id.paynow) != null
                && "Ravi Shah".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        return home;
    }

    @Test
    public void profileShowsTheUserClassAndFaq() throws Exception {
        BottomMainActivity1 home = profile();
        assertEquals("9123456780", ((TextView) home.findViewById(R.id.tv_mobnum)).getText().toString());
        assertEquals("Class 10", ((TextView) home.findViewById(R.id.txt_class)).getText().toString());
        // The price appears with the rupee sign and a space before the 499 that the home screen
        // fetched.
        assertEquals("₹ 499", ((TextView) home.findViewById(R.id.tv_newrupees)).getText().toString());
        RecyclerView faq = home.findViewById(R.id.recyclerviewfaq);
        View first = row(faq, 0);
        assertEquals("How do I change my class?", ((TextView) first.findViewById(R.id.tv_que)).getText().toString());
        home.findViewById(R.id.b_edit).performClick();
        Activity edit = AppHost.follow(home);
        assertTrue(edit instanceof EditProfileActivity);
        TextView phone = edit.findViewById(R.id.phonenumberet);
        // The edit screen fills the phone field from its own request, so the test waits for the
        // text rather than reading it at once.
        idleUntil(() -> "9123456780".contentEquals(phone.getText()));
    }

    @Test
    public void changeOfClassUpdatesTheServerAndReloadsHome() throws Exception {
        BottomMainActivity1 home = profile();
        home.findViewById(R.id.ll_changestd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // The spinner's class list arrives after the dialog opens, and a selection made before the
        // adapter is set has nothing to select.
        idleUntil(() -> spinner.getAdapter() != null);
        spinner.setSelection(3);
        AppHost.online();
        dialog.findViewById(R.id.submit).performClick();
        Activity reloaded = AppHost.follow(home);
        assertTrue(reloaded instanceof BottomMainActivity1);
        // Spinner index 3 becomes standard_id "4", both in the server's user row at index 1 and in
        // the saved preferences of the reloaded home.
        assertEquals("4", server.table("user").get(1).get("standard_id"));
        assertEquals("4", new SavePref(reloaded).getClasses());
    }

    @Test
    public void aReconnectListsEachClassOnceForTheChangeOfClass() throws Exception {
        ChapNotesActivity notes = SubjectTest.subject(ChapNotesActivity.class);
        // Settling before and after the broadcast lets both the first load and the reconnect's
        // load finish, so a class list that was filled twice would show more than 4 entries.
        AppHost.settle();
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle();
        // Here the change-of-class button lives in the DoubtsFragmentRazorpay page of the notes
        // screen; get() throws if no such fragment is attached.
        Fragment page = notes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoubtsFragmentRazorpay).findFirst().get();
        page.getView().findViewById(R.id.ll_changestd).performClick();
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.spinner);
        assertEquals(4, spinner.getAdapter().getCount());
    }

    @Test
    public void aFailedChangeOfClassHidesTheLoaderAndSaysSo() throws Exception {
        BottomMainActivity1 home = profile();
        home.findViewById(R.id.ll_changestd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(3);
        AppHost.online();
        // Stopping the server after the selection but before submit makes only the update request
        // fail. The loader hides, the connection toast shows, and no activity is started, so home
        // is not reloaded.
        server.stop();
        dialog.findViewById(R.id.submit).performClick();
        idleUntil(() -> home.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.nextStarted(home));
    }

    @Test
    public void theEditScreenStaysWhenTheServerFails() throws Exception {
        HttpServer failing = AppHost.failingServer();
        try {
            EditProfileActivity edit = AppHost.launch(EditProfileActivity.class);
            AppHost.settle();
            // With every request failing, the phone field stays empty and the screen keeps
            // running.
            assertEquals("", ((TextView) edit.findViewById(R.id.phonenumberet)).getText().toString());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void logoutLandsOnCreateAccountAndARelaunchStaysLoggedOut() throws Exception {
        BottomMainActivity1 home = profile();
        home.findViewById(R.id.ll_logout).performClick();
        assertTrue(AppHost.follow(home) instanceof CreateAccountActivity);
        // A fresh splash launch also leads to account creation, so the logout has cleared the
        // stored login and not just left the screen.
        assertTrue(AppHost.follow(AppHost.launch(SplashActivity.class)) instanceof CreateAccountActivity);
    }

    @Test
    public void aLockedNoteOpensTheOfferAndAPaymentUnlocksIt() throws Exception {
        profile();
        Intent physics = new Intent(AppHost.app(), ChapNotesActivity.class).putExtra("cid", "3").putExtra("cname", "Physics");
        ChapNotesActivity notes = Robolectric.buildActivity(ChapNotesActivity.class, physics).setup().get();
        AppHost.online();
        RecyclerView list = SubjectTest.list(notes, R.id.frameLayout);
        // While payment_verify is "0", the first Physics note leads to the payment offer instead
        // of the viewer.
        row(list, 0).performClick();
        Activity offer = AppHost.follow(notes);
        assertTrue(offer instanceof PaymentDetailTestActivity);
        offer.findViewById(R.id.btnupgrade).performClick();
        // Razorpay's checkout runs and refuses: the app ships no merchant key.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Razorpay API key"));
        assertEquals("0", server.table("user").get(1).get("payment_verify"));

        ((PaymentDetailTestActivity) offer).onPaymentSuccess("pay_TEST123");
        Activity congrats = AppHost.follow(offer);
        assertTrue(congrats instanceof CongratulationScreen);
        assertEquals("1", server.table("user").get(1).get("payment_verify"));
        assertEquals("pay_TEST123", server.table("payment").get(0).get("payment_id"));
        congrats.findViewById(R.id.proceed).performClick();
        BottomMainActivity1 home = (BottomMainActivity1) AppHost.follow(congrats);
        // The saved flag is updated after the home screen loads, so the test waits for it before
        // reopening the notes.
        idleUntil(() -> "1".equals(new SavePref(home).getPaymentverfy()));

        ChapNotesActivity again = Robolectric.buildActivity(ChapNotesActivity.class, physics).setup().get();
        AppHost.online();
        // The same first note now opens the PDF viewer, since the user row and the preferences
        // both show the payment.
        row(SubjectTest.list(again, R.id.frameLayout), 0).performClick();
        assertTrue(AppHost.follow(again) instanceof PdfViewerActivity);
    }

    @Test
    public void aFailedPaymentSaysSo() throws Exception {
        profile();
        PaymentDetailTestActivity offer = AppHost.launch(PaymentDetailTestActivity.class);
        // The toast joins the code and the message, so 2 and "Payment cancelled" give "Payment
        // failed: 2 Payment cancelled"; the server flag must not become "1".
        offer.onPaymentError(2, "Payment cancelled");
        assertEquals("Payment failed: 2 Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse("1".equals(server.table("user").get(1).get("payment_verify")));
    }
}
