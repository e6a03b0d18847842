// Stand-in for the Baidu autoupdate SDK (com.baidu.autoupdatesdk), which no reachable Maven
// repository serves: a newer version already downloaded.
package com.baidu.autoupdatesdk;

/**
 * A newer version whose package is already on the device, at {@link #getInstallPath()}.
 */
public class AppUpdateInfoForInstall {
    private final String installPath;

    public AppUpdateInfoForInstall(String installPath) {
        this.installPath = installPath;
    }

    public String getInstallPath() {
        return installPath;
    }

    @Override
    public String toString() {
        return "AppUpdateInfoForInstall{installPath=" + installPath + "}";
    }
}
