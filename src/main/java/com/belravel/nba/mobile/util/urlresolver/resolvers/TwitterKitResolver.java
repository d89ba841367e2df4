/*
 * Resolves the TWITTER feature to an Intent for TwitterKitActivity, passing along the url's group
 * query parameter as an extra.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.social.TwitterKitActivity;

public class TwitterKitResolver extends AbstractYcUrlResolver {
    @Override
    public String[] getFeatures() {
        return new String[]{"TWITTER"};
    }

    @Override
    public Intent resolve(YCUrl url, Context ctx) {
        Intent i = new Intent(ctx, TwitterKitActivity.class);
        String groupId = url.getQueryParameter("group");
        // TextUtils.isEmpty treats a missing (null) and an empty group value alike, so in both
        // cases no extra is added.
        if (!TextUtils.isEmpty(groupId)) {
            i.putExtra("Extra string group id parameter value", groupId);
        }
        return i;
    }
}
