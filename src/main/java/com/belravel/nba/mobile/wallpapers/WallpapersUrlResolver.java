package com.belravel.nba.mobile.wallpapers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Maps the WALLPAPERS feature (a menu entry of that type, or its yc link) to the wallpapers screen,
 * passing the link's title and analytics names.
 */
public class WallpapersUrlResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"WALLPAPERS"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, WallpaperActivity.class);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
