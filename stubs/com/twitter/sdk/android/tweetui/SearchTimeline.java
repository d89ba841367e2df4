// Stand-in for com.twitter.sdk.android.tweetui.SearchTimeline (Twitter Kit): the tweets of one
// search, read from the content server's feed (see FeedTimeline).
package com.twitter.sdk.android.tweetui;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchTimeline extends FeedTimeline {
    final String query;

    SearchTimeline(String query) {
        this.query = query;
    }

    @Override
    String feedPath() {
        try {
            return "search/" + URLEncoder.encode(query, "UTF-8") + ".json";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Offers only query, whereas Twitter Kit's builder also sets result type, language and page
     * size.
     */
    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            if (query == null) {
                throw new IllegalStateException("query must not be null");
            }
            return new SearchTimeline(query);
        }
    }
}
