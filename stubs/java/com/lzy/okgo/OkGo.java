// Stand-in for the OkGo library (com.lzy.okgo): the members this app calls, over okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry point: builds requests and holds the one OkHttpClient (with its in-memory cookies) they share.
 * The url-less post() goes to the app's JSON API address, set once with setDefaultUrl(...).
 */
public class OkGo {

    private static volatile OkGo instance;

    private final OkHttpClient okHttpClient;
    private volatile String defaultUrl;

    private OkGo() {
        // Plain okhttp defaults, 10 s time-outs, whereas the library's client waits 60 s.
        okHttpClient = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /** The address the url-less post() sends to. */
    public OkGo setDefaultUrl(String url) {
        defaultUrl = url;
        return this;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PostRequest post() {
        // Not in the library; before setDefaultUrl the null url reaches onError.
        return new PostRequest(getInstance().defaultUrl);
    }

    /** Keeps the cookies the servers set (the session cookie) in memory, per host. */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
