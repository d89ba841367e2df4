/*
 * Maps a TAGGED_MEDIA_LIST link to an Intent for FilterMediaActivity that carries the bucket to
 * preset. The bucket comes from the presetBucket query parameter. When that parameter is missing
 * or empty, it falls back to the app's own feed bucket.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.media.filter.FilterMediaActivity;
import com.belravel.nba.mobile.util.config.Config;

public class TaggedMediaListResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures()
    {
        return new String[]{"TAGGED_MEDIA_LIST"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        parseYCUrl(ycUrl);

        String presetBucket;

        Intent i = new Intent(context, FilterMediaActivity.class);

        presetBucket = ycUrl.getQueryParameter("presetBucket");
        if(!TextUtils.isEmpty(presetBucket))
        {
            i.putExtra(FilterMediaActivity.EXTRA_PRESET_BUCKET, presetBucket);
        }
        else{
            // The fallback bucket is the app id with a _MY_FEED suffix, so an app id of X gives
            // X_MY_FEED.
            i.putExtra(FilterMediaActivity.EXTRA_PRESET_BUCKET, Config.APP_ID+"_MY_FEED");
        }

        addDefaultIntentExtras(i, ycUrl);

        return i;
    }
}
