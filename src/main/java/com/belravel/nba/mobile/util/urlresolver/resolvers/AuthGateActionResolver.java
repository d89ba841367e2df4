/*
 * Gates a target feature URL, passed in the ycURL query parameter, behind sign-in for the
 * AUTH_GATE key. resolve either resolves that target to an Intent without launching it or sends
 * the user to the account landing page with the target attached, then adds the default extras
 * taken from the outer URL.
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

public class AuthGateActionResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String featureID = ycUrl.getQueryParameter("featureID");
        String featureYCUrlString = ycUrl.getQueryParameter("ycURL");
        if (TextUtils.isEmpty(featureYCUrlString)) {
            // if featureYC Url is not passed then we will return null here
            return null;
        }
        YCUrl featureYCUrl = new YCUrl(featureYCUrlString);
        Intent intent;
        // The target is opened directly only when the user is signed in and either no featureID
        // was given or that feature is also authenticated.
        if (BelravelAccountManager.isUserAuthenticated() && (TextUtils.isEmpty(featureID) || BelravelAccountManager.isFeatureAuthenticated(featureID))) {
            // DO_NOT_LAUNCH asks the shared resolver only for the target's Intent, which this
            // method then extends and returns.
            intent = YCUrlResolver.get().resolveUrl(featureYCUrl, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
        } else {
            intent = BelravelAccountManager.initLandingPage(context, featureID, featureYCUrl, false);
        }
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"AUTH_GATE"};
    }
}
