/*
 * Turns pinch, drag and tap gestures on a TSTextureView into a single Matrix that is set as the
 * view's transform. Both detectors are fed from onTouch, and each gesture edits mMatrix and then
 * calls apply(). apply() pulls the picture back so it covers the view, sets the transform and
 * reports the new display rectangle. getDisplayRect maps the view's own bounds through the matrix,
 * so taps and edge checks share one rectangle. cleanup() resets to identity and unhooks the
 * attacher from the view.
 */
package com.garroto.media.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.garroto.media.widget.TSTextureView;

/**
 * Pinch-zoom and pan for the video view: the gestures build a matrix that is set as the view's
 * transform, kept between 1x and the maximum scale and inside the view's bounds. A single tap is
 * reported in 0..1 picture coordinates, a double tap goes back to 1x.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private TSTextureView mView;
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array that receives all nine matrix entries on each scale step, so no array is
     * allocated during a pinch.
     */
    private final float[] mValues = new float[9];
    private float mMaxScale = 3.0f;
    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoViewAttacher(TSTextureView view) {
        mView = view;
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mValues[Matrix.MSCALE_X] = 1;
                mMatrix.getValues(mValues);
                // Clamps the target scale between 1 and mMaxScale. For example, a current scale of
                // 2.5 times a pinch factor of 1.6 gives 4.0, which becomes 3.0; the factor applied
                // is then 3.0 / 2.5 = 1.2.
                float scale = Math.max(1, Math.min(mMaxScale, mValues[Matrix.MSCALE_X] * detector.getScaleFactor()));
                float factor = scale / mValues[Matrix.MSCALE_X];
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports the distance as previous position minus current, so it is
                // negated to make the picture follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // A zero width or height would divide by zero below, which can happen before
                // layout.
                if (mPhotoTapListener != null && rect.width() > 0 && rect.height() > 0) {
                    // For example, a view 1000 wide at 2x with rect.left at -500 and width 2000: a
                    // tap at x = 500 gives (500 + 500) / 2000 = 0.5.
                    mPhotoTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mMatrix.reset();
                apply();
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * A value below 1 still leaves the scale at 1, because the max(1, …) clamp is applied after
     * min(mMaxScale, …).
     */
    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this listener.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The picture's rectangle in view coordinates under the current matrix.
     */
    public RectF getDisplayRect() {
        // The picture fills the view at the identity matrix, so the view's bounds mapped through
        // the matrix give the picture's rectangle.
        RectF rect = new RectF(0, 0, mView.getWidth(), mView.getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Back to 1x, and the view no longer sends its touches here.
     */
    public void cleanup() {
        mMatrixChangeListener = null;
        mPhotoTapListener = null;
        mMatrix.reset();
        mView.setTransform(mMatrix);
        mView.setAttacher(null);
    }

    // Keeps the picture covering the view, then shows it and reports the new rectangle.
    private void apply() {
        RectF rect = getDisplayRect();
        // The scale is never below 1, so the rectangle is at least as wide as the view and only
        // one edge can be out at a time. For example, width 1000 with rect -1200..800 gives dx =
        // 200.
        float dx = rect.left > 0 ? -rect.left : Math.max(0, mView.getWidth() - rect.right);
        float dy = rect.top > 0 ? -rect.top : Math.max(0, mView.getHeight() - rect.bottom);
        mMatrix.postTranslate(dx, dy);
        mView.setTransform(mMatrix);
        if (mMatrixChangeListener != null) {
            // Read again after the correction so listeners get the clamped rectangle.
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }
}
