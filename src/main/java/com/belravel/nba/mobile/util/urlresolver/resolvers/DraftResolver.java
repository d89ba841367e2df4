/*
 * Maps DRAFT and DRAFT_LIST URLs to the draft results screen, with the draft link label and the
 * base class's default extras attached.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobileapp.R;

public class DraftResolver extends AbstractYcUrlResolver{
    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, DraftResultsActivity.class);
        intent.putExtra("Extra default button link label",context.getString(R.string.draft_open_link_label));
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        // Both keys open the same Activity, and resolve does nothing different for either one.
        return new String[]{"DRAFT", "DRAFT_LIST"};
    }
}
