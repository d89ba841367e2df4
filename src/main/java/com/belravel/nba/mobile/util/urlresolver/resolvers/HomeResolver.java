/*
 * Resolves home features into an intent for whichever home activity class the YCUrlResolver
 * singleton reports. It adds the home link label and then the default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

public class HomeResolver extends AbstractYcUrlResolver {

    public HomeResolver() {
        super();
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"MHOME", "HOME"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // The target class comes from the singleton at call time, not from this resolver.
        Intent intent = new Intent(context, YCUrlResolver.get().getHomeActivityClass());
        intent.putExtra("Extra default button link label",
                context.getString(R.string.home_link_label));

        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
