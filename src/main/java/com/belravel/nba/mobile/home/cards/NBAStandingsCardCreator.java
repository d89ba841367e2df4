/*
 * Builds the home-screen conference standings card as a fixed first column of team rows beside
 * further stat columns. getStandingsCard inflates the card and gets the conference table from
 * getColumns, which turns TeamData into one string list per stat column, with a header at index 0
 * and one entry per team after it. It then inflates one cell per string and styles it by its
 * column and row. The first column goes into a fixed frame followed by a divider and the rest go
 * into the scroll frame. Both the scroll frame and the whole card open the standings screen on
 * tap.
 */
package com.belravel.nba.mobile.home.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobile.standings.AflStandingsActivity;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Iterator;

public class NBAStandingsCardCreator
{
    /**
     * Returns the inflated card even when TeamData has no conference teams, so the caller always
     * gets a view to attach. card_host only supplies layout parameters during inflation, because
     * attachToRoot is false and nothing is added to it here.
     */
    public static ViewGroup getStandingsCard(final ViewGroup card_host, TeamData teamData,final  Context context, final String resourceMajor, String typeMinor, final Card card)
    {
        DLog.v("in getStandingsCard");
        LayoutInflater inflater = LayoutInflater.from(context);
        AnalyticsReportingLinearLayout standingsLayout = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_standings_page, card_host, false);
        // The analytics fields are set before the empty-data check, so an empty card still carries
        // resourceMajor and typeMinor, with minor cleared.
        standingsLayout.major = resourceMajor;
        standingsLayout.minor = null;
        standingsLayout.typeMinor = typeMinor;

        // getColumns and the logo and rank lookups below index conf_teams directly, so they need
        // at least one team.
        if( teamData == null || teamData.conference == null || teamData.conference.conf_teams == null || teamData.conference.conf_teams.size() == 0 )
            return standingsLayout;

        //get the position of the current team, +1 to account for the header
        int position = 0;
        // position ends at the index of the first client team. If no team is flagged it ends at
        // conf_teams.size(), and highlighted_row then exceeds the last row index, so no row is
        // bolded. With 15 teams and the client at index 3, highlighted_row is 4, the fifth cell of
        // each column counting the header.
        for(Standing s : teamData.conference.conf_teams)
        {
            if(s.is_client_team)
            {
                break;
            }
            position++;
        }
        final int highlighted_row = position + 1;

        // Each inner list is one column: index 0 is the header and index k is the value for
        // conf_teams.get(k - 1), which the logo and rank lookups below depend on.
        ArrayList<ArrayList<String>> content = getColumns(teamData);

        LinearLayout standingsFrame = standingsLayout.findViewById(R.id.standings_frame);
        LinearLayout standingsScrollFrame = standingsLayout.findViewById(R.id.standings_scroll_frame);

