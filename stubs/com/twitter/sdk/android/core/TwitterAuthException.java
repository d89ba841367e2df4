// Stand-in for com.twitter.sdk.android.core.TwitterAuthException (Twitter Kit): an action or
// sign-in that needs a Twitter user could not get one.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String detailMessage) {
        super(detailMessage);
    }
}
