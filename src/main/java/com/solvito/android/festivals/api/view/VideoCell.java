/*
 * Shows a listing's first video on its detail screen. setViewEntity queries SyncHelper for
 * VideoItem rows linked to the listing's oid, keeps the first, and hides the whole cell when there
 * is none. A click on the play button starts VideoDetailActivity with that video as an extra. A
 * separate call shows or hides the screening times button.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.database.Condition;
import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.activity.VideoDetailActivity;

import java.util.List;

import unnamed.SyncHelper;
import unnamed.VideoItem;
import unnamed.ViewEntity;

/**
 * The video of a listing on its detail screen: title and play button, which opens
 * VideoDetailActivity with the VideoItem. Hidden when the listing has no video.
 */
public class VideoCell extends LinearLayout implements View.OnClickListener {

    /**
     * This is set only by setViewEntity, which must run before a play click.
     */
    private VideoItem video;

    public VideoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.video_cell, this, true);
        findViewById(FestivalViewIds.video_cell_play_button).setOnClickListener(this);
    }

    /**
     * This only changes visibility; no click handler for that button is attached here.
     */
    public void setScreeningTimesButtonEnabled(boolean enabled) {
        findViewById(FestivalViewIds.video_cell_screening_times_button).setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setViewEntity(ViewEntity listing) {
        List<VideoItem> videos = SyncHelper.getInstance().query(VideoItem.class,
                new Condition("listing = ?", ((Entity) listing).oid), null, null);
        // Only the first result is used when the listing has several videos.
        video = videos.isEmpty() ? null : videos.get(0);
        // The cell hides itself, so a listing without video leaves no empty space.
        setVisibility(video == null ? GONE : VISIBLE);
        if (video != null) {
            ((TextView) findViewById(FestivalViewIds.video_cell_title)).setText(video.title);
        }
    }

    @Override
    public void onClick(View view) {
        // The extra key must match the one the detail activity reads.
        getContext().startActivity(new Intent(getContext(), VideoDetailActivity.class).putExtra("VIEW_ENTITY_EXTRA", video));
    }
}
