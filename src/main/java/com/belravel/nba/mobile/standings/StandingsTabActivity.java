/*
 * Builds a standings pager whose tabs depend on which categories the loaded data contains.
 * loadWithNode parses the response into a StandingsData. It then rebuilds the parallel type and
 * title lists and the tab count in a fixed order: division, competitions, conference, playoffs,
 * league, each only when its list is non-empty. The adapter reads those shared lists for its
 * count, titles and fragments. populate then picks the starting tab from the data's default
 * category, using the positions recorded during the rebuild.
 */
package com.belravel.nba.mobile.standings;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.standings.fragment.StandingsTabFragment;
import com.belravel.nba.mobile.standings.fragment.StandingsTabFragment.Type;
import com.belravel.nba.mobile.util.TabSegmentedLoadingActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class StandingsTabActivity extends TabSegmentedLoadingActivity 
{
	/**
	 * Latest parsed response. It stays null until the first load, which is what loadRequired
	 * checks, and every tab fragment is created from it.
	 */
	private StandingsData standingsData;
	/**
	 * Number of tabs. After each rebuild it equals the size of types, and the adapter reports it
	 * as its count.
	 */
	private int standingCount = 0;
	/**
	 * Tab position of the conference standings, or -1 after a load whose data has no conferences.
	 */
	private int confindex = 0;
	/**
	 * Tab position of the division standings, or -1 after a load whose data has no divisions.
	 */
	private int divindex = 0;
	
	/**
	 * Tab titles and tab types, kept in tab order. Competitions add a type and an empty title, so
	 * titles stay aligned with types.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<Type> types = new ArrayList<Type>();
	
	@Override
	protected int getLoadingPath() 
	{
		return R.string.LOADING_PATH_STANDINGS;
	}
	
	@Override
	protected boolean loadRequired() 
    {
		return standingsData == null;
    }
	
    @Override
    protected void loadWithNode(Node nc) 
    {
        DLog.v("CALLED LOAD WITH NODE IN STANDINGS TAB");
        
    	standingsData = new StandingsData(nc);
        
        synchronized(standingsData)
        {
            // Reset before the rebuild so that a category missing from this response cannot keep
            // the position it had in an earlier one.
            confindex = -1;
            divindex = -1;
            this.standingCount = 0;
            this.titles.clear();
            this.types.clear();
            
            if(standingsData.divisions != null && !standingsData.divisions.isEmpty())
            {
                // Division is checked first, so divindex is 0 or -1. Example: data with only
                // divisions and conferences gives types [DIVISION, CONFERENCE], divindex 0,
                // confindex 1 and count 2.
                divindex = standingCount;
                standingCount++;
                types.add(Type.DIVISION);
                if(!TextUtils.isEmpty(standingsData.divName))
                    titles.add(standingsData.divName);
                else
                    titles.add("DIVISION");
            }
            if(standingsData.competitions != null && !standingsData.competitions.isEmpty())
            {
                // Competitions take a slot without recording an index, which shifts every later
                // tab. With divisions, competitions and conferences present, confindex becomes 2.
                standingCount++;
                types.add(Type.COMPETITIONS);
                titles.add("");
            }
            if(standingsData.conferences != null && !standingsData.conferences.isEmpty())
            {
                confindex = standingCount;
                standingCount++;
                types.add(Type.CONFERENCE);
                if(!TextUtils.isEmpty(standingsData.confName))
                    titles.add(standingsData.confName);
                else
                    titles.add("CONFERENCE");
            }
            if(standingsData.playoffs != null && !standingsData.playoffs.isEmpty())
            {
                standingCount++;
                types.add(Type.PLAYOFFS);
                if(!TextUtils.isEmpty(standingsData.playoffName))
                    titles.add(standingsData.playoffName);
                else
                    titles.add("PLAYOFFS");
            }
            if(standingsData.leagues != null && !standingsData.leagues.isEmpty())
            {
                standingCount++;
                types.add(Type.LEAGUE);
                if(!TextUtils.isEmpty(standingsData.leagueName))
                    titles.add(standingsData.leagueName);
                else
                    titles.add(this.getString(R.string.standings_tab_league));
            }
            
            // runOnUiThread runs the refresh directly when already on the UI thread and queues it
            // otherwise. The adapter then re-reads standingCount and re-maps its existing
            // fragments through getItemPosition.
            if(this.adapter!=null)
            	runOnUiThread(new Runnable(){
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
            	});
        }
    }

	@Override
	protected void populate() {
		super.populate();
		// "C" opens the conference tab, while "D" and any other value open the division tab.
		// defaultCategory must be non-null, since equals is called on it.
		if(standingsData.defaultCategory.equals("C"))
	        viewPager.setCurrentItem(this.confindex);
	    else if (standingsData.defaultCategory.equals("D"))
	        viewPager.setCurrentItem(this.divindex);
	    else
	        viewPager.setCurrentItem(this.divindex);
	}
	
	@Override
	protected boolean createsTabsFromWebCall()
	{
		return true;
	}
	
	@Override
	protected FragmentStatePagerAdapter getFragmentPagerAdapter() 
	{
		// No adapter is returned before any tab exists. Once types is filled, the new adapter
		// reads the shared lists directly.
		if(types.isEmpty())
			return null;
		return new StandingsFragmentPagerAdapter(getSupportFragmentManager());
	}

	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_standings;
	}

    @Override
    public boolean shouldAutoupdate()
    {
        return false;
    }

    protected class StandingsFragmentPagerAdapter extends FragmentStatePagerAdapter
    {
    	public StandingsFragmentPagerAdapter(FragmentManager fm) 
    	{
		   super(fm);
    	}
    
    	@Override
    	public int getCount()
    	{
    		return standingCount;
    	}
    	
    	@Override
        public Fragment getItem(int position) 
    	{
    		// Each page gets the type at its position plus the whole data object, and the fragment
    		// picks out its own category.
    		return StandingsTabFragment.newInstance(types.get(position), standingsData);
        }
    
        @Override
        public CharSequence getPageTitle(int position) 
        {
        	if(titles.size() > position)
        		return titles.get(position);
        	else
        		return "";
        }
        
        @Override
    	public int getItemPosition(Object object) 
        {
        	StandingsTabFragment fragment = (StandingsTabFragment) object;
        	Type type = fragment.getType();
        	// After a rebuild, a kept fragment moves to the current position of its type. A
        	// fragment whose type is gone reports POSITION_NONE, which makes
        	// FragmentStatePagerAdapter drop it.
        	int idx = types.indexOf(type);
         	if(idx >= 0)
         		return idx;
         	else
         		return POSITION_NONE;
    	}
    }
}
