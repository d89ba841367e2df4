package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.CardListActivity;

/**
 * A server-defined card list on its own screen: yc://feature/CARDS?path=/Card/...&title=...
 * (the mode switcher and menu entries link card lists this way).
 */
public class CardsResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"CARDS"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = CardListActivity.getIntent(context, path, title, ycUrl.toStringUrl(), majorResource, minorResource);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
