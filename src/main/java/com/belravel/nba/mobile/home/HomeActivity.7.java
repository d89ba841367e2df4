package com.belravel.nba.mobile.home;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.home.data.FilterBarTab;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.SubMenuEntry;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

public class HomeActivity extends GeoFencedVenueActivity implements AdapterView.OnItemClickListener, View.OnClickListener, ImageCache.ImageCacheListener
{
	private ListView list;

	private HashMap<String, ArrayList<HomeRow>> listDataMap;
	protected ArrayList<HomeRow> tempMediaRows;
	private ArrayList<HomeRow> tempScheduleRows,tempScoresRows;
	
	private String currentTabId; 

	private HomeData homeData;
	private HomeListAdapter listAdapter;
	private HighlightData highlightData = null;
	
	private ArrayList<View> listFilterButtons;
	
	private TextView homeTitle;
	private float scrollAlpha;
	
	private LinearLayout draftFrame;
	private TextView clock;
	private CountDownTimer draftTimer;
	

	/**
	 * A non-empty title from the tab config always wins over the name for its list type; unknown
	 * types get an empty label.
	 */
	private String filterButtonTextForType (FilterBarTab entry)
	{
		if (entry.title != null && entry.title.length() > 0)
		{
			return entry.title;
		}
		switch (entry.list_type)
		{
		case MEDIA:
			return "NEWS";
		case SCHEDULE:
			return "SCHEDULE";
		case HIGHLIGHTS:
			return "HIGHLIGHTS";
		case SCORES:
			return "GAMES";
		case TEAM:
			return "STATS";
		default:
			;
		}
		return "";
	}
	
	/**
	 * Does nothing until homeData is loaded. Resetting the adapter and refilling it from
	 * listDataMap makes a list changed in the background show up.
	 */
	private void selectType(String id)
	{
		if (homeData == null)
			return;
		
		DLog.v("Tabs", "Selecting type for: " + id);
	
		currentTabId = id;
		
		setButtonSelection();
		
		list.setAdapter(listAdapter);
		// A tab id with no entry in the map gives the adapter null items.
		populateList(listDataMap.get(currentTabId));


	}
	
	
	private void setButtonSelection ()
	{
		for (View c : listFilterButtons)
		{
			FilterBarTab d = (FilterBarTab) c.getTag();
			// Each filter button carries its FilterBarTab as its tag, and the tag must be set
			// before this runs; currentTabId must not be null here.
			c.setSelected(currentTabId.equals(d.id));
			c.invalidate();
		}
	}
	
	
	private void populateList(ArrayList<HomeRow> data) 
	{
		listAdapter.setItems(data);
		list.invalidateViews();
	}
	
