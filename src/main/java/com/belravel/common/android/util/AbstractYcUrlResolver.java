/*
 * Base class for resolvers that turn a YCUrl into an Intent, or optionally a Fragment, for a
 * feature. A subclass's resolve can call parseYCUrl to copy the first path segment and query
 * parameters into the protected fields, then call addDefaultIntentExtras to copy the non-empty
 * ones onto its intent, so parsing must come first on the same instance. The fields are mutable
 * per-instance state that each parse overwrites, except index, which keeps its prior value when
 * parsing fails.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class AbstractYcUrlResolver {

    public static final String DeferExternalIntentAction = "Defer resolving to external integrations";

    protected String feature;
    protected String majorResource;
    protected String minorResource;
    protected String title;
    protected String path;
    protected String id;
    protected String featureId;
    protected String url;
    protected String imageUrl;
    protected boolean isFullScreen = false;
    protected String onboardingPageId;
    protected Integer index;

    public abstract Intent resolve(YCUrl ycUrl, Context context);

    public abstract String[] getFeatures();

    /**
     * Default for resolvers that return no fragment; a subclass that supports fragments must
     * override it, or every call throws.
     */
    public Fragment resolveFragment(YCUrl ycUrl, Context context) {
        throw new IllegalStateException("Resolver needs to configured to return a fragment");
    }

    protected void parseYCUrl(YCUrl ycUrl) {

        feature = ycUrl.getFirstPathSegment();
        DLog.v("YCUrlResolver", "feature found: " + feature);
        majorResource = ycUrl.getQueryParameter("majorResource");
        minorResource = ycUrl.getQueryParameter("minorResource");
        title = ycUrl.getQueryParameter("title");
        path = ycUrl.getQueryParameter("path");
        id = ycUrl.getQueryParameter("id");
        featureId = ycUrl.getQueryParameter("featureID");

        // androidUrl wins over url; url is read only when androidUrl is missing or empty.
        url = ycUrl.getQueryParameter("androidUrl");
        if (TextUtils.isEmpty(url)) {
            url = ycUrl.getQueryParameter("url");
        }

        String imageUrlKey = "imageUrl";
        if (!TextUtils.isEmpty(imageUrlKey)) {
            imageUrl = ycUrl.getQueryParameter(imageUrlKey);
        }

        String indexKey = "index";
        if (!TextUtils.isEmpty(indexKey)) {
            String stringIndex = ycUrl.getQueryParameter(indexKey);

            // A missing parameter reaches parseInt as null and also throws NumberFormatException,
            // so in both cases the failure is only logged and index keeps whatever value it held
            // before.
            try {
                index = Integer.parseInt(stringIndex);
            } catch (NumberFormatException e) {
                Log.e("Number Format Exception", "Exception while parsing index from deeplink");
            }
        }
        onboardingPageId = ycUrl.getQueryParameter("pageId");

        // Alias fallback: majorResource, then resourceMajor, then resMajor; the first non-empty
        // one is kept, and minorResource below follows the same order.
        if (TextUtils.isEmpty(majorResource)) {
            majorResource = ycUrl.getQueryParameter("resourceMajor");
        }
        if (TextUtils.isEmpty(majorResource)) {
            majorResource = ycUrl.getQueryParameter("resMajor");
        }

        if (TextUtils.isEmpty(minorResource)) {
            minorResource = ycUrl.getQueryParameter("resourceMinor");
        }
        if (TextUtils.isEmpty(minorResource)) {
            minorResource = ycUrl.getQueryParameter("resMinor");
        }
        // parseBoolean is true only for a case-insensitive "true"; an absent or other value gives
        // false.
        isFullScreen = Boolean.parseBoolean(ycUrl.getQueryParameter("fullscreen"));
    }

    /**
     * Null or empty string fields are skipped so the intent carries no blank extras, while the
     * full-screen flag is always put; a null intent is ignored.
     */
    protected void addDefaultIntentExtras(Intent currentIntent, YCUrl ycUrl) {
        if (currentIntent != null) {
            if (!TextUtils.isEmpty(title))
                currentIntent.putExtra("YinzMenuActivity title param", title);
            if (!TextUtils.isEmpty(majorResource))
                currentIntent.putExtra("YinzMenuActivity major res param", majorResource);
            if (!TextUtils.isEmpty(minorResource))
                currentIntent.putExtra("YinzMenuActivity minor res param", minorResource);
            if (!TextUtils.isEmpty(path))
                currentIntent.putExtra("YinzMenuActivity path param", path);
            if (!TextUtils.isEmpty(id))
                currentIntent.putExtra("YinzMenuActivity id param", id);
            if (!TextUtils.isEmpty(url))
                currentIntent.putExtra("YinzMenuActivity url param", url);
            currentIntent.putExtra("YinzMenuActivity full screen param", isFullScreen);
        }
    }

    protected static Intent getDeferToIntegrationIntent() {
        return new Intent(DeferExternalIntentAction);
    }
}
