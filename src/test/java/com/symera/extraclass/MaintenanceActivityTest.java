/*
 * Builds the maintenance screen through Robolectric from its manifest entry. It checks that the
 * layout's first view shows a maintenance message and that the app runs under MyApplication.
 */
package com.symera.extraclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.symera.extraclass.Activity.MaintenanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

    @Test
    public void startsFromTheManifestAndShowsItsLayout() {
        MaintenanceActivity activity = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The message is found by position, as the first child of the layout's root, so reordering
        // the layout's views breaks this cast.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(message.getText().toString().contains("maintenance"));
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary, activity.getTheme()));
        assertEquals(MyApplication.class, activity.getApplication().getClass());
    }
}
