// Stand-in for com.twitter.sdk.android.tweetui.Timeline (Twitter Kit): a source of tweets that
// loads the newest page (next) and older pages (previous).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

public interface Timeline<T> {
    void next(Long sinceId, Callback<TimelineResult<T>> cb);

    void previous(Long maxId, Callback<TimelineResult<T>> cb);
}
