package com.garroto.media.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.garroto.media.widget.photoview.PhotoViewAttacher;

/**
 * The view the video is drawn into. Scale mode 0 keeps the video's aspect inside the bounds it is
 * given, any other mode fills them. Touches go to the zoom/pan attacher once one is set.
 */
public class TSTextureView extends TextureView {
    private int mVideoWidth;
    private int mVideoHeight;
    private int mScaleMode = 0;
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private PhotoViewAttacher mAttacher;

    public TSTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A Surface over the current SurfaceTexture, made again when the texture changes; null while
     * the texture is not available.
     */
    public Surface getSurface() {
        SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) {
            return null;
        }
        // A new Surface is made when the view hands out a different SurfaceTexture than the one
        // last wrapped.
        if (mSurface == null || mSurfaceTexture != texture) {
            mSurfaceTexture = texture;
            mSurface = new Surface(texture);
        }
        return mSurface;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // This asks for a new measure so the view refits the new aspect.
        requestLayout();
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setScaleMode(int mode) {
        mScaleMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size under AT_MOST or EXACTLY, and the video size when
        // UNSPECIFIED.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mScaleMode == 0 && mVideoWidth > 0 && mVideoHeight > 0) {
            // Aspects are compared by cross-multiplying in long, with no division or overflow. A
            // video wider than the box keeps the width: 1920x1080 in 1000x1000 gives 1000x562.
            if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                // Otherwise the height is kept: 1080x1920 in 1000x1000 gives 562x1000.
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * The size of the video as drawn, 0 while no video size is known.
     */
    public int getDrawingWidth() {
        // In mode 0, the view's size after measure is the drawn video size; in other modes it is
        // the full view.
        return mVideoWidth > 0 && mVideoHeight > 0 ? getWidth() : 0;
    }

    public int getDrawingHeight() {
        return mVideoWidth > 0 && mVideoHeight > 0 ? getHeight() : 0;
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        mAttacher = attacher;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an attacher, normal View touch handling applies.
        return mAttacher != null ? mAttacher.onTouch(this, event) : super.onTouchEvent(event);
    }
}
