// Stand-in for the Baidu autoupdate SDK (com.baidu.autoupdatesdk), which no reachable Maven
// repository serves: a newer version the store offers.
package com.baidu.autoupdatesdk;

/**
 * A newer version: its change log (HTML) and the address its package is downloaded from.
 */
public class AppUpdateInfo {
    private final String appChangeLog;
    private final String appUrl;

    public AppUpdateInfo(String appChangeLog, String appUrl) {
        this.appChangeLog = appChangeLog;
        this.appUrl = appUrl;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    String getAppUrl() {
        return appUrl;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{appUrl=" + appUrl + "}";
    }
}
