/*
 * Resolves web features into an ACTION_VIEW intent on the inherited url field, read after
 * parseYCUrl, and logs that URL. It returns null when no installed activity handles it. It also
 * lists EXTERNAL_URL, a name that ExternalUrlActionResolver returns as well.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;

public class ExternalWebFeatureResolver extends AbstractYcUrlResolver {
    @Override
    public String[] getFeatures() {
        return new String[]{"EXTERNAL", "BROWSER", "EXTERNAL_URL"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, final Context context) {
        parseYCUrl(ycUrl);

        DLog.v("YCUrlResolver", "Found web url: " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Returning null here keeps the caller from starting an intent that no installed app can
        // handle.
        if (intent.resolveActivity(context.getPackageManager()) == null)
            return null;

        intent.putExtra("Extra default button link label",
                context.getString(R.string.external_web_feature_link_label));

        return intent;
    }
}
