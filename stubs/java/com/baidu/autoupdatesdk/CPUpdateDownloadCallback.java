// Stand-in for the Baidu autoupdate SDK (com.baidu.autoupdatesdk), which no reachable Maven
// repository serves: the progress of an update download.
package com.baidu.autoupdatesdk;

/**
 * Progress of {@link BDAutoUpdateSDK#cpUpdateDownload}, reported on the main thread.
 */
public interface CPUpdateDownloadCallback {
    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onDownloadComplete(String apkPath);

    void onStop();

    void onFail(Throwable throwable, String s);
}
