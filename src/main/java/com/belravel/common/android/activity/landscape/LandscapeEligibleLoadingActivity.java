package com.belravel.common.android.activity.landscape;

import android.content.res.Configuration;
import android.os.Bundle;

import com.belravel.common.android.loading.LoadingActivity;

/**
 * A LoadingActivity that may turn to landscape (blogs, coaches, analysis): it is not locked to
 * portrait, and when hideTitlebarInLandscape() it hides the title bar while in landscape.
 */
public abstract class LandscapeEligibleLoadingActivity extends LoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LandscapeEligibleActivity.applyOrientation(this, hideTitlebarInLandscape(), getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LandscapeEligibleActivity.applyOrientation(this, hideTitlebarInLandscape(), newConfig);
    }

    @Override
    public boolean getLockToPortrait() {
        return false;
    }

    /** Whether the title bar is hidden while the screen is in landscape. */
    protected boolean hideTitlebarInLandscape() {
        return false;
    }
}
