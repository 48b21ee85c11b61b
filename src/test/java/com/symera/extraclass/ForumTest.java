/*
 * Drives the forum tab of the home screen against the test server. Each test starts on that tab
 * with its list of doubts loaded, then posts, likes or comments through the views, and checks both
 * the rows shown and the server's tables. The two fields hold the tab's root view and its list,
 * and start sets them again before every test.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static com.symera.extraclass.SubjectTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symera.extraclass.Activity.BottomMainActivity1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForumTest extends ServerTest {
    View forum;
    RecyclerView list;

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "1", "Class 6", "0");
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notes);
        AppHost.online();
        forum = HomeTest.tab(home).getView();
        list = forum.findViewById(R.id.recyclerview);
        // The returned row is discarded; the call only makes sure a second row exists, that is
        // that the two seeded doubts are loaded, before any test runs.
        row(list, 1);
    }

    /**
     * Reads the text of a view found by id inside one row; it throws ClassCastException if the id
     * names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theForumListsTheDoubtsWithTheirCommentCounts() throws Exception {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("How do magnets work?", text(row(list, 0), R.id.tv_message));
        assertEquals("Why is the sky blue?", text(row(list, 1), R.id.tv_message));
        // Row 0 is the magnets doubt with 0 comments and row 1 the sky doubt with 1, so each row's
        // count has to follow its own doubt.
        assertEquals("1", text(row(list, 1), R.id.tx_comment));
        assertEquals("0", text(row(list, 0), R.id.tx_comment));
    }

    @Test
    public void postingADoubtAddsItOnTheServerAndInTheList() throws Exception {
        ((EditText) forum.findViewById(R.id.et_text)).setText("What is an atom?");
        forum.findViewById(R.id.t_post).performClick();
        // A third row means the new doubt has come back from the server; it must appear on top at
        // row 0, and it must be stored as server row index 2 with u_id "1".
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("What is an atom?", text(row(list, 0), R.id.tv_message));
        assertEquals("1", server.table("doubt").get(2).get("u_id"));
    }

    @Test
    public void anEmptyPostIsRefused() {
        // With the text field left empty, the tap is refused inside the app: the toast shows and
        // the doubt table keeps its two seeded rows.
        forum.findViewById(R.id.t_post).performClick();
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("doubt").size());
    }

    @Test
    public void likingRaisesTheCountOnceAndTurnsTheIcon() throws Exception {
        ImageView like = row(list, 0).findViewById(R.id.im_like);
        assertEquals(R.drawable.unlike, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        // The like table starts with one row, so a size of 2 means the first tap reached the
        // server. The row is fetched again for the second tap because the list may have been
        // rebuilt.
        idleUntil(() -> server.table("like").size() == 2);
        row(list, 0).findViewById(R.id.im_like).performClick();
        // The 200 ms real-time wait gives any request from the second tap time to land; the table
        // must still hold 2 rows and the icon must show the liked drawable.
        Thread.sleep(200);
        AppHost.online();
        assertEquals(2, server.table("like").size());
        assertEquals(R.drawable.like, shadowOf(((ImageView) row(list, 0).findViewById(R.id.im_like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCommentAppearsUnderItsDoubtAfterTheReload() throws Exception {
        // Keeping the first adapter lets the wait below tell when the list has been reloaded with
        // a new adapter after the comment is posted.
        RecyclerView.Adapter<?> before = list.getAdapter();
        row(list, 0).findViewById(R.id.im_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_text1)).setText("Moving charges make magnetic fields.");
        sheet.findViewById(R.id.t_post1).performClick();
        idleUntil(() -> !sheet.isShowing() && list.getAdapter() != before);
        assertEquals("1", text(row(list, 0), R.id.tx_comment));
        // Reopening the sheet for the same doubt must list exactly the one new comment in the
        // sheet's own RecyclerView.
        row(list, 0).findViewById(R.id.im_comment).performClick();
        RecyclerView comments = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertTrue(comments.getAdapter().getItemCount() == 1);
        assertEquals("Moving charges make magnetic fields.", text(row(comments, 0), R.id.tv_message));
    }
}
