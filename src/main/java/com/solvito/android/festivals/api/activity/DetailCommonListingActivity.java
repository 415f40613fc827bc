/*
 * Shows the detail of one listing, with a subclass supplying the event through loadEvent and the
 * booking number through getPhoneNumber. initialize loads the event and, if the service is already
 * connected, the phone number. initViews looks up every view and sets up the thumbnail strip.
 * Subclasses decide when bindEventDetails fills those views. The class also handles the venue,
 * performance-times and call buttons, the share, mail and favourites menu items, and the phone
 * dialog. phoneNumber is shared state across these steps: it is filled in initialize or, later, in
 * onConnected, and it drives the call button's text and enabled state, the dial intent and dialog
 * 4734.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.DimensionResources;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.MenuIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.SearchPerformanceListConfig;
import com.solvito.android.festivals.api.imagegallery.HorizontalThumbnailView;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.util.FavouritesManager;
import com.solvito.android.festivals.api.util.ListingFormatter;
import com.solvito.android.festivals.api.view.HedoutImageView;
import com.solvito.android.festivals.api.view.ListingDetailButton;
import com.solvito.android.festivals.api.view.VideoCell;
import com.solvito.util.Logger;

import java.util.List;

import unnamed.TelephonyHelper;

public abstract class DetailCommonListingActivity extends DetailBaseActivity {
    private static final String logTag = Logger.makeTag("festivals-lib", DetailCommonListingActivity.class);
    protected TextView titleView;
    private HedoutImageView headerImage;
    /**
     * Assigned by the subclass in loadEvent. initViews, bindEventDetails, the performance-times
     * click and the menu code all dereference it without a null check.
     */
    protected Event event;
    protected TextView categoryView;
    protected TextView datesView;
    protected TextView offsetDatesView;
    protected TextView durationView;
    protected TextView suitabilityView;
    protected TextView priceView;
    protected TextView dealView;
    protected ListingDetailButton locationButton;
    protected ListingDetailButton performanceTimesButton;
    protected ListingDetailButton callButton;
    protected VideoCell videoCell;
    /**
     * Null until getPhoneNumber has run with a connected service. While it is null,
     * bindEventDetails disables the call button.
     */
    protected String phoneNumber;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // event must be set here, because initViews and bindEventDetails read it without a null
        // check.
        loadEvent();

        // The phone number is only fetched once the service is connected. Until then it
        // stays null, the call button is disabled, and onConnected fills it in later.
        if (connection.getService() != null) {
            phoneNumber = getPhoneNumber();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Every lookup below resolves against this layout. A view missing from it comes back null,
        // which is why bindEventDetails null-checks titleView, videoCell and headerImage.
        setContentView(LayoutIds.listing_detail);

        titleView = (TextView) findViewById(FestivalViewIds.listing_detail_title);
        categoryView = (TextView) findViewById(FestivalViewIds.listing_detail_category);
        datesView = (TextView) findViewById(FestivalViewIds.listing_detail_dates);
        offsetDatesView = (TextView) findViewById(FestivalViewIds.listing_detail_offset_dates);
        durationView = (TextView) findViewById(FestivalViewIds.listing_detail_duration);
        suitabilityView = (TextView) findViewById(FestivalViewIds.listing_detail_suitability);
        priceView = (TextView) findViewById(FestivalViewIds.listing_detail_price);
        dealView = (TextView) findViewById(FestivalViewIds.listing_detail_deal);
        locationButton = (ListingDetailButton) findViewById(FestivalViewIds.listing_detail_location_button);
        performanceTimesButton = (ListingDetailButton) findViewById(FestivalViewIds.listing_detail_performance_times_button);
        callButton = (ListingDetailButton) findViewById(FestivalViewIds.listing_detail_call_button);
        headerImage = (HedoutImageView) findViewById(FestivalViewIds.listing_detail_header_image);
        videoCell = (VideoCell) findViewById(FestivalViewIds.listing_detail_video_cell);

        HorizontalThumbnailView horizontalThumbnailView = (HorizontalThumbnailView) findViewById(FestivalViewIds.gallery);
        List ids = event.getImageIds();
        // The strip is shown only for two or more images. With zero or one image it is set to GONE
        // so it takes no space. getImageIds must not return null here.
        if (ids.size() > 1) {
            horizontalThumbnailView.setImageIds(ids);
        } else {
            horizontalThumbnailView.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses must assign event here. initialize calls this before getPhoneNumber, which may
     * read the event.
     */
    protected abstract void loadEvent();

    /**
     * titleView, videoCell and headerImage are null-checked because the layout may lack them. The
     * other views are assumed present, so this must run after initViews has looked them up.
     */
    protected void bindEventDetails() {
        if (titleView != null) {
            titleView.setText(event.name);
        }
        // The formatted category is upper-cased directly, so formatCategory must not return null
        // for any event shown here.
        categoryView.setText(ListingFormatter.formatCategory(event.getCategory()).toUpperCase());

        if (videoCell != null) {
            // The video cell's own screening-times button is turned off, leaving that action to
            // performanceTimesButton.
            videoCell.setScreeningTimesButtonEnabled(false);
            videoCell.setViewEntity(event);
        }

        locationButton.setIconResource(DrawableResources.detail_listing_button_ic_venue);

        performanceTimesButton.setIconResource(DrawableResources.detail_listing_button_ic_perfs);

        callButton.setIconResource(DrawableResources.detail_listing_button_ic_call);
        callButton.useActionStyle();
        callButton.setText(StringIds.detail_call_place_title);
        // With a null number the sub-text is left unset and the button is disabled. onConnected
        // fills both in once the service connects.
        if (phoneNumber != null) {
            callButton.setSubText(phoneNumber);
            callButton.setEnabled(true);
        } else {
            callButton.setEnabled(false);
        }

        if (headerImage != null) {
            // The dimension resources are float pixels and are truncated to int. For example, 96.7
            // becomes 96.
            headerImage.loadImage(event.mainImage,
                      (int) getResources().getDimension(DimensionResources.list_thumbnail_width),
                      (int) getResources().getDimension(DimensionResources.list_thumbnail_height));
        }
        loadDescription(event.description);
        // The suitability row is only ever made visible here and never hidden. When suitability is
        // null, the row keeps the visibility its layout gives it.
        if (event.getSuitability() != null) {
            suitabilityView.setText(event.getSuitability());
            findViewById(FestivalViewIds.listing_detail_suitability_layout).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the number to show and dial, or null. It is called from initialize when the service
     * is present and from onConnected.
     */
    protected abstract String getPhoneNumber();

    public void venueButtonClicked(View view) {
        // Nothing to do for the venue button yet.
    }

    public void performanceTimesButtonClicked(View view) {
        // The search config is limited to this event's oid. The search starts from the current
        // date, and both extras must use the key names SearchPerformanceActivity reads.
        SearchPerformanceListConfig config = new SearchPerformanceListConfig(event.oid);

        Intent configActivityIntent = new Intent(this, SearchPerformanceActivity.class);
        configActivityIntent.putExtra(
                "SEARCH_FROM_DATE_EXTRA",
                Configuration.getCurrentDate(false));
        configActivityIntent.putExtra(
                "SEARCH_CONFIG_EXTRA",
                config);

        startActivity(configActivityIntent);
    }

    public void callButtonClicked(View view) {
        if (!TelephonyHelper.canPlaceCalls(this)) {
            // Dialog 4734 shows the box office number instead
            showDialog(4734);
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is used here.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel: " + phoneNumber));
            startActivity(intent);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the superclass result unless the favourites item exists in this menu, in which
        // case it reports true.
        boolean handled = super.onPrepareOptionsMenu(menu);

        MenuItem menuItem = menu.findItem(FestivalViewIds.add_to_favs);
        if (menuItem != null) {
            FavouritesManager.getInstance();
            // The icon is recomputed from the stored favourite state every time the menu is
            // prepared, so it matches changes made since the last showing.
            if (FavouritesManager.isFavourite(event, this)) {
                menuItem.setIcon(DrawableResources.actionbar_added_to_faves);
            } else {
                menuItem.setIcon(DrawableResources.actionbar_add_to_faves);
            }
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.share, menu);
        inflater.inflate(MenuIds.menu_add_to_favourites, menu);

        // Returns true whatever the superclass returned, so the menu is always shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The superclass always sees the item first, even for the ids handled below. Its result
        // only counts for ids this method does not match.
        boolean superHandled = super.onOptionsItemSelected(item);

        int id = item.getItemId();

        if (id == FestivalViewIds.menu_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            String linkUrl = ListingFormatter.getShareLink(event);
            share.putExtra(Intent.EXTRA_TEXT, getString(StringIds.share_event_message, event.name, linkUrl));
            share.setType("text/plain");
            // With this flag, the launched app's activities are cleared from this task when the
            // task is reset, for example when it is relaunched from the launcher.
            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // resolveActivity checks that some app accepts the intent before launching it. Without
            // such an app a toast appears instead of startActivity throwing
            // ActivityNotFoundException.
            if (getPackageManager().resolveActivity(share, 0) != null) {
                startActivity(Intent.createChooser(share, getString(StringIds.share_event_chooser_title)));
            } else {
                Toast.makeText(this, "No share apps found", Toast.LENGTH_LONG).show();
            }
        } else if (id == FestivalViewIds.menu_mail) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.share_long_event_message_title, event.name));
            // The body format gets four arguments: the name, a pipe-framed line of country, year,
            // duration and director, the HTML description reduced to plain text, and the share
            // link. Afterwards every newline followed by a space loses that space, so "a\n b"
            // becomes "a\nb".
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(StringIds.share_long_event_message_body, event.name, "    | " + ListingFormatter.joinFields(event, new String[]{"country", "year", "duration", "director"}, " | ") + " |\n\n", Html.fromHtml(event.description).toString(), ListingFormatter.getShareLink(event)).replace("\n ", "\n"));
            // message/rfc822 limits the resolvers to apps that handle email messages.
            share.setType("message/rfc822");
            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            if (getPackageManager().resolveActivity(share, 0) != null) {
                startActivity(share);
            } else {
                Toast.makeText(this, "No email client found", Toast.LENGTH_LONG).show();
            }
        } else if (id == FestivalViewIds.add_to_favs) {
            FavouritesManager.getInstance();
            // Toggles the stored state. The toast text is chosen before the store changes, and the
            // icon is updated at once rather than waiting for the next onPrepareOptionsMenu.
            if (FavouritesManager.isFavourite(event, this)) {
                Toast.makeText(this, "Removed " + event.name + " from Favourites", Toast.LENGTH_SHORT).show();
                FavouritesManager.removeFavourite(event, this);
                item.setIcon(DrawableResources.actionbar_add_to_faves);
            } else {
                Toast.makeText(this, "Added " + event.name + " to Favourites", Toast.LENGTH_SHORT).show();
                FavouritesManager.addFavourite(event, this);
                item.setIcon(DrawableResources.actionbar_added_to_faves);
            }
        } else {
            // Unmatched ids report the superclass result, while matched ids always report true.
            handled = superHandled;
        }

        return handled;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Under the managed-dialog mechanism, showDialog builds this once per id and then
            // reuses it. The message therefore holds phoneNumber as it was at the first showing.
            case 4734:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringIds.event_detail_box_office_phone_number);
                builder.setMessage(phoneNumber)
                        .setPositiveButton(StringIds.ok, new CallDialogClickListener(this));
                dialog = builder.create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public void onConnected() {
        // Runs only while the number is still missing, so a number already found is not fetched
        // again. Unlike bindEventDetails, this sets the sub-text even when the result is null.
        if (phoneNumber == null) {
            phoneNumber = getPhoneNumber();
            callButton.setSubText(phoneNumber);
            callButton.setEnabled(phoneNumber != null);
        }
    }
}
