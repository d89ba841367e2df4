/*
 * Maps a SCORES url to an Intent for ScoresActivity, setting the scores link label as the default
 * button label before the base class adds its default extras; parseYCUrl runs first.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.scores.ScoresActivity;
import com.belravel.nba.mobileapp.R;

public class ScoresResolver extends AbstractYcUrlResolver {
	@Override
	public String[] getFeatures() {
		return new String[]{"SCORES"};
	}

	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) {
		parseYCUrl(parsedYcUrl);

		Intent intent = new Intent(ctx, ScoresActivity.class);
		intent.putExtra("Extra default button link label", ctx.getString(R.string.scores_link_label));

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

}
