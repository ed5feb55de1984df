package com.melleria.shop.yz.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，可按实例或类关闭。
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Forgets the activity and finishes it unless it is already finishing or destroyed.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.finish();
    }

    /**
     * Finishes every open activity of exactly this class.
     */
    public void finishActivityclass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) finishActivity(activity);
        }
    }

    /**
     * Finishes every open activity of any other class.
     */
    public void finishOther(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) finishActivity(activity);
        }
    }
}
