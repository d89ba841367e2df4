/*
 * Shows the host activity's currently chosen favorite players as a list with a star on each row,
 * and removes a player from the favorites when its row is tapped. The host context must implement
 * PlayerListFragment.FavPlayerInterface: onAttach keeps it as the listener, and updateFavorites
 * pulls the list from it through getSelectedPlayers. On the first call the fragment installs the
 * adapter; later calls only redraw. The inner adapter reads the fragment's players field directly,
 * so replacing that list is seen on the next redraw.
 */
package com.belravel.nba.mobile.personalization.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class FavoritePlayerListFragment extends androidx.fragment.app.ListFragment {
	
	/**
	 * Created lazily by getInstance and then returned to every later caller.
	 */
	private static Fragment fragment;
	
	/**
	 * Starts empty in onCreate and is replaced by the listener's list in updateFavorites; the
	 * adapter's row count is its size.
	 */
	private ArrayList<FavoritePlayer> players;
	private FavoritePlayerAdapter adapter;
	private PlayerListFragment.FavPlayerInterface listener;
	
	private Context mContext;
	/**
	 * Built in onCreate from the context stored in onAttach, which the fragment lifecycle runs
	 * first; it is cleared again in onDetach.
	 */
	private LayoutInflater inflater;
	
	public static Fragment getInstance() {
		if (fragment == null) {
			fragment = new FavoritePlayerListFragment();
		}
		return fragment;
	}

	public FavoritePlayerListFragment() {
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//set divider and padding
		getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.team_primary)));
		// Divider height and side padding are in pixels.
		getListView().setDividerHeight(3);
		getListView().setPadding(50, 0, 50, 0);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		//remove favorite, here
		FavoritePlayer fp = players.get(position);
		listener.removeFavoritePlayer(fp);
		players.remove(fp);
		getListView().invalidateViews();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onAttach(Context contexts) {
		super.onAttach(contexts);
		mContext = contexts;
		
		// Attaching to a host that lacks the interface fails at once with an exception instead of
		// failing later on a tap.
		if (contexts instanceof PlayerListFragment.FavPlayerInterface) {
			listener = (PlayerListFragment.FavPlayerInterface) contexts;
		} else {
			throw new ClassCastException("Parent must implement SelectPlayerInterface");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		players = new ArrayList<FavoritePlayer>();
		adapter = new FavoritePlayerAdapter();
		inflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Does nothing before onAttach or after onDetach, since the listener is null then. The first
	 * call installs the adapter and later calls only redraw.
	 */
	public void updateFavorites() {
		if(listener!=null) {
			players = listener.getSelectedPlayers();
			if (getListAdapter() == null) {
				setListAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
				getListView().invalidateViews();
			}
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// With the listener cleared, later updateFavorites calls have no effect until the fragment
		// is attached again.
		listener = null;
		mContext = null;
		inflater = null;
	}
	
	
	private class FavoritePlayerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return players.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// A new row is inflated only when no recycled view is offered; recycled rows are
				// reused as they are.
				convertView = inflater.inflate(R.layout.player_list_item, parent, false);
			}
			
			FavoritePlayer fp = players.get(position);
			if(fp != null) {
				TextView playerName = convertView.findViewById(R.id.player_name);
				// Rows read "Last, First".
				playerName.setText(fp.lastName + ", " + fp.firstName);
				View starView = convertView.findViewById(R.id.player_list_star);
				// Every row here is a favorite, so the star is always shown.
				starView.setVisibility(View.VISIBLE);
			}
			
			
			
			return convertView;
		}
		
	}

}
