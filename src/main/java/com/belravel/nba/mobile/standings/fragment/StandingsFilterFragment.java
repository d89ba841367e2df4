/*
 * Shows one conference's table with the compact filter header. newInstance puts the Conference
 * into the fragment's arguments, and onCreateView reads it back, builds a FILTER-type
 * StandingsStatsTable from the team_standings layout and adds it to a vertical LinearLayout. With
 * no arguments or no conference stored, the layout comes back empty.
 */
package com.belravel.nba.mobile.standings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belravel.nba.mobile.standings.data.Conference;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobileapp.R;

/**
 * One conference's standings shown with the compact filter header, for a standings filter page.
 */
public class StandingsFilterFragment extends Fragment {

    /**
     * Which header a standings table uses: the standard one or the compact filter one.
     */
    public enum StandingsTableType { DEFAULT, FILTER }

    /**
     * newInstance and onCreateView both use this key, so it must stay the same for both.
     */
    private static final String ARG_CONFERENCE = "Standings filter fragment conference";

    public static StandingsFilterFragment newInstance(Conference conference) {
        Bundle args = new Bundle();
        // Conference implements Serializable, so it can travel in the arguments bundle, which the
        // fragment keeps when it is recreated.
        args.putSerializable(ARG_CONFERENCE, conference);
        StandingsFilterFragment fragment = new StandingsFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Conference conference = getArguments() == null ? null : (Conference) getArguments().getSerializable(ARG_CONFERENCE);
        if (conference != null) {
            ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, root, false);
            StandingsStatsTable table = new StandingsStatsTable(inflater.getContext(), teamGroup, StandingsTableType.FILTER);
            table.setDividerIndex(conference.dividerIndex);
            // conf_teams is already in conference rank order from the Conference constructor; its
            // first stats group gives the column headers.
            table.populateData_NEW(conference.get(0), conference.conf_teams, false);
            root.addView(teamGroup);
        }
        return root;
    }
}
