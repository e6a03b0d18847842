// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the clock of a danmaku view.
package master.flame.danmaku.danmaku.model;

/**
 * Empty here; DanmakuFlameMaster's timer holds the current time in currMillisecond.
 */
public class DanmakuTimer {
}
