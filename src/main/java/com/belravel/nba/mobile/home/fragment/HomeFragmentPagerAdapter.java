/*
 * Maps each FilterBarTab in a WaistbandData to a pager fragment, choosing the fragment class from
 * the tab's list_type and its arguments from the tab's path and the query parameters of its
 * action. getItem stamps each fragment's arguments with its position, list type, path and action
 * URL. After resetData swaps in new tabs, getItemPosition compares those stamps with the tab now
 * at that position, so changed fragments are dropped and rebuilt while matching ones are kept.
 * Page titles and tab style nodes come from the same tab list, and the shared style node comes
 * from the waistband.
 */
package com.belravel.nba.mobile.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.xml.Node;
import com.belravel.customtabs.customtabtypes.CustomTabsAdapter;
import com.belravel.nba.mobile.depth.RedesignDepthChartFragment;
import com.belravel.nba.mobile.gamestats.drive.DriveFragment;
import com.belravel.nba.mobile.gamestats.plays.RedesignPlayByPlayFragment;
import com.belravel.nba.mobile.home.data.FilterBarTab;
import com.belravel.nba.mobile.home.data.WaistbandData;
import com.belravel.nba.mobile.injury.InjuryFragment;
import com.belravel.nba.mobile.media.news.RedesignNewsArticleFragment;
import com.belravel.nba.mobile.roster.RedesignCoachRosterFragment;
import com.belravel.nba.mobile.roster.RedesignSortRosterFragment;
import com.belravel.nba.mobile.roster.RedesignedRosterFragment;
import com.belravel.nba.mobile.standings.fragment.RedesignStandingsFragment;
import com.belravel.nba.mobile.statistics.RedesignTeamStatisticsFragment;
import com.belravel.nba.mobileapp.R;

import java.util.List;

public class HomeFragmentPagerAdapter extends CustomTabsAdapter{
	
	/**
	 * Always waistband.cardTabs; it is replaced together with the waistband in the constructor and
	 * in resetData.
	 */
	private List<FilterBarTab> tabs;
    private WaistbandData waistband;
    Context context;

	public HomeFragmentPagerAdapter (FragmentManager fm, WaistbandData waistband)
	{
		super (fm);
		this.waistband = waistband;
		this.tabs = waistband.cardTabs;
	}

	/**
	 * Re-populate the tabs and notify the adapter that the data was updated
	 * @param waistband
	 */
	public void resetData(WaistbandData waistband)
    {
		this.waistband = waistband;
		this.tabs = waistband.cardTabs;
		// This makes the pager call getItemPosition for each existing fragment, which decides
		// which ones are rebuilt.
		notifyDataSetChanged();
	}


