/*
 * Plays the stream URL passed in the launching intent through a GL surface and a video view, and
 * refreshes the channel's cover image while playing. onCreate wires the surface, renderer and
 * player and then starts playback; the player's play callback posts PLAY to the handler, which
 * hides the spinner, enables double-tap full-screen toggling and schedules SNAP. SNAP captures a
 * frame if the stored cover is over an hour old, uploads the file, then posts the returned address
 * with the channel id. A screen wake lock is held while the activity is in the foreground.
 */
package com.example.feng.mylovelookbaby.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.example.uilibrary.utils.ScreenUtil;
import com.symera.FrameInfo;
import com.symera.video.MyGLRenderer;
import com.symera.video.MyGLSurfaceView;
import com.symera.video.MyVideoView;
import com.symera.video.VideoPlayStateListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RtspPlayActivity extends BaseActivity {

    private VideoInfo video;
    private int controlTime, position;
    private View titleBar;
    private boolean isBack;
    PowerManager.WakeLock wakeLock;
    GestureDetectorCompat mDetector;
    private String path, url;
    private int ScreenWidth;
    private Bundle extras;
    boolean isFullscreen = false;
    private long startTime, endTime;
    private ProgressBar pb;
    private static final int PLAY = 1, STOP = 2, SNAP = 3;
    MyGLRenderer myGLRenderer;
    MyVideoView myVideoView;
    MyGLSurfaceView surfaceView;
    /**
     * Player callbacks are routed through this handler, created with the activity's main looper,
     * so spinner, touch-listener and capture work all run on the UI thread.
     */
    Handler markPlayHandle = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PLAY:
                    pb.setVisibility(View.GONE);
                    // SNAP follows each PLAY message by 2000 ms, so a capture is tried once per
                    // PLAY, after playback has started.
                    markPlayHandle.sendEmptyMessageDelayed(SNAP, 2000);//截图
                    // The gesture listener is attached only once playback starts, so double-taps
                    // before the first PLAY do nothing.
                    if (surfaceView != null && mDetector != null) {
                        surfaceView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, android.view.MotionEvent event) {
                                return mDetector.onTouchEvent(event);
                            }
                        });
                    }
                    break;
                case SNAP:
                    test();//截图
                    break;
            }
        }
    };

    /**
     * Captures only when the stored cover time is more than 3600000 ms (one hour) old: a cover
     * stamped 70 minutes ago qualifies, one from 30 minutes ago does not. Any capture failure is
     * swallowed, and then nothing is uploaded.
     */
    private void test() {
        if (video!=null&&System.currentTimeMillis() - video.getFrameAddressTime() > 3600000) {
            try {
                String frameAddress = (String) myVideoView.OnCapture(this, Environment.getExternalStorageDirectory() + File.separator + "snapshot", 0);
                if (!TextUtils.isEmpty(frameAddress)) {
                    uploadImage(frameAddress);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the captured file as the multipart field "channel"; a non-empty response body is taken
     * as the stored image address and passed on with the current video.
     */
    private void uploadImage(String frameAddress) {
        PostRequest postRequest = OkGo.post("http://203.0.113.13:9012/macs_kindy/api/video/channelImage").params("channel", new File(frameAddress));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!MyCommonUtil.isEmpty(s)) {
                    //上传封面到服务器
                    uploadScreenshot(s, video);
                }
            }
        });
    }

    /**
     * Does nothing while offline. The request is tagged with getViewTag so it can be matched by
     * that tag. The captured picture is released only after the server accepts the address.
     */
    public void uploadScreenshot(String indexAddress, final VideoInfo videoInfo) {
        if (NetUtil.isConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "ADD_CHANNEL_IMAGES");
                jsonObject.put("channelId", videoInfo.getChannelId());
                jsonObject.put("address", indexAddress);
            } catch (Exception e) {
                LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
            }
            PostRequest r = OkGo.post()
                    .tag(getViewTag())
                    .upJson(jsonObject);
            r.execute(new MyCallback<String>() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    myVideoView.releasePic();
                    LogUtil.e("VideoPlayPresenter.java", "onSuccess(行数：221)-->>[s, call, response]增加成功 ");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBack = false;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A screen-bright wake lock keeps the display on while watching; it is released while
        // the screen is paused and acquired again on resume.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
        extras = getIntent().getExtras();
        surfaceView = (MyGLSurfaceView) this.findViewById(R.id.surfaceView);
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setVisibility(View.VISIBLE);
        // Sizing reads the surface view's layout params, so this must follow the findViewById
        // above.
        setProtrait();
        mDetector = new GestureDetectorCompat(this, new GestureListener());
        myGLRenderer = new MyGLRenderer(surfaceView);
        myVideoView = new MyVideoView(this, 1, myGLRenderer, true);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(myGLRenderer);
        // The intent must carry "video", "position" and "url"; the position cast unboxes, so a
        // missing value throws, and a null video fails at getChannelName below.
        video = (VideoInfo) getIntent().getSerializableExtra("video");
        position = (int) getIntent().getSerializableExtra("position");
        url = (String) getIntent().getSerializableExtra("url");
        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(video.getChannelName());
        titleBar = findViewById(R.id.rl_titlebar);
        // Of these callbacks, only play and stop post messages to the handler.
        myVideoView.setVideoPlayStateListener(new VideoPlayStateListener() {
            @Override
            public void onInit(FrameInfo frameInfo, boolean b) {
            }

            @Override
            public void onReadyToReceive(boolean b) {
            }

            @Override
            public void onPlay(boolean b) {
                markPlayHandle.sendEmptyMessage(PLAY);
            }

            @Override
            public void onMapping(boolean b) {
            }

            @Override
            public void onStop(boolean b) {
                markPlayHandle.sendEmptyMessage(STOP);
            }
        });
        // Playback starts last, after the listener is registered, so the first play event has a
        // receiver.
        myVideoView.onPlay(url);
    }

    /**
     * Fills the parent in both directions; the stored screen width is refreshed but not used for
     * sizing here.
     */
    private void setLandscape() {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Keeps a 4:3 box at full screen width using integer math: 1080 px wide gives 1080 * 3 / 4 =
     * 810 px tall.
     */
    private void setProtrait() {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        layoutParams.width = ScreenWidth;
        layoutParams.height = ScreenWidth * 3 / 4;
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_rtsp_play;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupInjector() {

    }

    // 双击切换全屏
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Each double tap flips the current state, and setFullScreen records the new one for
            // the next tap.
            if (isFullscreen) {
                setFullScreen(false);
            } else {
                setFullScreen(true);
            }
            return true;
        }
    }

    /**
     * FLAG_FULLSCREEN hides the status bar; the title bar is hidden along with it and restored on
     * exit.
     */
    private void setFullScreen(boolean screen) {
        if (screen) {
            isFullscreen = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleBar.setVisibility(View.GONE);
        } else {
            isFullscreen = false;
            titleBar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock taken in onCreate is still held at the first resume; the isHeld check avoids
        // acquiring a reference-counted lock twice, which would need two releases.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resource configuration; any orientation other than landscape or
        // portrait leaves the layout unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setProtrait();
        }
    }

    /**
     * Bound to the back button by the generated binding class.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBack = true;
        // Releases the screen lock while in the background; onResume takes it again.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Failures while releasing the lock or stopping the player are swallowed so
        // super.onDestroy still runs.
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            myVideoView.onStop();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through finishActivity, the same path as the back button.
        finishActivity();
    }
}
