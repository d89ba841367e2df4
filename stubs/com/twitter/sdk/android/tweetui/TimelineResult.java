// Stand-in for com.twitter.sdk.android.tweetui.TimelineResult (Twitter Kit): one loaded page.
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {
    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
