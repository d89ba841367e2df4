/*
 * Renders one standings category as a vertical list of stats tables, one per group in that
 * category. newInstance stores the category type and the whole StandingsData in the argument
 * bundle, and onCreate reads both back. onCreateView then inflates a table for each division,
 * conference, playoff, league or competition, according to the type. getType exposes the stored
 * type so the pager adapter can match an existing fragment to its current tab.
 */
package com.belravel.nba.mobile.standings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.nba.mobile.standings.data.Competition;
import com.belravel.nba.mobile.standings.data.Conference;
import com.belravel.nba.mobile.standings.data.Division;
import com.belravel.nba.mobile.standings.data.League;
import com.belravel.nba.mobile.standings.data.Playoff;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobileapp.R;

public class StandingsTabFragment extends YinzSupportFragment {
    /**
     * Bundle keys shared by newInstance and onCreate, so both sides must use these same constants.
     */
    public static final String ARG_TYPE = "Standings Tab Fragment Type";
    public static final String ARG_DATA = "Standings Tab Fragment Data";
    private Type type;
    private StandingsData data;

    private LinearLayout container;

    /**
     * Category shown by one tab. The pager activity builds its tab list from these values.
     */
    public enum Type {
        DIVISION, CONFERENCE, PLAYOFFS, LEAGUE, COMPETITIONS
    }

    /**
     * Both values are stored with putSerializable, so StandingsData must remain Serializable.
     */
    public static StandingsTabFragment newInstance(Type type, StandingsData data) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putSerializable(ARG_DATA, data);

        StandingsTabFragment fragment = new StandingsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments are read here, before any view is built. A fragment created without
        // newInstance has no arguments, and this line fails on the null bundle.
        type = (Type) args.getSerializable(ARG_TYPE);
        data = (StandingsData) args.getSerializable(ARG_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootContainer, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.standings_tab_fragment, rootContainer, false);

        container = (LinearLayout) view.findViewById(R.id.standings_tab_fragment_container);

        FragmentActivity activity = getActivity();
        // Without a host activity the tables cannot be built, so the empty layout is returned.
        if(activity == null)
            return view;

        // Only the list matching the type is read. When the fragment is created by the pager
        // activity, that list was non-empty at the time the tab was added.
        switch (type)
        {
            case DIVISION:
                for (Division division : data.divisions)
                {
                    ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, container, false);
                    StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                    // Dividers are shown only when the host's customizations enable them; -1
                    // disables them. The host must be a YinzActivity for this cast.
                    standingsTable.setDividerIndex(((YinzActivity) getActivity()).getAppCustomizations().useStandingsDivider() ? division.dividerIndex : -1);
                    // Division and conference tables go through populateData_NEW with false, while
                    // playoffs, leagues and competitions use populateData.
                    standingsTable.populateData_NEW(division.get(0), division.teams, false);
                    container.addView(teamGroup);
                }
                break;
            case CONFERENCE:
                for (Conference conference : data.conferences)
                {
                    ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, container, false);
                    StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                    standingsTable.setDividerIndex(((YinzActivity) getActivity()).getAppCustomizations().useStandingsDivider() ? conference.dividerIndex : -1);
                    standingsTable.populateData_NEW(conference.get(0), conference.conf_teams, false);
                    container.addView(teamGroup);
                }
                break;
            case PLAYOFFS:
                for (Playoff playoff : data.playoffs)
                {
                    ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, container, false);
                    StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                    standingsTable.setDividerIndex(((YinzActivity) getActivity()).getAppCustomizations().useStandingsDivider() ? playoff.dividerIndex : -1);
                    standingsTable.populateData(playoff.get(0), playoff.playoff_teams);
                    container.addView(teamGroup);
                }
                break;
            case LEAGUE:
                for (League league : data.leagues)
                {
                    ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, container, false);
                    StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                    standingsTable.setDividerIndex(((YinzActivity) getActivity()).getAppCustomizations().useStandingsDivider() ? league.dividerIndex : -1);
                    standingsTable.populateData(league.get(0), league.teams);
                    container.addView(teamGroup);
                }
                break;
            case COMPETITIONS:
                for (Competition competition : data.competitions)
                {
                    ViewGroup teamGroup = (ViewGroup) inflater.inflate(R.layout.team_standings, container, false);
                    StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                    standingsTable.setDividerIndex(((YinzActivity) getActivity()).getAppCustomizations().useStandingsDivider() ? competition.dividerIndex : -1);
                    standingsTable.populateData(competition.get(0), competition.comp_teams);
                    container.addView(teamGroup);
                }
                break;
        }

        return view;
    }

    /**
     * Read by the pager adapter's getItemPosition to find the tab this fragment now belongs to.
     */
    public Type getType()
    {
        return type;
    }
}
