// Stand-in for com.twitter.sdk.android.core.Callback (Twitter Kit).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
