/*
 * Resolves LOYALTY_LAND links into the intent LoyaltyManager.initLandingPage builds, passing
 * false. It adds the landing link label and then the default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobileapp.R;

public class LoyaltyLandingPageResolver extends AbstractYcUrlResolver {

    public LoyaltyLandingPageResolver() {
        super();
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // The label extra is put straight onto this intent, so the shown code relies on
        // initLandingPage returning one.
        Intent intent = LoyaltyManager.initLandingPage(context, false);
        intent.putExtra("Extra default button link label",
                context.getString(R.string.loyalty_landing_open_link_label));

        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"LOYALTY_LAND"};
    }

}
