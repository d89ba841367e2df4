// Stand-in for com.twitter.sdk.android.core.models.Tweet (Twitter Kit): one tweet as the
// API's v1.1 JSON describes it.
package com.twitter.sdk.android.core.models;

import org.json.JSONObject;

/**
 * Holds seven of the fields of Twitter Kit's Tweet; entities, media, the favorited and retweeted
 * flags and the rest are absent here.
 */
public class Tweet {
    public final long id;
    public final String idStr;
    public final String createdAt;
    public final String text;
    public final int favoriteCount;
    public final int retweetCount;
    public final User user;

    public Tweet(long id, String idStr, String createdAt, String text, int favoriteCount,
            int retweetCount, User user) {
        this.id = id;
        this.idStr = idStr;
        this.createdAt = createdAt;
        this.text = text;
        this.favoriteCount = favoriteCount;
        this.retweetCount = retweetCount;
        this.user = user;
    }

    public long getId() {
        return id;
    }

    /** Reads a tweet object ("id", "text" or "full_text", "created_at", "user", counts). */
    public static Tweet fromJson(JSONObject json) {
        JSONObject userJson = json.optJSONObject("user");
        User user = userJson == null ? null : new User(userJson.optLong("id"),
                userJson.optString("name", null), userJson.optString("screen_name", null),
                userJson.optString("profile_image_url_https", null));
        String text = json.has("full_text") ? json.optString("full_text") : json.optString("text");
        long id = json.optLong("id", 0L);
        String idStr = json.optString("id_str", id != 0L ? Long.toString(id) : null);
        if (id == 0L && idStr != null) {
            try {
                id = Long.parseLong(idStr);
            } catch (NumberFormatException ignored) {
                // keeps 0: the tweet still shows, it just has no numeric id
            }
        }
        return new Tweet(id, idStr, json.optString("created_at", null), text,
                json.optInt("favorite_count"), json.optInt("retweet_count"), user);
    }

    /** The author of a tweet. */
    public static class User {
        public final long id;
        public final String name;
        public final String screenName;
        public final String profileImageUrlHttps;

        public User(long id, String name, String screenName, String profileImageUrlHttps) {
            this.id = id;
            this.name = name;
            this.screenName = screenName;
            this.profileImageUrlHttps = profileImageUrlHttps;
        }
    }
}
