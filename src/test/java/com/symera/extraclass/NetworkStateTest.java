/*
 * Simulates losing and then regaining the network for the class chooser. With no active network,
 * the screen must show the nointernet panel and hide ll; after a connectivity broadcast, it must
 * load its junior list and swap the two panels back.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.ChooseClassActivity1;

import org.junit.Test;

public class NetworkStateTest extends ServerTest {

    @Test
    public void offlineShowsThePanelAndAReconnectLoadsTheList() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later; setting null is how the shadow
        // reports that there is no connection.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        ChooseClassActivity1 activity = AppHost.launch(ChooseClassActivity1.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nointernet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll).getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        // Restoring the network alone does not notify the app; the broadcast is what lets its
        // receiver react and load the list.
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView juniors = activity.findViewById(R.id.recyclerviewjunior);
        idleUntil(() -> juniors.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.nointernet).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
    }
}
