package com.ralrivo.zl.framwork.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application for code that has no Context of its own; BaseApplication.onCreate calls
 * init. Kotlin reads both Utils.app and Utils.getApp().
 */
public final class Utils {

    public static Application app;

    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private Utils() {
    }

    public static void init(Application application) {
        if (app == application) return;
        app = application;
        // Tracks the activity in front, for isActivityOnTop.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity.get() == activity) resumedActivity = new WeakReference<>(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * True while an activity of exactly this class is the one in front (resumed) in this app.
     */
    public static boolean isActivityOnTop(Context context, Class<?> activityClass) {
        Activity top = resumedActivity.get();
        return top != null && top.getClass() == activityClass;
    }
}
