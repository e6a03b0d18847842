/*
 * Turns a draggable knob image into a four-way joystick control. A touch that lands on the knob
 * arms interception, after which this layout takes the rest of the gesture in onTouchEvent. There
 * it moves the knob by rewriting its margins within a circle and reports the dominant axis of the
 * drag to an OnDirectionChangedListener whenever that axis changes. Lifting or cancelling snaps
 * the knob back to the centre, clears the shared drag state (mIntercapt, mChild, mDirection) and
 * notifies an OnTouchEndListener. The layout resource must be inflated before initView, which
 * looks up and sizes the knob.
 */
package com.garroto.media.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garroto.media.R;

public class PTZCtrlView extends FrameLayout {
    /**
     * Set when a touch goes down on the knob and cleared at touch end. While it is true,
     * onInterceptTouchEvent takes the gesture away from the knob and canScrollHorizontally reports
     * this view as scrollable.
     */
    protected boolean mIntercapt = false;
    protected ImageView mPressPTZBtn = null;
    /**
     * Knob being dragged; it is non-null only from the knob's down event to the end of that
     * gesture, and onTouchEvent ignores events while it is null.
     */
    protected ImageView mChild = null;

    /**
     * Knob width and height in pixels: 500 unless the btnSize attribute of the PTZCtrl styleable
     * overrides it.
     */
    private int mPTZBtnSize = 500;

    /**
     * Last reported direction code (-1 up, 1 down, -2 left, 2 right). It starts at 0, so the first
     * qualifying move always reports, because getDirection never returns 0.
     */
    protected byte mDirection;
    protected OnDirectionChangedListener mOnDirectionChangedListener;
    protected OnTouchEndListener mOnTouchEndListener;

    public void setDirectionChangedListener(OnDirectionChangedListener listener) {
        mOnDirectionChangedListener = listener;
    }

    public void setTouchEndListener(OnTouchEndListener listener) {
        mOnTouchEndListener = listener;
    }

