// Stand-in for com.twitter.sdk.android.tweetui.TwitterListTimeline (Twitter Kit): the tweets of
// one user's list, read from the content server's feed (see FeedTimeline).
package com.twitter.sdk.android.tweetui;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TwitterListTimeline extends FeedTimeline {
    final String slug;
    final String ownerScreenName;

    TwitterListTimeline(String slug, String ownerScreenName) {
        this.slug = slug;
        this.ownerScreenName = ownerScreenName;
    }

    @Override
    String feedPath() {
        try {
            return "lists/" + URLEncoder.encode(ownerScreenName, "UTF-8") + "/"
                    + URLEncoder.encode(slug, "UTF-8") + ".json";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private String slug;
        private String ownerScreenName;

        public Builder slugWithOwnerScreenName(String slug, String ownerScreenName) {
            this.slug = slug;
            this.ownerScreenName = ownerScreenName;
            return this;
        }

        public TwitterListTimeline build() {
            if (slug == null || ownerScreenName == null) {
                throw new IllegalStateException("slug and owner screen name must not be null");
            }
            return new TwitterListTimeline(slug, ownerScreenName);
        }
    }
}
