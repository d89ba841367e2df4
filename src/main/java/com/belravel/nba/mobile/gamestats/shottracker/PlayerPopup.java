/*
 * Shows a single-choice dialog that lists a team's players under a leading whole-team entry, and
 * reports the pick to a listener. Labels and player ids are built as parallel arrays, so a clicked
 * index maps back to a player through its id. The dialog is shown on the UI thread.
 */
package com.belravel.nba.mobile.gamestats.shottracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerPlayer;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerTeam;
import com.belravel.nba.mobileapp.R;

public class PlayerPopup {

    public interface PlayerSelectionListener {
        public void onPlayerSelected(ShotTrackerPlayer selection);
    }

	public static void popup(Activity activity, final ShotTrackerTeam team, final PlayerSelectionListener listener) {
		
		// Create items
		final CharSequence items[] = new CharSequence[team.keySet().size()+1];
		// Kept index-for-index with items and sized players plus one for the team entry, so 5
		// players give 6 slots.
		final CharSequence ids[] = new CharSequence[team.keySet().size()+1];
		
		items[0] = activity.getResources().getString(R.string.player_popup_item_0, ShotTrackerActivity.upperCaseToInitialCase(team.name));
		// Slot 0's id is never looked up, because a click on index 0 resolves to null before ids
		// is read.
		ids[0] = String.valueOf(activity.getResources().getInteger(R.integer.player_popup_item_0_placeholder));
		// Fill items
		int index = 1;
		// Both arrays are filled in the same keySet iteration, so items[i] and ids[i] always
		// describe the same player.
		for(String id : team.keySet()){
			ShotTrackerPlayer player = team.get(id);
			items[index] = player.name;
			ids[index] = player.id;
			index++;
		}
		
		final AlertDialog.Builder ab = new AlertDialog.Builder(activity);
		ab.setTitle(activity.getResources().getString(R.string.player_popup_title));
		// An initial checked index of -1 means no row starts selected.
		ab.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface di, int index) {
            	ShotTrackerPlayer selection;
            	// Index 0 is the team entry, so the listener gets null rather than a player.
            	if(index == 0) {
            		selection = null;
            	}
            	else {
            		selection = team.get(ids[index]);
            	}
            	if (listener != null) {
                    listener.onPlayerSelected(selection);
                }
            	di.dismiss();
			}
		});
		
		// Lets popup be called from any thread, since the dialog must be shown on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                try {
                    ab.show();
                }
                catch (WindowManager.BadTokenException ignore) {
                    // the activity's window is no longer valid
                }
			}
		});
	}
}