        for( ArrayList<String> standingsList : content )
        {
            LinearLayout standingsColumnLayout = (LinearLayout) inflater.inflate(R.layout.card_view_standings_column, null);

            // row_count is the cell's row in this column, counted from 0 at the header, and is
            // compared with highlighted_row.
            int row_count = 0;
            for(String standingsString : standingsList )
            {
                LinearLayout  standingsCellLayout = (LinearLayout) inflater.inflate(R.layout.card_view_standings_cell, null);

                FontTextView standingsText = standingsCellLayout.findViewById(R.id.standings_cell_text);
                ImageView standingsImage = standingsCellLayout.findViewById(R.id.standings_cell_image);
                FontTextView standingsTextRank = standingsCellLayout.findViewById(R.id.standings_cell_text_rank);
                int padding = 0;
                // Density converts dp to pixels, and the + 0.5f before the int cast rounds to
                // nearest. For example, 6dp at density 2.625 is 15.75 + 0.5 = 16.25, which gives
                // 16px.
                float scale = context.getResources().getDisplayMetrics().density;

                //if its a header, add some padding
                if(content.indexOf(standingsList) == 0)
                {
                    // In the first column, the header cell gets only a 10dp left inset. Every
                    // other cell is a team row whose team is conf_teams at its row index minus
                    // one.
                    if(standingsList.indexOf(standingsString) == 0) {
                        padding = (int) (10.0f * scale + 0.5f);
                    } else {
                        //its the team triCode
                        //show the team logo and display rank
                        String logo;

                        // AFL builds request the flag-style logo and other builds request the
                        // light-background logo for the team's triCode.
                        if(!Config.isAFLApp())
                            logo = LogoFactory.logoUrl(teamData.conference.conf_teams.get(standingsList.indexOf(standingsString) - 1).triCode, LogoFactory.BackgroundType.LIGHT);
                        else
                            logo = LogoFactory.logoUrl(teamData.conference.conf_teams.get(standingsList.indexOf(standingsString) - 1).triCode, LogoFactory.BackgroundType.FLAG);


                        // The image is loaded and made visible only when a logo URL comes back;
                        // otherwise the image view keeps the visibility set in the cell layout.
                        if(!TextUtils.isEmpty(logo)) {
                            Picasso.get().load(logo).into(standingsImage);
                            standingsImage.setVisibility(android.view.View.VISIBLE);
                        }

                        // The rank view is likewise shown only for a non-empty displayRank.
                        if(!TextUtils.isEmpty(teamData.conference.conf_teams.get(standingsList.indexOf(standingsString) - 1).displayRank))
                        {
                            standingsTextRank.setVisibility(android.view.View.VISIBLE);
                            standingsTextRank.setText(teamData.conference.conf_teams.get(standingsList.indexOf(standingsString) - 1).displayRank);
                        }
                    }
                }
                //if its not the first column, center align
                else
                {
                    // Every column after the first has its cells centered, and the column right
                    // after the fixed frame also gets the 10dp left inset.
                    if(content.indexOf(standingsList) == 1)
                        padding = (int) (10.0f * scale + 0.5f);
                    standingsCellLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                standingsText.setText(standingsString);
                // Header cells use 6dp vertical padding, and data rows replace it with 8dp below,
                // so the header row is a little shorter.
                int vertical_padding = (int) (6 * scale + 0.5f);


                // Row 0 of every column is the header row. It is drawn bold in primary text on the
                // team primary color, and its rank text is bold too.
                if(standingsList.indexOf(standingsString) == 0)
                {
                    standingsCellLayout.setPadding(padding, vertical_padding, 0, vertical_padding);
                    standingsCellLayout.setBackgroundColor(context.getResources().getColor(R.color.team_primary));
                    standingsText.setTextColor(context.getResources().getColor(R.color.primary_text));
                    standingsText.setTypeface(null, Typeface.BOLD);
                    standingsTextRank.setTypeface(null, Typeface.BOLD);
                }
                else
                {
                    vertical_padding = (int) (8 * scale + 0.5f);

                    standingsCellLayout.setPadding(padding, vertical_padding, 0, vertical_padding);

                    //highlight the current team
                    if(row_count == highlighted_row)
                    {
                        // Every cell of the client team's row turns bold across all columns,
                        // because row_count restarts at 0 for each column.
                        standingsText.setTypeface(null, Typeface.BOLD);
                        standingsTextRank.setTypeface(null, Typeface.BOLD);
                    }
                }

                standingsColumnLayout.addView(standingsCellLayout);

                row_count++;
            }

            //if its the first column then (team names) do not allow scrolling, otherwise add to scroll view
            if(content.indexOf(standingsList) == 0)
            {
                // Only the first column lands in standingsFrame, followed by a divider. Every
                // later column is added to standingsScrollFrame in getColumns order.
                standingsFrame.addView(standingsColumnLayout);
                //add a divide between elements
                standingsFrame.addView(inflater.inflate(R.layout.card_view_divider, standingsFrame, false));
            }
            else
                standingsScrollFrame.addView(standingsColumnLayout);
        }

        //launch standings page on click
        standingsScrollFrame.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                // Both the scroll frame and the whole card report the same STANDINGS click and
                // open the same screen, so a tap in either region behaves alike. AFL builds open
                // AflStandingsActivity and other builds open the tabbed standings.
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp()) {
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                } else {
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
                }
            }
        });

        standingsLayout.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp()) {
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                } else {
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
                }

            }
        });



        return standingsLayout;
    }

    /**
     * Pivots the conference table into columns. For each stat index i up to the header count, it
     * takes the header's value, then each team's value at the same index from that team's first
     * stat group. With 3 stats and 15 teams it returns 3 lists of 16 strings. The caller must
     * ensure conference and conf_teams are present, as nothing is checked here.
     */
    private static ArrayList<ArrayList<String>> getColumns(TeamData team)
    {
        // The capacity is only a size hint; the list starts empty and grows as columns are added.
        ArrayList<ArrayList<String>> content = new ArrayList<>(team.conference.get(0).count);
        SortStat stat;
        for(int i=0; i<team.conference.get(0).count;i++)
        {
            ArrayList<String> row_content = new ArrayList<>(team.conference.conf_teams.size() + 1);
            stat = team.conference.get(0).get(i);
            row_content.add(stat.value);
            for(int j=0; j<team.conference.conf_teams.size();j++)
            {
                // Each team needs at least as many stats in its first group as the header has,
                // since get(i) is called without a bound check.
                stat = team.conference.conf_teams.get(j).get(0).get(i);
                row_content.add(stat.value);
            }
            content.add(row_content);
        }

        return content;
    }
}
