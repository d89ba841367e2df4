/*
 * Opens the loyalty hub, or the account landing page first when an SSO feature still needs login
 * or terms acceptance. The inherited featureId defaults to LOYALTY when empty. It is checked with
 * BelravelAccountManager for terms, SSO status and authentication. The button label comes from
 * linkLabel, with a fixed default.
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

public class LoyaltyUserHubResolver extends AbstractYcUrlResolver {

    public LoyaltyUserHubResolver() {
        super();
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // Assigns the inherited field, so the default stays on this resolver instance after the
        // call.
        if (TextUtils.isEmpty(featureId))
            featureId = "LOYALTY";
        boolean accepted = BelravelAccountManager.userHasAcceptedTnCs(featureId);
        boolean isSSOFeature = BelravelAccountManager.isSSOFeature(featureId);
        boolean loggedIn = BelravelAccountManager.isFeatureAuthenticated(featureId);

        DLog.v("LoyaltyUserHub", "Launching Loyalty: logged in: " + loggedIn + " accepted terms: " + accepted);
        Intent intent;
        // A non-SSO feature always goes to the hub, even when the user is logged out.
        if (isSSOFeature && (!loggedIn || !accepted))
            intent = BelravelAccountManager.initLandingPage(context, featureId, ycUrl, false);
        else
            intent = LoyaltyManager.initUserHub(context, false, false, title);

        String label = ycUrl.getQueryParameter("linkLabel");
        // Empty or missing linkLabel falls back to "GO TO HUB".
        label = TextUtils.isEmpty(label)? "GO TO HUB" : label;
        intent.putExtra("Extra default button link label", label);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"LOYALTY_USER_HUB", "LOYALTY"};
    }

}
