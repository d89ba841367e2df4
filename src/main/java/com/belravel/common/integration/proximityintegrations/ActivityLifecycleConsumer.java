/*
 * Callbacks through which an integration follows each screen's lifecycle, each naming the Activity
 * it concerns.
 */
package com.belravel.common.integration.proximityintegrations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** An integration that follows the lifecycle of the app's screens. */
public interface ActivityLifecycleConsumer {

    void onCreate(Bundle savedInstanceState, Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onDestroy(Activity activity);

    /**
     * Passes on a result delivered to the screen, with its request and result codes and the
     * returned data.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
