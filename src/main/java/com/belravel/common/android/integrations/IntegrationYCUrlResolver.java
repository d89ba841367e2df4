package com.belravel.common.android.integrations;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Base of the yc:// feature resolvers that integrations (ticketing, ...) register with the app's
 * resolver. resolveWithDefaults resolves a link and adds the usual screen extras (title,
 * analytics names, path, id, url) the link carries.
 */
public abstract class IntegrationYCUrlResolver extends AbstractYcUrlResolver {

    /** Resolves ycUrl, then adds the link's default screen extras; null when nothing handles it. */
    public Intent resolveWithDefaults(YCUrl ycUrl, Context context) {
        Intent intent = resolve(ycUrl, context);
        if (intent != null) {
            parseYCUrl(ycUrl);
            addDefaultIntentExtras(intent, ycUrl);
        }
        return intent;
    }
}
