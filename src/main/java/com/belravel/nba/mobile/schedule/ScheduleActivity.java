/*
 * Loads the schedule for the team given in the launching Intent, or with an empty id when none is
 * given, and lists it with each GameSection row followed by rows for its games. Tapping a game row
 * opens GameStatsTabActivity for that game. When the application object implements
 * YinzLifecycleCallbacks, create, back, configuration-change and activity-result events are
 * forwarded to it, and on destroy the adapter's subscriptions are removed. The team id serves as
 * both the loading id and the analytics minor string.
 */
package com.belravel.nba.mobile.schedule;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.YinzLifecycleCallbacks;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.schedule.data.GameSection;
import com.belravel.nba.mobile.schedule.data.ScheduleData;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.schedule.data.Team;
import com.belravel.nba.mobile.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.schedule.list.ScheduleRow;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * Schedule screen
 */
public class ScheduleActivity extends ListLoadingActivity<ScheduleRow>
{
    public static final String EXTRA_TEAM = "ScheduleActivity team data";
    

    private Team team;
    
    private ScheduleData data;
    
    /**
     * Stays as the empty string when no team extra is present, so the loading id is never null
     * from this default.
     */
    private String teamId = "";
        
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Intent i = getIntent();
        // team and teamId are set before super.onCreate so the loading hooks and titlebar can read
        // them.
        if(i.hasExtra(EXTRA_TEAM))
        {
            team = (Team) i.getSerializableExtra(EXTRA_TEAM);
            teamId = team.id;
        }
        super.onCreate(savedInstanceState);
        // Forwarded after super.onCreate so the activity is already set up when the callback runs.
        if(this.getApplicationContext() instanceof YinzLifecycleCallbacks){
            ((YinzLifecycleCallbacks)this.getApplicationContext()).onCreate(this, savedInstanceState);
        }
    }
    
    @Override
    public void onDestroy() {
        // A null adapter or another adapter type skips the cleanup; subscriptions are removed
        // before super.onDestroy tears the activity down.
        if(listAdapter != null){
           if(listAdapter instanceof ScheduleListAdapter){
              ((ScheduleListAdapter)listAdapter).removeSubscriptions();
           }
        }
        super.onDestroy();
    }

    
    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_GAME_LIST; 
    }

    @Override
    protected void loadWithNode(Node node) 
    {
    	data = new ScheduleData(node);
    }

    @Override
    protected String getLoadingId() 
    {
        return teamId;
    }
    
    @Override
    protected void populateTitlebar()
    {
    	super.populateTitlebar();
   		// Set after super so it replaces any title the base class wrote; with no team extra the
   		// fixed "SCHEDULE" text is shown.
   		titlebar.setCenterTitle(team == null ? "SCHEDULE" : team.name);
    }
    
    @Override
    protected void populate() 
    {
    	getResources().getString(R.string.app_id);

		ArrayList<ScheduleRow> rows = new ArrayList<ScheduleRow>();
		// Flattens sections into one list; two sections of 3 and 2 games give 7 rows: header, 3
		// games, header, 2 games.
		for(GameSection section : data)
		{
			rows.add(new ScheduleRow(section));
			for(ScheduleGame game : section)
			{
				rows.add(new ScheduleRow(game));
			}
		}
		// Items are set, then the team is passed on, and invalidateViews redraws the visible rows
		// with both in place.
		listAdapter.setItems(rows);
		
		if(listAdapter instanceof ScheduleListAdapter)
			((ScheduleListAdapter)listAdapter).setTeam(data.team);
		list.invalidateViews();
    }

	@Override
	protected ArrayListAdapter<ScheduleRow> getAdapter()
	{
		// Starts empty; populate fills it once data has loaded.
		return new ScheduleListAdapter(this, new ArrayList<ScheduleRow>(), mainHandler, getAnalyticsMajorString());
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3)
	{
		ScheduleRow row = listAdapter.itemAtIndex(position);
		// Only GAME rows open another screen; section rows are ignored.
		switch(row.type)
		{
		case GAME:
			Intent i = new Intent(this, GameStatsTabActivity.class);
			// The extras use literal key strings that the target activity must read under the same
			// names, with the selected type fixed at 3.
			i.putExtra("YinzMenuActivity id param", row.game.id);
			i.putExtra("Game stats tab activity extra selected type", 3);
			
			super.startActivity(i);
			break;
		
		}
	}
	
	
	
	
	@Override
	protected int getAnalyticsMajorResource()
	{
		// The resource is chosen by whether a non-empty team id was supplied; null and empty are
		// treated alike.
		if(teamId != null && teamId.length() > 0)
		{
			return R.string.analytics_res_major_league_schedule;
		}
		else
		{
			return R.string.analytics_res_major_team_schedule;
		}
	}
	
	public String getAnalyticsMinorString()
	{
		return teamId;
	}
	
	@Override
	public void onBackPressed(){
		// Custom handling of lifecycle event
	    if(this.getApplicationContext() instanceof YinzLifecycleCallbacks){
	        if(this.getApplicationContext() instanceof YinzLifecycleCallbacks){
	            if(!((YinzLifecycleCallbacks)this.getApplicationContext()).onBackPressed(this)){
	                super.onBackPressed();
	            }
	        } else {
	            super.onBackPressed();
	        }
	    } else {
	        super.onBackPressed();
	    }
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Forwarded only after the base class has handled the change.
        if(this.getApplicationContext() instanceof YinzLifecycleCallbacks){
            ((YinzLifecycleCallbacks)this.getApplicationContext()).onConfigurationChanged(newConfig);
        }
    }
    
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // Forwarded after super so the base class sees the result first.
        if(this.getApplicationContext() instanceof YinzLifecycleCallbacks){
            ((YinzLifecycleCallbacks)this.getApplicationContext()).onActivityResult(this, arg0, arg1, arg2);
         }
    }
}
