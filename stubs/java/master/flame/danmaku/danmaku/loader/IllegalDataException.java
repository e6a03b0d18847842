// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a danmaku stream that could not be read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
