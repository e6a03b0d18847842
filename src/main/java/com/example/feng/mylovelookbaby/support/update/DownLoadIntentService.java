/*
 * Background service that turns a text message from its starting intent into a status
 * notification. Each intent is handled on the IntentService worker thread: onHandleIntent reads
 * the "progress" string extra and passes it to showData, which builds a notification and posts it
 * under a fixed id. Because the id is fixed, each new message replaces the one shown before.
 * Exceptions in either step are caught and logged rather than thrown.
 */
package com.example.feng.mylovelookbaby.support.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.utils.LogUtil;

public class DownLoadIntentService extends IntentService {
    private static final String TAG = "DownLoadIntentService";
    /**
     * 下载结果的通知栏通知id
     */
    private static final int NOTIFICATION_ID_DOWNLOAD = 100;
    /**
     * showData reassigns this from the system service on every call, so a manager given to the
     * constructor is replaced.
     */
    NotificationManager nm;
    Context context;

    public DownLoadIntentService() {
        super(TAG);
    }

    public DownLoadIntentService(String name) {
        super(name);
    }

    public DownLoadIntentService(String name, NotificationManager nm) {
        super(name);
        this.nm = nm;
    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            context = getApplicationContext();
            // The extra carries display text such as a completion or failure message. It is null
            // if the sender did not set it.
            String data = intent.getStringExtra("progress");
            showData(data);
        } catch (Exception e) {
            LogUtil.e("DownLoadIntentService.java", "onHandleIntent(行数：82)-->>[intent]" + e);
        }
    }


    private void showData(String data) {
        try {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The request code matches the notification id. FLAG_UPDATE_CURRENT updates an
            // existing matching PendingIntent instead of creating a second one, and FLAG_IMMUTABLE
            // stops whoever fires it from altering its intent.
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID_DOWNLOAD, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = new Notification.Builder(context).
                    setTicker("版本更新").
                    setSmallIcon(R.mipmap.ic_app).
                    setContentTitle(context.getResources().getString(R.string.app_name)).
                    setContentText(TextUtils.isEmpty(data) ? "" : data).
                    setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis());
            Notification notification = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = builder.build();
            }
            // Id 100 is also the id MyCPCheckUpdateCallback uses for its progress bar, so this
            // message takes that notification's place instead of adding another.
            nm.notify(NOTIFICATION_ID_DOWNLOAD, notification);
            LogUtil.e("DownLoadIntentService.java", "showData(行数：102)-->>[data]" + data);
        } catch (Exception e) {
            // A failure here is only logged, so the caller's intent still finishes normally.
            LogUtil.e("DownLoadIntentService.java", "showData(行数：101)-->>[data]" + e);
        }
    }
}
