/*
 * Builds an intent for FeedbackActivity after parseYCUrl. It passes the link's defaultType
 * parameter as the "feedback type" extra, adds the feedback link label, and finishes with
 * addDefaultIntentExtras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.feedback.FeedbackActivity;
import com.belravel.nba.mobileapp.R;

public class FeedbackResolver extends AbstractYcUrlResolver {


    public FeedbackResolver() {
        super();
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"FEEDBACK"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        // Whatever defaultType holds is forwarded unchecked.
        String type = ycUrl.getQueryParameter("defaultType");

        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback type", type);
        intent.putExtra("Extra default button link label",
                context.getString(R.string.feedback_open_link_label));
        // Runs last, after the resolver-specific extras.
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
