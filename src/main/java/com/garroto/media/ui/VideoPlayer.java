/*
 * Hosts a video render surface, a waiting spinner and an angle indicator, and binds an external
 * MediaPlayer to them. attachMediaPlayer registers listeners and starts playback as soon as the
 * render surface exists, either at once or from onSurfaceTextureAvailable; destroying the surface
 * stops and drops the player. Player callbacks drive the UI: prepare records the video size, and
 * info events swap the spinner and indicator and bind a PhotoViewAttacher for zoom and pan, whose
 * matrix changes move the indicator. Errors stop the player and undo that binding. Orientation
 * changes toggle window fullscreen and switch the view between MATCH_PARENT and its saved portrait
 * size.
 */
package com.garroto.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garroto.media.MediaPlayer;
import com.garroto.media.R;
import com.garroto.media.widget.AngleView;
import com.garroto.media.widget.TSTextureView;
import com.garroto.media.widget.photoview.PhotoViewAttacher;

public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoPlayer";
    private TSTextureView mVideoRender;
    private ProgressBar mWaitting;
    private AngleView mAngleView;
    /**
     * Created each time rendering starts; its matrix changes drive mAngleView.
     */
    private PhotoViewAttacher mAttacher;

    private MediaPlayer mMediaPlayer;
    /**
     * Video size stored at prepare, or taken from the render in landscape when none is known yet;
     * portrait surface changes restore it.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * View size recorded on switching to landscape and used to restore the layout in portrait; it
     * stays 0 until the first landscape switch.
     */
    private int mOrigWidth = 0;
    private int mOrigHeight = 0;

    public VideoPlayer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initView();
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initView();
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initView();
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Registering this view as the render's surface listener is what lets playback start and stop
     * with the surface.
     */
    public void initView() {
        mVideoRender = findViewById(R.id.tv_video_display);
        mVideoRender.setSurfaceTextureListener(this);

        mAngleView = findViewById(R.id.render_angle_view);
        mWaitting = findViewById(R.id.waiting);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        // With no player yet, attachMediaPlayer starts playback later instead, provided the
        // surface is still available then.
        if (mMediaPlayer == null) {
            return;
        }

        mMediaPlayer.setSurface(mVideoRender.getSurface());
        mMediaPlayer.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
        int ori = getResources().getConfiguration().orientation;
        // In portrait the video size saved from prepare or the last landscape switch is restored.
        // In landscape that size is saved first if none is known yet, then the render fills the new surface size.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            // Passes 0 x 0 if neither prepare nor a landscape switch has stored a size yet.
            mVideoRender.setVideoSize(mVideoWidth, mVideoHeight);
        } else {
            if (mVideoWidth == 0 || mVideoHeight == 0) {
                mVideoHeight = mVideoRender.getVideoHeight();
                mVideoWidth = mVideoRender.getVideoWidth();
            }
            mVideoRender.setVideoSize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // Stops and drops the player, so when a new surface appears, playback resumes only after a
        // player is attached again. Returning true lets TextureView release the SurfaceTexture
        // itself.
        unattachMediaPlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    public Surface getSurface() {
        return mVideoRender.getSurface();
    }

    /**
     * TextureView holds a single listener, so this replaces VideoPlayer's own; after that, the
     * surface-driven start and stop in this class no longer run.
     */
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        mVideoRender.setSurfaceTextureListener(listener);
    }


    public void setWaittingVisibility(int visibility) {
        mWaitting.setVisibility(visibility);
    }

    public void setAngleViewVisibility(int visibility) {
        mAngleView.setVisibility(visibility);
    }

    /**
     * The player must be non-null. Each call registers a fresh set of listeners, and playback
     * starts here only if the surface already exists; otherwise onSurfaceTextureAvailable starts
     * it.
     */
    public void attachMediaPlayer(MediaPlayer player) {
        mMediaPlayer = player;
        mMediaPlayer.registerInfoListener(new MyInfoListener());
        mMediaPlayer.registerCompletionListener(new MyCompletionListener());
        mMediaPlayer.registerVideoSizeChangedListener(new MyVideoSizeChangedListener());
        mMediaPlayer.registerErrorListener(new MyErrorListener());
        mMediaPlayer.registerPreparedListener(new MyPreparedListener());

        if (mVideoRender.isAvailable()) {
            mMediaPlayer.setSurface(mVideoRender.getSurface());
            mMediaPlayer.start();
        }
    }

    /**
     * Works with no player attached. Either way the reference is cleared, so surface callbacks do
     * nothing until the next attach.
     */
    public void unattachMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        mMediaPlayer = null;
    }

    private class MyPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onPrepared...... " + mediaPlayer.getVideoWidth() + "x" + mediaPlayer.getVideoHeight());
            // Sizes the render to the stream and keeps that size for the portrait restore in
            // onSurfaceTextureSizeChanged.
            mVideoRender.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());

            mVideoWidth = mediaPlayer.getVideoWidth();
            mVideoHeight = mediaPlayer.getVideoHeight();
        }
    }

    private class MyVideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            Log.d(TAG, "onVideoSizeChanged......" );
        }
    }

    private class MyCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Log.d(TAG, "onCompletion......");
        }
    }

    private class MyInfoListener implements MediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            Log.d(TAG, "onInfo......");
            // Rendering started hides the spinner, shows the angle indicator and binds zoom/pan.
            // Start means buffering and reverses the two views.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // rendering started
                setWaittingVisibility(View.INVISIBLE);
                setAngleViewVisibility(View.VISIBLE);

                bindViewAttacher();
            } else if (what == MediaPlayer.MEDIA_INFO_START) {
                // buffering
                setAngleViewVisibility(View.INVISIBLE);
                setWaittingVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    private class MyErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.d(TAG, "onError......");
            // Stops and clears the player as unattachMediaPlayer does, then hides both overlays
            // and resets the zoom binding and the indicator.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer = null;

            }
            setAngleViewVisibility(View.INVISIBLE);
            setWaittingVisibility(View.INVISIBLE);

            unbindViewAttacher();
            return false;
        }
    }

    public void setScaleMode(int mode) {
        mVideoRender.setScaleMode(mode);
    }

    /**
     * Returns 1 when the render has a positive drawing width and height, and 0 otherwise.
     */
    public int getReadWithandHeight() {
        if (mVideoRender.getDrawingWidth() > 0 && mVideoRender.getDrawingHeight() > 0) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Returns null until the render has a drawing size. Otherwise it allocates an ARGB_8888 bitmap
     * of that size and fills it with the render's content.
     */
    public Bitmap getSurfaceBitmap() {
        Bitmap bitmap = null;
        if (mVideoRender.getDrawingWidth() > 0 && mVideoRender.getDrawingHeight() > 0) {
            bitmap = Bitmap.createBitmap(mVideoRender.getDrawingWidth(),
                    mVideoRender.getDrawingHeight(),
                    Bitmap.Config.ARGB_8888);

            mVideoRender.getBitmap(bitmap);

        }
        return bitmap;
    }


    /**
     * A new attacher is created at each rendering start and allows zoom up to 5x; the render gets
     * a reference to it through setAttacher.
     */
    private void bindViewAttacher() {
        mAttacher = new PhotoViewAttacher(mVideoRender);
        mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {

                View view = mVideoRender;
                // The indicator value is the horizontal offset of the image centre from the view
                // centre, as a percentage of the slack between the displayed width and the view
                // width. For example, take a view 1000 wide at left 0, zoomed to width 2000 (slack
                // 1000): rect.left -500 centres the image and gives 0, rect.left 0 gives degree 50
                // and progress -50, and rect.left -1000 gives progress 50.
                float xx = rect.width() - view.getWidth();
                float centerXx = view.getLeft() + view.getWidth() * 0.5f;
                float centerImageX = rect.left + rect.width() * 0.5f;
                int degree = (int) ((centerImageX - centerXx) * 100 / xx);
                mAngleView.setCurrentProgress(-degree);
            }
        });

        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

            }
        });

        mAttacher.setMaximumScale(5.0f);

        if (mVideoRender instanceof TSTextureView) {
            mVideoRender.setAttacher(mAttacher);
        }
    }

    /**
     * Releases the attacher's hooks and returns the indicator to 0; it does nothing if rendering
     * never started.
     */
    private void unbindViewAttacher() {
        if (mAttacher != null) {
            mAttacher.cleanup();
            mAngleView.setCurrentProgress(0);
        }
    }

    /**
     * Expects the context to be an Activity, because the fullscreen window flag is set on it
     * directly.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean fullscreenRend = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (fullscreenRend) {
            // In landscape the current size is saved first, before the params switch to
            // MATCH_PARENT, so that portrait can restore it.
            if (mOrigHeight != getHeight() || mOrigWidth != getWidth()) {
                mOrigWidth = getWidth();
                mOrigHeight = getHeight();
            }

            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The layout params object is changed in place. In portrait it is restored only once a
        // size has been saved, and is otherwise left as it is.
        ViewGroup.LayoutParams p = getLayoutParams();
        if (fullscreenRend) {
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (mOrigWidth > 0 && mOrigHeight > 0) {
            p.width = mOrigWidth;
            p.height = mOrigHeight;
        }
    }
}
