/*
 * Checks with Robolectric that the package's launch intent points at HomeActivity, that starting
 * it requests the full-sync service action, and that tapping any row of its list starts an
 * activity the package manager can resolve.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherListsTheTopLevelScreensAndEachEntryOpensOne() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher component is read from the merged manifest through the package manager, so
        // if another activity becomes the launcher, the first assertion fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, and the service start made
        // along the way is what getNextStartedService pops next.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("INTENT_ACTION_PERFORM_FULL_SYNC_IF_REQUIRED",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        ListView list = (ListView) home.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 0);
        assertEquals("Info", list.getAdapter().getItem(0));
        // Each click queues one started intent, which is popped at once. resolveActivity returns
        // null when no declared activity matches, so a row that targets an undeclared screen fails
        // on that row.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            list.performItemClick(null, position, position);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertNotNull(context.getPackageManager().resolveActivity(opened, 0));
        }
    }
}
