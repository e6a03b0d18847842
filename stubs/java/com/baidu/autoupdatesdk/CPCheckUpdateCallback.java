// Stand-in for the Baidu autoupdate SDK (com.baidu.autoupdatesdk), which no reachable Maven
// repository serves: the answer of an update check.
package com.baidu.autoupdatesdk;

/**
 * Answer of {@link BDAutoUpdateSDK#cpUpdateCheck}: both null when there is no update; an info when
 * a newer version can be downloaded; an info for install when it is already downloaded.
 */
public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
