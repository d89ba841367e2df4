package com.belravel.nba.mobile.live.cameras;

import android.content.Context;
import android.content.Intent;

/**
 * Camera selection for one replay of the custom-player apps: the replay's cameras are listed as
 * in FencedCameraSelectionActivity, which hands the whole angle list to the custom player.
 */
public class CustomFencedCameraSelectionActivity extends FencedCameraSelectionActivity {

    /** Returns an Intent for the camera selection of the replay with the given id and title **/
    public static Intent buildIntent(Context context, String replayId, String title) {
        Intent intent = new Intent(context, CustomFencedCameraSelectionActivity.class);
        intent.putExtra("YinzMenuActivity id param", replayId);
        intent.putExtra("YinzMenuActivity title param", title);
        return intent;
    }
}
