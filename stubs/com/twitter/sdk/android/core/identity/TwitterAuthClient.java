// Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient (Twitter Kit). Twitter
// sign-in is a service this machine has no part of, so authorize answers, on the main thread,
// that no user could be signed in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** The request code Twitter Kit uses for its sign-in screen. */
    public static final int DEFAULT_AUTH_REQUEST_CODE = 140;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        if (activity.isFinishing()) {
            return;
        }
        pending = callback;
        mainHandler.post(() -> deliverFailure("Authorize failed: Twitter sign-in is not available."));
    }

    public int getRequestCode() {
        return DEFAULT_AUTH_REQUEST_CODE;
    }

    /** Ends a sign-in in progress when its screen answers. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DEFAULT_AUTH_REQUEST_CODE) {
            deliverFailure("Authorize failed: the sign-in screen returned " + resultCode + ".");
        }
    }

    private void deliverFailure(String message) {
        Callback<TwitterSession> callback = pending;
        pending = null;
        if (callback != null) {
            callback.failure(new TwitterAuthException(message));
        }
    }
}
