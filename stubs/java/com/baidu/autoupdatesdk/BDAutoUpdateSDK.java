// Stand-in for the Baidu autoupdate SDK (com.baidu.autoupdatesdk), which no reachable Maven
// repository serves. The store behind it can't be had, so a check reports no update unless a
// test has set one with setPendingUpdate; the download hands on to okhttp, the install to the
// system's package installer through an ACTION_VIEW intent.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BDAutoUpdateSDK {
    private static final String TAG = "BDAutoUpdateSDK";

    private static AppUpdateInfo pendingInfo;
    private static AppUpdateInfoForInstall pendingInfoForInstall;

    private BDAutoUpdateSDK() {
    }

    /**
     * Makes the next update check answer with these (for tests); the check after it reports no
     * update again.
     */
    public static synchronized void setPendingUpdate(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        pendingInfo = info;
        pendingInfoForInstall = infoForInstall;
    }

    /**
     * Answers on the main thread: no update (null, null), or the one set by setPendingUpdate.
     */
    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        final AppUpdateInfo info;
        final AppUpdateInfoForInstall infoForInstall;
        synchronized (BDAutoUpdateSDK.class) {
            info = pendingInfo;
            infoForInstall = pendingInfoForInstall;
            pendingInfo = null;
            pendingInfoForInstall = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(info, infoForInstall);
            }
        });
    }

    /**
     * Downloads the package at the info's address into the cache dir; progress, completion (the
     * file's path) and failure are reported on the main thread.
     */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        Request request;
        try {
            request = new Request.Builder().url(info.getAppUrl()).build();
        } catch (final Exception e) {
            callback.onFail(e, "bad download url: " + info.getAppUrl());
            return;
        }
        String name = request.url().pathSegments().get(request.url().pathSize() - 1);
        final File file = new File(context.getCacheDir(), name.isEmpty() ? "update.apk" : name);
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(e, "" + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    final long fileSize = body.contentLength();
                    long received = 0;
                    int lastPercent = -1;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            received += n;
                            int percent = fileSize > 0 ? (int) (received * 100 / fileSize) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                postPercent(main, callback, percent, received, fileSize);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    if (lastPercent != 100) {
                        postPercent(main, callback, 100, received, received);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadComplete(file.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e, "" + e.getMessage());
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postPercent(Handler main, final CPUpdateDownloadCallback callback,
                                    final int percent, final long received, final long fileSize) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onPercent(percent, received, fileSize);
            }
        });
    }

    /**
     * Opens the package installer on the file.
     */
    public static void cpUpdateInstall(Context context, String apkPath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "cpUpdateInstall(...)" + e);
        }
    }
}
