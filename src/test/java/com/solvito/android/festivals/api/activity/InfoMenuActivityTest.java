/*
 * Tests the info menu and the two about screens by clicking their buttons and reading back the
 * intents Robolectric records instead of launching them. mailApp makes a mailto SENDTO intent
 * resolvable through StandIns.handle so that the contact buttons find an email app. The second
 * test shows the about screen's contact action starting nothing until that handler exists.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuActivityTest {

    @Test
    public void eachButtonOpensTheScreenItNames() {
        InfoMenuActivity menu = Robolectric.setupActivity(InfoMenuActivity.class);
        assertEquals("Info", menu.getSupportActionBar().getTitle());

        menu.findViewById(FestivalViewIds.info_menu_button_collecting).performClick();
        assertEquals(InfoCollectingTicketsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(FestivalViewIds.info_menu_button_booking).performClick();
        Intent booking = shadowOf(menu).getNextStartedActivity();
        assertEquals(InfoScreenActivity.class.getName(), booking.getComponent().getClassName());
        // The booking entry passes its title as a string resource id in an int extra and carries
        // no image extra. InfoScreenActivityTest shows that this combination yields a text screen
        // with the image hidden.
        assertEquals(StringIds.info_title_booking_advice, booking.getIntExtra("TITLE_EXTRA", 0));
        assertFalse(booking.hasExtra("IMAGE_RESOURCE_EXTRA"));

        menu.findViewById(FestivalViewIds.info_menu_button_solvito).performClick();
        assertEquals(InfoAboutSolvitoActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutScreensOpenTheWebPageAndAnEmail() {
        InfoAboutSolvitoActivity solvito = Robolectric.setupActivity(InfoAboutSolvitoActivity.class);
        assertEquals("About Solvito", solvito.getSupportActionBar().getTitle());
        solvito.findViewById(FestivalViewIds.about_solvito_web).performClick();
        Intent web = shadowOf(solvito).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(solvito.getString(StringIds.about_solvito_full_url), web.getDataString());
        // The mail handler is registered before the contact click, so the SENDTO intent has
        // something to resolve to.
        mailApp(solvito.getString(StringIds.about_solvito_contact_email));
        solvito.findViewById(FestivalViewIds.about_solvito_contact).performClick();
        Intent mail = shadowOf(solvito).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI the scheme-specific part is the bare address, so this compares it
        // directly with the contact email resource.
        assertEquals(solvito.getString(StringIds.about_solvito_contact_email), mail.getData().getSchemeSpecificPart());

        InfoAboutActivity about = Robolectric.setupActivity(InfoAboutActivity.class);
        // Without an email app the tap opens nothing.
        shadowOf(about.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric only records intents that resolve. A null here
        // therefore means the handler started nothing, and passing null as the View shows this
        // path does not read it.
        about.contactUsClicked(null);
        assertNull(shadowOf(about).getNextStartedActivity());
        // Once a handler exists, the same call starts the mail intent addressed to the about
        // screen's own contact email.
        mailApp(about.getString(StringIds.info_about_contact_email));
        about.contactUsClicked(null);
        assertEquals(about.getString(StringIds.info_about_contact_email),
                shadowOf(about).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    /**
     * Builds a SENDTO intent with the same mailto shape the screens send, so that registering it
     * makes their intents resolvable.
     */
    private static void mailApp(String address) {
        StandIns.handle(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)));
    }
}
