/*
 * Plays a camera video stream in a VLC-based view, in one of two modes chosen from intent extras.
 * A non-empty "path" extra plays that single stream full-screen. Otherwise the "url" address plays
 * above a list of the school's devices, fetched by a JSON POST, and tapping an item asks for a
 * fresh play address through getPlayUrl. The lifecycle hooks share the isResumeAgain flag, so a
 * stream stopped in onStop starts again in onResume, and orientation changes switch the player
 * between full screen and a 4:3 box. The inner MediaControl turns player events into status text
 * and, once buffering ends, may capture a frame for the presenter to upload.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoPlayComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoPlayListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.example.uilibrary.utils.ScreenUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.player)
    VlcVideoView vlcVideoPlayer;
    @BindView(R.id.info)
    TextView infoTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_title)
    RelativeLayout rltitle;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;


    /**
     * Filled by setupInjector through the Dagger component; in this class it is used only to
     * upload screenshots from MediaControl.
     */
    @Inject
    VideoPlayContract.Presenter presenter;

    private PreferencesUtil preferencesUtil;
    private User user;
    private long startTime;
    private long endTime;
    /**
     * Initial play address from the intent; in list mode an empty value closes the activity.
     */
    private String url;
    /**
     * A non-empty path selects single-stream mode, which initData, setLandscape, setProtrait and
     * onResume all check.
     */
    private String path;
    private int controlTime;

    private int ScreenWidth;
    private int screenHeight;
    private FRefreshManager fRefreshManager;
    private VideoPlayListAdapter adapter;

    /**
     * The currently selected channel: it marks the selected list row, supplies the address request
     * on resume and is the target of screenshot uploads.
     */
    private VideoInfo video;
    private int position;
    private String classId;
    private ArrayList<VideoInfo> datas;
    private PowerManager.WakeLock wakeLock;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
        // All three extras are read inside one try, so an exception on one leaves the later ones
        // unset; for example, a missing "position" extra fails the int unboxing and leaves url
        // null.
        try {
            video = (VideoInfo) getIntent().getSerializableExtra("video");
            position = (int) getIntent().getSerializableExtra("position");
            url = (String) getIntent().getSerializableExtra("url");
        } catch (Exception e) {
            LogUtil.e("VideoPlayActivity.java", "initData(行数：60)-->>[]" + e);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        user = PreferencesUtil.getUser();
        path = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        // The listener is set before any startPlay call so the first loading and buffering events
        // reach MediaControl.
        vlcVideoPlayer.setMediaListenerEvent(new MediaControl());


        // Single-stream mode hides the list, lets the player fill its parent and ignores url.
        if (!TextUtils.isEmpty(path)) {
            titleTv.setText(name);
            rlList.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = rlPlayer.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlPlayer.setLayoutParams(lp);
            vlcVideoPlayer.startPlay(path);
        } else {
            // List mode needs a play address; without one the activity closes.
            if (MyCommonUtil.isEmpty(url)) {
                finishActivity();
            } else {
                adapter = new VideoPlayListAdapter(this);
                adapter.setOnItemClick(new VideoPlayListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(VideoInfo data, int position) {
                        // getPlayUrl answers asynchronously, but video is replaced at once, so a
                        // later resume or screenshot already uses the tapped item.
                        if (data != null) {
                            getPlayUrl(data);
                            video = data;
                        }
                    }
                });

                // Pull-to-refresh reloads the device list; the empty view is turned off, so an
                // empty result shows nothing extra.
                fRefreshManager = new FRefreshManager(Fapp.application, adapter, frefreshLayout)
                        .spaceDecoration(2)
                        .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                        .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                getVideoList();
                            }
                        }).setIsShowEmptyEnable(false)
                        .build();

                // In this branch video must be non-null, since its channel name supplies the
                // title.
                titleTv.setText(MyCommonUtil.getTextString(video.getChannelName()));
                vlcVideoPlayer.startPlay(url);
                // The list request runs while the stream is already starting; the two do not wait
                // for each other.
                getVideoList();
            }
        }
    }

    /**
     * Posts a request with the user's schoolId. On success, the first returned entry whose id
     * equals the current video's id is marked selected (the loop breaks after the first match),
     * and the adapter's data is replaced. A null or empty result keeps the old list.
     */
    private void getVideoList() {
        if (NetUtil.isConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getData(行数：83)-->>[schoolName]" + e);
            }

            OkGo.<List<VideoInfo>>post()
                    .upJson(jsonObject)
                    .execute(new MyCallback<List<VideoInfo>>() {
                        @Override
                        public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                            try {
                                if (videoInfos != null && videoInfos.size() > 0) {
                                    if (video != null) {
                                        int size = videoInfos.size();
                                        for (int i = 0; i < size; i++) {
                                            VideoInfo videoInfo = videoInfos.get(i);
                                            if (videoInfo.getId() == video.getId()) {
                                                videoInfo.setSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                    adapter.setNewData(videoInfos);
                                }
                                // The refresh indicator is ended even when the result was empty.
                                fRefreshManager.refreshComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {

                        }
                    });
        } else {
            // With no connection only a toast is shown and no request is sent.
            showShortToast(R.string.error_net);
        }
    }

    /**
     * Builds the Dagger component with a module that receives this activity, then injects the
     * presenter field.
     */
    @Override
    protected void setupInjector() {
        DaggerVideoPlayComponent
                .builder()
                .videoPlayModule(new VideoPlayModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }

    /**
     * super is not called; finishActivity closes the screen, and then a fade transition is
     * applied.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
        overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releasing and clearing the view lets the getPlayUrl callback see null and skip starting
        // playback.
        if (vlcVideoPlayer != null) {
            vlcVideoPlayer.onDestory();
            vlcVideoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping drops the stream, so the flag asks onResume to start playback again.
        isResumeAgain = true;
        vlcVideoPlayer.onStop();
    }

    /**
     * In single-stream mode the player already fills the screen, so only the title bar is hidden.
     * In list mode the player is stretched to fill the screen, and the list and title are hidden.
     */
    private void setLandscape() {
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlPlayer.setLayoutParams(lp);
            frefreshLayout.setVisibility(View.GONE);
            rltitle.setVisibility(View.GONE);
        }
    }

    /**
     * List mode restores a 4:3 player across the screen width, for example 1080 px wide gives 1080
     * * 3 / 4 = 810 px high, and shows the list and title again.
     */
    private void setProtrait() {
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams lp = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            lp.width = ScreenWidth;
            lp.height = ScreenWidth * 3 / 4;
            rlPlayer.setLayoutParams(lp);
            frefreshLayout.setVisibility(View.VISIBLE);
            rltitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation comes from the current resources rather than newConfig; an orientation
        // that is neither landscape nor portrait changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setProtrait();
        }
    }

    /**
     * False on the first onResume, so the playback started in initData is not started twice; it is
     * cleared again after each restart.
     */
    boolean isResumeAgain = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isResumeAgain) {
            // In single-stream mode the path stream is restarted directly; otherwise a fresh play
            // address is requested.
            if (!TextUtils.isEmpty(path)) {
                vlcVideoPlayer.startPlay(path);
            } else {
                getPlayUrl(video);
            }
            isResumeAgain = false;
        }
    }

    /**
     * Sends a PLAY_VIDEO request with the item's channelId and serviceCode and the fixed values
     * playType 1 and type 0. On success the response string is used as the stream address. Errors
     * are ignored, so the current playback continues.
     */
    public void getPlayUrl(VideoInfo videoInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "PLAY_VIDEO");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("playType", 1);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
            jsonObject.put("type", 0);
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }

        OkGo.<String>post()
                .upJson(jsonObject)
                .execute(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // After onDestroy vlcVideoPlayer is null and nothing starts.
                        if (vlcVideoPlayer != null) {
                            vlcVideoPlayer.startPlay(s);
                        }
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {

                    }
                });
    }

    /**
     * Adapts the VLC view to MediaController's control interface by delegation and also receives
     * its playback events. isShotEnabled becomes true when playback starts or a load begins and
     * false on stop or error, so a capture scheduled shortly before playback ends is skipped.
     */
    public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {
        /**
         * 是否允许截图上传
         */
        boolean isShotEnabled = true;

        @Override
        public void start() {
            isShotEnabled = true;
            vlcVideoPlayer.start();
        }

        @Override
        public void pause() {
            vlcVideoPlayer.pause();
        }

        @Override
        public int getDuration() {
            // The long duration from the view is narrowed to int for the interface.
            return (int) vlcVideoPlayer.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return (int) vlcVideoPlayer.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            vlcVideoPlayer.seekTo(pos);
        }

        @Override
        public boolean isPlaying() {
            return vlcVideoPlayer.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return vlcVideoPlayer.getBufferPercentage();
        }

        @Override
        public boolean canPause() {
            // Pausing is reported as possible only once the player is prepared.
            return vlcVideoPlayer.isPrepare();
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            // Returning 0 reports no audio session id.
            return 0;
        }

        @Override
        public void eventPlay(boolean isPlaying) {

        }


        /**
         * While buffering, the percentage is truncated to an int (57.8 shows 57). When buffering
         * ends, the status is hidden and a delayed screenshot may be scheduled.
         */
        @Override
        public void eventBuffing(float buffing, boolean show) {
            if (show) {
                infoTv.setVisibility(View.VISIBLE);
                infoTv.setText("缓冲" + ((int) buffing) + "%");
            } else {
                infoTv.setText("播放中");
                infoTv.setVisibility(View.GONE);
                try {
                    //缓冲结束且上次截图时间早于1小时前，延时截图上传
                    if (vlcVideoPlayer != null && video != null && video.getFrameAddressTime() < (System.currentTimeMillis() - 60 * 60 * 1000)) {
                        // The runnable runs on the view's thread 7000 ms later and rechecks every
                        // condition, because in the meantime the player may have been destroyed or
                        // stopped. Each time buffering ends, another capture can be scheduled.
                        vlcVideoPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isShotEnabled && vlcVideoPlayer != null && presenter != null && video != null) {
                                        // The drawing-cache setting is saved and restored
                                        // afterwards, so capturing leaves the view's own setting
                                        // unchanged.
                                        boolean isCache = vlcVideoPlayer.isDrawingCacheEnabled();
                                        vlcVideoPlayer.setDrawingCacheEnabled(true);
                                        vlcVideoPlayer.buildDrawingCache();
                                        Bitmap bitmap = vlcVideoPlayer.getBitmap();
                                        vlcVideoPlayer.setDrawingCacheEnabled(isCache);
                                        presenter.uploadScreenshot(bitmap, video);
                                    }
                                } catch (Exception e) {
                                    LogUtil.e("MediaControl.java", "run(行数：160)-->>[]" + e);
                                }
                            }
                        }, 7000);
                    }
                } catch (Exception e) {
                    LogUtil.e("MediaControl.java", "eventPlay(行数：147)-->>[isPlaying]" + e);
                }
            }
        }

        @Override
        public void eventPlayInit(boolean openClose) {
            // Only the opening case shows the loading text and allows screenshots again; the
            // closing case does nothing.
            if (openClose) {
                infoTv.setVisibility(View.VISIBLE);
                infoTv.setText("加载中");
                isShotEnabled = true;
            }
        }

        @Override
        public void eventStop(boolean isPlayError) {
            infoTv.setVisibility(View.VISIBLE);
            // The text tells a playback error apart from a normal end, and screenshots stay
            // disabled until playback starts again.
            infoTv.setText(isPlayError ? "播放错误" : "播放结束");
            isShotEnabled = false;
        }

        @Override
        public void eventError(int error, boolean show) {
            // Every error blocks screenshots; only codes 1 (cannot parse the video) and 2
            // (playback ended) change the status text.
            isShotEnabled = false;
            switch (error) {
                case 1:
                    infoTv.setVisibility(View.VISIBLE);
                    infoTv.setText("无法解析视频，请重试");
                    break;
                case 2:
                    infoTv.setVisibility(View.VISIBLE);
                    infoTv.setText("播放结束");
                    break;
            }
        }
    }

}
