/*
 * Opens InfoScreenActivity from the intents that InfoMenuActivity's buttons actually start, then
 * checks which of its views are filled and which are hidden. The fringe-time entry shows a header,
 * an image and a dedicated text view, with the general text block hidden. The booking entry shows
 * text with the image hidden. open builds the activity through setup, and text reads a TextView's
 * content as a String.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenActivityTest {

    private static InfoScreenActivity open(Intent intent) {
        return Robolectric.buildActivity(InfoScreenActivity.class, intent).setup().get();
    }

    private static String text(InfoScreenActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void imageOrHtmlTextUnderTheGivenTitle() {
        InfoMenuActivity menu = Robolectric.setupActivity(InfoMenuActivity.class);
        menu.findViewById(FestivalViewIds.info_menu_button_about_fringe_time).performClick();
        // Using the menu's real intent ties this test to the extras the menu really sends rather
        // than hand-built ones.
        InfoScreenActivity image = open(shadowOf(menu).getNextStartedActivity());
        assertEquals(image.getString(StringIds.info_about_fringe_time), text(image, FestivalViewIds.section_header));
        assertEquals(DrawableResources.info_about_fringe_time,
                shadowOf(((ImageView) image.findViewById(FestivalViewIds.info_help_image)).getDrawable()).getCreatedFromResId());
        assertTrue(text(image, FestivalViewIds.info_help_text_fringe_time).contains("until 4:59 am"));
        assertEquals(View.GONE, image.findViewById(FestivalViewIds.info_help_text).getVisibility());
        assertEquals(View.GONE, image.findViewById(FestivalViewIds.info_help_text_viewing_performance_by_date_and_time).getVisibility());
        // The button row stays visible on this image screen under the default configuration.
        assertEquals(View.VISIBLE, image.findViewById(FestivalViewIds.buttonLayout).getVisibility());

        menu.findViewById(FestivalViewIds.info_menu_button_booking).performClick();
        InfoScreenActivity text = open(shadowOf(menu).getNextStartedActivity());
        // The header is the English title looked up from the string id the menu passed.
        assertEquals("Booking advice", text(text, FestivalViewIds.section_header));
        // Only the opening sentence is compared, because getText returns the whole rendered body.
        assertTrue(text(text, FestivalViewIds.info_help_text).startsWith("Book early. Popular shows sell out."));
        assertEquals(View.GONE, text.findViewById(FestivalViewIds.info_help_image).getVisibility());
        // On the booking screen the fringe-time text view is left empty rather than hidden.
        assertEquals("", text(text, FestivalViewIds.info_help_text_fringe_time));
    }
}
