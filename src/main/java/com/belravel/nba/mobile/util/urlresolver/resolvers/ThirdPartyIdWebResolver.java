/*
 * Opens a THIRD_PARTY_ID_WEB link in ThirdPartyIdWebActivity rather than the plain web screen,
 * copying six query parameters onto the Intent as extras. It extends WebFeatureResolver, so the
 * final addDefaultIntentExtras call also adds that class's web view extras on top of the base
 * ones.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.web.ThirdPartyIdWebActivity;

public class ThirdPartyIdWebResolver extends WebFeatureResolver{

    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        parseYCUrl(ycUrl);

        Intent intent = new Intent(context, ThirdPartyIdWebActivity.class);

        intent.putExtra("third party web activity id type extra", ycUrl.getQueryParameter("IDType"));
        intent.putExtra("third party web activity header string extra", ycUrl.getQueryParameter("header"));
        // Stored as a boolean that is true only when restrictDomain reads true in any letter case,
        // such as TRUE; any other text gives false.
        intent.putExtra("third party web activity restrict domain extra", ycUrl.getQueryParameter("restrictDomain").equalsIgnoreCase("true"));
        intent.putExtra("third party web activity value passing method", ycUrl.getQueryParameter("passingMethod"));
        intent.putExtra("third party web activity header id extra", ycUrl.getQueryParameter("IDPrefix"));
        intent.putExtra("third party web activity extra headers extra", ycUrl.getQueryParameter("extraHeaders"));

        addDefaultIntentExtras(intent, ycUrl);

        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"THIRD_PARTY_ID_WEB"};
    }

}
