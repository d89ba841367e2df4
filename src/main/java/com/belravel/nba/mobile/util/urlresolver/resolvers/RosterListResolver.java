/*
 * Chooses the roster screen for ROSTER, ROSTER_LIST and PLAYER_CARDS urls by app id. Apps whose
 * Config.APP_ID starts with CFL_ get CFLRosterActivity, and all others get SortRosterActivity; the
 * base class then adds its default extras.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.roster.CFLRosterActivity;
import com.belravel.nba.mobile.roster.SortRosterActivity;
import com.belravel.nba.mobile.util.config.Config;

public class RosterListResolver extends AbstractYcUrlResolver {

	@Override
	public String[] getFeatures() {
		return new String[]{"ROSTER", "ROSTER_LIST", "PLAYER_CARDS"};
	}
	
	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) 
	{
		parseYCUrl(parsedYcUrl);

		Intent intent;
		if (Config.APP_ID.startsWith("CFL_")) {
			intent = new Intent(ctx, CFLRosterActivity.class);
			String rosterParam = parsedYcUrl.getRequestQueryString();
			// Only the CFL screen receives the raw request query string, and only when it is
			// non-empty, so that activity must cope with the extra being absent.
			if (!TextUtils.isEmpty(rosterParam))
				intent.putExtra("CFL Roster Activity param string", rosterParam);
		} else {
			intent = new Intent(ctx, SortRosterActivity.class);
		}

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

}
