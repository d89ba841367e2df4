/*
 * Shows a scores list: the loader hands a parsed root node to loadWithNode, which builds
 * ScoresData, and populate then flattens it into HomeRow items for a HomeListAdapter. Each day
 * contributes one header row carrying its name, followed by one row per game, so a day with three
 * games yields four rows. Logo bitmaps arrive later through the image cache callback, which finds
 * the row by its game id tag and fills its left or right logo view. Tapping a game row opens
 * either the game stats tab screen or the box score screen, depending on app configuration.
 */
package com.belravel.nba.mobile.gamestats.scores;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.HomeListAdapter;
import com.belravel.nba.mobile.home.HomeRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class ScoresActivity extends ListLoadingActivity<HomeRow> implements ImageCache.ImageCacheListener
{
    private ScoresData data;
    private ArrayList<HomeRow> scoresRows;

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_SCORES;
    }

    @Override
    protected int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_gs_sched;
    }

    @Override
    protected void loadWithNode(Node root)
    {
        // Kept in a field because populate reads it, so populate depends on this having run first.
        data = new ScoresData(root); 
    }
    
    @Override
    protected void populate() 
    {
        // A fresh list on each call, so repopulating replaces the earlier rows instead of
        // appending to them.
        scoresRows = new ArrayList<HomeRow>();
        for(ScoresDay day : data)
        {
            scoresRows.add(new HomeRow(day.name));
            for(ScoresGame game : day)
                scoresRows.add(new HomeRow(game));
        }
        
        listAdapter.setItems(scoresRows);
        // Makes the rows already on screen rebind to the new items.
        list.invalidateViews();
    }

    @Override
    protected void populateTitlebar()
    {
        // Only supplies the default scores title when none was set, so a title set earlier is
        // kept.
        if (TextUtils.isEmpty(mTitle)) 
        {
            mTitle = getResources().getString(R.string.scores_activity);
        }
        super.populateTitlebar();
    };
    
	public void onImageRetreived (String url, Bitmap bitmap, Object id)
    {
        if (id instanceof ScoresGame)
        {
            ScoresGame game = (ScoresGame) id; 
            // When no view carries this game's id as its tag, or the download produced no bitmap,
            // the callback does nothing.
            View row = list.findViewWithTag(game.game_id);
            if (row == null){ return; }
            else if (bitmap == null) { return; }

            // Two logos are fetched per game; a URL matching the away team's light-background logo
            // goes to the left view and any other URL to the right, so the away team sits on the
            // left.
            int image_view_id = url.equals(LogoFactory.logoUrl(game.away_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT)) ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
            format.formatImageView(row, image_view_id, bitmap);
            format.setViewVisibility (row, image_view_id, View.VISIBLE);
           
        }
        else if (id instanceof ScheduleGameStats)
        {
            ScheduleGameStats game = (ScheduleGameStats) id;
            View row = list.findViewWithTag(game.id);
            if (row == null){ return; }
            else if (bitmap == null) { return; }

            // Schedule rows know only the opponent's tri code. The opponent's logo goes left on
            // home games and right on away games, and the other logo takes the remaining side; for
            // example, a home game whose URL matches the opponent logo uses the left view.
            int image_view_id = url.equals(LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT)) ? (game.home ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right) : (game.home ? R.id.schedule_item_logo_right : R.id.schedule_item_logo_left);
            format.formatImageView(row, image_view_id, bitmap);
            format.setViewVisibility (row, image_view_id, View.VISIBLE);
            
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Day header rows share this list, so only the two game row types are acted on and every
		// other type falls through the switch.
		HomeRow row  = listAdapter.itemAtIndex(position);
		switch (row.type)
		{

			case SCORES_GAME:
            case SCHEDULE:
			{
				// NBA-feature, WNBA, NHL and AHL apps proceed to the game stats tab activity
		        if(Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp() || Config.isAHLApp())
		        {
			        Intent intent = new Intent(ScoresActivity.this, GameStatsTabActivity.class);
			        intent.putExtra("YinzMenuActivity id param", row.game.id);
			        // This branch passes the id from row.game and selects tab index 0.
			        intent.putExtra("Game stats tab activity extra selected type", 0);
			        super.startActivity(intent);	 
		        } 
		        
		        // else just proceed to boxscore activity		        
		        else
		        {
			        Intent intent = new Intent(ScoresActivity.this, BoxScoreActivity.class);
			        intent.putExtra("YinzMenuActivity id param", row.scoresGame.game_id);
			        super.startActivity(intent);
		        }
				break;
			}
			
		}
	}

    @Override
    protected ArrayListAdapter<HomeRow> getAdapter()
    {
        HomeListAdapter adapter = new HomeListAdapter(this, new ArrayList<HomeRow>());
        // Registers this activity for logo callbacks together with mainHandler; the adapter starts
        // empty and receives its rows in populate.
        adapter.setCacheListener(this, this.mainHandler);
        return adapter;
    }
    
}
