// Stand-in for com.twitter.sdk.android.tweetcomposer.TweetComposer (Twitter Kit). No Twitter
// host is opened: the composer intent is a plain text share that any installed app (or the
// system chooser) can take.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

public class TweetComposer {
    private TweetComposer() {
    }

    public static class Builder {
        private String text;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
        }

        public Builder text(String text) {
            if (this.text != null) {
                throw new IllegalStateException("text already set.");
            }
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
            return Intent.createChooser(intent, null);
        }
    }
}
