package com.ralrivo.zl.framwork.base.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open BaseActivity instances, oldest first; BaseActivity adds itself in onCreate and
 * removes itself in onDestroy.
 */
public final class CActivityManager {

    private static final CActivityManager INSTANCE = new CActivityManager();

    private final List<BaseActivity> stack = new ArrayList<>();

    private CActivityManager() {
    }

    public static CActivityManager getInstance() {
        return INSTANCE;
    }

    void addActivity(BaseActivity activity) {
        stack.add(activity);
    }

    void removeActivity(BaseActivity activity) {
        stack.remove(activity);
    }

    /**
     * The most recently created activity still open, or null when none is.
     */
    public BaseActivity getTopActivityInStack() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        stack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /**
     * Finishes every open activity that is not of class keep.
     */
    public void finishOtherActivity(Class<?> keep) {
        for (BaseActivity activity : new ArrayList<>(stack)) {
            if (activity.getClass() != keep) finishActivity(activity);
        }
    }
}
