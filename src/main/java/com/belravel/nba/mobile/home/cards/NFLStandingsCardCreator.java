/*
 * Builds the home-screen division standings card by inflating the team_standings layout and
 * handing TeamData's division header and team list to StandingsStatsTable, which fills that layout
 * in place.
 */
package com.belravel.nba.mobile.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobileapp.R;

public class NFLStandingsCardCreator extends Object
{
    /**
     * Forwards to the full overload with a null contentStyle.
     */
    public static ViewGroup getStandingsCard(ViewGroup card_host, TeamData teamData, Context context, String resourceMajor, String typeMinor)
    {
        return getStandingsCard(card_host, teamData, context, resourceMajor, typeMinor, null);
    }

    public static ViewGroup getStandingsCard(ViewGroup card_host, TeamData teamData, Context context, String resourceMajor, String typeMinor, Style contentStyle)
    {
        DLog.v("in getStandingsCard");
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout standingsLayout = (RelativeLayout) inflater.inflate(R.layout.team_standings, card_host, false);

        // With no TeamData the empty inflated layout is returned, so the caller still has a view
        // to attach. teamData.division is read without a check, so a non-null TeamData must carry
        // one.
        if(teamData == null)
            return standingsLayout;

        new StandingsStatsTable(context, standingsLayout, false).populateData(teamData.division.get(0), teamData.division.teams, true);

        return standingsLayout;
    }
}
