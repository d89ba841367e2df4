/*
 * Resolves media features into MediaActivity, or into the account landing page when the feature
 * named by ssoFeatureID is SSO-gated and not authenticated. For MediaActivity it sets live mode,
 * the raw request query string, the include-live-media flag and the link label. The default extras
 * are added on both paths.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobileapp.R;

import java.util.Locale;

public class MediaResolver extends AbstractYcUrlResolver
{
    /**
     * The same array instance is returned on every getFeatures call.
     */
    private static final String[] features = new String[]{"MEDIA", "MEDIA_PAGE", "MEDIA_LIST"};
    public MediaResolver()
    {
        super();
    }

    @Override
    public String[] getFeatures() { return features; }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        Intent intent;
        parseYCUrl(ycUrl);

        String isLiveEvents = ycUrl.getQueryParameter("isLiveEvents");
        String includeLiveMedia = ycUrl.getQueryParameter("includeLiveMedia");
        DLog.v("YCUrlResolver", "path found: " + path);
        // This local reads ssoFeatureID and hides the inherited featureId for the rest of the
        // method.
        String featureId = ycUrl.getQueryParameter("ssoFeatureID");

        boolean isSSOFeature =  BelravelAccountManager.isSSOFeature(featureId);
        boolean isLoggedInToFeature = BelravelAccountManager.isFeatureAuthenticated(featureId);

        //if the user isn't logged in to the feature, send them to the landing page first
        if(isSSOFeature && !isLoggedInToFeature){
            intent = BelravelAccountManager.initLandingPage(context, featureId,ycUrl, false);

        }
        else {
            intent = new Intent(context, MediaActivity.class);

            // isLiveEvents matches "true" in any case using Locale.US; an empty inherited path
            // then defaults to the live loading path.
            if (!TextUtils.isEmpty(isLiveEvents) && "TRUE".equals(isLiveEvents.toUpperCase(Locale.US))) {
                if (path.length() == 0) {
                    path = context.getResources().getString(R.string.LOADING_PATH_MEDIA_LIVE);
                }
                intent.putExtra("Media Activity extra is live", true);
            }
            // The whole query string is forwarded so MediaActivity gets every parameter, not just
            // the ones read here.
            String paramString = ycUrl.getRequestQueryString();
            if (!TextUtils.isEmpty(paramString)) {
                intent.putExtra("Media Activity param string", paramString);
            }
            intent.putExtra("Extra default button link label",
                    context.getString(R.string.media_open_link_label));

            // Any non-empty value, even "false", turns the segment button extra on.
            if (!TextUtils.isEmpty(includeLiveMedia)) {
                intent.putExtra("Media Activity extra include live media seg button", true);
            }
        }

        // Added to whichever intent was chosen, including the landing-page one.
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

}
