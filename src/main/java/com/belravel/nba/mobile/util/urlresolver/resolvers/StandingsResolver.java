/*
 * Selects the standings screen for STAND urls by app: AFL apps get AflStandingsActivity, NRL apps
 * get NrlStandingsActivity, and every other app gets the tabbed StandingsTabActivity. The base
 * class's default extras are added afterwards.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.standings.AflStandingsActivity;
import com.belravel.nba.mobile.standings.NrlStandingsActivity;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.util.config.Config;

public class StandingsResolver extends AbstractYcUrlResolver 
{

	@Override
	public String[] getFeatures() {
		return new String[]{"STAND"};
	}
	
	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) 
	{
		parseYCUrl(parsedYcUrl);
		Intent intent;

		// The AFL test runs first, so AFL wins if both checks were ever true.
		if (Config.isAFLApp()) {
			intent = new Intent(ctx, AflStandingsActivity.class);
		} else if (Config.isNRLApp()) {
			intent = new Intent(ctx, NrlStandingsActivity.class);
		} else {
			intent = new Intent(ctx, StandingsTabActivity.class);
		}

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

}
