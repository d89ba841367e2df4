package com.belravel.nba.mobile.keepsake;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Maps the KEEPSAKE feature (a menu entry of that type, which the menus list only on memory-rich
 * devices, or its yc link) to the keepsake screen.
 */
public class KeepsakeUrlResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"KEEPSAKE"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, KeepsakeActivity.class);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
