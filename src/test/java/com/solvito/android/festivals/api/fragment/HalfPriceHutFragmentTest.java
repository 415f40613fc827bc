/*
 * Checks the half price hut screen, opened the way a user reaches it from the home list. setUp
 * connects the app's services and runs AsyncTask work inline on the calling thread, so results are
 * ready once the main looper idles. tearDown undoes the executor override and resets SyncServer,
 * whose deny call makes the offer sync fail in the second test.
 */
package com.solvito.android.festivals.api.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.activity.HalfPriceHutActivity;
import com.solvito.android.festivals.api.activity.HomeActivity;
import com.solvito.standin.SyncServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HalfPriceHutFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.connectServices();
        // With an inline executor, background work from each AsyncTask finishes on the calling
        // thread. Only the main looper's posted callbacks still need idling.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void tearDown() throws Exception {
        ShadowPausedAsyncTask.reset();
        // SyncServer state is static, so a denial set in one test is cleared before the next.
        SyncServer.reset();
    }

    @Test
    public void theListShowsTheOffersOfTheSyncAndOpensThemWithTheirOfferPrice() {
        HalfPriceHutActivity screen = open();
        // The list fragment is found by the container id it is added under, the same id
        // SearchScreensTest uses.
        HalfPriceHutFragment fragment = (HalfPriceHutFragment) screen.getSupportFragmentManager().findFragmentById(5647328);
        List<Long> offers = new ArrayList<Long>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            offers.add(((Entity) fragment.adapter.getItem(i)).oid);
        }
        // The offer oids are expected in the order 411, 404, 401, as the adapter returns them.
        assertEquals(Arrays.asList(411L, 404L, 401L), offers);

        ListView list = fragment.getList();
        // The position passed is the header count, which is the list position of adapter row 0
        // when the ListView has header views.
        list.performItemClick(fragment.adapter.getView(0, null, list), list.getHeaderViewsCount(), 0);
        // Opening an offer from this screen marks the started intent with SHOW_OFFER_PRICE_EXTRA
        // so the viewer shows the offer price.
        assertEquals(true, shadowOf(screen).getNextStartedActivity().getBooleanExtra("SHOW_OFFER_PRICE_EXTRA", false));
        screen.findViewById(FestivalViewIds.half_price_hut_about).performClick();
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.solvito.android.festivals.api.activity.PlaceDetailActivity", about.getComponent().getClassName());
        assertEquals(205, about.getIntExtra("PLACE_ID", 0));
    }

    @Test
    public void aFailedSyncOpensTheFailureDialogWithItsMessage() {
        // The "SpecialOffer" sync is made to fail with status 500. The screen then reports it in
        // an AlertDialog whose message is "Connection Error".
        SyncServer.deny("SpecialOffer", 500);
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection Error", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Opens the home screen, clicks each entry whose text is "Half Price Hut", and builds the
     * screen from the intent home started.
     */
    private static HalfPriceHutActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = (ListView) home.findViewById(android.R.id.list);
        for (int i = 0; i < entries.getCount(); i++) {
            if ("Half Price Hut".equals(entries.getItemAtPosition(i))) entries.performItemClick(null, i, i);
        }
        HalfPriceHutActivity screen = Robolectric.buildActivity(HalfPriceHutActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work posted after setup, such as delivering loaded data to
        // the list, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
