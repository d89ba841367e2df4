/*
 * Fills the shot tracker's stat table from a ShotTrackerData and an optional ShotTrackerPlayer.
 * The constructors inflate the table layout into this vertical layout. setData then writes each
 * cell through setText, which looks the view up by id. The shooting texts are the freeThrowStat,
 * twoStat and threeStat fields, so they show whatever setStatsForFilters stored last, and setData
 * must be called again after those change.
 */
package com.belravel.nba.mobile.gamestats.shottracker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerPlayer;
import com.belravel.nba.mobileapp.R;

/**
 * The table under the shot court: free throws, twos and threes ("makes/attempts") for both teams,
 * and for the selected player in a third row shown only while one is selected.
 */
public class ShotTrackerTable extends LinearLayout {

    public ShotTrackerTable(Context context) {
        this(context, null);
    }

    public ShotTrackerTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.shot_tracker_stat_table, this);
    }

    public void setData(ShotTrackerData data, ShotTrackerPlayer player) {
        // A team with an empty tri-code is labelled by its full name instead, so triCode "" with
        // name "Lakers" shows "Lakers".
        setText(R.id.st_table_away_team, data.awayTeam.triCode.isEmpty() ? data.awayTeam.name : data.awayTeam.triCode);
        setText(R.id.st_table_home_team, data.homeTeam.triCode.isEmpty() ? data.homeTeam.name : data.homeTeam.triCode);
        setText(R.id.st_table_value_one_away, data.awayTeam.freeThrowStat);
        setText(R.id.st_table_value_two_away, data.awayTeam.twoStat);
        setText(R.id.st_table_value_three_away, data.awayTeam.threeStat);
        setText(R.id.st_table_value_one_home, data.homeTeam.freeThrowStat);
        setText(R.id.st_table_value_two_home, data.homeTeam.twoStat);
        setText(R.id.st_table_value_three_home, data.homeTeam.threeStat);
        View playerRow = findViewById(R.id.st_table_player_row);
        // With no player selected the whole row leaves the layout; its old texts stay in the
        // views, unseen, until a player is set again.
        if (player == null) {
            playerRow.setVisibility(GONE);
        } else {
            playerRow.setVisibility(VISIBLE);
            setText(R.id.st_table_player_name, player.name);
            setText(R.id.st_table_value_one_player, player.freeThrowStat);
            setText(R.id.st_table_value_two_player, player.twoStat);
            setText(R.id.st_table_value_three_player, player.threeStat);
        }
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
