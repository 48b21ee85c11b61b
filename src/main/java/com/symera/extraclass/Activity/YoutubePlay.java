/*
 * Shows a secured window whose player loads the YouTube id taken from the "id" extra.
 */
package com.symera.extraclass.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubePlayerView;
import com.symera.extraclass.R;

/**
 * Plays one YouTube video, whose id comes in the "id" extra.
 */
public class YoutubePlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        YouTubePlayerView player = findViewById(R.id.youtube_view);
        // The extra is passed as-is. It must be a YouTube video id, not a full link.
        player.loadVideo(getIntent().getStringExtra("id"));
    }
}
