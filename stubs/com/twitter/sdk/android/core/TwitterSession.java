// Stand-in for com.twitter.sdk.android.core.TwitterSession (Twitter Kit): a signed-in user.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final long userId;
    private final String userName;

    /**
     * Unlike Twitter Kit's session, this one holds no auth token.
     */
    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
