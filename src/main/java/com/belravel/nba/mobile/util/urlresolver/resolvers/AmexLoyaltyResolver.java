/*
 * Turns a loyalty feature URL into an Intent that either sends the user through the account
 * landing page or opens the rewards hub directly. resolve lets the base class parse the URL,
 * checks the feature's SSO, sign-in and terms state, and then adds a button label and the base
 * class's default extras to whichever Intent it chose.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.rewards.LoyaltyManager;

public class AmexLoyaltyResolver extends AbstractYcUrlResolver {


    @Override
    public String[] getFeatures() {
        return new String[]{"AMEX_LOYALTY_PAGE"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        // An empty feature id falls back to LOYALTY, so the three account checks below always get
        // a non-empty id.
        if(TextUtils.isEmpty(this.featureId)){
            this.featureId = "LOYALTY";
        }
        Intent intent;
        boolean supportsSSO = BelravelAccountManager.isSSOFeature(featureId);
        boolean isAuthenticated = BelravelAccountManager.isFeatureAuthenticated(featureId);
        boolean acceptedTermsAndConditions = BelravelAccountManager.userHasAcceptedTnCs(featureId);
        DLog.v("Amex|Loyalty","Launching Amex Loyalty: logged in: "+isAuthenticated+" accepted terms: "+acceptedTermsAndConditions);
        // Example: an SSO feature with a signed-in user who has not accepted the terms goes to the
        // landing page, while a non-SSO feature always opens the hub, whatever the other two flags
        // say.
        if(supportsSSO && (!isAuthenticated || !acceptedTermsAndConditions)){
            intent = BelravelAccountManager.initLandingPage(context, featureId, ycUrl, false);
        }else{
            intent = LoyaltyManager.initUserHub(context, false, false, title);
        }
        String linkLabel = ycUrl.getQueryParameter("linkLabel");
        // A missing or empty linkLabel query parameter becomes GO TO HUB.
        if(TextUtils.isEmpty(linkLabel)){
            linkLabel = "GO TO HUB";
        }
        intent.putExtra("Extra default button link label", linkLabel);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

}
