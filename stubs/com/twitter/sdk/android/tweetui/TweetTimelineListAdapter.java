// Stand-in for com.twitter.sdk.android.tweetui.TweetTimelineListAdapter (Twitter Kit): a list
// adapter that loads its timeline when built, shows one plain row per tweet (author, text, time
// and Like / Retweet actions) and loads older tweets when the last row is shown. With no Twitter
// user signed in here, an action reports a TwitterAuthException to the action callback, as
// Twitter Kit does for a signed-out user.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike Twitter Kit's adapter, which has a refresh method to reload the newest tweets, this stub
 * offers none: after the first load the list only grows by paging to older tweets.
 */
public class TweetTimelineListAdapter extends BaseAdapter {
    private final Context context;
    private final Timeline<Tweet> timeline;
    private final int styleResId;
    private final Callback<Tweet> actionCallback;
    private final List<Tweet> tweets = new ArrayList<>();
    private final Set<Long> shownIds = new HashSet<>();
    private boolean loading;
    private boolean olderAvailable = true;

    TweetTimelineListAdapter(Context context, Timeline<Tweet> timeline, int styleResId,
            Callback<Tweet> actionCallback) {
        this.context = context;
        this.timeline = timeline;
        this.styleResId = styleResId;
        this.actionCallback = actionCallback;
        if (timeline instanceof FeedTimeline) {
            ((FeedTimeline) timeline).attach(context);
        }
        load(null);
    }

    /**
     * The style is only stored and returned here and no row applies it, whereas Twitter Kit styles
     * each tweet view with it.
     */
    public int getViewStyle() {
        return styleResId;
    }

    private void load(final Long maxId) {
        loading = true;
        Callback<TimelineResult<Tweet>> cb = new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                loading = false;
                boolean added = false;
                for (Tweet tweet : result.data.items) {
                    if (shownIds.add(tweet.id)) {
                        tweets.add(tweet);
                        added = true;
                    }
                }
                olderAvailable = added;
                notifyDataSetChanged();
            }

            @Override
            public void failure(TwitterException exception) {
                loading = false;
                olderAvailable = false;
                notifyDataSetInvalidated();
            }
        };
        if (maxId == null) {
            timeline.next(null, cb);
        } else {
            timeline.previous(maxId, cb);
        }
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain LinearLayouts of text views, not Twitter Kit's tweet views with avatar
        // and media.
        Row row = convertView instanceof LinearLayout && convertView.getTag() instanceof Row
                ? (Row) convertView.getTag() : new Row(context);
        final Tweet tweet = tweets.get(position);
        row.bind(tweet);
        if (position == tweets.size() - 1 && !loading && olderAvailable && tweet.id > 0) {
            load(tweet.id - 1);
        }
        return row.view;
    }

    private void onAction(Tweet tweet) {
        if (actionCallback != null) {
            actionCallback.failure(new TwitterAuthException("User authorization required"));
        }
    }

    private final class Row {
        final LinearLayout view;
        final TextView author;
        final TextView text;
        final TextView time;
        final TextView like;
        final TextView retweet;
        Tweet tweet;

        Row(Context context) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setPadding(pad, pad, pad, pad);
            author = new TextView(context);
            author.setTypeface(Typeface.DEFAULT_BOLD);
            text = new TextView(context);
            time = new TextView(context);
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            like = new TextView(context);
            retweet = new TextView(context);
            like.setPadding(0, pad / 2, pad, 0);
            retweet.setPadding(pad, pad / 2, 0, 0);
            like.setOnClickListener(v -> onAction(tweet));
            retweet.setOnClickListener(v -> onAction(tweet));
            actions.addView(like);
            actions.addView(retweet);
            view.addView(author);
            view.addView(text);
            view.addView(time);
            view.addView(actions);
            view.setTag(this);
        }

        void bind(Tweet tweet) {
            this.tweet = tweet;
            StringBuilder who = new StringBuilder();
            if (tweet.user != null) {
                if (tweet.user.name != null) {
                    who.append(tweet.user.name);
                }
                if (tweet.user.screenName != null) {
                    who.append(who.length() > 0 ? " " : "").append('@').append(tweet.user.screenName);
                }
            }
            author.setText(who);
            text.setText(tweet.text);
            // Shows the created_at text as given, where Twitter Kit's tweet view shows a relative
            // time.
            time.setText(tweet.createdAt);
            like.setText("Like " + tweet.favoriteCount);
            retweet.setText("Retweet " + tweet.retweetCount);
        }
    }

    public static class Builder {
        private final Context context;
        private Timeline<Tweet> timeline;
        private int styleResId;
        private Callback<Tweet> actionCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(Timeline<Tweet> timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            if (timeline == null) {
                throw new IllegalArgumentException("Timeline must not be null");
            }
            return new TweetTimelineListAdapter(context, timeline, styleResId, actionCallback);
        }
    }
}
