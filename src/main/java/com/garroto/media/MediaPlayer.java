/*
 * Plays a live stream by pairing a network reader with two render threads and reporting events to
 * registered listeners. start() builds a DataProduceThread, which gets the stream address either
 * from the constructor's values or through Api, opens the connection, and sends each frame to a
 * PlayVideoThread or a PlayAudioThread by frame type. The video thread picks a hardware or
 * software renderer on the first key frame, so setSurface and enableHA must be called before
 * frames arrive. Callbacks become Messages on EventHandler, so listeners run on the looper thread
 * captured at construction. Video frames can also be recorded to a raw H.264 file and converted to
 * MP4, and audio frames can be sent back on the same connection.
 */
package com.garroto.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.garroto.media.bean.ResInfo;
import com.garroto.media.bean.StreamInfo;
import com.garroto.media.ui.VideoPlayer;
import com.garroto.media.util.AbstractDTC;
import com.garroto.media.util.SyncOperation;
import com.garroto.media.util.codec.AudioRender;
import com.garroto.media.util.codec.AudioRenderImpl;
import com.garroto.media.util.codec.AudioRenderWrapper;
import com.garroto.media.util.codec.SWVideoRenderImpl;
import com.garroto.media.util.codec.VideoH265RenderImpl;
import com.garroto.media.util.codec.VideoRender;
import com.garroto.media.util.codec.VideoRenderImpl;
import com.garroto.media.util.codec.VideoRenderWrapper;
import com.garroto.media.widget.TSTextureView;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.H264TrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    protected static final String TAG = "MediaPlayer";

    /**
     * Sent as arg1 of a MEDIA_ERROR message when the connection reports DTC_ERROR_UNKNOWN.
     */
    public static final int MEDIA_ERROR_IO = -1004;

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /**
     * Public info codes travel in arg1 of a MEDIA_INFO message, so MEDIA_INFO_START sharing the
     * value 4 with MEDIA_SET_VIDEO_SIZE causes no clash; that constant is a message what value.
     */
    public static final int MEDIA_INFO_START = 4;

    /**
     * Message what values handled by EventHandler; they are private, so only this class posts
     * them.
     */
    private static final int MEDIA_PREPARED = 5;
    private static final int MEDIA_COMPLETION = 1;
    private static final int MEDIA_ERROR = 2;
    private static final int MEDIA_INFO = 3;
    private static final int MEDIA_SET_VIDEO_SIZE = 4;
    /**
     * Bound to a looper in the constructor; every listener callback is posted through it.
     */
    protected EventHandler mEventHandler;

    /**
     * Set once the first video frame reaches onVideo with video enabled; getTrackInfo reads it.
     */
    private boolean bVideoStream = false;
    private boolean bAudioStream = false;
    /**
     * Track switches changed by selectTrack and deselectTrack; while mVideoEnable is false,
     * onVideo ignores every frame.
     */
    private boolean mAudioEnable = true;
    private boolean mVideoEnable = true;

    /**
     * Protected so a subclass can set it; while it is false, the H.264 hardware renderer is
     * created with setFixRenderTime(true).
     */
    protected boolean bVodFileStream = false;

    private MediaPlayer mNext;
    private List<OnCompletionListener> mCompletionListener = new ArrayList<OnCompletionListener>();
    private List<OnErrorListener> mErrorListener = new ArrayList<OnErrorListener>();
    private List<OnInfoListener> mInfoListener = new ArrayList<OnInfoListener>();
    private List<OnVideoSizeChangedListener> mVideoSizeChangedListener = new ArrayList<OnVideoSizeChangedListener>();
    private List<OnPreparedListener> mPreparedListener = new ArrayList<OnPreparedListener>();
    protected ResInfo mResInfo;
    protected Channel mChannel;
    protected Context mContext;
    protected Surface mSurface;
    /**
     * Passed to Api.requestLiveStream; it stays 0 unless the four-argument channel constructor
     * supplies another id.
     */
    private int mStreamId = 0;
    /**
     * True for the URL and ip/port/token constructors, which makes requestStreamInfo copy
     * streamInfo instead of calling Api.
     */
    private boolean bEnableDTC = false;
    StreamInfo streamInfo;
    private boolean isOpenAudio = false;
    /**
     * Read only when onVideo builds a new renderer, so a change applies to the next renderer, not
     * the running one.
     */
    private boolean useHA = true;

    public MediaPlayer(Context context, Channel cmd, ResInfo resInfo) {
        Looper looper;
        // The handler takes the calling thread's looper when it has one, else the main looper, and
        // listener callbacks run on that thread. Example: a player built on a worker thread
        // without a looper delivers its events on the main thread.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mResInfo = resInfo;
        mChannel = cmd;
        mContext = context;
    }

    public MediaPlayer(Context context, Channel cmd, ResInfo resInfo, int streamId) {
        this(context, cmd, resInfo);
        mStreamId = streamId;
    }

    public MediaPlayer(Context context, String realurl) {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        bEnableDTC = true;
        Uri uri = Uri.parse(realurl);
        // Any scheme other than live, compared without case, is rejected; a string with no scheme
        // makes getScheme return null, and this call then throws NullPointerException.
        if (!uri.getScheme().equalsIgnoreCase("live")) {
            throw new IllegalArgumentException("example: live://192.168.64.120:9919?token=12345");
        }
        streamInfo = new StreamInfo(uri.getHost(), uri.getPort(), uri.getQueryParameter("token"), uri.getPort(), "");
    }

    public MediaPlayer(Context context, String ip, int port, String token) {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        bEnableDTC = true;
        // Same layout as the URL constructor: the port doubles as the UDP port and the privacy
        // password is empty.
        streamInfo = new StreamInfo(ip, port, token, port, "");
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void OpenAudio(boolean misOpenAudio) {
        // Gates audio in two places, onRead and PlayAudioThread.onAudio; it starts false, so no
        // audio is played until this is called with true.
        isOpenAudio = misOpenAudio;
        Log.e(TAG, "OpenAudio: 接收音频开关的值是：" + misOpenAudio + " 设置的值是：" + isOpenAudio);
    }

    public void enableHA(boolean benable) {
        useHA = benable;
    }

    private int record;
    private String H264path;
    private String Mp4path;

    /**
     * Value 1 makes onRead append every video frame to h264path; getbytemp4 reads the path on each
     * frame, so it must be set before frames arrive.
     */
    public void StartRecord(int ct, String h264path) {
        record = ct;
        H264path = h264path;
        Log.d(TAG, "StartRecord: isrecord: " + ct + "开始录制，获取到h264文件路径是：" + H264path);
    }

    /**
     * Value 2 makes the next frame of any type trigger saveMp4, which converts H264path into
     * mp4path and sets record back to 0 when it finishes or fails.
     */
    public void StopRecord(int pt, String mp4path) {
        record = pt;
        Mp4path = mp4path;
        Log.d(TAG, "StartRecord: isrecord: " + pt + "录制结束，生成mp4文件路径是：" + Mp4path);
    }

    /**
     * This getter and those below return 0 or false before start() and after stop(), when no data
     * thread exists.
     */
    public int getCurrentPosition() {
        return mDataThread != null ? mDataThread.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return 0;
    }
    public boolean getSaveMp4() {
        return mDataThread != null ? mDataThread.getMp4() : false;
    }

    public int getVideoHeight() {
        return mDataThread != null ? mDataThread.getVideoHeight() : 0;
    }

    public int getVideoWidth() {
        return mDataThread != null ? mDataThread.getVideoWidth() : 0;
    }

    public boolean isPlaying() {
        return mDataThread != null ? mDataThread.isPlaying() : false;
    }

    public void pause() {
        if (mDataThread != null) {
            mDataThread.pause();
        }
    }

    public void play() {
        if (mDataThread != null) {
            mDataThread.play();
        }
    }

    public void setSpeed(float speed) {
        if (mDataThread != null) {
            mDataThread.setSpeed(speed);
        }
    }

    public void setNextMediaPlayer(MediaPlayer next) {
        mNext = next;
    }

    /**
     * Listeners sit in plain lists and are called in registration order; registering one twice
     * calls it twice, and remove drops only the first copy.
     */
    public void registerCompletionListener(OnCompletionListener listener) {
        mCompletionListener.add(listener);
    }

    public void unregisterCompletionListener(OnCompletionListener listener) {
        mCompletionListener.remove(listener);
    }

    public void registerErrorListener(OnErrorListener listener) {
        mErrorListener.add(listener);
    }

    public void unregisterErrorListener(OnErrorListener listener) {
        mErrorListener.remove(listener);
    }

    public void registerInfoListener(OnInfoListener listener) {
        mInfoListener.add(listener);
    }

    public void unregisterInfoListener(OnInfoListener listener) {
        mInfoListener.remove(listener);
    }

    public void registerPreparedListener(OnPreparedListener listener) {
        mPreparedListener.add(listener);
    }

    public void unregisterPreparedListener(OnPreparedListener listener) {
        mPreparedListener.remove(listener);
    }

    public void registerVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.add(listener);
    }

    public void unregisterVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.remove(listener);
    }

    /**
     * Renderers take mSurface when they are created on the first key frame, so a later call does
     * not reach a renderer that is already running.
     */
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    /**
     * Non-null from start() or startAudio() until stop(); its presence is what blocks a second
     * start.
     */
    protected DataProduceThread mDataThread;

    /**
     * Factory hook so a subclass can supply its own DataProduceThread; start() and startAudio()
     * both call it.
     */
    protected DataProduceThread getDataThread() {
        return new DataProduceThread();
    }

    /**
     * Throws on a second call without stop() in between. The START info is queued on the handler,
     * so listeners see it on the looper thread rather than inside this call.
     */
    public void start() {
        if (mDataThread != null) {
            throw new RuntimeException("MediaPlayer already started!!!");
        }
        mDataThread = getDataThread();
        mDataThread.start();
        Message msg = mEventHandler.obtainMessage(MEDIA_INFO, MEDIA_INFO_START, 0);
        mEventHandler.sendMessage(msg);
    }

    /**
     * close() ends the connection; clearing the field lets start() build a fresh thread with new
     * render threads.
     */
    public void stop() {
        if (mDataThread != null) {
            mDataThread.close();
            mDataThread = null;
        }
    }

    /**
     * Same single-instance rule as start(), without the START info message: the data thread
     * links to the stream, so audio can be sent on it.
     */
    public void startAudio() {
        if (mDataThread != null) {
            throw new RuntimeException("MediaPlayer already started!!!");
        }
        mDataThread = getDataThread();
        mDataThread.start();
    }

    public DataProduceThread getCurrentDataThread() {
        return mDataThread != null ? mDataThread : null;
    }

    /**
     * Hook called with the resolved address just before the connection is created; it does nothing
     * here, and subclasses may override it.
     */
    protected void onDTCCreateParam(StreamInfo info) {
    }

    /**
     * Owns the video renderer: the data thread pushes frames through onVideo, this thread's run
     * loop drives doRender, and the renderer's callbacks come back through the listener interfaces
     * implemented here.
     */
    protected class PlayVideoThread extends Thread implements OnInfoListener, OnPreparedListener, OnErrorListener {
        private VideoRender mVideoRender;
        /**
         * Volatile because release() sets it from another thread while run polls it.
         */
        private volatile boolean bExit = false;
        private boolean bPause = false;
        private VideoExceptionLisenter videoExceptionLisenter;

        /**
         * When true, the next onVideo discards the renderer and waits for a key frame to build a
         * new one.
         */
        private boolean hasChanged = false;

        public PlayVideoThread() {
            super("PLAYER_VIDEO");
        }


        public void setExceptErrorLisenter(VideoExceptionLisenter exceptionLisenter) {
            this.videoExceptionLisenter = exceptionLisenter;
        }

        /**
         * release() waits on this until run has stopped the renderer and called setFinish.
         */
        private SyncOperation mSync = new SyncOperation();

        protected VideoRender getVideoRender() {
            return new VideoRenderWrapper(new SWVideoRenderImpl(
                    mSurface,
                    this,
                    this,
                    this
            ));
        }

        private boolean isH265(ByteBuffer data) {
            // An absolute get, so the buffer position does not matter; the byte at index 28
            // decides whether the H.265 renderer is used.
            return data.get(20 + 8) == 0x06;
        }

        public void run() {
            super.run();
            // doRender is called back to back while a renderer exists; before the first key frame
            // the loop sleeps 10 ms per pass.
            while (!bExit) {
                if (mVideoRender != null) {
                    mVideoRender.doRender();
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                }
            }
            // onDataStop runs on this thread after the loop ends, then the renderer is dropped and
            // the caller waiting in release() is freed.
            if (mVideoRender != null) {
                mVideoRender.onDataStop();
            }
            mVideoRender = null;
            mSync.setFinish();
        }

        public void onVideo(ByteBuffer data, boolean keyFrame) {
            // Runs on the data thread; frames are ignored entirely while the video track is
            // deselected.
            if (mVideoEnable) {
                bVideoStream = true;
                // Little-endian order must be set before the header shorts at offsets 12 and 14
                // are read below. Example: bytes 0x80 0x02 at offset 12 read as 640.
                data.order(ByteOrder.LITTLE_ENDIAN);
                if (mVideoRender == null || hasChanged) {
                    hasChanged = false;
                    mVideoRender = null;
                    // With no renderer, non-key frames are dropped, so rendering always starts on
                    // a key frame.
                    if (!keyFrame) {
                        return;
                    }
                    // Hardware rendering needs API 16 or newer and useHA; otherwise the software
                    // renderer is used.
                    if (Build.VERSION.SDK_INT >= 16 && useHA) {
                        if (isH265(data)) {
                            mVideoRender = new VideoRenderWrapper(new VideoH265RenderImpl(
                                    mSurface,
                                    this,
                                    this

                            ));
                        } else {
                            mVideoRender = new VideoRenderWrapper(new VideoRenderImpl(
                                    mSurface,
                                    this,
                                    this
                            ));
                            // Only the H.264 hardware path gets fixed render time, and only when
                            // bVodFileStream is false.
                            mVideoRender.setFixRenderTime(!bVodFileStream);
                        }

                    } else {
                        mVideoRender = new VideoRenderWrapper(new SWVideoRenderImpl(
                                mSurface,
                                this,
                                this,
                                this
                        ));
                    }
                }

                // onDataStart receives the two header shorts on every frame, then the whole frame
                // is handed over.
                mVideoRender.onDataStart(data.getShort(12), data.getShort(14));
                mVideoRender.onData(data);
            }
        }

        /**
         * Blocks the caller until run has finished and the renderer is stopped.
         */
        public void release() {
            bExit = true;
            interrupt();
            mSync.waitFor();
        }

        public void play() {
            this.bPause = false;
            if (mVideoRender != null) {
                mVideoRender.play();
            }
        }

        public void pause() {
            this.bPause = true;
            if (mVideoRender != null) {
                mVideoRender.pause();
            }
        }

        public void setSpeed(float speed) {
            if (mVideoRender != null) {
                mVideoRender.setSpeed(speed);
            }
        }

        public int getCurrentPosition() {
            return mVideoRender != null ? mVideoRender.getCurrentPosition() : 0;
        }

        public int getVideoHeight() {
            return mVideoRender != null ? mVideoRender.getVideoHeight() : 0;

        }

        public int getVideoWidth() {
            return mVideoRender != null ? mVideoRender.getVideoWidth() : 0;
        }

        /**
         * Reflects only calls to pause() and play(), so it is true before any frame is rendered.
         */
        public boolean isPlaying() {
            return !this.bPause;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Renderer info is posted again as MEDIA_INFO so listeners run on the handler's
            // looper.
            Message msg = mEventHandler.obtainMessage(MEDIA_INFO, what, extra);
            mEventHandler.sendMessage(msg);
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Message msg = mEventHandler.obtainMessage(MEDIA_PREPARED);
            mEventHandler.sendMessage(msg);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            release();
            if (videoExceptionLisenter != null) {
            }
            return false;
        }
    }

    public interface VideoExceptionLisenter {
        void onErr(int what, int extra);
    }

    /**
     * Audio counterpart of PlayVideoThread; its renderer exists from construction, so run calls
     * doRender from the start without waiting for data.
     */
    protected class PlayAudioThread extends Thread {
        private boolean bExit = false;
        private SyncOperation mSync = new SyncOperation();
        private AudioRender mAudioRender = new AudioRenderWrapper(
                new AudioRenderImpl()
        );


        public PlayAudioThread() {
            super("PLAY_AUDIO");
        }

        public void run() {
            super.run();
            // Calls doRender again and again until release() sets bExit.
            while (!bExit) {
                mAudioRender.doRender();
            }
            if (mAudioRender != null) {
                mAudioRender.onDataStop();
            }
            mAudioRender = null;
            mSync.setFinish();
        }

        public void onAudio(ByteBuffer data) {
            // Audio is dropped here when isOpenAudio is off, even if onRead passed it on.
            if (isOpenAudio) {
                // onDataStart(0, 0) is called before every frame, since no sizes apply to audio.
                mAudioRender.onDataStart(0, 0);
                mAudioRender.onData(data);
            }
        }

        public void release() {
            // Same handshake as the video thread: set the exit flag, interrupt, then wait until
            // run calls setFinish.
            bExit = true;
            interrupt();
            mSync.waitFor();
        }

        public void play() {
            if (mAudioRender != null) {
                mAudioRender.play();
            }
        }

        public void pause() {
            if (mAudioRender != null) {
                mAudioRender.pause();
            }
        }
    }

    public class TrackInfo {
        public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
        public static final int MEDIA_TRACK_TYPE_AUDIO = 2;
        private int mType;

        /**
         * Type -1 matches neither track constant.
         */
        public TrackInfo() {
            mType = -1;
        }

        public TrackInfo(int type) {
            mType = type;
        }

        public int getTrackType() {
            return mType;
        }
    }

    /**
     * Returns null when no track has been seen, else audio before video. Example: with only video
     * frames received, the array has one entry of type MEDIA_TRACK_TYPE_VIDEO.
     */
    public TrackInfo[] getTrackInfo() {
        int iTotalTrackCount = 0;
        iTotalTrackCount += bAudioStream ? 1 : 0;
        iTotalTrackCount += bVideoStream ? 1 : 0;
        if (iTotalTrackCount == 0)
            return null;

        TrackInfo[] trackInfo = new TrackInfo[iTotalTrackCount];
        int i = 0;
        if (bAudioStream)
            trackInfo[i++] = new TrackInfo(TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        if (bVideoStream)
            trackInfo[i++] = new TrackInfo(TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
        return trackInfo;
    }

    /**
     * Any other type value is ignored.
     */
    public void deselectTrack(int type) {
        if (type == TrackInfo.MEDIA_TRACK_TYPE_AUDIO)
            mAudioEnable = false;
        else if (type == TrackInfo.MEDIA_TRACK_TYPE_VIDEO)
            mVideoEnable = false;
    }

    public void selectTrack(int type) {
        if (type == TrackInfo.MEDIA_TRACK_TYPE_AUDIO)
            mAudioEnable = true;
        else if (type == TrackInfo.MEDIA_TRACK_TYPE_VIDEO)
            mVideoEnable = true;
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnProgressListener {
        void onProgress(MediaPlayer mp, float percent, long time);
    }

    /**
     * Network side of the player: it reads frames, sends them to the render threads by frame type,
     * records video when asked, and can send audio frames upstream on the same connection.
     */
    public class DataProduceThread extends AbstractDTC implements AbstractDTC.OnErrorListener, AbstractDTC.OnInfoListener {

        /**
         * Set by the first video key frame and never cleared, so video before it is dropped for
         * the life of this thread.
         */
        private boolean bKeyFrame = false;
        private short u16FrameNO = 0;
        protected PlayVideoThread mVideoThread;
        protected PlayAudioThread mAudioThread;
        private TSTextureView tsTextureView;
        private VideoPlayer videoPlayer;


        /**
         * True after a successful MP4 conversion and false after an IOException; read through
         * getMp4.
         */
        private boolean SaveMp4;
        // 创建一个构造方法
        public DataProduceThread() {
            // Both render threads start here, so they are already running before the connection
            // delivers any frame.
            setDTCFlag(DTC_FLAG_READ);
            mVideoThread = new PlayVideoThread();
            mAudioThread = new PlayAudioThread();
            mVideoThread.start();
            mAudioThread.start();
        }

        /**
         * Fills info and returns 0 on success, otherwise the code returned by the last Api call.
         */
        protected int requestStreamInfo(StreamInfo info) {

            int ret = 0;
            if (bEnableDTC) {
                // Direct mode copies the constructor values; the stored port is also used as the
                // UDP port.
                info.mIP = streamInfo.mIP;
                info.mPort = streamInfo.mPort;
                info.mUDPPort = streamInfo.mPort;
                info.mToken = streamInfo.mToken;
                info.mPrivacyPassword = streamInfo.mPrivacyPassword;
            } else {

                String[] retIp = new String[1];
                short[] retPort = new short[1];
                boolean isOneLAN = false;

                // When retIp holds an address, the request is flagged as LAN, and on success the
                // address in info is replaced by retIp and retPort.
                if (!TextUtils.isEmpty(retIp[0])) {
                    Log.d(TAG, "OneLAN puid=" + mResInfo.mPuid + " ip=" + retIp[0] + " port=" + retPort[0]);
                    isOneLAN = true;
                }

                String[] privacyPassword = new String[1];
                ret = Api.requestLiveStream(mChannel, mResInfo, info, isOneLAN, mStreamId);
                if (ret == 0) {
                    if (isOneLAN) {
                        info.mIP = retIp[0];
                        info.mPort = retPort[0];
                    }
                    Log.i(TAG, "DTC.Create ip=" + info.mIP + " port=" + info.mPort);
                } else if (ret == 1014) {//密码错误

                    // On code 1014 the privacy password is fetched and the live-stream request is
                    // retried once with it; the code of the last call made is returned.
                    ret = Api.getPrivacyPassword(mContext, mChannel, mResInfo, privacyPassword);
                    if (ret == 0) {
                        info.mPrivacyPassword = privacyPassword[0];
                        ret = Api.requestLiveStream(mChannel, mResInfo, info, isOneLAN, mStreamId);
                        if (ret == 0) {
                            if (isOneLAN) {
                                info.mIP = retIp[0];
                                info.mPort = retPort[0];
                            }
                            Log.i(TAG, "DTC.Create ip=" + info.mIP + " port=" + info.mPort);
                        }
                    }
                }
            }
            return ret;
        }

        private void onDTCCreateParam(StreamInfo info) {
            MediaPlayer.this.onDTCCreateParam(info);
        }

        @Override
        public int onPreExecute() {
            // Registers itself so connection errors and info reach onError and onInfo below.
            setOnInfoListener(this);
            setOnErrorListener(this);
            int ret = 0;
            // A closed status returns 0 without requesting a stream or creating a connection.
            if (mStatus == DTCStatus.Close) {
                ret = 0;
            } else {
                StreamInfo info = new StreamInfo();
                ret = requestStreamInfo(info);
                if (ret == 0) {
                    // The subclass hook sees the final address before it is copied into the DTC
                    // parameters.
                    onDTCCreateParam(info);
                    AbstractDTC.DTCParam param = new AbstractDTC.DTCParam(
                            info.mIP,
                            info.mPort,
                            info.mToken,
                            "<Root />"
                    );
                    // A non-zero code from requestStreamInfo skips create and is returned
                    // unchanged.
                    ret = create(param);
                }
            }
            return ret;
        }

        @Override
        public void onPostExecute() {
            // release() blocks until each render thread has stopped its renderer, so this returns
            // only after both have shut down.
            if (mVideoThread != null) {
                mVideoThread.release();
            }
            if (mAudioThread != null) {
                mAudioThread.release();
            }
        }

        private boolean isFirstIFrame = false;
        long t1 = 0;
        @Override
        public void onRead(ByteBuffer packet, FrameInfo frameinfo) {
            // Frame type 0x60 goes to the video thread and 0x61 to the audio thread; other types
            // are only considered by the recording step below.
            if (frameinfo.mFrametype == 0x60) {
                if (!bKeyFrame) {
                    if (frameinfo.bKeyframe) {
                        bKeyFrame = true;
                    } else {
                        return;
                    }
                }
                // The key-frame flag is passed on so the video thread can wait for a key frame
                // when it builds a renderer.
                mVideoThread.onVideo(packet, frameinfo.bKeyframe);

            } else if (frameinfo.mFrametype == 0x61) {
                if (isOpenAudio) {
                    mAudioThread.onAudio(packet);
                }
            }

            // record 1 appends each video frame to the H.264 file. record 2 converts that file to
            // MP4, and saveMp4 then resets record to 0 so the conversion runs once.
            if (record == 1 && frameinfo.mFrametype == 0x60) {
                // The packet reaches the video thread first; getbytemp4 then reads it by absolute
                // index up to its current position and clears it.
                getbytemp4(packet, frameinfo);
                Log.e(TAG, "onVideo: record: " + record);
            }else if(record == 2){
                Log.e(TAG, "onVideo: record: " + record);
                saveMp4();
            }
        }

        @Override
        public void onError(AbstractDTC dtc, int what, int extra) {
            Message msg;
            switch (what) {
                // Only DTC_ERROR_UNKNOWN is reported, as MEDIA_ERROR with MEDIA_ERROR_IO in arg1
                // and the DTC extra in arg2; other errors are ignored.
                case DTC_ERROR_UNKNOWN:
                    msg = mEventHandler.obtainMessage(MEDIA_ERROR, MEDIA_ERROR_IO, extra);
                    mEventHandler.sendMessage(msg);
                    break;
            }
        }

        @Override
        public void onInfo(AbstractDTC dtc, int what, int extra) {
            switch (what) {
                // The end of buffering is reported to listeners as completion.
                case DTC_INFO_BUFFERING_END:
                    mEventHandler.sendEmptyMessage(MEDIA_COMPLETION);
                    break;
            }
        }

        /**
         * True only when the path is an existing regular file and delete succeeds; directories and
         * missing paths give false.
         */
        public boolean deleteFile(String sPath) {
            boolean flag = false;
            File file = new File(sPath);
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    System.out.println("删除单个文件" + sPath + "成功！");
                    flag = true;
                } else {
                    System.out.println("删除单个文件" + sPath + "失败！");
                }
            } else {
                System.out.println("删除单个文件失败：" + sPath + "不存在！");
            }
            return flag;
        }

        //------------------------------录制-------------分割符
        public void saveMp4() {
            Log.e(TAG, "saveMp4: record:  " + record + "]]]]-H264-"+ H264path +"----mp4---"+Mp4path);
            //创建文件对象 要读取h264文件的路径
            try {
                // Conversion needs both paths, from StartRecord and StopRecord; when the H.264
                // file is absent, only isFirstIFrame is reset.
                File file = new File(H264path);
                if (!file.exists()) {
                    Log.e(TAG, "saveMp4: 文件不存在");
                    isFirstIFrame = false;
                } else {
                    Log.e(TAG, "saveMp4: 找到h264文件进行转码-------");
                    FileDataSourceImpl fileDataSource = null;
                    //创建FileDataSourceImpl对象 h264文件的路径传进去
                    fileDataSource = new FileDataSourceImpl(H264path);
                    if(fileDataSource == null){
                        Log.e(TAG, "saveMp4: fileDataSource是空" );
                        record = 0;
                        isFirstIFrame = false;
                        return;
                    }
                    H264TrackImpl h264Track = null;
                    // Any exception while parsing or writing ends recording with record set to 0,
                    // and the raw file is kept.
                    try {
                        //创建Track对象
                        h264Track = new H264TrackImpl(fileDataSource);
                        //创建Movie对象
                        Movie movie = new Movie();
                        //向Movie对象添加Track
                        movie.addTrack(h264Track);
                        //创建Container对象并通过Movie对象构建
                        Container mp4file = new DefaultMp4Builder().build(movie);
                        //保存通过Builder创建的Mp4文件
                        Log.e(TAG, "saveMp4: 找到Mp4path文件路径进行转码生成mp4文件----Mp4path---"+Mp4path );
                        // A new FileOutputStream creates Mp4path or truncates an existing file
                        // before the container is written.
                        FileChannel fc = new FileOutputStream(new File(Mp4path)).getChannel();
                        mp4file.writeContainer(fc);
                        fc.close();
                    }catch (Exception e) {
                        Log.e(TAG, "saveMp4: mp4parser异常"+e );
                        record = 0;
                        isFirstIFrame = false;
                        return ;
                    }
                    try {
                        // After a 100 ms pause the raw H.264 file is deleted, so the next
                        // recording starts a new file.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "saveMp4: 转换成功");
                    deleteFile(H264path);
                    record = 0;
                    isFirstIFrame = false;
                    SaveMp4 = true;
                }

            } catch (IOException e) {
                // An IOException from opening the source resets recording and marks SaveMp4 false.
                e.printStackTrace();
                Log.e(TAG, "saveMp4: 转换异常: "+e.getMessage() );
                record = 0;
                isFirstIFrame = false;
                SaveMp4 = false;
            }
        }

        /**
         * Appends the frame body to H264path, opening the file in append mode for each frame;
         * nothing is written until a key frame arrives, so the file begins at a key frame.
         */
        public void getbytemp4(ByteBuffer packet, FrameInfo frameinfo) {
            if (null != packet) {
                //创建文件对象 要保存h264文件的路径
                File file = new File(H264path);
                // If the file cannot be created, recording is turned off by setting record to 0.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "getbytemp4: 创建文件异常: "+e.getMessage() );
                        record = 0;
                        isFirstIFrame = false;
                        return;
                    }
                }
                FileOutputStream writer = null;
                try {
                    //指定文件路径和true表示追加到后面
                    writer = new FileOutputStream(H264path,true);
                    //该方法提供查询当前此缓冲区中的位置
                    int position = packet.position();
                    int limit = 0;
                    if (frameinfo.mFrametype == 0x60) {
                        if (!isFirstIFrame) {
                            if (frameinfo.bKeyframe) {
                                Log.e(TAG, "getbytemp4: 是关键帧开始写入...");
                                isFirstIFrame = true;

                                //关键帧数据长度
                                long video = packet.position()-40;
                                byte[] videodata = new byte[(int) video];
                                //从第40个开始写入
                                for (int l = limit, vl = 0; l != position; l++) {
                                    if (l >= 40) {
                                        videodata[vl] = packet.get(l);
                                        vl++;
                                    }
                                }
                                writer.write(videodata);
                                writer.flush();
                                // clear() resets position to 0 and limit to capacity once the body
                                // is copied.
                                packet.clear();
                                Log.e(TAG, "getbytemp4: 第一次写入视频文件成功//  " + file.length());
                            } else {
                                Log.e(TAG, "getbytemp4: 不是关键帧");
                                return;
                            }
                        } else {
                            //需要写入的视频数据长度
                            long video = packet.position()-40;
                            byte[] videodata = new byte[(int) video];

                            //数据从第40个开始
                            for (int l = limit, vl = 0; l != position; l++) {
                                if (l >= 40) {
                                    videodata[vl] = packet.get(l);
                                    vl++;
                                }
                            }
                            writer.write(videodata);
                            writer.flush();
                            packet.clear();
                            Log.e(TAG, "getbytemp4: 写入视频文件成功//  " + file.length());
                        }
                    }
                    else if (frameinfo.mFrametype == 0x61) {
                        //需要写入的音频的数据长度
                        long audio = packet.position()-36;
                        byte[] audiodata = new byte[(int) audio];

                        //数据从第36个位置开始写入
                        for (int l = limit, vl = 0; l != position; l++) {
                            if (l >= 36) {
                                audiodata[vl] = packet.get(l);
                                vl++;
                            }
                        }
                        writer.write(audiodata);
                        writer.flush();
                        packet.clear();
                        Log.e(TAG, "getbytemp4: 写入音频文件成功//  " + file.length());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "getbytemp4: 写入文件异常：  " + e.getMessage());
                } finally {
                    // The stream is closed after every frame, whether or not the write succeeded.
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "getbytemp4: finally异常：  " + e.getMessage());
                    }
                }
            }
        }

        public int getCurrentPosition() {
            return mVideoThread != null ? mVideoThread.getCurrentPosition() : 0;
        }

        public int getVideoHeight() {
            return mVideoThread != null ? mVideoThread.getVideoHeight() : 0;
        }

        public int getVideoWidth() {
            return mVideoThread != null ? mVideoThread.getVideoWidth() : 0;
        }

        /**
         * Stays true after one successful conversion until a later IOException sets it false.
         */
        public boolean getMp4() {
            return SaveMp4;
        }

        public boolean isPlaying() {
            return mVideoThread != null ? mVideoThread.isPlaying() : false;
        }

        /**
         * Clearing the DTC read flag pauses delivery on the DTC side. play() and the constructor set the
         * same flag again.
         */
        public void pause() {
            clearDTCFlag(DTC_FLAG_READ);
            if (mVideoThread != null) {
                mVideoThread.pause();
            }
            if (mAudioThread != null) {
                mAudioThread.pause();
            }
        }

        public void play() {
            setDTCFlag(DTC_FLAG_READ);
            if (mVideoThread != null) {
                mVideoThread.play();
            }
            if (mAudioThread != null) {
                mAudioThread.play();
            }
        }

        /**
         * Any speed other than exactly 1.0 pauses audio, and 1.0 resumes it; the video renderer
         * receives every speed. Example: 2.0 silences audio and plays video at 2.0.
         */
        public void setSpeed(float speed) {
            if (speed != 1.0f) {
                mAudioThread.pause();
            } else {
                if (mAudioThread != null) {
                    mAudioThread.play();
                }
            }
            if (mVideoThread != null) {
                mVideoThread.setSpeed(speed);
            }
        }

        /**
         * Puts a 32-byte big-endian header in front of the payload and sends it as frame type 0x61
         * with the caller's frame info. Example: 320 bytes of audio make a 352-byte frame.
         */
        public int sendAudioFrame(byte[] audioinfo, short framentfo) {
            // The fields below add up to exactly 32 bytes, so array() returns the full header with
            // no unused tail.
            ByteBuffer bbFrame = ByteBuffer.allocate(32);
            // Only the low 32 bits of the millisecond clock fit, so the value wraps.
            int gmtTime = (int) System.currentTimeMillis();
            bbFrame.putInt(gmtTime);//gmt 时间
            bbFrame.putInt(0);//localtimestamp
            bbFrame.put((byte) 0x00);//flag
            bbFrame.put(new byte[3]);//reserve
            bbFrame.putShort((short) 0);//next chunk
            bbFrame.put((byte) 0x00);//contentLength
            bbFrame.put((byte) 0x00);//frameRate
            bbFrame.putShort((short) (0));//width
            bbFrame.putShort((short) (0));//height
            bbFrame.putShort((short) (0));//frameno
            bbFrame.put((byte) 0x80);                         //audioFormat
            bbFrame.put((byte) 0x02);//audioChannel
            bbFrame.put((byte) 0x00);//audioBits
            bbFrame.put(new byte[3]);//sampleRate

            bbFrame.put((byte) 0x02);                         //other 1
            bbFrame.put((byte) (0x00));                       //other 2
            bbFrame.put((byte) (0x00));                       //other 3
            bbFrame.put((byte) (0x00));                       //other 4

            byte[] header = bbFrame.array();
            byte[] buffer = new byte[header.length + audioinfo.length];
            System.arraycopy(header, 0, buffer, 0, header.length);
            System.arraycopy(audioinfo, 0, buffer, header.length, audioinfo.length);

            // Returns sendFrame's result unchanged.
            int result = sendFrame(buffer, buffer.length, 0x61, framentfo);
            Log.e(TAG, "sendAudioFrame: 链接DTC。。。  result: " + buffer.length+">>>>>>>>>"+framentfo);
            return result;
        }

        public void closeAudio(){
            CloseAudioFrame();
            Log.e(TAG, "closeAudio: 关闭音频录制链接" );
        }
    }

    /**
     * Turns posted messages into listener calls on its looper thread, going through the outer
     * player's lists in registration order.
     */
    private class EventHandler extends Handler {
        /**
         * The player passed to every callback.
         */
        private MediaPlayer mMediaPlayer;

        public EventHandler(MediaPlayer mp, Looper looper) {
            super(looper);
            mMediaPlayer = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MEDIA_PREPARED:
                    for (OnPreparedListener listener : MediaPlayer.this.mPreparedListener) {
                        listener.onPrepared(mMediaPlayer);
                    }
                    return;

                case MEDIA_COMPLETION:
                    for (OnCompletionListener listener : MediaPlayer.this.mCompletionListener) {
                        listener.onCompletion(mMediaPlayer);
                    }
                    return;

                case MEDIA_SET_VIDEO_SIZE:
                    for (OnVideoSizeChangedListener listener : MediaPlayer.this.mVideoSizeChangedListener) {
                        listener.onVideoSizeChanged(mMediaPlayer, msg.arg1, msg.arg2);
                    }

                case MEDIA_INFO:
                    for (OnInfoListener listener : MediaPlayer.this.mInfoListener) {
                        listener.onInfo(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    return;

                case MEDIA_ERROR:
                    for (OnErrorListener listener : MediaPlayer.this.mErrorListener) {
                        listener.onError(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    return;
                // Unknown what values are only logged.
                default:
                    Log.e(TAG, "Unknown message type " + msg.what);
            }
        }
    }
}
