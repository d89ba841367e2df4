package com.belravel.nba.mobile.home;

import android.app.Activity;

/**
 * Implemented by integrations that ask for permissions from the home; the home passes on the
 * answers it receives.
 */
public interface OnRequestPermissionResult {
    void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
