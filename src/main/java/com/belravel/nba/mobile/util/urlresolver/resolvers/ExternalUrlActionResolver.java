/*
 * Resolves an external URL feature into an ACTION_VIEW intent on the inherited url field, which is
 * read after parseYCUrl. It returns null when no installed activity can handle the URL, so the
 * caller never starts an intent that has no target.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;

public class ExternalUrlActionResolver extends AbstractYcUrlResolver{

    @Override
    public String[] getFeatures() {
        return new String[] {"EXTERNAL_URL"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, final Context context) {
        parseYCUrl(ycUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) == null)
            return null;

        // The label extra goes on only after the resolvability check passes.
        intent.putExtra("Extra default button link label",
                context.getString(R.string.external_url_link_label));

        return intent;
    }
}
