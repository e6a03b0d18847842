// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a FrameLayout that shows each added danmaku as a TextView
// from its time on for a few seconds (scrolling ones on the next of ten lines, top ones centred at the top), reports
// prepared() after prepare(), and hands a tap on the layer to the click listener's onViewClick.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends FrameLayout implements IDanmakuView {

    private static final long DURATION = 4000;
    private static final int LINES = 10;

    private DrawHandler.Callback callback;
    private boolean visible = true;
    private long startTime = -1;
    private int line;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(final OnDanmakuClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(DanmakuView.this);
            }
        });
    }

    /**
     * The parser and context are ignored and nothing is parsed; only prepared() is posted, whereas
     * DanmakuFlameMaster's prepare loads the parser's danmakus for drawing.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /**
     * Does nothing here; the library's view can draw a frame-rate counter.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored here; the library caches drawn danmakus when enabled.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
        removeAllViews();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    public void addDanmaku(final BaseDanmaku danmaku) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                draw(danmaku);
            }
        }, Math.max(0, danmaku.getTime() - getCurrentTime()));
    }

    private void draw(BaseDanmaku danmaku) {
        if (!visible || startTime < 0) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(danmaku.text);
        item.setTextColor(danmaku.textColor);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, danmaku.textSize);
        item.setShadowLayer(2, 0, 0, danmaku.textShadowColor);
        item.setPadding(danmaku.padding, danmaku.padding, danmaku.padding, danmaku.padding);
        item.setSingleLine();
        boolean top = danmaku.getType() == BaseDanmaku.TYPE_FIX_TOP;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (top ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        if (!top) {
            params.topMargin = (line++ % LINES) * (int) (danmaku.textSize * 1.5f);
        }
        addView(item, params);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(item);
            }
        }, DURATION);
        if (callback != null) {
            callback.danmakuShown(danmaku);
        }
    }
}
