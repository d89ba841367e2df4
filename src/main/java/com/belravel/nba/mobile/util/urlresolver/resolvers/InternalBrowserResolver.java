/*
 * Opens the inherited url in a Chrome Custom Tab directly and always returns null, so the caller
 * never has an intent to start. The tab only launches when url is non-empty and at least one of
 * majorResource or minorResource is set; each launch is preceded by an analytics event. When Adobe
 * tracking is enabled, Identity.appendVisitorInfoForURL adds visitor info first, and the tab opens
 * from its callback. That callback opens the encoded URL on success and the plain url on failure.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;

public class InternalBrowserResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, final Context context) {
        parseYCUrl(ycUrl);

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Toolbar options must be set before build(), because the built intent is then fixed.
        intentBuilder.setShowTitle(true);

        //Set toolbar color and/or setting custom actions before invoking build()
        intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.team_primary));
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.team_primary));

        CustomTabsIntent customTabsIntent = intentBuilder.build();


        // If url is empty, or both resource names are empty, nothing is opened and no event is
        // recorded.
        if (!TextUtils.isEmpty(url) && (!TextUtils.isEmpty(majorResource) || !TextUtils.isEmpty(minorResource))){
            AnalyticsManager.registerAction(AnalyticsAction.ActionType.EVENT.toString(), null, majorResource, minorResource);

            // The Adobe path launches asynchronously inside the callback, so the tab may open
            // after resolve has returned.
            if(AdobeManager.acpEnabled()){
                Identity.appendVisitorInfoForURL(url, new AdobeCallbackWithError<String>(){
                    @Override
                    public void call(String encodedURL) {
                        customTabsIntent.launchUrl(context, Uri.parse(encodedURL));
                    }

                    @Override
                    public void fail(AdobeError adobeError) {
                        // On failure the unmodified url still opens, so the user is not left
                        // without a page.
                        customTabsIntent.launchUrl(context, Uri.parse(url));
                    }
                });
            }
            else {
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }

        }

        // Always null: any launch has already happened here or is pending in the callback.
        return null;
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"INTERNAL_BROWSER", "CHROME"};
    }

}
