/*
 * Sends a CARDS_HOME URL to the app's home screen with a button label from resources and the base
 * class's default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobileapp.R;

public class CardHomeResolver extends AbstractYcUrlResolver {
    @Override
    public String[] getFeatures() {
        return new String[]{"CARDS_HOME"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, NBAHomeActivity.class);
        intent.putExtra("Extra default button link label",context.getString(R.string.cards_home_link_label));
        // CLEAR_TOP with SINGLE_TOP removes the Activities above an existing home instance and
        // delivers this Intent to that instance through onNewIntent, instead of stacking a second
        // home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

}
