/*
 * Keeps a process-wide list of Activities, in the order they were added, through a lazily built
 * singleton, so that any screen can finish the others. Screens join with addActivity and leave
 * with removeActivity. finishActivity both drops a screen from the list and finishes it, and
 * finishAllActivity walks a copy of the list.
 */
package com.example.uilibrary.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created.
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Holds strong references; an Activity stays here until removeActivity or finishActivity takes
     * it out.
     */
    private final List<Activity> activityList = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance on the first call.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and duplicates are ignored, so each Activity appears at most once.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every open screen except the given one, which the caller finishes itself.
     */
    public void finishAllActivity(Activity activity) {
        // Iterates over a copy because finishActivity removes items from activityList; iterating
        // the list itself would throw ConcurrentModificationException.
        for (Activity item : new ArrayList<>(activityList)) {
            // Compares references, so passing null finishes every screen.
            if (item != activity) {
                finishActivity(item);
            }
        }
    }
}
