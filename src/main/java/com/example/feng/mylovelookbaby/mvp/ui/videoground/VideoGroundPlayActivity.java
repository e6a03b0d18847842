/*
 * Plays one video through a VLC view and overlays its comments as scrolling danmaku. initData
 * reads the video and its list position from the intent, asks the presenter for comments, prepares
 * the danmaku view, starts playback and queues two handler messages. The handler shows one entry
 * of commentList per UPDATE_CODE message, using curItem as the cursor, and reposts itself until
 * the list wraps, then waits PERIOD before the next pass. refreshSuccess and loadMoreSuccess
 * replace or extend that list and restart the loop, and a three-minute Rx interval asks for
 * comments again while the activity lives. Send and like clicks go to the presenter, whose success
 * callbacks add a red top danmaku or raise the like count; a screen wake lock is held while the
 * activity is in the foreground.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundPlayComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.other.BiliDanmukuParser;
import com.example.feng.mylovelookbaby.support.other.MediaControl;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.videolan.vlc.VlcVideoView;

public class VideoGroundPlayActivity extends BaseActivity implements VideoGroundPlayContract.View {

    /**
     * Filled in by setupInjector through the Dagger component; initData calls it directly, so
     * injection must already have happened.
     */
    @Inject
    VideoGroundPlayContract.Presenter presenter;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.point_btn)
    ImageView pointBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.point_number_tv)
    TextView pointNumberTv;
    @BindView(R.id.media_controller_layout)
    LinearLayout mediaControllerLayout;
    @BindView(R.id.player)
    VlcVideoView vlcVideoPlayer;
    @BindView(R.id.info)
    TextView infoTv;
    @BindView(R.id.danmaku)
    DanmakuView danmakuView;//弹幕
    @BindView(R.id.download_control_btn)
    ImageView download_control_btn;//下载控制按钮
    @BindView(R.id.danmu_control_btn)
    ImageView danmuControlBtn;//弹幕控制按钮


    //弹幕解析者对象
    private BaseDanmakuParser parser;
    //弹幕上下文
    private DanmakuContext context;

    private VideoInfo video; //当前的视频
    /**
     * Index received from the caller; it is only passed back unchanged to the presenter's watch,
     * like and comment calls.
     */
    private int position;//当前的位置

    /**
     * Registered as the player's media listener; onViewClick shows and hides its controller
     * together with the control bar.
     */
    private MediaControl mediaControl;

    private PowerManager.WakeLock wakeLock;

    /**
     * Base step for the per-comment delay, which is max(200, ONE_SECOND - commentList.size() * 10)
     * milliseconds.
     */
    private static final int ONE_SECOND = 1 * 1000;
    /**
     * Pause after a full pass over commentList before the loop starts again from the first
     * comment.
     */
    private static final int PERIOD = 10 * ONE_SECOND;

    /**
     * Index of the next comment the handler will show; it goes back to 0 when the list wraps or
     * refreshSuccess installs a new list.
     */
    private int curItem = 0;//当前的项
    /**
     * Shared by the handler loop, refreshSuccess, loadMoreSuccess and commentSuccess; all of them
     * run on the main thread.
     */
    private List<CommentInfo> commentList = new ArrayList<>();

    /**
     * Handler message that hides the keyboard and the control bar; onViewClicked re-arms it so it
     * fires ten seconds after the last click.
     */
    private static final int HIDE_CODE = 2001;//隐藏的标识码

    /**
     * Colour pool for scrolling danmaku; the handler picks an index with random.nextInt(5), which
     * covers exactly these five entries.
     */
    int[] colorArray = new int[]{Color.WHITE, Color.GREEN, Color.YELLOW, Color.RED, Color.BLUE};
    Random random;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_ground_play;
    }

    @Override
    protected void initData() {
        try {
            download_control_btn.setVisibility(View.GONE);//--只观看不下载
            random = new Random(System.currentTimeMillis());
            video = (VideoInfo) getIntent().getSerializableExtra("video");
            // Any failure reading or casting the extras is logged and initData continues with
            // whatever values were set.
            position = (Integer) getIntent().getSerializableExtra("position");
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "initData(行数：44)-->>[]" + e);
        }
        // Comments already carried by the VideoInfo let the first UPDATE_CODE message show danmaku
        // before the presenter answers.
        if (!MyCommonUtil.isEmpty(video.getVideoComments())) {
            commentList = video.getVideoComments();
        }

        presenter.initData();
        presenter.getData(true, video);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock keeps the screen bright during playback; onPause releases it and onResume takes
        // it again.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");//点亮屏幕
        wakeLock.acquire();
        pointNumberTv.setText("点赞数：" + MyCommonUtil.getTextString("" + video.getPointsNumber()));
        mediaControl = new MediaControl(vlcVideoPlayer, infoTv);
        vlcVideoPlayer.setMediaListenerEvent(mediaControl);
        //初始化弹幕
        initDanmaku();

        // The stream URL is a fixed server video path with the video's address appended.
        vlcVideoPlayer.startPlay("http://203.0.113.10:9012/macs_kindy/video/" + video.getAddress());

        presenter.addWatchClick(video, position);//点击播放的时候添加一个观看量
        //启动弹幕显示
        myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, ONE_SECOND);
        //10秒后要隐藏控制控制
        myHnadler.sendEmptyMessageDelayed(HIDE_CODE, 10000);
        // The earlier messages start the danmaku loop after one second and hide the control bar
        // after ten. This interval then asks the presenter for comments every three minutes.
        // RxLifecycle disposes the subscription with the activity.
        Observable.interval(3, TimeUnit.MINUTES)
                .compose(RxLifecycle.bind(this).withObservable())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        presenter.getData(true, video);//评论刷新的时候，请求的视频还是当前的视频~
                    }
                });
    }

    @Override
    protected void setupInjector() {
        DaggerVideoGroundPlayComponent.builder()
                .videoGroundPlayModule(new VideoGroundPlayModule(this))
                .build()
                .inject(this);
    }

    /**
     * Every listed click first hides the keyboard and, if the control bar is showing, restarts its
     * ten-second hide timer. Ids without a case here, such as the comment and download controls,
     * do nothing more.
     */
    @OnClick({R.id.back_btn, R.id.send_btn, R.id.point_btn, R.id.comment_control_btn, R.id.danmu_control_btn, R.id.yes_download_control_btn, R.id.no_download_control_btn})
    public void onViewClicked(View view) {
        hideKeyboard(view);//隐藏软键盘
        try {//点击界面后隐藏的时间延时10秒
            if (mediaControllerLayout.getVisibility() == View.VISIBLE) {
                //10秒后要隐藏控制控制
                myHnadler.removeMessages(HIDE_CODE);
                myHnadler.sendEmptyMessageDelayed(HIDE_CODE, 10000);
            }
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "onViewClicked(行数：213)-->>[view]" + e);
        }
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // An empty box is ignored. The text is cleared before the presenter call, and the
                // danmaku for it is added only in commentSuccess.
                if (!MyCommonUtil.isEmpty(commentEdit)) {
                    String temp = MyCommonUtil.getTextString(commentEdit);
                    commentEdit.setText("");
                    presenter.commentClick(temp, video, position);
                }
                break;
            case R.id.point_btn:
                presenter.pointClick(video, position);
                break;
            case R.id.danmu_control_btn:
                // The danmaku view is toggled between shown and hidden, and the button icon is
                // swapped to match the new state.
                if (danmakuView.isShown()) {//弹幕正在显示
                    danmakuView.hide();
                    danmuControlBtn.setImageResource(R.mipmap.ic_danmu_yes);
                } else {//弹幕已隐藏
                    danmakuView.show();
                    danmuControlBtn.setImageResource(R.mipmap.ic_danmu_no);
                }
                presenter.getData(true, video);//重刷下
                break;
            default:
                break;
        }
    }

    //下载
    private void DownLoad(VideoInfo video) {
        showShortToast("88888888");
        String url = "http://203.0.113.10:9012/macs_kindy/api/square/downLoadVideoForPhone?videoId=" + video.getId();
        Log.e("333", "DownLoad: url  "+url );
        showShortToast("url : " + video.getId());

        CDownload.getInstance()
                .create(url, new CDownloadListener() {
                    @Override
                    public void onPreStart() {
                        Log.e("111", "onPreStart");
                        showShortToast("开始下载");
                    }

                    @Override
                    public void onProgress(long maxSIze, long currentSize) {
                        Log.e("111", "in onProgress maxSIze:" + maxSIze + ";currentSize:" + currentSize);
                        showShortToast("正在下载   " + currentSize);
                    }

                    @Override
                    public void onComplete(String localFilePath) {
                        Log.e("111", "onComplete localFilePath:" + localFilePath);
                        showShortToast("下载完成" + localFilePath);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.e("CDL", "onError");
                        showShortToast("下载出错");
                    }

                    @Override
                    public void onCancel() {
                        Log.e("CDL", "onCancel");
                        showShortToast("下载取消");
                    }
                });
        CDownload.getInstance().start(url);
    }

    /**
     * Sets up the danmaku view: at most 10 rows of right-to-left scrolling items, no overlap for
     * scrolling or top items, no merging of duplicates, and 1.2x speed and text size. The parser
     * comes from createParser(null) and holds no items, so every danmaku is added at runtime by
     * the handler or by commentSuccess.
     */
    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10); // 滚动弹幕最大显示10行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true); // 禁止重叠弹幕
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);//禁止顶部弹幕重叠
        parser = createParser(null);//创建解析对象
        context = DanmakuContext.create();//创建弹幕上下文对象
        //设置绘制风格
        context.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)//不合并重复弹幕
                .setScrollSpeedFactor(1.2f)//滚动池速
                .setScaleTextSize(1.2f)//放大
                .setMaximumLines(maxLinesPair)//设置最大显示行数
                .preventOverlapping(overlappingEnablePair)//禁止重叠
                .setDanmakuMargin(40);

        if (danmakuView != null) {
            //设置监听器
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override//显示计时器的回调
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override//准备完成的回调
                public void prepared() {
                    //启动弹幕显示
                    danmakuView.start();
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {
                }

            });
            // A tap on a danmaku logs the newest one under the finger and consumes the tap. A tap
            // on empty space goes to onViewClick, which shows or hides the control bar.
            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    if (mediaControllerLayout.getVisibility() == View.GONE) {
                        mediaControllerLayout.setVisibility(View.VISIBLE);
                        mediaControl.getController().show();
                    } else {
                        // Hiding the controls also hides the keyboard, so the comment box does not
                        // stay open over the video.
                        hideKeyboard(danmakuView);//隐藏软键盘
                        mediaControllerLayout.setVisibility(View.GONE);
                        mediaControl.getController().hide();
                    }
                    return false;
                }
            });
            //设置解析对象
            danmakuView.prepare(parser, context);
            //不显示FPS
            danmakuView.showFPS(false);
            //启用绘制缓存
            danmakuView.enableDanmakuDrawingCache(true);
            //强制显示弹幕
            danmakuView.show();

            danmuControlBtn.setImageResource(R.mipmap.ic_danmu_no);
        }

    }

    @Override
    public void onBackPressed() {
        finishActivity();
        this.overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
    }

    @Override
    public void refreshSuccess(List<CommentInfo> commentInfoList) {
        // A null or empty result keeps the current list and cursor. In both cases the loop is
        // restarted, with removeMessages first so only one UPDATE_CODE message is pending.
        if (!MyCommonUtil.isEmpty(commentInfoList)) {
            commentList = commentInfoList;
            curItem = 0;
        }
        if (myHnadler != null) {
            myHnadler.removeMessages(UPDATE_CODE);
            // Example: with 30 comments the delay is 1000 - 300 = 700 ms. With 80 or more comments
            // it reaches the 200 ms floor.
            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, ((ONE_SECOND - commentList.size() * 10) < 200) ? 200 : (ONE_SECOND - commentList.size() * 10));
        }
    }

    @Override
    public void loadMoreSuccess(List<CommentInfo> commentInfoList) {
        if (!MyCommonUtil.isEmpty(commentInfoList)) {
            // New comments are appended and curItem is kept, so the loop goes on from where it
            // was. The loop is restarted only when something was added.
            commentList.addAll(commentInfoList);
            if (myHnadler != null) {
                myHnadler.removeMessages(UPDATE_CODE);
                myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, ((ONE_SECOND - commentList.size() * 10) < 200) ? 200 : (ONE_SECOND - commentList.size() * 10));
            }
        }
    }

    @Override
    public void pointSuccess(VideoInfo videoInfo, int position) {
        try {
            // The local VideoInfo's count is raised by one; the videoInfo argument is not read.
            video.setPointsNumber(video.getPointsNumber() + 1);
            pointNumberTv.setText("点赞数：" + MyCommonUtil.getTextString("" + video.getPointsNumber()));
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "pointSuccess(行数：416)-->>[videoInfo, position]" + e);
        }
    }

    @Override
    public void commentSuccess(String comment, VideoInfo videoInfo, int position) {
        try {
            // Your own comment is shown as a red, fixed-top danmaku 1.2 s ahead on the danmaku
            // clock. It is also appended to commentList, so it comes back in later scrolling
            // passes.
            BaseDanmaku danmakuc = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_FIX_TOP);
            if (danmakuc != null && danmakuView != null) {
                danmakuc.text = comment;
                danmakuc.padding = 5;
                danmakuc.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
                danmakuc.isLive = false;
                danmakuc.setTime(danmakuView.getCurrentTime() + 1200);

                // Example: a 12-character comment is drawn at size 25, and a 4-character one at
                // size 30.
                danmakuc.textSize = (danmakuc.text.length() > 5) ? 25 : 30;
                danmakuc.textColor = Color.RED;
                danmakuc.textShadowColor = Color.WHITE;
                danmakuc.borderColor = Color.RED;
                danmakuView.addDanmaku(danmakuc);
                commentList.add(new CommentInfo(comment));//将评论加入集合
            }
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "commentSuccess(行数：360)-->>[videoInfo, position]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {

    }

    @Override
    public void loadMoreFaild(String error) {

    }

    //创建解析对象，解析输入流
    private BaseDanmakuParser createParser(InputStream stream) {
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;
    }

    private static final int UPDATE_CODE = 2000;

    /**
     * Created during field initialisation without a Looper argument, so it runs on the thread that
     * builds the activity. It drives both the comment loop and the hide timer.
     */
    Handler myHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // With an empty commentList nothing is posted again, so the loop stops until
                // refreshSuccess or loadMoreSuccess restarts it.
                if (msg.what == UPDATE_CODE) {
                    if (!MyCommonUtil.isEmpty(commentList)) {
                        BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                        if (danmaku != null) {
                            // refreshSuccess resets curItem when it swaps in a new list, so it
                            // stays within the list.
                            danmaku.text = MyCommonUtil.getTextString(commentList.get(curItem).getContent());
                            // 可能会被各种过滤器过滤并隐藏显示
                            danmaku.padding = 5;
                            danmaku.priority = 0;  // 可能会被隐藏
                            danmaku.isLive = false;
                            //做出同步，先出现在弹出
                            danmaku.setTime(danmakuView.getCurrentTime() + 1300);
                            danmaku.textSize = (danmaku.text.length() > 5) ? 25 : 35;
                            danmaku.textColor = colorArray[random.nextInt(5)];
                            danmakuView.addDanmaku(danmaku);
                        }
                        // Example: with three comments, items 0, 1 and 2 appear 970 ms apart.
                        // curItem then wraps to 0 and the next item waits PERIOD (10 s).
                        ++curItem;
                        if (curItem >= commentList.size()) {//当前项超过了弹幕列表的项
                            curItem = 0;//从列表里循环播出
                            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, PERIOD);
                        } else {
                            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, ((ONE_SECOND - commentList.size() * 10) < 200) ? 200 : (ONE_SECOND - commentList.size() * 10));
                        }
                    }
                } else if (msg.what == HIDE_CODE) {
                    // Only the control bar is hidden here; MediaControl's controller is left as it
                    // is, unlike in onViewClick.
                    hideKeyboard(danmakuView);//隐藏软键盘
                    mediaControllerLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.e("VideoGroundPlayActivity.java", "handleMessage(行数：103)-->>[msg]" + e);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The isHeld checks keep acquire and release paired across pause and resume, so the lock
        // is not taken twice.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending UPDATE_CODE messages are removed and the field is set to null; refreshSuccess
        // and loadMoreSuccess check for null before posting.
        if (myHnadler != null) {
            myHnadler.removeMessages(UPDATE_CODE);
            myHnadler = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }
}
