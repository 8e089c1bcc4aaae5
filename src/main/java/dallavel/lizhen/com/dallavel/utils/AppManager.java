/*
 * Keeps a list of live activities, fed by lifecycle callbacks that are registered on the
 * application when getAppManager first builds the singleton. finishAllActivity empties that list,
 * finishes each activity in it and then removes every task the app owns. The list is the only
 * shared state and every access to it takes its own lock. Activities created before the first
 * getAppManager call are not in the list, so only the task removal closes them.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Closes all of the app's activities at once. It follows activity lifecycles from its first use
 * on; activities created before that are reached through the app's tasks.
 */
public class AppManager {

    /**
     * Volatile so the double-checked creation in getAppManager never lets another thread see a
     * half-built instance.
     */
    private static volatile AppManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
        // Registering here ties tracking to the first getAppManager call; the private constructor
        // keeps a second instance from registering a second set of callbacks.
        MyApplication.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (mActivities) {
                    mActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivities) {
                    mActivities.remove(activity);
                }
            }
        });
    }

    public static AppManager getAppManager() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Finishes every known activity that is not already finishing, then removes the app's tasks,
     * which closes the activities started before this manager was first used.
     */
    public void finishAllActivity() {
        List<Activity> activities;
        synchronized (mActivities) {
            // Copying and clearing under the lock, then finishing outside it, keeps the later
            // onActivityDestroyed removals from changing the list being walked.
            activities = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ActivityManager am = (ActivityManager) MyApplication.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
