/*
 * Exercises the ticket-collection info screen, where the row of buttons and the HorizontalPager
 * stay in step. A button click turns the page, and a swipe turns the page and moves the selected
 * button. Under a small-screen configuration the button row is hidden and an OK menu item finishes
 * the activity instead. The swipe helper synthesises a touch gesture and then drains the main
 * looper, so the pager has settled before anything is asserted.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.view.HorizontalPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class InfoCollectingTicketsActivityTest {

    @Test
    public void buttonsMoveThePageAndThePageMovesTheSelection() {
        InfoCollectingTicketsActivity activity = Robolectric.setupActivity(InfoCollectingTicketsActivity.class);
        HorizontalPager pager = (HorizontalPager) activity.findViewById(FestivalViewIds.pager);
        View button1 = activity.findViewById(FestivalViewIds.button1);
        View button3 = activity.findViewById(FestivalViewIds.button3);
        assertEquals(View.VISIBLE, activity.findViewById(FestivalViewIds.buttonLayout).getVisibility());
        assertTrue(button1.isSelected());

        // Buttons map to zero-based pages: button3 opens page 2, and a swipe from there lands on
        // page 3 with button4 selected.
        button3.performClick();
        assertEquals(2, pager.getCurrentPage());
        assertTrue(button3.isSelected());
        assertFalse(button1.isSelected());

        // a swipe to the left over most of the width turns to the next page
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
        // One swipe advances exactly one page, and the previously selected button loses its
        // selection, so only one button is selected at a time.
        assertEquals(3, pager.getCurrentPage());
        assertTrue(activity.findViewById(FestivalViewIds.button4).isSelected());
        assertFalse(button3.isSelected());
    }

    /**
     * The "small" qualifier makes Robolectric resolve resources as for a small screen, where the
     * layout hides buttonLayout and the options menu gives the way out.
     */
    @Test
    @Config(qualifiers = "small")
    public void smallScreenClosesThroughTheOkMenu() {
        InfoCollectingTicketsActivity activity = Robolectric.setupActivity(InfoCollectingTicketsActivity.class);
        assertEquals(View.GONE, activity.findViewById(FestivalViewIds.buttonLayout).getVisibility());
        // RoboMenu is a plain in-memory menu, so onCreateOptionsMenu and onOptionsItemSelected are
        // called by hand instead of through an action bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("OK", menu.findItem(FestivalViewIds.ok_button).getTitle());

        activity.onOptionsItemSelected(new RoboMenuItem(FestivalViewIds.ok_button));
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends one DOWN, four evenly spaced MOVEs 100 ms apart and an UP along the view's vertical
     * middle, all sharing down time t. For a 1000-pixel pager swiped from 900 to 100, the moves
     * land at 700, 500, 300 and 100.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            float x = fromX + (toX - fromX) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling runs any scroll or page-change callbacks the pager posted, so page and selection
        // are final when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
