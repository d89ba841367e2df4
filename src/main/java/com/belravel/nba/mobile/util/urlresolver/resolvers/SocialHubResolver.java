/*
 * Routes the SOCIAL_HUB and TWITTER_OLD feature names to one screen: resolve always returns an
 * Intent for SocialHubActivity and never reads the url.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.social.hub.SocialHubActivity;

public class SocialHubResolver extends AbstractYcUrlResolver {
    @Override
    public String[] getFeatures() {
        return new String[]{"SOCIAL_HUB", "TWITTER_OLD"};
    }

    @Override
    public Intent resolve(YCUrl url, Context ctx) {
        return new Intent(ctx, SocialHubActivity.class);
    }
}
