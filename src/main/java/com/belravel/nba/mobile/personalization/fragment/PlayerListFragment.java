/*
 * Lists a team roster with alphabetical fast-scroll sections and lets the user toggle each player
 * as a favorite through the host's FavPlayerInterface. The host context supplies the favorites
 * store, and the star on each row is re-queried from it whenever a row is drawn. setPlayers takes
 * the roster, builds the section indexes the adapter reports as a SectionIndexer, and installs or
 * refreshes the adapter. It needs the list view to exist, so onActivityCreated also pulls a roster
 * the activity already holds. Rows whose playerID is "-1" are drawn as label rows that cannot be
 * tapped.
 */
package com.belravel.nba.mobile.personalization.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.google.android.material.snackbar.Snackbar;
import com.belravel.nba.mobile.personalization.FavoritePlayerListActivity;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerListFragment extends androidx.fragment.app.ListFragment {
	
	/**
	 * Created lazily by getInstance and then shared by every caller.
	 */
	private static Fragment fragment;
	
	
	Context mContext;
	LayoutInflater inflater;
	
	ArrayList<FavoritePlayer> players;
	private PlayerListAdapter adapter;
		
	private FavPlayerInterface listener;
	
	/**
	 * Captured from the first regular row drawn. A recycled view that last showed a label row in
	 * team color can then be given its normal colors back.
	 */
	ColorStateList oldColors;
	
	/**
	 * Redraws so every star shows the host's current favorites after the fragment returns to the
	 * foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			getListView().invalidateViews();
			adapter.notifyDataSetChanged();
		}
	}
	
	public static Fragment getInstance() {
		if (fragment == null) {
			fragment = new PlayerListFragment();
		}
		return fragment;
	}

	public PlayerListFragment() {
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//set divider, padding and fast scroll
		getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.team_primary)));
        getListView().setDividerHeight(3);

        getListView().setPadding(50, 0, 25, 0);
        getListView().setFastScrollEnabled(true);
        // The fast-scroll thumb uses the sections built in setPlayers.
        getListView().setFastScrollAlwaysVisible(true);
		// the roster may have loaded before the pager made this page
		if (getActivity() instanceof FavoritePlayerListActivity && ((FavoritePlayerListActivity) getActivity()).teamPlayers != null && getListAdapter() == null)
			setPlayers(((FavoritePlayerListActivity) getActivity()).teamPlayers);
	}
	
	@Override
	public void onAttach(Context contexts) {
		super.onAttach(contexts);
		mContext = contexts;
		
		// A host without the interface makes attaching throw, with the context's text in the
		// message.
		if(contexts instanceof FavPlayerInterface) {
			listener = (FavPlayerInterface)contexts;
		}
		else {
			throw new ClassCircularityError(contexts.toString() + " must implement FavPlayerInterface");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// mContext was stored in onAttach, which runs before onCreate; the adapter builds its own
		// inflater from the same context.
		inflater = LayoutInflater.from(mContext);
		players = new ArrayList<FavoritePlayer>();
		adapter = new PlayerListAdapter(mContext);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		this.mContext = null;
		this.inflater = null;
		this.listener = null;
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		FavoritePlayer fp = players.get(position);
		// The tag is the ViewHolder that getView set on every row it returns.
		PlayerListAdapter.ViewHolder vh = (PlayerListAdapter.ViewHolder)v.getTag();
		
		//if it's an invalid selection, do nothing
		if(fp.playerID.equals("-1")) {
			
		} else if (listener != null) {
			
		
			// Removes the player if it is already a favorite. Otherwise it adds the player only
			// when the host allows more. In both branches the star is set from containsFav after
			// the call, so it shows what the host actually stored.
			if(listener.containsFav(fp.playerID)) {
				listener.removeFavoritePlayer(fp);
				vh.star.setVisibility((listener.containsFav(fp.playerID))? View.VISIBLE : View.INVISIBLE);
				
			} else {
				if(listener.canAddMoreFav()) {
					if(!listener.containsFav(fp.playerID)) {
						listener.addFavoritePlayer(fp);
						vh.star.setVisibility((listener.containsFav(fp.playerID))? View.VISIBLE : View.INVISIBLE);
					}
				} else
                {
                    // When the favorites limit is reached, the tap changes nothing and a short
                    // Snackbar warning is shown.
                    Snackbar.make(getListView(), R.string.my_feed_max_player_warning, Snackbar.LENGTH_SHORT).show();
                }
			}
		}
	}
	
	/**
	 * Maps an uppercased first letter of the last name to a section index, numbered in order of
	 * first appearance.
	 */
	HashMap<String, Integer> sectionsMap = new HashMap<String, Integer>();
	/**
	 * Holds the section letters in index order; getSections returns these.
	 */
	ArrayList<String> sectionsList = new ArrayList<String>();
	/**
	 * Holds one section index per roster row.
	 */
	ArrayList<Integer> sectionForPosition = new ArrayList<Integer>();
	/**
	 * Holds the first roster row of each section.
	 */
	ArrayList<Integer> positionForSection = new ArrayList<Integer>();
	
	/**
	 * For example, the last names Adams, Brown and allen give sections A=0 and B=1, with
	 * sectionForPosition [0, 1, 0] and positionForSection [0, 1]. The roster is not assumed to be
	 * sorted; letters are numbered in the order they first appear.
	 */
	public void setPlayers(ArrayList<FavoritePlayer> players) {
		this.players = players;
		
		// Never changes, so it serves as 0, both for padding the lists and as the section for rows
		// with an empty last name.
		Integer count = 0;
		
		//contruct the sections list
		for(int i = 0; i < players.size(); i++) {
			String lName = players.get(i).lastName;
			if(lName.length() > 0) {
				String sName = lName.substring(0, 1).toUpperCase();
				
				if(!sectionsMap.containsKey(sName)) {
					sectionsMap.put(sName,sectionsMap.size());
					sectionsList.add(sName);
				}
			}
				
		}
		
		//fill the sectionForPosition (corresponds to *items*)
		for(int i = 0; i < players.size(); i++) {
			String lName = players.get(i).lastName;
			if(lName.length() > 0) {
				String sName = lName.substring(0, 1).toUpperCase();
				if(sectionsMap.containsKey(sName)) {
					sectionForPosition.add(sectionsMap.get(sName));
				} else {
					//dummy value
					sectionForPosition.add(count);
				}
			} else {
				//dummy value
				sectionForPosition.add(count);
			}
		}
		
		//fill the positionForSection (corresponds to *Section Labels*)
		//prime the array with 0s
		for(int i = 0; i < sectionsMap.size(); i++) {
			positionForSection.add(count);
		}
		
		//set it
		for(int i = 0; i < sectionsMap.size(); i++){
			for(int j = 0; j < players.size(); j++) {
				// The stored Integer is unboxed here to compare it with i. The break keeps the
				// first matching row for each section.
				if(sectionForPosition.get(j) == i) {
					positionForSection.set(i, j);
					break;
				}
			}
		}
		
		
		// getListView needs the fragment's view to exist, so this method must run after the view
		// is created.
		if (getListAdapter() == null) {
			setListAdapter(adapter);
		}
		getListView().invalidateViews();
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Redraws rows so each star re-queries the listener, for example after favorites change in the
	 * other list.
	 */
	public void updateFavorites() {
		getListView().invalidateViews();
		adapter.notifyDataSetChanged();
	}
	
	
	public class PlayerListAdapter extends BaseAdapter implements SectionIndexer {
		
		Context mContext;
		LayoutInflater inflater;
		
		public PlayerListAdapter(Context context) {
			this.mContext = context;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}
		
		@Override
		public boolean isEnabled(int position) {
			
			FavoritePlayer fp = (FavoritePlayer) getItem(position);
			// Label rows are disabled, so the ListView ignores taps on them.
			if(fp.playerID.equals("-1"))
				return false;
			else
				return true;
		}
		
		@Override
		public int getCount() {
			return players.size();
		}

		@Override
		public Object getItem(int position) {
			return players.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		public class ViewHolder {
			public TextView playerName;
			public ImageView star;
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			FavoritePlayer fp = (FavoritePlayer) getItem(position);
			
			ViewHolder vh;
			
			// The holder is created once per inflated row and stored as its tag; recycled rows
			// reuse it and skip the findViewById lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.player_list_item, parent, false);
				vh = new ViewHolder();
				vh.playerName = (TextView)convertView.findViewById(R.id.player_name);
				vh.star = (ImageView)convertView.findViewById(R.id.player_list_star);
				convertView.setTag(vh);
			}
			else {
				vh = (ViewHolder)convertView.getTag();			}
			
			
			// Each branch sets both text color and size, because a recycled view may last have
			// shown the other kind of row. Label rows show lastName alone at 24sp in team color,
			// and players show "Last, First" at 16sp.
			if (fp.playerID.equals("-1")) {
				vh.playerName.setText(fp.lastName);
				vh.playerName.setTextColor(getResources().getColor(R.color.team_primary));
                vh.playerName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			}
			else {
				vh.playerName.setText(fp.lastName + ", " + fp.firstName);
				
				if(oldColors == null) {
					oldColors = vh.playerName.getTextColors();
				}
				
				vh.playerName.setTextColor(oldColors);

                vh.playerName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}

			// The star is looked up from the listener on every draw, so this relies on the
			// fragment being attached.
			vh.star.setVisibility((listener.containsFav(fp.playerID)) ? View.VISIBLE : View.INVISIBLE);
			
			
			return convertView;
		}


		@Override
		public Object[] getSections() {
			return (sectionsList.toArray());
		}


		@Override
		public int getPositionForSection(int sectionIndex) {
			// This reads the index built in setPlayers, so sectionIndex must be below the number
			// of sections.
			return positionForSection.get(sectionIndex);
		}


		@Override
		public int getSectionForPosition(int position) {
			return sectionForPosition.get(position);
		}
		
	}
	
	
	/**
	 * The host context implements this interface as the store of favorites that both list
	 * fragments share.
	 */
	public interface FavPlayerInterface {
		public boolean containsFav(String playerId);
		public boolean canAddMoreFav();
		public void removeFavoritePlayer(FavoritePlayer p);
		public void addFavoritePlayer(FavoritePlayer p);
		public ArrayList<FavoritePlayer> getSelectedPlayers();
	}

	
}