    /**
     * Without attributes the knob keeps the default size of 500 pixels.
     */
    public PTZCtrlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ptz_ctrl, this);
        initView();
    }

    public PTZCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated before the attributes are read and before initView, which needs
        // the knob from this layout.
        LayoutInflater.from(context).inflate(R.layout.ptz_ctrl, this);
        TypedArray typedArray = null;

        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PTZCtrl);
            // getDimensionPixelSize converts the attribute to pixels and falls back to the current
            // default when the attribute is absent.
            mPTZBtnSize = typedArray.getDimensionPixelSize(R.styleable.PTZCtrl_btnSize, mPTZBtnSize);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != typedArray) {
                typedArray.recycle();
            }
        }

        initView();
    }

    public PTZCtrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ptz_ctrl, this);
        TypedArray typedArray = null;

        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PTZCtrl);
            mPTZBtnSize = typedArray.getDimensionPixelSize(R.styleable.PTZCtrl_btnSize, mPTZBtnSize);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != typedArray) {
                typedArray.recycle();
            }
        }

        initView();
    }

    public PTZCtrlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is not passed on; the three-argument constructor does all the setup.
        this(context, attrs, defStyleAttr);
    }


    private void initView() {
        mPressPTZBtn = findViewById(R.id.btn);

        // Only the down event matters here. It arms interception and marks this button as the
        // dragged knob, and returning true keeps the gesture alive, so the next event reaches
        // onInterceptTouchEvent and is redirected to this layout.
        mPressPTZBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIntercapt = true;
                    mChild = (ImageView) v;
                    mPressPTZBtn.setImageResource(R.drawable.contrl_pre9);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                }
                return true;
            }
        });

        setBackgroundResource(R.drawable.contrlbg5);

        // The cast expects the knob's parent to give it FrameLayout params, whose margins and
        // gravity onTouchEvent later rewrites.
        LayoutParams p = (LayoutParams) mPressPTZBtn.getLayoutParams();
        //View 大小不根据底图大小而自适应，需要开发者设置

        p.width = p.height = mPTZBtnSize;

        // requestLayout applies the new square size.
        mPressPTZBtn.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * Returns true once the knob has taken a down event, so the following events of that gesture
     * go to onTouchEvent instead of the knob.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIntercapt;
    }

    /**
     * Reports horizontal scrollability only during a drag, so a container that checks its children
     * before handling a horizontal swipe leaves that gesture to this view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return mIntercapt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Events that arrive with no knob in hand are consumed but ignored.
        if (mChild == null)
            return true;

        LayoutParams p = (LayoutParams) mChild.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                mChild.setBackgroundResource(R.drawable.contrl_pre9);
                // radio is the farthest the knob centre may move from the view centre, which is
                // half the free space; for example, a 600-pixel view with a 200-pixel knob gives
                // 200.
                int radio = (getWidth() - mChild.getWidth()) / 2;
                // ex and ey are the touch offsets from the view centre, positive to the right and
                // downward.
                int ex = (int) (event.getX() - getWidth() / 2);
                int ey = (int) (event.getY() - getHeight() / 2);

                int x = p.leftMargin + mChild.getWidth() / 2 - getWidth() / 2;
                int left = p.leftMargin - radio;
                int y = p.topMargin + mChild.getHeight() / 2 - getHeight() / 2;
                int top = p.topMargin - radio;

                float d = (float) Math.sqrt(Math.pow(ex, 2) + Math.pow(ey, 2));

                // keep the knob inside the circle of radius "radio"
                float px, py;
                // Inside the circle the knob follows the finger. Outside it, the offset is scaled
                // back onto the circle along the same direction: with radio 200, a touch at ex
                // 300, ey 0 (d 300) becomes px 200, py 0.
                if (d < radio) {
                    px = ex;
                    py = ey;
                } else {
                    px = (int) (radio * ex / d);
                    py = (int) (radio * ey / d);
                }

                // With top-left gravity, a margin of radio centres the knob, so adding the offset
                // moves it. px 200 with radio 200 gives leftMargin 400, which puts a 200-pixel
                // knob against the right edge of a 600-pixel view.
                p.leftMargin = (int) px + radio;
                p.topMargin = (int) py + radio;
                p.gravity = Gravity.LEFT | Gravity.TOP;

                // Direction is judged only beyond half the radius (100 pixels when radio is 200),
                // so small moves near the centre fire no callbacks.
                if (d >= radio / 2) {
                    byte direction = getDirection(ex, ey);

                    // Only a change of code calls the listener, so holding one direction sends a
                    // single callback.
                    if (direction != mDirection) {
                        onDirectionChanged(direction);
                        mDirection = direction;
                    }
                }

                requestLayout();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Zeroing the margins and restoring centre gravity returns the knob to the middle.
                // mChild is cleared afterwards, so later stray events are ignored.
                mIntercapt = false;
                p.topMargin = 0;
                p.leftMargin = 0;
                p.gravity = Gravity.CENTER;
                mChild.setImageResource(R.drawable.contrl9);
                mChild = null;

                // mDirection is reset at every touch end, so the next gesture starting in the same
                // quadrant still fires a direction callback.
                mDirection = 0;
                if (mOnTouchEndListener != null) {
                    mOnTouchEndListener.onTouchEnd();
                }
                requestLayout();
                break;
            }
        }
        return true;
    }

    /**
     * Maps the byte code from getDirection to the listener enum. dir starts as UP, so any code
     * outside the four cases would report UP.
     */
    private void onDirectionChanged(byte direction) {
        Log.w("View", "onDirectionChanged : " + direction);
        OnDirectionChangedListener.Direction dir = OnDirectionChangedListener.Direction.UP;

        switch (direction) {
            case -1:
                dir = OnDirectionChangedListener.Direction.UP;
                break;

            case 2:
                dir = OnDirectionChangedListener.Direction.RIGHT;
                break;

            case 1:
                dir = OnDirectionChangedListener.Direction.DOWN;
                break;

            case -2:
                dir = OnDirectionChangedListener.Direction.LEFT;
                break;
        }

        if (mOnDirectionChangedListener != null) {
            mOnDirectionChangedListener.onDirectionChanged(dir);
        }
    }

    /**
     * Picks the dominant axis of the offset and its sign, with screen y growing downward. For
     * example, ex 30, ey -80 gives -1 (up), and ex 50, ey 50 is a tie that goes to the horizontal
     * axis, giving 2 (right).
     */
    private byte getDirection(int ex, int ey) {
        byte direction;
        if (Math.abs(ey) > Math.abs(ex)) {
            if (ey > 0) {
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            if (ex > 0) {
                direction = 2;
            } else {
                direction = -2;
            }
        }
        return direction;
    }

    public interface OnDirectionChangedListener {
        enum Direction {
            UP,
            DOWN,
            LEFT,
            RIGHT
        }

        void onDirectionChanged(Direction direction);
    }

    /**
     * Called at the end of each drag gesture, after the knob's margins and gravity have been
     * reset.
     */
    public interface OnTouchEndListener {
        void onTouchEnd();
    }
}
