// Stand-in for com.twitter.sdk.android.tweetui.CollectionTimeline (Twitter Kit): the tweets of
// one collection, read from the content server's feed (see FeedTimeline).
package com.twitter.sdk.android.tweetui;

public class CollectionTimeline extends FeedTimeline {
    final Long collectionId;

    CollectionTimeline(Long collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    String feedPath() {
        return "collections/" + collectionId + ".json";
    }

    public static class Builder {
        private Long collectionId;

        public Builder id(Long collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        public CollectionTimeline build() {
            if (collectionId == null) {
                throw new IllegalStateException("collection id must not be null");
            }
            return new CollectionTimeline(collectionId);
        }
    }
}
