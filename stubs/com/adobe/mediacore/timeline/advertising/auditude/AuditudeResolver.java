/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.auditude.AuditudeResolver of the Adobe
 * Primetime TVSDK 1.4 (vendor-distributed, not served by any registry): resolves ads from the
 * Auditude (renamed Zaltaria) ad server.
 */
package com.adobe.mediacore.timeline.advertising.auditude;

import android.content.Context;

import com.adobe.mediacore.timeline.advertising.ContentResolver;

public class AuditudeResolver extends ContentResolver {

    private final Context context;

    public AuditudeResolver() {
        this(null);
    }

    public AuditudeResolver(Context context) {
        this.context = context;
    }
}
