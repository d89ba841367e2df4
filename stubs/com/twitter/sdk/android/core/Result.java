// Stand-in for com.twitter.sdk.android.core.Result (Twitter Kit): what a successful call got.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
