// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a set of danmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    int size();

    BaseDanmaku last();
}