    @Override
	public Fragment getItem (int position)
	{
		// The position must be below getCount, since tabs.get throws otherwise.
		FilterBarTab tab = tabs.get(position);
		Fragment fragment;
		switch (tab.list_type)
		{
			// CARDS tabs take their analytics major and minor resources from the action's query
			// string, along with the path and the action itself.
			case CARDS:
				// The resources for the fragment come from the action's majorResource and minorResource query parameters.
				fragment = CardListFragment.newInstance(tab.path, tab.getAction(), tab.getAction().getQueryParameter("majorResource"), tab.getAction().getQueryParameter("minorResource"));
				break;

			// LIVE and CAMS_LIVE share one fragment type built from the tab path.
			case LIVE:
			case CAMS_LIVE:
				fragment = LiveCamerasFragment.newInstance(tab.path);
				break;

			case SCHEDULE:
                // SCHEDULE and SCORES ignore the tab path and use a fixed "HOME" major and
                // NBAHomeFragment's inline-ads flag.
                fragment = HomeGamesFragment.newInstance("HOME", NBAHomeFragment.GAMES_INLINE_ADS_DISABLED);
				break;

			case MEDIA:
				fragment = HomeMediaListFragment.newInstance(tab.path);
				break;
				
			case SCORES:
				fragment = HomeScoreFragment.newInstance("HOME", NBAHomeFragment.GAMES_INLINE_ADS_DISABLED);
				break;

            case WEBSITE:
				fragment = HomeWebsiteFragment.newInstance(tab.path);
				break;

			case HIGHLIGHTS:
				fragment = HomeHighlightsFragment.newInstance();
				break;

			case EVENTS:
				fragment = EventCardsListFragment.newInstance(tab.path);
				break; 

			case DRIVES:
				fragment = DriveFragment.newInstance(tab.getAction().getQueryParameter("gameId"));
				break;

			case AGGREGATE:
				fragment = MixedMediaListFragment.newInstance(tab.mediaPath, tab.card_path);
				break;

          case INJURY:
                // The team id is read from the action's "teamID" query parameter.
                fragment = InjuryFragment.createFragment(2, tab.getAction().getQueryParameter("teamID") , true);
                break;

            case STANDINGS:
                fragment = RedesignStandingsFragment.newInstance();
                break;

            case COACHES:
                fragment = RedesignCoachRosterFragment.getInstance(tab.getAction().getQueryParameter("query_string"));
                break;

            case TEAM_STATS:
                fragment = RedesignTeamStatisticsFragment.getInstance();
                break;

            case DEPTH:
                String depthTeamID = tab.getAction().getQueryParameter("teamID");
                String depthPreset = tab.getAction().getQueryParameter("preset");
                fragment = RedesignDepthChartFragment.getInstance(depthTeamID, depthPreset);
                break;

            case PLAYER_CARDS:
                String playerCardsTeamID = tab.getAction().getQueryParameter("teamID");
                String playerCardsPreset = tab.getAction().getQueryParameter("preset");
                // Sort buttons default to shown, and only a non-empty "showSortButtons" parameter
                // overrides that; Boolean.parseBoolean gives true only for "true", ignoring case,
                // so any other non-empty value hides them.
                boolean showSortButtons = true;
                if(!TextUtils.isEmpty(tab.getAction().getQueryParameter("showSortButtons")))
                    showSortButtons = Boolean.parseBoolean(tab.getAction().getQueryParameter("showSortButtons"));
                fragment = RedesignSortRosterFragment.getInstance(playerCardsTeamID, playerCardsPreset, showSortButtons);
                break;

            case NEWS:
                String articleURL = tab.getAction().getQueryParameter("GameBoxUrl");
                fragment = RedesignNewsArticleFragment.getInstance(articleURL);
				break;

            case PLAY_BY_PLAY:
                String playbyplayURL = tab.getAction().getQueryParameter("GamePlaysUrl");
                fragment = RedesignPlayByPlayFragment.newInstance(playbyplayURL);
				break;

            case ROSTER_CAROUSEL:
                String RosterCarouselMinorResource = tab.getAction().getQueryParameter("minorResource");
                String RosterCarouselMajorResource = tab.getAction().getQueryParameter("majorResource");
                fragment = RedesignedRosterFragment.newInstance(RosterCarouselMajorResource, RosterCarouselMinorResource);
				break;
			 // Any list type without a case gets a placeholder that only shows the tab title.
			 default:
                fragment = DefaultFragment.newInstance(tab);
                break;
		}

		// The league is added to the existing arguments if there are any; otherwise a new bundle
		// is created to hold it.
		if (tab.league != null) {
			if (fragment.getArguments() != null) {
				fragment.getArguments().putString("loading fragment league param", tab.league);
			}
			else {
				Bundle args = new Bundle();
				args.putString("loading fragment league param", tab.league);
				fragment.setArguments(args);
			}
		}

		// getItemPosition reads these four values back to detect that the tab at this position has
		// changed.
		fragment.getArguments().putInt("ADAPTER_POSITION", position);
		fragment.getArguments().putString("ADAPTER_LIST_TYPE", tab.list_type.name());
		fragment.getArguments().putString("ADAPTER_PATH", tab.path);
		fragment.getArguments().putString("ADAPTER_YCURL", tab.getAction().toStringUrl());

		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		if (object instanceof Fragment) {
			Bundle args = ((Fragment)object).getArguments();

			// -1 marks a fragment with no stored position.
			int position = args.getInt("ADAPTER_POSITION", -1);
			// A missing position or one past the end of a shorter tab list cannot be matched, so
			// it falls through to POSITION_NONE.
			if (position != -1 && position < tabs.size() && tabs.size() != 0) {
				FilterBarTab tab = tabs.get(position);

				boolean diff = false;
				// Each field is compared only when the new tab has a non-null value. For example,
				// if the tab at position 1 changes from EVENTS to MEDIA, the names differ, the
				// pager removes the old fragment and getItem builds a new one.
				if (tab.list_type != null) {
					if (!tab.list_type.name().equals(args.getString("ADAPTER_LIST_TYPE"))) {
						diff = true;
					}
				}

				if (tab.path != null) {
					if (!tab.path.equals(args.getString("ADAPTER_PATH"))) {
						diff = true;
					}
				}

				if (tab.getAction() != null) {
					if (!tab.getAction().toStringUrl().equals(args.getString("ADAPTER_YCURL"))) {
						diff = true;
					}
				}

				if (diff) {
					return POSITION_NONE;
				}

				return POSITION_UNCHANGED;

			}

			return POSITION_NONE; //WON'T BE ABLE TO FIND CORRECT FRAGMENT, so remove.
		}

		// Objects that are not fragments are left in place.
		return POSITION_UNCHANGED; //Cannot find position for non-fragment tabs
	}

	@Override
	public int getCount ()
	{
		// Null tabs give an empty pager.
		return tabs != null ? tabs.size() : 0;
	}

	@Override
	public CharSequence getPageTitle (int position)
	{
        return tabs.get(position).title;
	}


	@Override
	public Node getStyleNode()
	{
		return waistband.styleNode;
	}

	
	@Override
	public Node getTabNode (int position)
	{
		return tabs.get(position).node;
	}
	
	/**
	 * Placeholder page used by getItem's default branch; it shows the title passed in newInstance.
	 */
	public static class DefaultFragment extends YinzSupportFragment
	{
		TextView testTextView;

		public static DefaultFragment newInstance(FilterBarTab tab)
		{
			DefaultFragment fragment = new DefaultFragment();
			Bundle args = new Bundle();
			args.putString("tab", tab.title);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// The view comes from the superclass, and getLayoutId names aahome_test_frag, where
			// test_text_view is looked up.
			View view = super.onCreateView(inflater, container, savedInstanceState);
            testTextView = (TextView) view.findViewById(R.id.test_text_view);
            testTextView.setText(getArguments().getString("tab"));
			return view;
		}

        @Override
        protected int getLayoutId() {
            return R.layout.aahome_test_frag;
        }
	}
}
