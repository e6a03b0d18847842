// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the data a loader read.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();
}
