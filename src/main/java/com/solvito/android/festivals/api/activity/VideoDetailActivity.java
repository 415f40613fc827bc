/*
 * Plays one video from the URL of the VideoItem passed as VIEW_ENTITY_EXTRA and closes when
 * playback ends. onCreate reads the item, attaches a MediaController and sets the video URI.
 * onStart focuses the view and starts playback. onCompletion finishes the activity, and
 * backgroundClicked brings the playback controls back.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.solvito.android.festivals.api.R;

import unnamed.VideoItem;

public class VideoDetailActivity extends DetailBaseActivity implements MediaPlayer.OnCompletionListener {
    private VideoItem video;

    private VideoView videoView;
    private MediaController mediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail);

        Intent intent = getIntent();
        // The extra must be present, because its URL is read below without a null check.
        video = (VideoItem) intent.getSerializableExtra("VIEW_ENTITY_EXTRA");

        videoView = (VideoView) findViewById(R.id.video_detail_video_view);

        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        Uri videoUri = Uri.parse(video.getUrl());
        videoView.setVideoURI(videoUri);

        videoView.setOnCompletionListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        videoView.requestFocus();
        // Runs on every start, so coming back to the activity calls start again.
        videoView.start();
    }

    @Override
    public final void onConnected() {
    }

    public void backgroundClicked(View view) {
        // Shows the playback controls, which MediaController hides again after its default
        // timeout.
        mediaController.show();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finishing on completion returns the user to the previous screen without further
        // interaction.
        finish();
    }
}
