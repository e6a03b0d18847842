// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the drawing styles.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_STROKEN = 2;
}
