package com.base.appfragment.thirdcode.lifecycle.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens, newest on top: BaseActivity pushes itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityStackManager {
    private static final ActivityStackManager MANAGER = new ActivityStackManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getManager() {
        return MANAGER;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The top screen, or null when none is open. */
    public Activity peek() {
        return activities.isEmpty() ? null : activities.peek();
    }

    public void finishAllActivity() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
