/*
 * Full-screen activity that plays one video in a JzvdStd player view. It takes the video address
 * and a thumbnail image address from the launching intent's "path" and "PicUrl" extras. onCreate
 * sets up the window, binds the player, hands it the address and loads the thumbnail with Glide.
 * onDestroy releases every Jzvd player. The back key and the back button both simply finish the
 * activity.
 */
package com.example.uilibrary.play;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.uilibrary.R;

public class VideoPlayActivity extends Activity {


    private String name = "";
    private String VideoUrl;
    private String PicUrl;

    /**
     * Set to true in onStop and reset in onResume; no other code in this class reads it.
     */
    boolean isResumeAgain = false;

    JzvdStd vlcVideoPlayer;

    TextView titleTv;
    TextView infoTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_ui);




        // The translucent status flag lets the layout extend under the status bar, and it is
        // applied only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The player must be bound here, before setUp and the thumbnail load below use
        // vlcVideoPlayer.
        findViews();

        Log.e("onCreateOk-------------", getIntent().getStringExtra("path"));
        Log.e("onCreateOkPicUrl-------", getIntent().getStringExtra("PicUrl"));

        // Keeps the display from sleeping while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PicUrl = getIntent().getStringExtra("PicUrl");
        VideoUrl = getIntent().getStringExtra("path");

        // Passes the address with an empty title; the player starts with the thumbnail showing.
        vlcVideoPlayer.setUp(VideoUrl, "", 0);
        // Glide loads the cover picture asynchronously into the player's own thumbnail view and
        // ties the request to this activity's lifecycle.
        Glide.with(this).load(PicUrl).into(vlcVideoPlayer.thumbImageView);




    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
        }
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases players through the library's static call, so playback and its resources are
        // freed when the activity goes away.
        Jzvd.releaseAllVideos();
        Log.e("onDestroy>>>", "releaseAllVideos");
    }


    public void findViews() {
        vlcVideoPlayer = (JzvdStd) findViewById(R.id.playerJC);

    }


    @Override
    protected void onStop() {
        super.onStop();
        isResumeAgain = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResumeAgain) {
            isResumeAgain = false;
        }

    }
}
