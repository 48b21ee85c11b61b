/*
 * Loads one chapter's videos from the server and shows them as a list, with the first one playing
 * in the embedded player. The header views and the player are static, so VideoChpAdapter can
 * update them when a video is tapped. They point at the latest instance's views until another
 * instance overwrites them. showVideos builds the list from the server reply and inserts into the
 * local database only video ids not already stored there, leaving earlier rows untouched.
 */
package com.symera.extraclass.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.symera.extraclass.Adapter.VideoChpAdapter;
import com.symera.extraclass.DatabaseHandler;
import com.symera.extraclass.Model.VideoChapterModel;
import com.symera.extraclass.Modelnew.GetChapterCatWise_Inner;
import com.symera.extraclass.Modelnew.GetVideoChapterCategory;
import com.symera.extraclass.Modelnew.GetVideoChapterCategory_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The videos of one chapter ("chaptermodel" extra): the list, the player with the first video, and
 * one local row per video in DatabaseHandler, where VideoChpAdapter marks the ones watched.
 */
public class VideoChapterActivity extends AppCompatActivity {
    /**
     * Written by VideoChpAdapter when a video is tapped.
     */
    public static TextView tv_total, tv_outofcount, tv_title;
    /**
     * Shared with VideoChpAdapter, which loads the tapped video here.
     */
    public static YouTubePlayerView player;
    RecyclerView recyclerview;
    /**
     * Hidden on both success and failure. On failure the list stays empty and no message is shown.
     */
    View loaderlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        tv_total = findViewById(R.id.tv_total);
        tv_outofcount = findViewById(R.id.tv_outofcount);
        tv_title = findViewById(R.id.tv_title);
        player = findViewById(R.id.youtubePlayer);
        loaderlayout = findViewById(R.id.loaderlayout);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The caller must pass the chapter under "chaptermodel". A missing extra yields null and
        // the next line fails.
        final GetChapterCatWise_Inner chapter = (GetChapterCatWise_Inner) getIntent().getSerializableExtra("chaptermodel");
        ((TextView) findViewById(R.id.toolbartitle)).setText(chapter.getChapterName());
        ApiBaseUrl.getClient().create(RetrofitService.class).get_video_chapter_category(chapter.getChId())
                .enqueue(new Callback<GetVideoChapterCategory>() {
                    @Override
                    public void onResponse(Call<GetVideoChapterCategory> call, Response<GetVideoChapterCategory> response) {
                        loaderlayout.setVisibility(View.GONE);
                        // A non-2xx reply leaves the list empty and shows no message.
                        if (response.isSuccessful()) {
                            showVideos(chapter, response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetVideoChapterCategory> call, Throwable t) {
                        loaderlayout.setVisibility(View.GONE);
                    }
                });
    }

    private void showVideos(GetChapterCatWise_Inner chapter, GetVideoChapterCategory body) {
        DatabaseHandler dbhelper = new DatabaseHandler(this);
        // Holds the ids of every stored video row, across all chapters, not only this one.
        Set<String> stored = new HashSet<>();
        for (VideoChapterModel row : dbhelper.getAllVideoChapterData()) {
            stored.add(row.getVideo_id());
        }
        // The payment flag is read once and copied into every row built below.
        String paid = new SavePref(this).getPaymentverfy();
        ArrayList<VideoChapterModel> videos = new ArrayList<>();
        for (GetVideoChapterCategory_Inner v : body.getExtraClassApp()) {
            // The first argument is 0, the chapter's count is copied into every video, and the
            // "false" value is the same for each new row.
            VideoChapterModel video = new VideoChapterModel(0, v.getVideoId(), v.getCategoryId(), v.getCategoryName(),
                    v.getChapterId(), v.getChapterName(), v.getVideoName(), v.getVideoUrls(), v.getVideoImage(),
                    v.getVideoImageThumb(), paid, chapter.getCount(), "false", v.getLock());
            // Set.add returns false for an id already present, so one call both tests and records
            // it. A video stored on an earlier visit keeps its row, and an id repeated within this
            // reply is inserted once. The on-screen list still gets every entry.
            if (stored.add(v.getVideoId())) {
                dbhelper.addVideoChapterData(video);
            }
            videos.add(video);
        }
        recyclerview.setAdapter(new VideoChpAdapter(this, videos));
        if (videos.isEmpty()) {
            Toast.makeText(this, "No Video Available!", Toast.LENGTH_SHORT).show();
        } else {
            // With 5 videos the header reads "1" of "5", because the first video is the one loaded
            // into the player below.
            tv_total.setText("" + videos.size());
            tv_outofcount.setText("1");
            tv_title.setText(videos.get(0).getVideo_name());
            // video_urls holds the YouTube video id, which loadVideo expects.
            player.loadVideo(videos.get(0).getVideo_urls());
        }
    }

    @Override
    public void onBackPressed() {
        // The chapter list finished itself when it opened this screen, so back goes home.
        startActivity(new Intent(this, BottomMainActivity1.class));
        // super.onBackPressed is never called, so finish is what closes this screen after home is
        // opened.
        finish();
    }
}
