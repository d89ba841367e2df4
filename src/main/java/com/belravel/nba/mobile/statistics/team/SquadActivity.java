/*
 * Shows a team roster as a vertical list of inflated player rows. populateViews sets the layout,
 * hides the root until data is ready and builds three comparators. loadWithNode parses the roster,
 * and populate sorts separate copies of the first section's players into listMap, one copy per
 * order. On the first populate, selectList starts a background thread that inflates one row per
 * player and then posts to the UI thread to replace the frame's children. Player photos come from
 * ImageCache, either at once when cached or through an async fetch.
 */
package com.belravel.nba.mobile.statistics.team;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.roster.data.SortRosterData;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.roster.list.SortRosterRow;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class SquadActivity extends Aukland9sTeamActivity implements View.OnClickListener
{	
	public static enum SortSelection
	{
		NAME,
		NUMBER,
		POSITION
	}
	
	public static final String SAVE_DATA_SORT_ROSTER = "sort roster save sort roster data";
	
	private SortRosterData dataRoster;
	
	private HashMap<SortSelection, ArrayList<StatisticsPlayer>> listMap;
	
	private View rootView;
	private LinearLayout rosterFrame;
	private HashMap<String, Bitmap> headshots;
	
	/**
	 * Null until populate first selects NAME. A non-null value keeps later populate calls from
	 * starting another list build.
	 */
	private SortSelection selectedList;
	
	private HashMap<String, ArrayList<SortRosterRow>> rosterRows;
	
	private Comparator<StatisticsPlayer> nameComparator;
	private Comparator<StatisticsPlayer> numberComparator;
	private Comparator<StatisticsPlayer> positionComparator;
	
	@Override
	protected void populateViews()
	{
		// The NRL configuration uses the squad layout and every other configuration uses the
		// roster layout. Both layouts must contain the root, roster_frame and roster_seg_buttons
		// ids, because the findViewById results are used without null checks.
		if(!Config.isNRLApp())
		{
			setContentView(R.layout.roster_activity);
		}
		else
		{
			setContentView(R.layout.squad_activity);
		}
		
		rootView = findViewById(R.id.root);
		rootView.setVisibility(View.INVISIBLE);
		
		rosterFrame = (LinearLayout) findViewById(R.id.roster_frame);
		
		findViewById(R.id.roster_seg_buttons).setVisibility(View.GONE);
		
		listMap = new HashMap<SortSelection, ArrayList<StatisticsPlayer>>();
		
		nameComparator = new Comparator<StatisticsPlayer>()
		{
            @Override
			public int compare(StatisticsPlayer p1, StatisticsPlayer p2)
			{
                return p1.name_rank.compareTo(p2.name_rank);
            }
        };
        
        numberComparator = new Comparator<StatisticsPlayer>()
		{
            @Override
			public int compare(StatisticsPlayer p1, StatisticsPlayer p2)
			{
                return p1.number_rank.compareTo(p2.number_rank);
            }
		};
		
		positionComparator = new Comparator<StatisticsPlayer>()
		{
            @Override
			public int compare(StatisticsPlayer p1, StatisticsPlayer p2)
			{
                 return p1.position.compareTo(p2.position);
            }
		};
	}
	
	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_SORT_ROSTER;
	}
	
	@Override
	protected void loadWithNode(Node node)
	{
		dataRoster = new SortRosterData(node);
	}

	@Override
	protected void populate()
	{
		ArrayList<StatisticsPlayer> playersForName = new ArrayList<StatisticsPlayer>();
		ArrayList<StatisticsPlayer> playersForNumber = new ArrayList<StatisticsPlayer>();
		ArrayList<StatisticsPlayer> playersForPosition = new ArrayList<StatisticsPlayer>();
		
		// With no sections, listMap gets no entries, so populateList finds no list and the frame
		// stays empty. Only the first section is ever used. Each clone is a shallow ArrayList
		// copy, so sorting one order leaves the others and the section's own list untouched, while
		// the player objects are shared.
		if(dataRoster.sections.size() > 0)
		{
			SortRosterSection players = dataRoster.sections.get(0);
			
			playersForName = (ArrayList<StatisticsPlayer>) players.players.clone();
			playersForNumber = (ArrayList<StatisticsPlayer>) players.players.clone();
			playersForPosition = (ArrayList<StatisticsPlayer>) players.players.clone();
			
			// Collections.sort is stable, so players that compare equal keep their roster order.
			// For example, two players with the same position stay in the order the section listed
			// them.
			sortPlayersAscending(playersForName, nameComparator);
			sortPlayersAscending(playersForNumber, numberComparator);
			sortPlayersAscending(playersForPosition, positionComparator);
			
			listMap.put(SortSelection.NAME, playersForName);
			listMap.put(SortSelection.NUMBER, playersForNumber);
			listMap.put(SortSelection.POSITION, playersForPosition);
		}
		
		if(selectedList == null)
		{
			selectList(SortSelection.NAME);
		}
		
		rootView.setVisibility(View.VISIBLE);
		
		enableTitlebarButtons();
	}
	
	private void sortPlayersAscending(ArrayList<StatisticsPlayer> players, Comparator<StatisticsPlayer> c)
	{
		Collections.sort(players, c);
	}
	
	private void selectList(SortSelection l)
	{
		selectedList = l;
		(new Thread()
		{
			@Override
			public void run()
			{
				populateList(selectedList);
			}
		}).start();
	}
	
	
	
	private void populateList(SortSelection sortType)
	{
		if(listMap == null)
			return;
		
		ArrayList<StatisticsPlayer> players = listMap.get(sortType);
		if(players == null)
			return;
		
		final ArrayList<View> views = new ArrayList<View>();
		for(StatisticsPlayer player: players)
		{
			// Views are inflated on the background thread but attached only inside runOnUiThread,
			// so the frame itself is changed on the main thread.
			View v = inflate.inflate(R.layout.roster_player, null);
			populateRosterPlayerView(v, player);
			v.setTag(player);
			views.add(v);
		}
		
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Clearing first keeps a repeated build from appending a second copy of every row.
				rosterFrame.removeAllViews();
				for(View view: views)
				{
					rosterFrame.addView(view);
				}
			}
		});
	}
	
	private void populateRosterPlayerView(View v, StatisticsPlayer player)
	{
		TextView nameView = (TextView) v.findViewById(R.id.roster_player_name);
		nameView.setText(player.name);
		
		TextView numberView = (TextView) v.findViewById(R.id.roster_player_number);
		// The number view is hidden. Position is written into the roster_player_college view,
		// height into roster_player_position and weight into roster_player_height.
		numberView.setVisibility(View.GONE);
		
		TextView positionView = (TextView) v.findViewById(R.id.roster_player_college);
		positionView.setText(player.position);
		
		TextView heightView = (TextView) v.findViewById(R.id.roster_player_position);
		heightView.setText(player.height);
		
		TextView weightView = (TextView) v.findViewById(R.id.roster_player_height);
		weightView.setText(player.weight);
		
		ImageView playerThumb = (ImageView) v.findViewById(R.id.roster_player_thumb);
		// A cached bitmap is set immediately. Otherwise the fetch gets the main handler, an
		// ImageCacheSetter built around this thumbnail, and the thumbnail as the final argument.
		if(ImageCache.containsImageForUrl(player.imageUrl))
		{
			playerThumb.setImageBitmap(ImageCache.cachedImageForUrl(player.imageUrl));
		}
		else
		{
			ImageCache.retreiveImage(mainHandler, player.imageUrl, new ImageCacheSetter(playerThumb), playerThumb);
		}
	}

	@Override
	public void onClick(View v)
	{
		DLog.v("In SquadActivity onClick");
		super.onClick(v);
	}

	@Override
	public String selectedType()
	{
		return "SQUAD";
	}
}
