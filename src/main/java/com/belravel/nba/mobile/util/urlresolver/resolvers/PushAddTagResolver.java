/*
 * Handles PUSH_ADD_TAG urls by subscribing the device to the push tag in the tag query parameter,
 * then optionally resolving a follow-up url. A geoTag of true sends the tag to GeofenceManager as
 * a tag to add. Otherwise BetterC2DMManager.updateSetting is asked to turn the tag on, and its
 * success callbacks resolve the ycURL parameter through the shared YCUrlResolver. resolve always
 * returns null, so the caller gets no screen to open.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.Arrays;
import java.util.Collections;

public class PushAddTagResolver extends AbstractYcUrlResolver {

    public static final String FEATURE = "PUSH_ADD_TAG";

    /**
     * Written on every resolve and read later inside the callbacks, so a callback uses whatever
     * value the most recent resolve on this instance stored, not necessarily the one from its own
     * call.
     */
    private String featureUrl;

    @Override
    public Intent resolve(YCUrl parsedYcUrl, final Context ctx) {
        final String tag = parsedYcUrl.getQueryParameter("tag");
        featureUrl = parsedYcUrl.getQueryParameter("ycURL");
        // Boolean.valueOf ignores letter case and gives false for a missing parameter, so only
        // geoTag=true or TRUE selects the geofence path.
        boolean geoTag = Boolean.valueOf(parsedYcUrl.getQueryParameter("geoTag"));

        // A missing or empty tag skips all work, including the follow-up url.
        if (!TextUtils.isEmpty(tag)) {
            if (geoTag) {
                GeofenceManager.addEvent(ctx, "Scheduled add push tag task for tag: " + tag);
                // On this path featureUrl is never resolved.
                GeofenceManager.syncTags(Arrays.asList(tag), Collections.<String>emptyList());
            } else {
                BetterC2DMManager.updateSetting(tag, true, new BetterC2DMManager.RegistrationListener() {
                    @Override
                    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {
                        if (!TextUtils.isEmpty(featureUrl)) {
                            YCUrlResolver.get().resolveUrl(featureUrl, ctx);
                        }
                    }

                    @Override
                    public void onRegistrationError(BetterC2DMManager.C2DMCode code) {
                    }

                    @Override
                    public void onSettingsUpdateSuccess() {
                        if (!TextUtils.isEmpty(featureUrl)) {
                            YCUrlResolver.get().resolveUrl(featureUrl, ctx);
                        }
                    }

                    @Override
                    public void onSettingsUpdateError() {
                    }
                });
            }
        }

        return null;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{FEATURE};
    }
}
