package com.belravel.nba.mobile.home;

import android.app.Activity;

/**
 * Implemented by an application that shows something once the home's splash is gone; it gets
 * the home activity and the id of its root frame.
 */
public interface OnSplashGoneInterface {
    void onSplashGone(Activity activity, int rootFrameId);
}
