/*
 * Opens mylovelookbaby.db lazily, on first use, and keeps one DaoSession for the whole process.
 * Creating it needs Fapp.onCreate to have run, since the helper uses Fapp.getContext().
 */
package com.example.feng.mylovelookbaby.db;

import com.example.feng.mylovelookbaby.Fapp;

/**
 * Holds the one database session of the app.
 */
public class DbManager {

    private static final String DB_NAME = "mylovelookbaby.db";

    private static volatile DbManager instance = null;

    private final DaoSession session;

    private DbManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Fapp.getContext(), DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DbManager getInstance() {
        // Double-checked with a volatile field, so concurrent first calls still build only one
        // instance.
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
