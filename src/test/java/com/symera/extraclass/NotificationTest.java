/*
 * Covers push notifications and the notification list for a logged-in user. A message handed
 * straight to the messaging service must post a system notification, and the list must show the
 * server's rows and mark an opened one as read. The badge on the edit tab must drop by one, and a
 * failed load must hide the loading panel. badge is the shared step that reads the unread count
 * from the edit tab.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static com.symera.extraclass.SubjectTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.NotificationActivity;
import com.symera.extraclass.Activity.OpenNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NotificationTest extends ServerTest {

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("2", "Ravi Shah", "3", "Class 10", "1");
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheList() {
        // The bundle is wrapped in a RemoteMessage and passed to onMessageReceived on a service
        // built by Robolectric, so nothing is delivered over the network; the title and body keys
        // carry the text.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Quiz week");
        data.putString("gcm.n.body", "Try the new Light quiz.");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, on the ExtraClass channel, with the body as its
        // text and a content intent aimed at NotificationActivity.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ExtraClass", posted.getChannelId());
        assertEquals("Try the new Light quiz.", shadowOf(posted).getContentText().toString());
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Switches to the edit tab, waits until the badge text is non-empty and parses it; text that
     * is not a number throws NumberFormatException.
     */
    static int badge(BottomMainActivity1 home) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_edit);
        AppHost.online();
        idleUntil(() -> home.findViewById(R.id.notificatiotv) != null
                && ((TextView) home.findViewById(R.id.notificatiotv)).getText().length() > 0);
        return Integer.parseInt(((TextView) home.findViewById(R.id.notificatiotv)).getText().toString());
    }

    @Test
    public void theListShowsTheNotificationsAndAnOpenedOneIsRead() throws Exception {
        // There are two unread items before anything is opened, which matches the count saved in
        // preferences once the list has loaded.
        assertEquals(2, badge(AppHost.launch(BottomMainActivity1.class)));
        NotificationActivity list = AppHost.launch(NotificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals("New notes", ((TextView) row(rows, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, new SavePref(list).getNotiCount());
        // Opening row 1 greys only that row, and the badge on a fresh home screen drops from 2 to
        // 1.
        row(rows, 1).findViewById(R.id.card).performClick();
        int lightgray = list.getResources().getColor(R.color.lightgray);
        idleUntil(() -> true);
        assertEquals(lightgray, ((ColorDrawable) row(rows, 1).findViewById(R.id.ll).getBackground()).getColor());
        assertTrue(((ColorDrawable) row(rows, 0).findViewById(R.id.ll).getBackground()).getColor() != lightgray);
        assertEquals(1, badge(AppHost.launch(BottomMainActivity1.class)));
    }

    @Test
    public void theListHidesItsLoadingPanelAndSaysSoWhenTheServerFails() throws Exception {
        HttpServer failing = AppHost.failingServer();
        try {
            NotificationActivity list = AppHost.launch(NotificationActivity.class);
            // The failing server stays up until finally, so the list's own request is the one that
            // fails; linearlaymain must end up hidden, with the connection toast shown.
            idleUntil(() -> list.findViewById(R.id.linearlaymain).getVisibility() == View.GONE);
            assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void anOpenedNotificationShowsItsMessage() throws Exception {
        NotificationActivity list = AppHost.launch(NotificationActivity.class);
        // Row 1 is the notification whose message and link the opened screen must show.
        row(list.findViewById(R.id.recyclerview), 1).findViewById(R.id.card).performClick();
        Activity open = AppHost.follow(list);
        assertTrue(open instanceof OpenNotificationActivity);
        assertEquals("Try the new Light quiz.", ((TextView) open.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("https://lessons.example/quiz", ((TextView) open.findViewById(R.id.t_link)).getText().toString());
    }
}
