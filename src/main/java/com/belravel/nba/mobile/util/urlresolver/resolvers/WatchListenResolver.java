/*
 * Builds the WATCH_LISTEN popup Intent through WatchListenPopupActivity.buildIntent, passing the
 * inherited path field read after parseYCUrl and the league query parameter, then adds the default
 * extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.radio.WatchListenPopupActivity;

public class WatchListenResolver extends AbstractYcUrlResolver
{

    @Override
    public String[] getFeatures()
    {
        return new String[]{"WATCH_LISTEN"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        parseYCUrl(ycUrl);

        String league = ycUrl.getQueryParameter("league");

        Intent i = WatchListenPopupActivity.buildIntent(context, path, league);

        addDefaultIntentExtras(i, ycUrl);

        return i;

    }

}
