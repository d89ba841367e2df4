/*
 * Opens the emoji selection screen for an EMOJI URL, passing the config base URL from resources
 * along with the base class's default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;
import com.belravel.nbamoji.EmojiSelectionActivity;

public class EmojiResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, EmojiSelectionActivity.class);
        // The config server URL comes from string resources rather than from the incoming URL, so
        // the link cannot change it.
        intent.putExtra("YinzEmoji Config Server URL",context.getResources().getString(R.string.config_base_url));
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"EMOJI"};
    }
}
