/*
 * Shows a team's game schedule as a list and opens a game screen on tap. The parsed node arrives
 * in loadWithNode, which has to run before populate because populate iterates the stored
 * ScheduleData. populate flattens each section into one header row followed by one row per game. A
 * tap on a final or scheduled game starts the screen chosen by app configuration. Logos arrive
 * later through onImageRetreived, which finds a row view by its game id tag and fills its left or
 * right logo slot.
 */
package com.belravel.nba.mobile.statistics.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class DrawActivity extends Aukland9sTeamActivity implements ImageCache.ImageCacheListener, AdapterView.OnItemClickListener, View.OnClickListener {
	
	public static String EXTRA_TEAM_ID;
	
	
	private ScheduleData data;
	private ListView list;
	
	private ArrayListAdapter<ScheduleRow> listAdapter;
	
	
	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_TEAM_GAME_LIST;
	}
	
	@Override
	protected void loadWithNode(Node node)
	{
		data = new ScheduleData(node);
	}

	@Override
	protected void populate()
	{	
		ArrayList<ScheduleRow> rows = new ArrayList<ScheduleRow>();
		// For a section with three games this adds four rows: the section row, then the three game
		// rows. List positions therefore follow this order, which onItemClick relies on through
		// itemAtIndex.
		for(GameSection section: data)
		{
			rows.add(new ScheduleRow(section));
			for(ScheduleGameStats game: section)
				rows.add(new ScheduleRow(game, data.client));
		}

		setContentView(R.layout.list_loading_activity);

		list = (ListView) findViewById(R.id.list);
		listAdapter = new ScheduleListAdapter(this, new ArrayList<ScheduleRow>(), mainHandler, this);
		listAdapter.setItems(rows);

		list.setAdapter(listAdapter);
		list.invalidateViews();
		list.setOnItemClickListener(this);

		enableTitlebarButtons();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ScheduleRow row = listAdapter.itemAtIndex(position);
		// Only game rows react. Section header rows and any other row type fall through the switch
		// and do nothing.
		switch(row.type)
		{
		case GAME_FINAL:
		case GAME_SCHEDULED:
			Intent i;
            // The first two configuration groups both open GameStatsTabActivity with tab type 0.
            // Every other configuration opens BoxScoreActivity with only the game id.
            if(Config.isNHLApp() || Config.isAHLApp())
            {
                i = new Intent(this, GameStatsTabActivity.class);
                i.putExtra("YinzMenuActivity id param", row.game.id);
                i.putExtra("Game stats tab activity extra selected type", 0);
            }
            else if(Config.isNBAFeature() || Config.isWNBAApp() || Config.isNBLApp())
            {
                i = new Intent(this, GameStatsTabActivity.class);
                i.putExtra("YinzMenuActivity id param", row.game.id);
                i.putExtra("Game stats tab activity extra selected type", 0);
            }
            else
            {
                i = new Intent(this, BoxScoreActivity.class);
                i.putExtra("YinzMenuActivity id param", row.game.id);
            }
            super.startActivity(i);
			break;
		}
	}

	@Override
	public synchronized void onImageRetreived(String url, Bitmap bitmap, Object cookie)
	{
		// Callbacks whose cookie is not a game are ignored. A null target means no view with that
		// game id tag is attached to the list, and a null bitmap means there is no image. In both
		// cases the row is left unchanged.
		if(cookie instanceof ScheduleGameStats)
		{
            ScheduleGameStats gameStats = (ScheduleGameStats) cookie;
			View target = list.findViewWithTag(gameStats.id);
			int id;
			if(target != null && bitmap != null)
			{
				// The opponent's light logo goes left for a home game and right for an away game,
				// and any other URL takes the opposite slot. Example: for a home game whose URL
				// equals the opponent's light logo URL, the image fills schedule_item_logo_left.
				if(url.equals(LogoFactory.logoUrl(gameStats.opponentTriCode, LogoFactory.BackgroundType.LIGHT)))
				{
                	if (gameStats.home)
                	{
                		id = R.id.schedule_item_logo_left;
                	}
                	else
                	{
                		id = R.id.schedule_item_logo_right;
                	}
				}
				else
				{
                	if (gameStats.home)
                	{
                		id = R.id.schedule_item_logo_right;
                	}
                	else
                	{
                		id = R.id.schedule_item_logo_left;
                	}
				}
				format.formatImageView(target, id, bitmap);
				format.setViewVisibility(target, id, View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	@Override
	public String selectedType()
	{
		return "DRAW";
	}
}
