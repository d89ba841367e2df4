package com.belravel.common.integration.util;

import android.content.Context;
import android.content.Intent;

/**
 * Turns a URL (yc:// feature links and web links) into the Intent that shows it. The app's resolver
 * (BaseApplication.urlResolver) extends this.
 */
public abstract class URLResolver {

    /** What to do with the Intent once it is resolved. */
    public enum LaunchType {
        /** Start the resolved screen on top of the current one. */
        PUSH_TOP,
        /** Start the resolved screen in place of the current one. */
        REPLACE_TOP,
        /** Only return the Intent; the caller starts it. */
        DO_NOT_LAUNCH
    }

    /**
     * Resolves url and launches it as launchType says.
     *
     * @return the resolved Intent, or null when nothing handles the url
     */
    public abstract Intent intentForUrl(String url, Context context, LaunchType launchType);
}
