/*
 * Puts sign-in in front of the feature URL carried in ycURL. When the user is signed in and the
 * optional featureID is authenticated, the target is resolved through the shared YCUrlResolver
 * without being started. Otherwise the landing page receives the target. In both cases the outer
 * URL's default extras are added.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

public class AuthGateFeatureResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String featureID = ycUrl.getQueryParameter("featureID");
        String featureYCUrlString = ycUrl.getQueryParameter("ycURL");
        // Without a target URL there is nothing to gate, so null is returned before any account
        // check runs.
        if(TextUtils.isEmpty(featureYCUrlString)){
            // if featureYC Url is not passed then we will return null here
            return null;
        }
        YCUrl featureYCUrl = new YCUrl(featureYCUrlString);
        Intent intent;
        // Example: a signed-in user with an empty featureID passes straight through, but a named
        // feature that is not yet authenticated sends the user to the landing page.
        if(BelravelAccountManager.isUserAuthenticated() && (TextUtils.isEmpty(featureID) || BelravelAccountManager.isFeatureAuthenticated(featureID))){
            intent = YCUrlResolver.get().resolveUrl(featureYCUrl,context,URLResolver.LaunchType.DO_NOT_LAUNCH);
        }else{
            intent = BelravelAccountManager.initLandingPage(context,featureID,featureYCUrl,false);
        }
        addDefaultIntentExtras(intent,ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"AUTH_GATE"};
    }
}
