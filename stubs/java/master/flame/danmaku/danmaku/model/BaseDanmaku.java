// Stand-in for DanmakuFlameMaster (master.flame.danmaku): one danmaku, its type, text, look and time (ms).
package master.flame.danmaku.danmaku.model;

/**
 * Concrete here; DanmakuFlameMaster's BaseDanmaku is abstract and subclasses supply getType.
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
