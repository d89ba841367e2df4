package com.belravel.nba.mobile.locator;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Maps the GOOGLE_MAPS_LOCATOR feature (a menu entry of that type, or its yc link) to the Google
 * Maps locator, passing the link's title and analytics names.
 */
public class GoogleMapsLocatorUrlResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"GOOGLE_MAPS_LOCATOR"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, GoogleMapsLocator.class);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
