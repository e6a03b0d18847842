package com.example.feng.mylovelookbaby;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * The application: holds the app context and points the url-less OkGo.post() at the JSON API.
 */
public class Fapp extends Application {

    /**
     * Null until onCreate runs. getContext() returns this field, so DbManager cannot be built
     * before the application exists.
     */
    public static Fapp application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Set once at start-up, so every OkGo.post() made without its own URL goes to this API.
        OkGo.getInstance().setDefaultUrl("http://203.0.113.13:9012/macs_kindy/api/app");
    }

    public static Context getContext() {
        return application;
    }
}
