/*
 * Checks the home activity's bottom tabs for a logged-in user against the test server. It covers
 * which fragment each tab shows, how many rows its lists load, where taps lead, that connectivity
 * receivers do not pile up across tab switches, and how the tabs behave when the server fails. tab
 * and rows are shared helpers that other tests also call; rows waits for a list to fill before
 * counting it. Several checks read static fields of the home and splash activities, so the order
 * of launches inside a test matters.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChapNotesActivity;
import com.symera.extraclass.Activity.FAQActivity;
import com.symera.extraclass.Fragment.BottomNotesFragment;
import com.symera.extraclass.Fragment.EditFragment;
import com.symera.extraclass.Fragment.PostFragment;
import com.symera.extraclass.QuizModule.QuizSubjectsFragment;
import com.symera.extraclass.QuizModule.QuizSubjectsTestFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

public class HomeTest extends ServerTest {

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "1", "Class 6", "0");
    }

    /**
     * The current tab is whatever fragment sits in the main_content container, so the result
     * changes after each bottom-item selection.
     */
    static Fragment tab(BottomMainActivity1 home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Waits until the list has an adapter with at least one row, then returns the count. It cannot
     * confirm an empty list, because that wait would never be met.
     */
    static int rows(View root, int recycler) throws InterruptedException {
        RecyclerView list = root.findViewById(recycler);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeOpensOnTheNotesTabWithTheClassSubjectsAndVideos() throws Exception {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        assertTrue(tab(home) instanceof BottomNotesFragment);
        View root = tab(home).getView();
        // The notes tab shows 2 subjects and 1 recommended item for the class given at login.
        assertEquals(2, rows(root, R.id.main_recycler));
        assertEquals(1, rows(root, R.id.recyclerrecommanded));
        // The price is a static field filled in after a request, so the test waits for it rather
        // than reading it at once.
        idleUntil(() -> BottomMainActivity1.android_price_dis != null);
        assertEquals("499", BottomMainActivity1.android_price_dis);
        // Tapping the second subject (index 1) must open its notes with cid "2" in the intent.
        SubjectTest.row(root.findViewById(R.id.main_recycler), 1).findViewById(R.id.relativelayout).performClick();
        Activity subject = AppHost.follow(home);
        assertTrue(subject instanceof ChapNotesActivity);
        assertEquals("2", subject.getIntent().getStringExtra("cid"));
    }

    @Test
    public void eachOtherTabShowsItsRows() throws Exception {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        BottomNavigationView nav = home.findViewById(R.id.nav_view);

        // Each selection is followed by the same call before the tab is checked, and each count
        // waits for its own list's rows.
        nav.setSelectedItemId(R.id.navigation_test);
        AppHost.online();
        assertTrue(tab(home) instanceof QuizSubjectsTestFragment);
        assertEquals(2, rows(tab(home).getView(), R.id.main_recycler));

        nav.setSelectedItemId(R.id.navigation_testinner);
        AppHost.online();
        assertTrue(tab(home) instanceof QuizSubjectsFragment);
        View quiz = tab(home).getView();
        assertEquals(2, rows(quiz, R.id.recyclerview));
        // The quiz tab carries four lists, and the counts 2, 7, 2 and 1 come from the seeded data.
        assertEquals(7, rows(quiz, R.id.recyclerview1));
        assertEquals(2, rows(quiz, R.id.main_recycler));
        assertEquals(1, rows(quiz, R.id.recyclerbook));

        nav.setSelectedItemId(R.id.navigation_notes);
        AppHost.online();
        // The notes item brings up PostFragment here, although the screen first opens on
        // BottomNotesFragment.
        assertTrue(tab(home) instanceof PostFragment);
        assertEquals(2, rows(tab(home).getView(), R.id.recyclerview));

        nav.setSelectedItemId(R.id.navigation_edit);
        AppHost.online();
        assertTrue(tab(home) instanceof EditFragment);
        // The name view belongs to the edit tab's layout, so it is looked up through the activity,
        // and the wait allows for it being null.
        TextView name = home.findViewById(R.id.tv_name);
        idleUntil(() -> name != null && "Asha Patel".contentEquals(name.getText()));
    }

    @Test
    public void switchingTabsLeavesNoReceiverOfALeftTabBehind() {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // The count taken on the opening tab is the baseline. Two full rounds that end back on
        // navigation_home must leave exactly that many receivers, so any tab that registers one
        // without releasing it makes the count grow.
        long onHome = AppHost.connectivityReceivers();
        for (int round = 0; round < 2; round++) {
            for (int item : new int[]{R.id.navigation_test, R.id.navigation_testinner, R.id.navigation_notes,
                    R.id.navigation_edit, R.id.navigation_home}) {
                nav.setSelectedItemId(item);
                AppHost.online();
            }
        }
        assertEquals(onHome, AppHost.connectivityReceivers());
    }

    @Test
    public void everyTabHidesItsLoaderAndStaysWhenTheServerFails() throws Exception {
        // The failing server is stopped in finally so it never outlives this test, even when an
        // assertion throws.
        HttpServer failing = AppHost.failingServer();
        try {
            BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
            BottomNavigationView nav = home.findViewById(R.id.nav_view);
            // Each tab must hide its loader after the failed request; once the quiz tabs have been
            // visited, the latest toast carries the connection message.
            idleUntil(() -> tab(home).getView().findViewById(R.id.ll_loader).getVisibility() == View.GONE);
            for (int item : new int[]{R.id.navigation_test, R.id.navigation_testinner}) {
                nav.setSelectedItemId(item);
                AppHost.online();
                idleUntil(() -> tab(home).getView().findViewById(R.id.ll_loader).getVisibility() == View.GONE);
            }
            assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
            nav.setSelectedItemId(R.id.navigation_edit);
            AppHost.online();
            // After settling, the edit tab must still be the current one, so the failed loads did
            // not replace it.
            AppHost.settle();
            assertTrue(tab(home) instanceof EditFragment);
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void comeFromQuizAndCheckPagerOpenTheirTabs() {
        // The comefrom extra set to "quiz" makes the activity open on the quiz subjects tab
        // instead of the notes tab.
        Intent quiz = new Intent(AppHost.app(), BottomMainActivity1.class).putExtra("comefrom", "quiz");
        BottomMainActivity1 home = Robolectric.buildActivity(BottomMainActivity1.class, quiz).setup().get();
        assertTrue(tab(home) instanceof QuizSubjectsFragment);

        // check_pager is static, so it is set before the next activity is built; a value of 4
        // opens the edit tab and also selects its bottom item.
        BottomMainActivity1.check_pager = 4;
        home = Robolectric.buildActivity(BottomMainActivity1.class).setup().get();
        assertTrue(tab(home) instanceof EditFragment);
        assertEquals(R.id.navigation_edit, ((BottomNavigationView) home.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void avatarOpensTheSheetAndItsFaqShowsTheServersFaq() throws Exception {
        // The splash screen is launched first to fill its static faq list, and the wait ends once
        // that list holds an entry.
        AppHost.launch(com.symera.extraclass.Activity.SplashActivity.class);
        idleUntil(() -> !SplashActivityFaqEmpty());
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        tab(home).getView().findViewById(R.id.circular).performClick();
        // The sheet is a static field of the home activity, read here after the avatar tap.
        assertTrue(BottomMainActivity1.mBottomSheetDialog.isShowing());
        TextView user = BottomMainActivity1.mBottomSheetDialog.findViewById(R.id.usernametv);
        assertEquals("Asha Patel", user.getText().toString());
        BottomMainActivity1.mBottomSheetDialog.findViewById(R.id.tv_faq).performClick();
        Activity faq = AppHost.follow(home);
        assertTrue(faq instanceof FAQActivity);
        String shown = ((TextView) faq.findViewById(R.id.tv_text)).getText().toString();
        // The FAQ text must include a question from the server's FAQ, and the message argument
        // prints the whole text if it does not.
        assertTrue(shown, shown.contains("How do I change my class?"));
    }

    /**
     * Reads the splash activity's static faq list; it is used only as the wait condition above.
     */
    private static boolean SplashActivityFaqEmpty() {
        return com.symera.extraclass.Activity.SplashActivity.faq.isEmpty();
    }
}
