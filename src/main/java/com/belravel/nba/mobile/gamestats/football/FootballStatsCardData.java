/*
 * Card data for football games that loads only the game's box score feed. initLoaders builds the
 * loader with the feed path, the card id and the league, dispatchLoaders starts it, and the
 * callback parses the response into boxScoreData, sets the loaded flag and tells the listener.
 * refresh clears the flag before loading again, so allLoaded reports false until the new response
 * arrives.
 */
package com.belravel.nba.mobile.gamestats.football;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobileapp.R;

/**
 * Card data for football games (the game page's drive card), fed by the game's box score; it
 * counts as loaded once that response has been parsed.
 */
public class FootballStatsCardData extends GameStatsCardData {

	private static final int LOADING_TYPE_BOX = 1;

	private DataSupportLoader boxScoreLoader;
	private boolean boxLoaded;

	public FootballStatsCardData(String id, Application application, GameStatsCache.GameStatsListener listener, String league) {
		// A null league becomes "NFL" before the superclass sees it.
		super(id, application, listener, league == null ? "NFL" : league);
	}

	@Override
	protected void initLoaders() {
		boxScoreLoader = new DataSupportLoader(LOADING_TYPE_BOX, application) {
			@Override
			protected int getLoadingPath() {
				return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
			}

			@Override
			protected String getLoadingId() {
				return FootballStatsCardData.this.id;
			}
		};
		boxScoreLoader.setLeagueParam(leagueParam);
	}

	@Override
	protected void dispatchLoaders() {
		boxScoreLoader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
			@Override
			public void loadCallback(Node response) {
				boxScoreData = new BoxScoreData(response, id);
				// The flag is set before the listener is told, so a listener checking allLoaded
				// already sees true.
				boxLoaded = true;
				listener.onGameStatsLoaded(id, FootballStatsCardData.this);
			}

			@Override
			public void loadJSONCallback(String responseJSON) {
			}

			@Override
			public void populateCallback() {
			}
		}, false);
	}

	@Override
	public boolean allLoaded() {
		return boxLoaded;
	}

	@Override
	public void refresh() {
		boxLoaded = false;
		dispatchLoaders();
	}
}
