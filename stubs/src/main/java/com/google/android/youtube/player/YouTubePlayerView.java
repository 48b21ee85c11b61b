// Stand-in for the YouTube Android Player API's player view (served by no registry here): it plays
// nothing and shows which video it holds; only the member the app calls is written.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class YouTubePlayerView extends AppCompatTextView {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadVideo(String videoId) {
        setText("YouTube video " + videoId);
    }
}
