/*
 * Drives the splash routing, sign-up, login and class choice screens end to end under Robolectric
 * against a local HTTP server whose tables each test reads and edits through the inherited server
 * field. AppHost launches screens, follows the intent each one starts, and runs the main looper
 * with idleUntil until a network reply has been handled, so later assertions see the finished
 * state. Tests seed SavePref with AppHost.loggedIn when a stored user is needed, then check both
 * the server's rows and SavePref.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChooseClassActivity1;
import com.symera.extraclass.Activity.CreateAccountActivity;
import com.symera.extraclass.Activity.LoginActivity;
import com.symera.extraclass.Activity.MaintenanceActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Activity.TermsAndService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class AccountTest extends ServerTest {

    /**
     * With nothing stored, splash must open CreateAccountActivity, and tapping the terms link must
     * open TermsAndService showing the terms text.
     */
    @Test
    public void firstLaunchRoutesToCreateAccount() throws Exception {
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        Activity entry = AppHost.follow(splash);
        assertEquals(CreateAccountActivity.class, entry.getClass());
        entry.findViewById(R.id.termstv).performClick();
        Activity terms = AppHost.follow(entry);
        assertTrue(terms instanceof TermsAndService);
        assertTrue(((TextView) terms.findViewById(R.id.tv_text)).getText().toString().startsWith("Terms of Service"));
    }

    /**
     * Launches splash three times, following the first screen each one starts: a user with no
     * class goes to ChooseClassActivity1, one with class 1 goes home, and once maintenance is 1
     * splash picks MaintenanceActivity while the user is still logged in.
     */
    @Test
    public void splashRoutesByMaintenanceAndTheStoredUser() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "", "", "0");
        assertEquals(ChooseClassActivity1.class, AppHost.follow(AppHost.launch(SplashActivity.class)).getClass());
        new SavePref(AppHost.app()).setClasses("1");
        assertEquals(BottomMainActivity1.class, AppHost.follow(AppHost.launch(SplashActivity.class)).getClass());
        // Edits the server's setting row in place, so only the next splash launch sees the change.
        server.table("setting").get(0).put("maintenance", "1");
        assertEquals(MaintenanceActivity.class, AppHost.follow(AppHost.launch(SplashActivity.class)).getClass());
    }

    @Test
    public void chooseClassListsJuniorsAndSeniorsAndChoosingOneUpdatesTheServer() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "", "", "0");
        ChooseClassActivity1 activity = AppHost.launch(ChooseClassActivity1.class);
        RecyclerView juniors = activity.findViewById(R.id.recyclerviewjunior);
        RecyclerView seniors = activity.findViewById(R.id.recyclerviewsenior);
        // Each list is filled only after a reply is handled, so the item counts are read once both
        // adapters are set.
        idleUntil(() -> juniors.getAdapter() != null && seniors.getAdapter() != null);
        assertEquals(2, juniors.getAdapter().getItemCount());
        assertEquals(2, seniors.getAdapter().getItemCount());
        // RecyclerView creates no view holders until it is measured and laid out; without this
        // findViewHolderForAdapterPosition returns null.
        juniors.measure(0, 0);
        juniors.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder second = juniors.findViewHolderForAdapterPosition(1);
        assertEquals("Class 7", ((TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());
        // Clicking the second junior card must store class id 2 both in the server's user row and
        // in SavePref.
        second.itemView.findViewById(R.id.card).performClick();
        assertEquals(BottomMainActivity1.class, AppHost.follow(activity).getClass());
        assertEquals("2", server.table("user").get(0).get("standard_id"));
        assertEquals("2", new SavePref(activity).getClasses());
    }

    @Test
    public void chooseClassSaysSoWhenTheServerFails() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "", "", "0");
        ChooseClassActivity1 activity = AppHost.launch(ChooseClassActivity1.class);
        RecyclerView juniors = activity.findViewById(R.id.recyclerviewjunior);
        idleUntil(() -> juniors.getAdapter() != null);
        juniors.measure(0, 0);
        juniors.layout(0, 0, 1000, 1000);
        // Stopping the server before the click makes the update request fail, which must hide the
        // loader and show the connection toast.
        server.stop();
        juniors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        idleUntil(() -> ChooseClassActivity1.loaderlayout.getVisibility() == View.GONE);
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());

        // Second case: a server answering HTTP 500 with no body must produce the same toast as
        // soon as the screen loads.
        ShadowToast.reset();
        HttpServer failing = AppHost.failingServer();
        try {
            AppHost.launch(ChooseClassActivity1.class);
            idleUntil(() -> "Please check your internet connection!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void signUpWithTheCodeFromTheSmsLandsOnChooseClass() throws Exception {
        CreateAccountActivity entry = AppHost.launch(CreateAccountActivity.class);
        entry.findViewById(R.id.tv_createaccount).performClick();
        Activity signUp = AppHost.follow(entry);
        Spinner states = signUp.findViewById(R.id.statespinner);
        idleUntil(() -> states.getAdapter() != null);
        ((EditText) signUp.findViewById(R.id.etname)).setText("Meera Joshi");
        ((EditText) signUp.findViewById(R.id.etphonenumber)).setText("9000000001");
        // Position 1 selects the second state, so the new user row must carry state 2.
        states.setSelection(1);
        signUp.findViewById(R.id.signupbutton).performClick();
        // Waits for both the code dialog and the SMS the server recorded for this number, because
        // the code is read from that message.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && server.lastSms("9000000001") != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // Hands the recorded message to the app's SMS receiver, which must fill the four digit
        // fields; each one is checked against the digits stripped from the message.
        AppHost.sms("9000000001", server.lastSms("9000000001"));
        EditText[] digits = {codeDialog.findViewById(R.id.et1), codeDialog.findViewById(R.id.et2),
                codeDialog.findViewById(R.id.et3), codeDialog.findViewById(R.id.et4)};
        String code = server.lastSms("9000000001").replaceAll("\\D", "");
        for (int i = 0; i < 4; i++) {
            assertEquals(code.substring(i, i + 1), digits[i].getText().toString());
        }
        codeDialog.findViewById(R.id.checkotp).performClick();
        assertEquals(ChooseClassActivity1.class, AppHost.follow(signUp).getClass());
        // Index 2 is the third user row, the one sign-up added after the rows already present.
        Map<String, String> user = server.table("user").get(2);
        assertEquals("Meera Joshi", user.get("name"));
        assertEquals("2", user.get("state"));
        SavePref savePref = new SavePref(signUp);
        assertEquals(user.get("user_id"), savePref.getUserId());
        assertEquals("Maharashtra", savePref.getStateName());
        assertTrue(savePref.getLoggedIn());
    }

    @Test
    public void loginRefusesAWrongCodeAndGoesHomeWithTheRightOne() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class);
        login.findViewById(R.id.f_login).performClick();
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        ((EditText) login.findViewById(R.id.etphonenumber)).setText("9876543210");
        login.findViewById(R.id.f_login).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        String code = server.lastSms("9876543210").replaceAll("\\D", "");
        // Picks a four-digit code that always differs from the real one: 0000, or 1111 when the
        // real code is 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        for (int i = 0; i < 4; i++) {
            ((EditText) codeDialog.findViewById(new int[]{R.id.et1, R.id.et2, R.id.et3, R.id.et4}[i]))
                    .setText(wrong.substring(i, i + 1));
        }
        codeDialog.findViewById(R.id.checkotp).performClick();
        idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SavePref(login).getLoggedIn());

        // A second request issues a fresh code; waiting until the latest dialog is not the first
        // one ensures the new dialog is the one filled and submitted.
        login.findViewById(R.id.f_login).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != codeDialog);
        AppHost.sms("9876543210", server.lastSms("9876543210"));
        ShadowDialog.getLatestDialog().findViewById(R.id.checkotp).performClick();
        assertEquals(BottomMainActivity1.class, AppHost.follow(login).getClass());
        // Nothing was stored on the device beforehand, so class 1 and the user name can only have
        // come from the login reply.
        assertEquals("1", new SavePref(login).getClasses());
        assertEquals("Asha Patel", new SavePref(login).getUserName());
    }
}
