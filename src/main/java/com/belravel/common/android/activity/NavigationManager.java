package com.belravel.common.android.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's screen stack: the root (home) screen, the screen opened from the side menu on top of
 * it (the "second" screen), and whatever was opened from there. Screens are recorded as they are
 * created once a root is set; the menu replaces everything above the root with its new screen.
 */
public class NavigationManager {

    private static final List<WeakReference<Activity>> stack = new ArrayList<>();
    private static WeakReference<Activity> root;
    private static boolean tracking;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            push(activity);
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
            removeActivity(activity);
        }
    };

    /** Makes activity the root (bottom) of the stack and starts recording the screens above it. */
    public static synchronized void setRootActivity(Activity activity) {
        if (!tracking) {
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
            tracking = true;
        }
        stack.clear();
        root = new WeakReference<>(activity);
        stack.add(root);
    }

    private static synchronized void push(Activity activity) {
        for (WeakReference<Activity> ref : stack) {
            if (ref.get() == activity) {
                return;
            }
        }
        stack.add(new WeakReference<>(activity));
    }

    public static synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
        if (root != null && root.get() == activity) {
            root = null;
        }
    }

    /** The live screens, bottom first. */
    public static synchronized List<Activity> getActivities() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : stack) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                list.add(a);
            }
        }
        return list;
    }

    /** Finishes every screen above the first keep screens. */
    private static void finishAbove(int keep) {
        List<Activity> list = getActivities();
        for (int i = list.size() - 1; i >= keep; i--) {
            list.get(i).finish();
        }
    }

    /** Back to the root screen. */
    public static void popToRoot() {
        finishAbove(1);
    }

    /** Back to the screen opened from the menu. */
    public static void popToSecondActivity() {
        finishAbove(2);
    }

    /** Closes the top screen. */
    public static void popActivity() {
        List<Activity> list = getActivities();
        if (!list.isEmpty()) {
            list.get(list.size() - 1).finish();
        }
    }

    /** Closes every screen. */
    public static void exit() {
        finishAbove(0);
    }

    public static void replaceTopActivity(Context context, Intent intent) {
        replaceTopActivity(context, intent, false);
    }

    /** Opens intent in place of the top screen (context, when it is a screen). */
    public static void replaceTopActivity(Context context, Intent intent, boolean suppressTransition) {
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Activity top = context instanceof Activity ? (Activity) context : null;
        if (top == null) {
            List<Activity> list = getActivities();
            top = list.isEmpty() ? null : list.get(list.size() - 1);
        }
        if (top != null && (root == null || root.get() != top)) {
            top.finish();
            if (suppressTransition) {
                top.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * After delayMillis, opens intent as the new second screen: every screen above the root is
     * closed and intent is started from activity.
     */
    public static void setSecondIntentDelayed(final Activity activity, final Intent intent, long delayMillis, final boolean suppressTransitions) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
                if (suppressTransitions) {
                    activity.overridePendingTransition(0, 0);
                }
                if (root != null && root.get() != null) {
                    finishAbove(1);
                }
            }
        }, delayMillis);
    }
}
