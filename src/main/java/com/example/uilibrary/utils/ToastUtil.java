package com.example.uilibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Short toast through the application context, so it outlives the screen that shows it.
     */
    public static void showToast(Context context, String msg) {
        // Failures, such as a call on a thread with no Looper, are logged instead of thrown.
        try {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtil.e("ToastUtil.java", "showToast(...)" + e);
        }
    }
}
