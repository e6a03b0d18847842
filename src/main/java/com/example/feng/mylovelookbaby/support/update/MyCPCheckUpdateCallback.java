/*
 * Handles the result of an update check from the Baidu auto-update SDK and drives the download UI.
 * onCheckUpdateCallback takes one of three paths: install an already-downloaded package, offer the
 * new version in a dialog, or optionally toast that the app is current. Choosing the upgrade
 * starts an SDK download whose callbacks share nm and mBuilder with showData. onStart creates the
 * progress notification, onPercent updates it, and completion or failure hands a message to
 * DownLoadIntentService. Every notification uses id 100, so each one replaces the one before it.
 */
package com.example.feng.mylovelookbaby.support.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.uilibrary.utils.LogUtil;

/**
 * @描述: 百度自动更新回调
 */

public class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
    /**
     * 下载进度的通知栏通知id
     */
    private static final int NOTIFICATION_ID_DOWNLOAD = 100;
    /**
     * 为true时,没有新版本也提示当前已是最新版本
     */
    boolean isShowNoUpdate = false;
    BaseActivity baseActivity;
    /**
     * Only showData assigns nm and mBuilder, which is why onPercent and onDownloadComplete check
     * them for null.
     */
    NotificationManager nm;
    Context context;
    private Notification.Builder mBuilder;
    /**
     * onStart resets this to 0 after calling showData, and only the log line in showData reads it.
     */
    private int progress;

    public MyCPCheckUpdateCallback(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Pass true so that a check finding no update still shows a "latest version" toast, for
     * example when the user asks for the check.
     */
    public MyCPCheckUpdateCallback(BaseActivity baseActivity, boolean isShowNoUpdate) {
        this.baseActivity = baseActivity;
        this.isShowNoUpdate = isShowNoUpdate;
    }

    @Override
    public void onCheckUpdateCallback(final AppUpdateInfo info, final AppUpdateInfoForInstall infoForInstall) {
        //安装
        if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
            // A non-empty install path means a package is already downloaded, so it is installed
            // at once and no dialog appears. This branch wins even when info is also non-null.
            LogUtil.e("MainActivity.java", "onCheckUpdateCallback(行数：374)-->>[info, infoForInstall]" + info + "   ;    " + infoForInstall);
            BDAutoUpdateSDK.cpUpdateInstall(baseActivity.getApplicationContext(),
                    infoForInstall.getInstallPath());
            //弹框提示
        } else if (info != null) {
            // With no install path but an update available, the user is asked first. The changelog
            // is HTML and is rendered through Html.fromHtml.
            new AlertDialog.Builder(baseActivity)
                    .setTitle("您有新版本要更新")
                    .setMessage(Html.fromHtml(info.getAppChangeLog()))
                    .setNeutralButton("普通升级",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The download runs inside the SDK and reports through the
                                    // callbacks below. The dialog is dismissed right after the
                                    // download starts, and the download carries on without it.
                                    BDAutoUpdateSDK.cpUpdateDownload(baseActivity, info, new CPUpdateDownloadCallback() {
                                        @Override
                                        public void onStart() {
                                            // showData must run first because it creates the
                                            // manager and builder that onPercent reuses.
                                            MyCPCheckUpdateCallback.this.showData();
                                            MyCPCheckUpdateCallback.this.progress = 0;
                                            baseActivity.showShortToast("开始下载，可在通知栏查看进度");
                                        }

                                        // Notification.Builder.build() exists only from Jelly Bean
                                        // on, hence the API requirement.
                                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                        @Override
                                        public void onPercent(int percent, long rcvLen, long fileSize) {
                                            if (mBuilder != null && nm != null) {
                                                // The maximum is fixed at 100, so percent maps
                                                // straight onto the bar. For example, 42 fills
                                                // 42/100 and shows "42%", and reposting under the
                                                // same id updates the notification in place.
                                                mBuilder.setProgress(100, percent, false);
                                                mBuilder.setContentText(percent + "%");
                                                nm.notify(NOTIFICATION_ID_DOWNLOAD, mBuilder.build());
                                            }
                                        }

                                        @Override
                                        public void onDownloadComplete(String apkPath) {
                                            LogUtil.e("MainActivity.java", "onDownloadComplete(行数：432)-->>[apkPath]" + apkPath);
                                            // The completion message goes through
                                            // DownLoadIntentService and the SDK installs the file
                                            // at apkPath. The progress notification is then
                                            // cancelled when a manager exists.
                                            Intent intent = new Intent(baseActivity.getApplication(), DownLoadIntentService.class);
                                            intent.putExtra("progress", "下载完成");
                                            baseActivity.startService(intent);
                                            BDAutoUpdateSDK.cpUpdateInstall(baseActivity.getApplicationContext(), apkPath);
                                            if (nm != null) {
                                                nm.cancel(NOTIFICATION_ID_DOWNLOAD);
                                            }
                                        }

                                        @Override
                                        public void onStop() {

                                        }

                                        @Override
                                        public void onFail(Throwable throwable, String s) {
                                            // On failure only the service message is posted. It
                                            // takes id 100, replacing the progress bar, and no
                                            // cancel is issued here.
                                            Intent intent = new Intent(baseActivity.getApplication(), DownLoadIntentService.class);
                                            intent.putExtra("progress", "下载失败");
                                            baseActivity.startService(intent);
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton("暂不升级",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining only closes the dialog, and nothing is downloaded.
                                    dialog.dismiss();
                                }
                            })
                    .setCancelable(true).show();
        } else {
            //没有新版本
            if (isShowNoUpdate) {
                // When no update is found, feedback is shown only if the caller asked for it.
                baseActivity.showShortToast("当前已是最新版本");
            }
        }

    }

    /**
     * Builds a progress notification at 0 of 100 and keeps the builder and manager in fields so
     * onPercent can update the same notification. If an exception occurs it is logged, and the
     * fields may stay null, which onPercent tolerates.
     */
    private void showData() {
        context = baseActivity.getApplicationContext();
        Log.e("111", "showData: 当前度值" + progress);
        try {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new Notification.Builder(context).
                    setTicker("版本更新").
                    setProgress(100, 0, false).
                    setSmallIcon(R.mipmap.ic_app).
                    setContentTitle(context.getResources().getString(R.string.app_name)).
                    setAutoCancel(true).
                    setWhen(System.currentTimeMillis());
            Notification notification = null;
            // build() is not called below Jelly Bean, and notification stays null there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = mBuilder.build();
            }
            nm.notify(NOTIFICATION_ID_DOWNLOAD, notification);
        } catch (Exception e) {
            Log.e("111", "MyCPCheckUpdateCallback--showData: 异常" + e);
        }
    }
}