	private void populateMediaInlineAds(final AdsData.InlineAds ads)
	{
		// Does nothing when there is no media list yet. The rows are changed in place in the list
		// held by listDataMap, and the map entry and the reselect happen later on the UI thread.
		if((listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.MEDIA))))
		{
			tempMediaRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.MEDIA));
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			// starting_index is taken as a row index into the full list, headers included, while
			// the frequency entries below are counted on non-header rows only.
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempMediaRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempMediaRows.indexOf(row));
					// A frequency of zero turns off the repeating slots, leaving only the
					// starting_index slot. The count is reached on every frequency-th non-header
					// row, e.g. frequency 3 marks the 3rd, 6th and 9th.
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						// indexOf returns the first equal row, so the recorded index is only the
						// loop position when no earlier row compares equal.
						insertAdAt.add(tempMediaRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempMediaRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				// Each ad already inserted shifts later rows down by one, so the recorded index is
				// moved by numAds; the +1 places the ad after the counted row. Example:
				// starting_index 2 and frequency 3 give entries [2, 2]; the first ad goes to 3,
				// the second to 2 + 1 + 1 = 4.
				int actualIndex = i + numAds + 1; 
				
				// Stops at the first slot past the end, so no ad is ever appended after the last
				// row and the remaining entries are dropped.
				if (actualIndex >= tempMediaRows.size())
				{
					break; 
				}
				
				// Moves the ad past any header at the slot, so it never sits between a header and
				// its first row. This loop has no size check of its own.
				while (tempMediaRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				// A slot that already holds an inline ad gets no second one, which keeps repeated
				// calls from stacking ads. numAds still counts up, so the shift and the ad picked
				// for later slots are the same either way.
				if (tempMediaRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					// Cycles through the ads array by index; an empty array would make the modulo
					// throw ArithmeticException.
					tempMediaRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			// The adapter and list views may only be touched on the UI thread, so the map update
			// and the redraw are posted there.
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.MEDIA), tempMediaRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
		
	}
	
	private void populateScheduleInlineAds(final AdsData.InlineAds ads)
	{

		if(listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.SCHEDULE)))
		{
			tempScheduleRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.SCHEDULE));
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempScheduleRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempScheduleRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(tempScheduleRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempScheduleRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= tempScheduleRows.size())
				{
					break; 
				}
				
				while (tempScheduleRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (tempScheduleRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					tempScheduleRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCHEDULE), tempScheduleRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
	}
	
	private void populateScoresInlineAds(final AdsData.InlineAds ads)
	{

		if(listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.SCORES)))
		{
			tempScoresRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.SCORES));
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempScoresRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempScoresRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(tempScoresRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempScoresRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= tempScoresRows.size())
				{
					break; 
				}
				
				while (tempScoresRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (tempScoresRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					tempScoresRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCORES), tempScoresRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
	}
	
	/**
	 * Builds a new map that holds only the media list and swaps it in for listDataMap on the UI
	 * thread, so every other tab's rows drop out of the map after this runs.
	 */
	private void populateInlineAds (final AdsData.InlineAds ads)
	{
		final HashMap <String,ArrayList<HomeRow>> tempRows = new HashMap<String, ArrayList<HomeRow>>();
		
		for (String type: listDataMap.keySet())
		{
			if (!(type.equals(HomeData.ListType.getId(HomeData.ListType.MEDIA))))
			{
				continue;
			}
			DLog.v("Adding ads to type " + (type));
			ArrayList<HomeRow> curRows = listDataMap.get(type);
			
			DLog.v("curRows size = " + curRows.size());
			
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : curRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + curRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(curRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + curRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= curRows.size())
				{
					break; 
				}
				
				while (curRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (curRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					curRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
			
			tempRows.put(type, curRows);
		}
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// Replaces the whole map; tabs whose lists were not copied into tempRows return
				// null from listDataMap.get from now on.
				listDataMap = tempRows;
				selectType(currentTabId);				
			}
			
		});
	}
	
	private void populateDraftView (final HomeDraftData data)
	{
		draftFrame.removeAllViews();
		for(Pick p: data)
		{
			int res = p.showClock ? R.layout.home_draft_list_item_clock : R.layout.home_draft_list_item_no_clock;
			 // Inflated with no parent, so the item's root layout params are not applied until
			 // addView.
			 View view =  inflate.inflate(res,null);
			
			 format.formatTextView(view, R.id.home_draft_list_item_team, p.title);
			 TextView line2 = format.formatTextView(view,R.id.home_draft_list_item_line2, p.description);
			 
			 if (p.showClock)
			 {
				 // Only one clock view is kept, so when several picks show a clock, only the last
				 // one is updated by the timer.
				 clock = format.formatTextView(view, R.id.home_draft_list_item_clock, "");
				 updateDraftTimer();

			 }
			 else
			 {
				 format.formatTextView(view, R.id.home_draft_list_item_round, p.round);
				 format.formatTextView(view, R.id.home_draft_list_item_pick, p.overall);
			 }
			 // Hides the second line when the description is empty; the description must not be
			 // null.
			 int lineVisibility = (p.description.length() > 0) ? View.VISIBLE : View.GONE;
			 format.setViewVisibility(line2, lineVisibility);
			 
			 if (p.tricode.length() > 0)
			 {
				 String imageUrl = LogoFactory.logoUrl(p.tricode, LogoFactory.BackgroundType.LIGHT);

				 final ImageView logo = (ImageView)view.findViewById(R.id.home_draft_list_item_logo);
				 
				 if (ThumbnailCache.containsImageForUrl(imageUrl))
				 {
					 format.formatImageView(view, R.id.home_draft_list_item_logo, ThumbnailCache.cachedImageForUrl(imageUrl), true);
				 }
				 else
				 {
					 // The logo stays in its layout default state until the image comes back.
					 // Setting the bitmap on the captured view relies on the callback running on
					 // mainHandler's thread.
					 ThumbnailCache.retreiveImage(mainHandler, imageUrl, new ImageCache.ImageCacheListener() {

						@Override
						public void onImageRetreived(String url, Bitmap image,
								Object userData) {
							logo.setImageBitmap(image);
							logo.setVisibility(View.VISIBLE);
							
						}
						 
					 }, logo);
				 }

			 }
			
			 
			 draftFrame.addView(view);
			 
		}
	}

	
	
	/**
	 * Cancels any running timer first so two countdowns never write to the clock at once.
	 */
	private void updateDraftTimer()
	{
		if ((homeData ==null) || (homeData.draftData == null))
			return;
		
		HomeDraftData data = homeData.draftData;
		if(draftTimer != null)
			draftTimer.cancel();
		long timeRemaining = 0;
		
    	try {
    		
    		// Time passed since the draft data was stamped is taken off the server's seconds.
    		// Example: 120 s sent and 30 s passed gives 90000 ms. A negative gap, from a clock
    		// ahead of the device, is treated as zero.
    		long pollTime = new Date().getTime() - data.timestamp.getTime();
    		long start = data.seconds * 1000;
    		pollTime = Math.max(pollTime, 0);
    		start -= pollTime;
    		
			timeRemaining = Math.max(start, 0);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
    	
    	DLog.v("Calling updateDraftTimer(): " + timeRemaining);
    	setClock(timeRemaining);
		
		draftTimer = new CountDownTimer(timeRemaining,1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				setClock(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				setClock(0);
			}
		};
		
		// The timer is always built, but it only counts down when the clock is running; otherwise
		// the clock shows the fixed remaining time.
		if (data.clockRunning)
		{
			draftTimer.start();
		}
	}
	/**
	 * Formats milliseconds as m:ss with minutes taken mod 60, e.g. 90000 gives "1:30" and
	 * 3_690_000 gives "1:30" as well.
	 */
	private void setClock(long startTime)
	{
        int secs = (int) (startTime / 1000) % 60 ;
        int mins = (int) ((startTime / (60*1000)) % 60); 
        final String time = String.format(Locale.US, "%d:%02d", mins, secs);
        
        if (clock != null)
        {
        	// CountDownTimer callbacks and loader calls can come in off the UI thread, so the text
        	// is set through runOnUiThread.
        	runOnUiThread(new Runnable() {

				@Override
				public void run() {
					clock.setText(time);
					DLog.v("Draft clock: " + time);
					
				}
			});
        }
	}
	
	private void setDraftTitlebarVisibility()
	{
		if (homeTitle == null)
			return;
		
		// homeData and its draftData must be non-null here; only homeTitle is checked.
		if (homeData.draftData.draftRunning)
		{
			homeTitle.setVisibility(View.VISIBLE);
		}
		else
		{
			// On Gingerbread, where setAlpha is not used, the title is only hidden or shown, and
			// any alpha below 1 hides it.
			if (BaseConfig.IS_GINGERBREAD)
			{
				homeTitle.setVisibility((scrollAlpha < 1.0f) ? View.INVISIBLE : View.VISIBLE);
			}
			else
			{
				homeTitle.setAlpha(scrollAlpha);
			}
		}

		homeTitle.setTextColor(getResources().getColor(R.color.headline_icon_tint));

	}
	
	////// LOADING ////////////////////////////////////////////////////////////////////////////////////////////////////

	// Loading The highlights list
	private void loadHighlightsWithNode(Node n) {
		
		highlightData = new HighlightData(n);

	}
	
	// Loads data for list view
	private void loadListData(ArrayList<FilterBarTab> tabEntries)
	{
		// A null tabEntries is logged here but still throws in the loop below.
		DLog.v("Tabs", "Loading home list.  Is list null? " + (tabEntries == null));		
		for (FilterBarTab entry : tabEntries)
		{		
			DLog.v("Tabs", "Loading data for tab type: " + entry.list_type + " id: " +  entry.id);
			switch(entry.list_type)
			{
			case MEDIA:
				int mediaLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
								                : R.string.LOADING_PATH_MEDIA_SHORT;
				super.loadWithPath(mediaLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateMedia();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadMediaWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SCHEDULE:
				// NCAA, USAB and NRL apps load the team game list; all other apps load the home
				// game list.
				if (Config.isNCAAApp() || Config.APP_ID.contains("USAB") || Config.isNRLApp())
				{
					int loadingSchedulePath = BaseConfig.CANNED ? getCannedListLoadingId() 
					                : R.string.LOADING_PATH_TEAM_GAME_LIST;
					
					super.loadWithPath(loadingSchedulePath, new LoadingActivity.LoadFunctionWrapper() {

						@Override
						public void populateCallback() {
							populateGames();

						}

						@Override
						public void loadCallback(Node responseRoot) {
							loadGamesWithNode(responseRoot);
							
						}
						
					}, false, false, false, true);
				}
				else
				{
					int cannedHomeGameListLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId()
							: R.string.LOADING_PATH_GAME_HOME_LIST;

					super.loadWithPath(cannedHomeGameListLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

						@Override
						public void populateCallback() {
							populateGames();

						}

						@Override
						public void loadCallback(Node responseRoot) {
							loadGamesWithNode(responseRoot);

						}

					}, false, false, false, true);
				}
				break;
			case HIGHLIGHTS:
				int highlights1LoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
						                : R.string.LOADING_PATH_HIGHLIGHTS;
				super.loadWithPath(highlights1LoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateHighlights();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadHighlightsWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SCORES:
				// Scores always load from the live path, even in canned mode.
				int scoresLoadingpath = R.string.LOADING_PATH_SCORES;
				
				super.loadWithPath(scoresLoadingpath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateScores();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadScoresWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case TEAM:
				int teamLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
						                : R.string.LOADING_PATH_TEAM_STATS;
				
				super.loadWithPath(teamLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateTeam();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadTeamWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SUBMENU:
				loadSubMenuConfig(entry);
				break;
			default:
				break;
			}

		}
	}

	// Loads the config for a home list that uses the submenu format
	// Pass off load to loadSubMenuWithNode
	private void loadSubMenuConfig(final FilterBarTab entry)
	{
		// The network call runs on a background thread; the parsed rows reach the UI through
		// runOnUiThread in loadSubMenuWithNode.
		new Thread() {
			@Override
			public void run()
			{
				DLog.v("Tabs", "Loading submenu for id : " + entry.id + " at url: " + entry.url);
				Connection c = ConnectionFactory.getConnection(entry.url, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);

				if (c.successfulResponse()) {
					DLog.v("Tabs", "Submenu Data is valid");
					final Node node = NodeFactory.nodeFromBytes(c.data);
					loadSubMenuWithNode(node, entry);
				} else {
					DLog.v("Tabs", "Data NOT valid: response code: " + c.code);
				}
			}
		}.start();
	}
	
	private void loadSubMenuWithNode(Node node, final FilterBarTab entry)
	{
		// Any value other than "true", ignoring case, turns headers off.
		boolean useHeaders = Boolean.valueOf(node.getTextForChild("UseHeaders"));
		final ArrayList<HomeRow> rows = new ArrayList<HomeRow>();
		if(node.hasChildWithName("Section"))
		{
			for(Node sectionNode : node.getChildrenWithName("Section"))
			{
				if(useHeaders)
					rows.add(new HomeRow(sectionNode.getAttributeWithName("Heading")));
				for(Node itemNode : sectionNode.getChildrenWithName("Item"))
				{
					SubMenuEntry sEntry = new SubMenuEntry(itemNode);
					// Keepsake items flagged as high-memory are only listed on memory-rich
					// devices; all other items are always listed.
					if(sEntry.type == SubMenuEntry.SubMenuEntryType.KEEPSAKE ) {
						if (sEntry.high_memory)
						{
							if(BaseConfig.memoryRichDevice())
								rows.add(new HomeRow(sEntry));
						}
                        else
						{
                            rows.add(new HomeRow(sEntry));
                        }
					}
					else {
                        rows.add(new HomeRow(sEntry));
                    }
				}
			}
		}
		else
		{
			// Without Section nodes the items must sit under one Items child; if it is missing,
			// node becomes null here.
			node = node.getChildWithName("Items");
			for(Node itemNode : node.getChildrenWithName("Item"))
			{

				SubMenuEntry sEntry = new SubMenuEntry(itemNode);
				if(sEntry.type == SubMenuEntry.SubMenuEntryType.KEEPSAKE ) {
					if (sEntry.high_memory)
					{
						if(BaseConfig.memoryRichDevice())
							rows.add(new HomeRow(sEntry));
					}
					else {
                        rows.add(new HomeRow(sEntry));
                    }
				}
                else {
                    rows.add(new HomeRow(sEntry));
                }
			}
		}
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				populateSubMenu(rows, entry);
			
			}
			
		});

	}
}
