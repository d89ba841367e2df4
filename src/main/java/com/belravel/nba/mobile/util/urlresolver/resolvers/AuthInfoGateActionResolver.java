/*
 * Gates a target feature URL behind sign-in and an info-gate workflow for the AUTH_INFO_GATE key.
 * resolve reads the target URL, the feature id, the workflow uuid and an alwaysLaunchForm flag
 * from the query. A signed-in user whose feature is authenticated goes to InfoGateActivity with
 * these values as extras. Anyone else goes to the landing page, which receives the same values.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.InfoGateActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;

public class AuthInfoGateActionResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String featureID = ycUrl.getQueryParameter("featureID");
        String infoGateCode = ycUrl.getQueryParameter("infoWorkflowUuid");
        String featureYCUrlString = ycUrl.getQueryParameter("ycURL");
        // alwaysLaunchForm is later parsed with Boolean.parseBoolean, so only the text true, in
        // any letter case, gives true, and null or any other value gives false.
        String alwaysLaunchForm = ycUrl.getQueryParameter("alwaysLaunchForm");
        if (TextUtils.isEmpty(featureYCUrlString)) {
            // if featureYC Url is not passed then we will return null here
            return null;
        }
        YCUrl featureYCUrl = new YCUrl(featureYCUrlString);
        Intent intent;
        // The direct path requires sign-in plus either an empty featureID or an authenticated
        // feature.
        if (BelravelAccountManager.isUserAuthenticated() && (TextUtils.isEmpty(featureID) || BelravelAccountManager.isFeatureAuthenticated(featureID))) {
            intent = new Intent(context, InfoGateActivity.class);
            intent.putExtra("auth info gate feature id", featureID);
            intent.putExtra("info gate id", infoGateCode);
            intent.putExtra("auth info gate feature ycurl", featureYCUrl);
            intent.putExtra("auth info gate always launch form", Boolean.parseBoolean(alwaysLaunchForm));
        } else {
            intent = BelravelAccountManager.initLandingPage(context, featureID, featureYCUrl, false, infoGateCode, Boolean.parseBoolean(alwaysLaunchForm));
        }
        // The base class's default extras are not added on either branch.
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"AUTH_INFO_GATE"};
    }
}
