package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.R;

/**
 * A row button of the detail screens: icon, text, optional subtext and distance, and a more
 * indicator. Parts without content are hidden.
 */
public class ListingDetailButton extends LinearLayout {

    private final ImageView icon;
    private final TextView text;
    private final TextView subText;
    private final TextView distance;
    private int iconResource;

    public ListingDetailButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.listing_detail_button, this, true);
        icon = (ImageView) findViewById(FestivalViewIds.listing_detail_button_icon);
        text = (TextView) findViewById(FestivalViewIds.listing_detail_button_text);
        subText = (TextView) findViewById(FestivalViewIds.listing_detail_button_subtext);
        distance = (TextView) findViewById(FestivalViewIds.listing_detail_button_distance);
    }

    public void setIconResource(int resource) {
        iconResource = resource;
        icon.setImageResource(resource);
        updateView();
    }

    public void showIcon() {
        icon.setVisibility(VISIBLE);
    }

    public void setText(int resource) {
        text.setText(resource);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void setSubText(CharSequence value) {
        subText.setText(value);
        updateView();
    }

    /**
     * @param metres the distance from the last known location, or null to show none
     */
    public void setDistance(Float metres) {
        distance.setText(BaseResultCell.formatDistance(metres));
        updateView();
    }

    /**
     * Shows the icon, subtext and distance only when they have content.
     */
    public void updateView() {
        icon.setVisibility(iconResource != 0 ? VISIBLE : GONE);
        subText.setVisibility(subText.length() > 0 ? VISIBLE : GONE);
        distance.setVisibility(distance.length() > 0 ? VISIBLE : GONE);
    }

    /**
     * An action (call, buy) rather than a link: action colour, no more indicator.
     */
    public void useActionStyle() {
        text.setTextColor(getResources().getColor(R.color.listing_detail_button_action_text));
        findViewById(FestivalViewIds.listing_detail_button_more_indicator).setVisibility(GONE);
    }

    public void setBuyButtonStyle() {
        useActionStyle();
        findViewById(FestivalViewIds.listing_detail_button_layout)
                .setBackgroundColor(getResources().getColor(R.color.listing_detail_button_buy_background));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
