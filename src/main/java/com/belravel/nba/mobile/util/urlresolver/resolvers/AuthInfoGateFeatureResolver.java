/*
 * Routes an info-gate URL either to InfoGateActivity or to the account landing page, depending on
 * whether the user and the named feature are signed in. The target URL, feature id, info workflow
 * uuid and alwaysLaunchForm flag all come from query parameters and travel on to whichever screen
 * is chosen. A missing target URL yields null.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.InfoGateActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;

public class AuthInfoGateFeatureResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String featureID = ycUrl.getQueryParameter("featureID");
        String infoGateCode = ycUrl.getQueryParameter("infoWorkflowUuid");
        String featureYCUrlString = ycUrl.getQueryParameter("ycURL");
        String alwaysLaunchForm = ycUrl.getQueryParameter("alwaysLaunchForm");
        if(TextUtils.isEmpty(featureYCUrlString)){
            // if featureYC Url is not passed then we will return null here
            return null;
        }
        YCUrl featureYCUrl = new YCUrl(featureYCUrlString);
        Intent intent;
        // An empty featureID skips the feature check, so sign-in alone is enough to reach the info
        // gate.
        if(BelravelAccountManager.isUserAuthenticated() && (TextUtils.isEmpty(featureID) || BelravelAccountManager.isFeatureAuthenticated(featureID))){
            intent = new Intent(context, InfoGateActivity.class);
            intent.putExtra("auth info gate feature id", featureID);
            intent.putExtra("info gate id", infoGateCode);
            intent.putExtra("auth info gate feature ycurl",featureYCUrl);
            // Example: alwaysLaunchForm=TRUE stores true, while an absent parameter stores false.
            intent.putExtra("auth info gate always launch form",Boolean.parseBoolean(alwaysLaunchForm));
        }else{
            // The landing page receives the workflow uuid and the parsed flag.
            intent = BelravelAccountManager.initLandingPage(context,featureID,featureYCUrl,false,infoGateCode,Boolean.parseBoolean(alwaysLaunchForm));
        }
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"AUTH_INFO_GATE"};
    }
}
