// Stand-in for the Luban library (top.zibin.luban): the results of Luban's launch().
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Called before a file is compressed. */
    void onStart();

    /** Called on the main thread with the compressed file (or the original, if it was left alone). */
    void onSuccess(File file);

    /** Called on the main thread when a file could not be compressed. */
    void onError(Throwable e);
}
