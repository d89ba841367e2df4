package com.belravel.nba.mobile.video.ima;

import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * Hands the preroll settings the menu screen loads to the IMA video players, so their videos
 * start with the configured preroll ads.
 */
public class ImaPrerollConfigListener implements YinzMenuActivity.PrerollConfigListener {

    @Override
    public void onPrerollConfigLoaded(PrerollConfig prerollConfig) {
        ImaVideoPlayerActivity.initPreroll(prerollConfig);
        FullScreenImaVideoPlayerActivity.initPreroll(prerollConfig);
    }
}
