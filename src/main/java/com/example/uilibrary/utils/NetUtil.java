/*
 * Reports whether the device's active network is currently connected, using ConnectivityManager.
 */
package com.example.uilibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // When there is no active network the info is null, which gives false.
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any failure, such as a missing network-state permission, is logged and the method
            // returns false.
            LogUtil.e("NetUtil.java", "isConnected(...)" + e);
        }
        return false;
    }
}
