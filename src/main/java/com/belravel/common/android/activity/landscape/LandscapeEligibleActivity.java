package com.belravel.common.android.activity.landscape;

import android.content.res.Configuration;
import android.os.Bundle;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * A menu screen that may turn to landscape (web pages, notifications): it is not locked to
 * portrait, and when hideTitlebarInLandscape() it hides the title bar while in landscape.
 */
public abstract class LandscapeEligibleActivity extends YinzMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation(this, hideTitlebarInLandscape(), getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(this, hideTitlebarInLandscape(), newConfig);
    }

    @Override
    public boolean getLockToPortrait() {
        return false;
    }

    /** Whether the title bar is hidden while the screen is in landscape. */
    protected boolean hideTitlebarInLandscape() {
        return false;
    }

    /** Shows or hides the title bar of activity for the orientation of config. */
    static void applyOrientation(YinzMenuActivity activity, boolean hideTitlebarInLandscape, Configuration config) {
        if (activity.titlebar == null || !hideTitlebarInLandscape) {
            return;
        }
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.hideTitlebar();
        } else {
            activity.showTitlebar();
        }
    }
}
