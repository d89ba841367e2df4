/*
 * Turns a NEWS url into an Intent for NewsActivity, sets the news link label as the default button
 * label, then lets the base class add its default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobileapp.R;

public class NewsResolver extends AbstractYcUrlResolver {

	@Override
	public String[] getFeatures() {
		return new String[]{"NEWS"};
	}

	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) {

		parseYCUrl(parsedYcUrl);

		Intent intent = new Intent(ctx, NewsActivity.class);
		intent.putExtra("Extra default button link label", ctx.getString(R.string.news_open_link_label));

		// Runs after the label extra is set, so if the base class writes the same key, its value
		// replaces the label.
		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

}
