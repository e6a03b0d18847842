// Stand-in for the zero cdownload library (com.zero.cdownload): downloads a URL with okhttp into a file of the
// public Download folder (named by the reply's Content-Disposition, else by the URL's last segment), reporting to the
// listener created for that URL on the main thread.
package com.zero.cdownload;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zero.cdownload.listener.CDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CDownload {

    private static CDownload instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, CDownloadListener> listeners = new HashMap<>();

    public static synchronized CDownload getInstance() {
        if (instance == null) {
            instance = new CDownload();
        }
        return instance;
    }

    public void create(String url, CDownloadListener listener) {
        listeners.put(url, listener);
    }

    public void start(final String url) {
        final CDownloadListener listener = listeners.get(url);
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPreStart();
            }
        });
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(listener, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(listener, "HTTP " + response.code());
                        return;
                    }
                    final File file = new File(folder(), name(response));
                    final long max = response.body().contentLength();
                    long current = 0;
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long done = current;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(max, done);
                            }
                        });
                    }
                    out.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(file.getPath());
                        }
                    });
                } catch (Exception e) {
                    error(listener, String.valueOf(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static File folder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        return folder;
    }

    private static String name(Response response) {
        String disposition = response.header("Content-Disposition");
        int at = disposition == null ? -1 : disposition.indexOf("filename=");
        if (at >= 0) {
            return new File(disposition.substring(at + 9).replace("\"", "").trim()).getName();
        }
        HttpUrl url = response.request().url();
        String last = url.pathSegments().get(url.pathSize() - 1);
        return last.isEmpty() ? "download" : last;
    }

    private void error(final CDownloadListener listener, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }
}
