/*
 * Shows one team's page. The team id comes from the launching intent. The loading base class gets
 * a loading path, a bundled raw resource and that id. The loaded node becomes team data, which
 * fills a prebuilt layout: name, logo, division standings, stat rows, recent results and team
 * leaders. Navigation buttons come from buttons in the team data, or else from include flags read
 * from the team configuration. populateViews inflates and hides the root, loadWithNode stores the
 * data, and populate does nothing until that data exists, then fills the views and reveals the
 * root. Lifecycle events go on to the application when it implements the lifecycle callbacks.
 */
package com.belravel.nba.mobile.statistics.team;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.YinzLifecycleCallbacks;
import com.belravel.nba.mobile.calendar.CalendarActivity;
import com.belravel.nba.mobile.depth.DepthChartActivity;
import com.belravel.nba.mobile.gamestats.schedule.GamestatsScheduleActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobile.injury.InjuryActivity;
import com.belravel.nba.mobile.lines.LinesActivity;
import com.belravel.nba.mobile.roster.CoachRosterActivity;
import com.belravel.nba.mobile.roster.RedesignedSortRosterActivity;
import com.belravel.nba.mobile.gamestats.scores.ScoresActivity;
import com.belravel.nba.mobile.standings.NrlStandingsActivity;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.statistics.TeamStatisticsActivity;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.statistics.player.TabletPlayerActivity;
import com.belravel.nba.mobile.statistics.team.data.TeamLeaderData;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamActivity extends LoadingActivity implements AdobeManager.LoadingAdobeTracker
{
    /**
     * Four sets of view ids, one per stat box in the team stat row layout. The stat at index i of
     * a stat array is written into the views of entry i, and entries past the array's size are
     * hidden, so a stat array can hold at most four stats.
     */
    private static StatsRowViewIds[] statsRowViewIds = new StatsRowViewIds[]
            {
                new StatsRowViewIds(  R.id.stat_box_1
                        ,R.id.stat_1_name
                        ,R.id.stat_1_value
                        ,R.id.stat_1_detail),
                new StatsRowViewIds(  R.id.stat_box_2
                        ,R.id.stat_2_name
                        ,R.id.stat_2_value
                        ,R.id.stat_2_detail),
                new StatsRowViewIds(  R.id.stat_box_3
                        ,R.id.stat_3_name
                        ,R.id.stat_3_value
                        ,R.id.stat_3_detail),
                new StatsRowViewIds(  R.id.stat_box_4
                        ,R.id.stat_4_name
                        ,R.id.stat_4_value
                        ,R.id.stat_4_detail)
            };

	/**
	 * Intent extra key under which callers pass the team id. onCreate reads it, and getLoadingId
	 * returns the value as the loading id.
	 */
	public static String EXTRA_ID = "Team Id";

	/**
	 * Null until loadWithNode parses a node. loadRequired uses that null to decide whether loading
	 * is still needed, and populate returns early while it is null.
	 */
	private com.belravel.nba.mobile.statistics.team.data.TeamData teamData;
    private String teamId;

	View rootView;
    View buttonRoster;
    View buttonStats;
	LinearLayout statRowsFrame;
    GridLayout leadersFrame;
    ImageView logoView;
    LinearLayout lastGamesLayout;

    ViewGroup teamStandings;

    private StandingsStatsTable mStandingsStatsTable;

    /**
     * Button flags used only when the team data carries no buttons of its own. onCreate sets
     * includeSchedule from whether a team id was passed, and loadTeamConfig may overwrite the
     * other flags from configuration.
     */
    boolean includeSchedule = false;
    boolean includeRoster = true;
    boolean includeDepth = false;
    boolean includeCoaches = false;
    boolean includeFrontOffice = false;
    /**
     * Defaults to true only in the NFL build; an IncludeInjuries entry in the team configuration
     * overrides it.
     */
    boolean includeInjuries = (Config.isNFLApp() == true) ? true : false;
    boolean includeScores = false;

	/**
	 * Both specs use UNDEFINED, so GridLayout puts each leader view added with them into the next
	 * free cell rather than a fixed row or column. The same two spec objects are shared by every
	 * leader view.
	 */
	private GridLayout.Spec teamColumnSpec = GridLayout.spec(GridLayout.UNDEFINED);
	private GridLayout.Spec teamRowSpec = GridLayout.spec(GridLayout.UNDEFINED);
    
	/**
	 * Must run after setContentView in populateViews, since every lookup here searches the team
	 * activity layout.
	 */
	private void bind()
	{
        this.rootView = findViewById ( R.id.team_activity_root );

	    statRowsFrame = (LinearLayout) findViewById(R.id.team_stat_row_frame);
        leadersFrame = (GridLayout) findViewById(R.id.leaders_frame);

        logoView = (ImageView)findViewById(R.id.team_logo);
        
        lastGamesLayout = (LinearLayout)findViewById(R.id.team_stats_last_games_layout);

        teamStandings = (ViewGroup)findViewById(R.id.team_standings);
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The id and the flags are set before super.onCreate, so they already hold their values
        // for anything the base class does during creation. With no id extra, includeSchedule
        // stays false and no schedule button is built.
        this.teamId = getIntent().getStringExtra(EXTRA_ID);
        includeSchedule = (teamId != null);

        loadTeamConfig();

    	super.onCreate(savedInstanceState);

        // The application gets a chance to react to this activity's creation only when its context
        // implements the lifecycle callbacks.
        if ( getApplicationContext() instanceof YinzLifecycleCallbacks )
        {
            ((YinzLifecycleCallbacks)getApplicationContext()).onCreate(this, savedInstanceState);
        }
    }
	
	@Override
    protected int getLoadingPath ( )
    {
		return R.string.LOADING_PATH_TEAM_STATS;
    }
	
	@Override
    protected int getCannedLoadingId()
    {
    	return R.raw.team_stats;
    }
	
	@Override
	protected String getLoadingId()
	{
		return teamId;
	}

	@Override
	protected void loadWithNode(Node node)
	{
		DLog.v("Calling loadwithnode in RosterActivity");
		// Parsing the whole node here makes teamData non-null, which turns loadRequired false and
		// lets populate proceed.
		teamData = new com.belravel.nba.mobile.statistics.team.data.TeamData ( node );
	}

	@Override
	protected boolean loadRequired()
	{
		return teamData == null;
	}

	@Override
	protected void populateTitlebar()
	{
        // A title already set elsewhere is kept; only an empty or null title falls back to the
        // generic team string.
        if ( TextUtils.isEmpty ( mTitle ) )
        {
		    mTitle = getString(R.string.team);
        }

        super.populateTitlebar();
	}

	/**
	 * Each flag changes only when the configuration has a child with that name, so missing entries
	 * keep the field defaults. IncludeLines and IncludeDepthChart both drive includeDepth; when
	 * both exist, IncludeDepthChart is read second and its value wins.
	 */
	private void loadTeamConfig()
	{
        Node configNode = ConfigLoader.retrieveConfig( "team_config" );
        if ( configNode.hasChildWithName("IncludeRoster") )
        {
            includeRoster = configNode.getBooleanChildWithName("IncludeRoster");
        }

        if ( configNode.hasChildWithName("IncludeLines") )
        {
            includeDepth = configNode.getBooleanChildWithName("IncludeLines");
        }
        if ( configNode.hasChildWithName("IncludeDepthChart") )
        {
            includeDepth = configNode.getBooleanChildWithName("IncludeDepthChart");
        }

        if ( configNode.hasChildWithName("IncludeInjuries") )
        {
            includeInjuries = configNode.getBooleanChildWithName("IncludeInjuries");
        }

        if ( configNode.hasChildWithName("IncludeCoaches") )
        {
            includeCoaches = configNode.getBooleanChildWithName("IncludeCoaches");
        }

        if ( configNode.hasChildWithName("IncludeFrontOffice") )
        {
            includeFrontOffice = configNode.getBooleanChildWithName("IncludeFrontOffice");
        }

        if ( configNode.hasChildWithName("IncludeScores") )
        {
            includeScores = configNode.getBooleanChildWithName("IncludeScores");
        }
	}
	
    @Override
    protected void populateViews()
    {
        // The root is hidden straight after binding so a half-filled page is not shown. populate
        // makes it visible once all sections are filled.
        setContentView ( R.layout.team_activity );

        bind();

        rootView.setVisibility ( View.INVISIBLE );

        // The standings table is built once around the bound standings container. populate later
        // feeds it the division data.
        mStandingsStatsTable = new StandingsStatsTable ( this, teamStandings );
    }
	
    @Override
    protected void populate()
    {
        // Guards against populate running before loadWithNode has produced data. The page then
        // stays invisible.
        if ( teamData == null )
        {
            return;
        }

		populateTitlebar();

        setupTeamPageButtons ( );

        format.formatTextView ( rootView, R.id.team_stats_team_name, teamData.name);

        // A team with no division list, or an empty one, gets no standings table at all. Otherwise
        // the table gets the division's first entry and its team list.
        if ( teamData.division == null || teamData.division.isEmpty() )
        {
            setViewVisibility(teamStandings, View.GONE);
        }
        else
        {
            mStandingsStatsTable.populateData_NEW(teamData.division.get(0), teamData.division.teams, false);
        }
        
        // The label under the team name depends on the build. NBA D-League and NBL show the
        // upper-cased description, NRL hides the label, and every other build upper-cases the
        // division heading and appends " DIVISION", so a heading of "Central" shows as "CENTRAL
        // DIVISION".
        if (Config.isNBADLeagueApp() || Config.isNBLApp())
        {
			format.formatTextView(rootView, R.id.team_stats_team_division, teamData.description.toUpperCase());
        } 
        else if ( Config.isNRLApp() )
        {
            TextView teamDivisionView = (TextView)findViewById(R.id.team_stats_team_division);
            teamDivisionView.setVisibility(View.GONE);
        }
        else
        {
			format.formatTextView(rootView, R.id.team_stats_team_division,  teamData.division.heading.toUpperCase() + " DIVISION");
        }

        // The logo is looked up by the team's tricode on a light background. Results arrive
        // through the main handler and the ImageCacheSetter writes them into the logo view.
        LogoFactory.logoForTriCode ( teamData.tricode, LogoFactory.BackgroundType.LIGHT, mainHandler, new ImageCacheSetter( logoView ), null );

        View lastGamesHeader = rootView.findViewById(R.id.team_stats_last_games_header);
        // The last-games header shows only when there is at least one recent game. Its right text
        // holds the heading and its left text the detail.
        if (!teamData.lastGames.isEmpty())
        {
            lastGamesHeader.setVisibility(View.VISIBLE);
            ((TextView)lastGamesHeader.findViewById(R.id.header_in_page_text_right)).setText(teamData.lastGamesHeading);
            ((TextView)lastGamesHeader.findViewById(R.id.header_in_page_text_left)).setText(teamData.lastGamesDetail);
        }
        else
        {
            lastGamesHeader.setVisibility(View.GONE);
        }

		populateStatRows(statRowsFrame, teamData.stats);

		populateStandings();
        populateLastResults();

        // These builds show team leaders as roster-style player rows; the other builds use the
        // graph-style leader views.
        if (Config.isNHLApp() || Config.isNBAApp() || Config.isWNBAApp() || Config.isAHLApp() || Config.isAFLApp() || Config.isNBLApp())
        {
            // Leaders are shown only when there are at least two and the first leader's name is
            // not the "--" placeholder. For example, a single leader, or a first leader named
            // "--", hides the grid.
            if (teamData.teamLeaders.size() >= 2 && (teamData.teamLeaders.isEmpty() || !"--".equals(teamData.teamLeaders.get(0).name)))
            {
                View leadersHeader = rootView.findViewById(R.id.leaders_header);
                leadersHeader.setVisibility(View.VISIBLE);
                populateNHLLeaders(leadersFrame, teamData.teamLeaders);
            }
            else
            {
                leadersFrame.setVisibility(View.GONE);
            }
        }
        else
        {
            View leadersHeader = rootView.findViewById(R.id.leaders_header);
            // Same rule as above, but the first entry's home leader name is checked against "--".
            // When it fails, both the grid and its header are hidden.
            if (teamData.leaders.size() >= 2 && (teamData.leaders.isEmpty() || !"--".equals(teamData.leaders.get(0).homeLeader.name)))
            {
                leadersFrame.setVisibility(View.VISIBLE);
                leadersHeader.setVisibility(View.VISIBLE);
                populateLeaders(leadersFrame, teamData.leaders);
            }
            else
            {
                leadersFrame.setVisibility(View.GONE);
                leadersHeader.setVisibility(View.GONE);
            }
        }
        
        // The page becomes visible only after every section has been filled.
        rootView.setVisibility ( View.VISIBLE );
        // The analytics extra variables are reported ready only once the page is populated.
        // getLoadedAdobeExtraVars returns an empty map.
        if ( AdobeManager.ADOBE_ENABLED )
        {
            super.loadedAdobeExtraVarsReady();
        }
    }

    private void setupTeamPageButtons()
    {
        ViewGroup teamButtonLayout = (ViewGroup) findViewById(R.id.team_activity_button_layout);

        // Clearing first means each populate pass, including one after a refresh, rebuilds the
        // button rows instead of appending to them.
        teamButtonLayout.removeAllViews();

        List<View> buttons = new ArrayList<>();
        LinearLayout box = null;

        // Buttons supplied in the team data replace the built-in set entirely. Each one shows its
        // label and a remotely loaded icon, and on click its URL is resolved and pushed on top.
        if ( teamData != null && teamData.teamButtons != null && !teamData.teamButtons.isEmpty() )
        {
            for ( final com.belravel.nba.mobile.statistics.team.data.TeamData.TeamButton teamButton : teamData.teamButtons)
            {
                View button = inflate.inflate(R.layout.button_item_box, null);
                // Zero width with weight 1 makes the buttons in a row share the row width equally.
                // A lone button in a row takes the full width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
                params.weight = 1f;
                button.setLayoutParams(params);

                FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
                buttonText.setText(teamButton.label);

                ImageView buttonIcon = (ImageView) button.findViewById(R.id.button_item_box_icon);
                Picasso.get().load(teamButton.iconUrl).into(buttonIcon);

                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        YCUrlResolver.get().resolveUrl(teamButton.ycUrl, TeamActivity.this, URLResolver.LaunchType.PUSH_TOP);
                    }
                });

                buttons.add(button);
            }
        } else {
            // In the built-in set, the statistics button always comes first. The others follow in
            // a fixed order, each only when its include flag is true.
            buttons.add(getStatsButton());

            if (includeRoster)
            {
                buttons.add(getRosterButton());
            }

            if (includeSchedule)
            {
                buttons.add(getScheduleButton());
            }

            if (includeDepth)
            {
                buttons.add(getDepthButton());
            }

            if (includeCoaches)
            {
                buttons.add(getCoachesButton());
            }

            if (includeFrontOffice)
            {
                buttons.add(getFrontOfficeButton());
            }

            if (includeInjuries)
            {
                buttons.add(getInjuriesButton());
            }

            if (includeScores) {
                DLog.v("scoresButton", "includeScores");
                buttons.add(getScoresButton());
            }
        }

        // Buttons are laid out two per row
        for (int i=0; i<buttons.size(); i++)
        {

            // Even indexes start a new horizontal row, with a 1dp bottom margin between rows, and
            // odd indexes complete it. A row is added to the layout when its second button
            // arrives, or at once when it holds the last button. With three buttons, indexes 0 and
            // 1 share the first row and index 2 sits alone in a second row.
            if (i%2 == 0)
            {
                box = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, UiUtils.pixelsFromDips(1, this));

                box.setLayoutParams(params);
                box.setOrientation(LinearLayout.HORIZONTAL);
                box.addView(buttons.get(i));

                if (i+1==buttons.size())
                {
                    if (teamButtonLayout != null)
                        teamButtonLayout.addView(box);
                }
            } else {
                if (box != null)
                    box.addView(buttons.get(i));

                if (teamButtonLayout != null)
                    teamButtonLayout.addView(box);
            }

        }

        // The button area collapses when no buttons were built. In the built-in path there is
        // always at least the statistics button.
        if (teamButtonLayout != null)
            teamButtonLayout.setVisibility( buttons.size()>0 ? View.VISIBLE : View.GONE );
    }

    private View getStatsButton()
    {
        // The view is kept in a field so onClick can tell it apart from other clicked views.
        buttonStats = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        buttonStats.setLayoutParams(params);

        FontButton buttonText = (FontButton) buttonStats.findViewById(R.id.button_item_box_text);
        buttonText.setText(R.string.statistics);
        ImageView buttonIcon = (ImageView)buttonStats.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_statistics);
        buttonStats.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                Intent statsIntent = new Intent(TeamActivity.this, TeamStatisticsActivity.class);
                // The team id goes to the statistics screen under that screen's own extra key, not
                // EXTRA_ID.
                statsIntent.putExtra("team stats activity extra team id", teamId);
                startActivity(statsIntent);
            }
        });

        return buttonStats;
    }

    private View getRosterButton()
    {
        // Kept in a field for the same identity check in onClick as the statistics button.
        buttonRoster = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        buttonRoster.setLayoutParams(params);

        FontButton buttonText = (FontButton) buttonRoster.findViewById(R.id.button_item_box_text);
        buttonText.setText(R.string.roster);
        ImageView buttonIcon = (ImageView)buttonRoster.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_players);
        buttonRoster.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent rosterIntent = new Intent(TeamActivity.this, RedesignedSortRosterActivity.class);
                rosterIntent.putExtra(RedesignedSortRosterActivity.EXTRA_TEAM_ID, teamId);
                startActivity(rosterIntent);
            }
        });

        return buttonRoster;
    }

    private View getScheduleButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
        buttonText.setText(R.string.schedule);
        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_cal);
        button.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                Intent calIntent = new Intent(TeamActivity.this, CalendarActivity.class);
                // The calendar screen gets a team object built from an empty node, with only the
                // name and id filled in from the loaded team data.
                ScoresTeam teamObj = new ScoresTeam(new Node());
                teamObj.name = teamData.name;
                teamObj.id = teamData.id;
                calIntent.putExtra("CalendarActivity team data", teamObj);
                startActivity(calIntent);
            }
        });

        return button;
    }

    private View getCoachesButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
        buttonText.setText(getResources().getString(R.string.coaches));

        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_coaching);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent coacheRosterIntent = new Intent(TeamActivity.this, CoachRosterActivity.class);
                startActivity(coacheRosterIntent);
            }
        });

        return button;
    }

    private View getFrontOfficeButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
        buttonText.setText(getResources().getString(R.string.front_office));

        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_corporate);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent coacheRosterIntent = new Intent(TeamActivity.this, CoachRosterActivity.class);
                startActivity(coacheRosterIntent);
            }
        });

        return button;
    }

    private View getInjuriesButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
        buttonText.setText(getResources().getString(R.string.injuries_caps));

        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_injury);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent injuriesIntent = new Intent(TeamActivity.this, InjuryActivity.class);
                injuriesIntent.putExtra("YinzMenuActivity id param", teamId);
                startActivity(injuriesIntent);
            }
        });

        return button;
    }

    private View getScoresButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
        buttonText.setText(getResources().getString(R.string.scores));

        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageResource(R.drawable.icon_scores);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent scoresIntent = new Intent(TeamActivity.this, ScoresActivity.class);
                scoresIntent.putExtra("Extra default button link label", getApplicationContext().getString(R.string.scores_link_label));
                startActivity(scoresIntent);
            }
        });

        return button;
    }

    private View getDepthButton()
    {
        View button = inflate.inflate(R.layout.button_item_box, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UiUtils.pixelsFromDips(45, this));
        params.weight = 1f;
        button.setLayoutParams(params);

        // NFL builds label this button as a depth chart, and all others as lines. The click
        // handler makes the same split.
        if(Config.isNFLApp())
        {
            FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
            buttonText.setText(getResources().getString(R.string.depth_chart));
        }
        else
        {
            FontButton buttonText = (FontButton) button.findViewById(R.id.button_item_box_text);
            buttonText.setText(R.string.lines);
        }

        ImageView buttonIcon = (ImageView)button.findViewById(R.id.button_item_box_icon);
        buttonIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_draft));
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(Config.isNFLApp())
                {
                    // "DEFAULT" is the fallback when the depth chart URL resource cannot be found.
                    // Only a value other than "DEFAULT" opens the web screen with that URL;
                    // otherwise the native depth chart screen opens.
                    String depth_chart_url = "DEFAULT";
                    try
                    {
                        depth_chart_url = getResources().getString(R.string.depth_chart_url);
                    }
                    catch(Resources.NotFoundException nfe){}

                    if(!depth_chart_url.equals(null) && !depth_chart_url.equals("DEFAULT"))
                    {
                        DLog.v("DepthChart", "Found external depth chart url in strings:" + depth_chart_url);
                        Intent wvIntent = new Intent(getApplicationContext(), WebActivity.class);
                        wvIntent.putExtra("YinzMenuActivity title param", "DEPTH CHART");
                        wvIntent.putExtra("YinzMenuActivity url param", depth_chart_url);
                        startActivity(wvIntent);
                    }
                    else
                    {
                        Intent depthIntent = new Intent(TeamActivity.this, DepthChartActivity.class);
                        startActivity(depthIntent);
                        DLog.v("DepthChart", "No external depth chart url available in strings");
                    }
                }
                else
                {
                    Intent linesIntent = new Intent(TeamActivity.this, LinesActivity.class);
                    startActivity(linesIntent);
                }
            }
        });

        return button;
    }

    private void populateLastResults()
    {
    
    	// Clearing first keeps rows from piling up when populate runs again. Each recent game
    	// becomes one row: "vs." for a home game, "@" for an away game, then opponent tricode,
    	// formatted date and result.
    	lastGamesLayout.removeAllViews();
    	for (ScheduleGameStats  g : teamData.lastGames)
    	{
    		
    		View resultView = inflate.inflate(R.layout.team_last_games_row, lastGamesLayout, false);
    		((TextView)resultView.findViewById(R.id.team_last_game_at)).setText(g.home ? "vs." : "@");
            ((TextView)resultView.findViewById(R.id.team_last_game_opponent)).setText(g.opponentTriCode);
            ((TextView)resultView.findViewById(R.id.team_last_game_date)).setText(g.date_formatted);
            ((TextView)resultView.findViewById(R.id.team_last_game_result)).setText(g.result);

    		lastGamesLayout.addView(resultView);
    	}

        // The game tracker button is added after the result rows, and only when there are results.
        // NBL and NBA D-League builds also pass the team id to the schedule screen.
        if (!teamData.lastGames.isEmpty())
        {
            View gameTrackerView = inflate.inflate(R.layout.team_button_item_box_r, lastGamesLayout, false);

            FontButton buttonText = (FontButton) gameTrackerView.findViewById(R.id.button_item_box_text);
            buttonText.setText(R.string.game_tracker);

            gameTrackerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent gamesIntent = new Intent(TeamActivity.this, GamestatsScheduleActivity.class);

                    if (Config.isNBLApp() || Config.isNBADLeagueApp()) {
                        gamesIntent.putExtra("gametracker teamid", teamId);
                    }

                    startActivity(gamesIntent);
                }
            });

            lastGamesLayout.addView(gameTrackerView);
        }
    }

    private void populateStandings()
    {

        //This is to make sure the team belongs to any Standing group at all!
        if(teamData.division == null || teamData.division.isEmpty()){
            DLog.v("No standings info for team to display");
            return;
        }

        // The standings button reads "ladder" in NBL and NRL builds and "standings" elsewhere. On
        // click, NRL opens its own standings screen and every other build opens the tabbed
        // standings.
        View viewStandingsButton = rootView.findViewById(R.id.standings_button_item);

        if (Config.isNBLApp() || Config.isNRLApp()) {
            ((TextView)viewStandingsButton.findViewById(R.id.button_item_box_text)).setText(R.string.ladder);
        } else {
            ((TextView)viewStandingsButton.findViewById(R.id.button_item_box_text)).setText(R.string.standings);
        }

        viewStandingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Config.isNRLApp()) {
                    startActivity(new Intent(TeamActivity.this, StandingsTabActivity.class));
                } else {
                    startActivity(new Intent(TeamActivity.this, NrlStandingsActivity.class));
                }
            }
        });

    }
	
	
	
	private void populateStatRows(LinearLayout statRowsFrame, ArrayList<com.belravel.nba.mobile.statistics.team.data.TeamData.NamedValueStatArray> statRows)
	{
		// Each stat array adds a header view and then a row view to the frame. A missing or empty
		// header text is hidden, but the header view is still added.
		statRowsFrame.removeAllViews();
		
		for (com.belravel.nba.mobile.statistics.team.data.TeamData.NamedValueStatArray stats : statRows)
		{
			View statRow = inflate.inflate(R.layout.team_stat_row_view,	statRowsFrame, false);
			View statHeader = inflate.inflate(R.layout.header_in_page, statRowsFrame, false);
            TextView headerText = (TextView)statHeader.findViewById(R.id.header_in_page_text);
            if (stats.header != null && stats.header.length() != 0)
            {
                headerText.setText(stats.header);
            }
            else
            {
                headerText.setVisibility(View.GONE);
            }

            for(int i=0; i<stats.size(); i++)
            {
                NamedValueStat stat = stats.get(i);
                // Index i picks the box ids for this stat, so an array holding more than four
                // stats would index past statsRowViewIds.
                StatsRowViewIds ids = statsRowViewIds[i];

                // name
                TextView nameView = (TextView)statRow.findViewById(ids.name);
                nameView.setText(getStatsName(stat));
                // The spoken description is set from the stat's singular or plural name, while the
                // visible text is the full or short name depending on the device.
                setStatsContentDescription(nameView, stat);

                // value
                ((TextView)statRow.findViewById(ids.value)).setText(stat.value);

                // detail
                setStatDetail((TextView)statRow.findViewById(ids.detail), TeamActivity.this.getDetail(stat));

            }
            // Hide the boxes later than what we need
            for(int i=stats.size(); i<statsRowViewIds.length; i++)
            {
                // Boxes past the last stat are removed from layout. A two-stat array hides boxes 3
                // and 4, so the remaining boxes fill the row.
                statRow.findViewById(statsRowViewIds[i].box).setVisibility(View.GONE);
            }

            
            statRowsFrame.addView(statHeader);
			statRowsFrame.addView(statRow);
		}
	}

    // Helper functions to extrapolate general look of the layout
    /**
     * This function can be used to get a pre-filtered detail value depending on the spec of the device
     * @param stat
     * @return The proper detail corresponding to the user's device
     */
    private String getDetail(NamedValueStat stat)
    {
        // Tablets get the full detail text and phones get the short name. On phones setStatDetail
        // hides the detail view anyway, so that value is never shown.
        return Config.isTABLET ? stat.detail : stat.shortName;
    }

    /**
     * Index-based form of getDetail that picks the stat out of the array first.
     */
    private String getDetail(com.belravel.nba.mobile.statistics.team.data.TeamData.NamedValueStatArray statWrapper, int statIdx)
    {
        return getDetail(statWrapper.get(statIdx));
    }
    private void setStatDetail(TextView statDetail, String detail)
    {
        // Only tablets show the detail line. Elsewhere the view is gone whatever text it holds.
        if(!Config.isTABLET)
        {
            // If we aren't displaying on a tablet, then don't show the detail

            statDetail.setVisibility(View.GONE);
        }
        else
        {
            statDetail.setText ( detail );
            statDetail.setVisibility(View.VISIBLE);
        }
    }

    private String getStatsName(NamedValueStat stat)
    {
        // Tablets show the full stat name and other devices the short name.
        return Config.isTABLET ? stat.name : stat.shortName;
    }

    /**
     * Index-based form of getStatsName that picks the stat out of the array first.
     */
    private String getStatsName(com.belravel.nba.mobile.statistics.team.data.TeamData.NamedValueStatArray statWrapper, int statIdx)
    {
        return getStatsName(statWrapper.get(statIdx));
    }

    private void setStatsContentDescription(TextView tv, NamedValueStat stat){
        // 1 is singular, all others are plural

        if(tv == null){
            return;
        }

        // The value defaults to -1 when it does not parse as a number, so non-numeric values are
        // treated as plural.
        float value = -1;
        try{
            value = Float.parseFloat(stat.value);
        }
        catch(NumberFormatException e){
            // Do nothing
        }

        // Only a value equal to 1 uses the singular name. "1" and "1.0" both parse to 1, while
        // "12" or "--" use the plural. If the chosen singular or plural name is empty, the plain
        // name is used instead.
        if(value != 1){
            if(!TextUtils.isEmpty(stat.namePlural)){
                tv.setContentDescription(stat.namePlural);
            }
            else{
                tv.setContentDescription(stat.name);
            }
        }
        else{
            if(!TextUtils.isEmpty(stat.nameSingular)){
                tv.setContentDescription(stat.nameSingular);
            }
            else{
                tv.setContentDescription(stat.name);
            }
        }
    }

    /**
     * Index-based form that picks the stat out of the array and delegates.
     */
    private void setStatsContentDescription(TextView tv, com.belravel.nba.mobile.statistics.team.data.TeamData.NamedValueStatArray statWrapper, int statIdx){
        setStatsContentDescription(tv, statWrapper.get(statIdx));
    }

    private void populateNHLLeaders(GridLayout leadersFrame, final ArrayList<TeamLeaderData> leaders)
    {
        // Old leader views are always cleared. With an empty list the grid keeps whatever
        // visibility it had and nothing is added.
        leadersFrame.removeAllViews();
        if(leaders.isEmpty())
        {
            return;
        }

        for (final TeamLeaderData leader : leaders)
        {
            View player = inflate.inflate(R.layout.roster_player_nhl, leadersFrame, false);
            TextView leaderText = (TextView)player.findViewById(R.id.roster_player_leader_text);
            leaderText.setText(leader.heading);
            leaderText.setVisibility(View.VISIBLE);
            ((TextView)player.findViewById(R.id.roster_player_number)).setText(String.format("%s  %s", leader.number, leader.position));
            ((TextView)player.findViewById(R.id.roster_player_name)).setText(leader.name);
            // Height and weight are set to empty text for leaders, and the two stat fields get the
            // leader's first two stats.
            format.formatTextView(player, R.id.roster_player_height, "", true);
            format.formatTextView(player, R.id.roster_player_weight, "", true);
            format.formatTextView(player, R.id.roster_player_stat1, leader.stat0, true);
            format.formatTextView(player, R.id.roster_player_stat2, leader.stat1, true);
            final ImageView playerImage = (ImageView)player.findViewById(R.id.roster_player_thumb);
            // The thumbnail is requested only when an image URL exists. The missing-player image
            // stands in while loading and on error.
            if(!TextUtils.isEmpty(leader.imageUrl))
            {
                Picasso.get().load(leader.imageUrl).error(R.drawable.player_missing).placeholder(R.drawable.player_missing).into(playerImage);
            }
            player.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The tapped leader's player screen opens with the thumbnail as a shared
                    // element named "playerImage". The image URL is passed along so that screen
                    // can show the same picture.
                    Intent intent = PlayerActivity.getIntent(TeamActivity.this, leader.id);
                    intent.putExtra(TabletPlayerActivity.IMAGE_URL, leader.imageUrl);
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(TeamActivity.this, playerImage, "playerImage");
                    startActivity(intent, options.toBundle());
                }
            });
            leadersFrame.addView(player, new GridLayout.LayoutParams(teamRowSpec, teamColumnSpec));
        }
        leadersFrame.setVisibility(View.VISIBLE);
    }


    private void populateLeaders(GridLayout leadersFrame, ArrayList<LeaderGraphStatValue> leaders)
    {
        // Each entry shows its away leader, with the entry's title as the category label.
        leadersFrame.removeAllViews();

        for (LeaderGraphStatValue l : leaders)
        {
            View leaderView = this.inflate.inflate(R.layout.leader_view, null);
			populateLeaderView(leaderView, l.awayLeader, l.title);
            leadersFrame.addView(leaderView);
        }

        leadersFrame.setVisibility(View.VISIBLE);
    }

	private void populateLeaderView(View leaderView, LeaderGraphStatValue.Leader leader, String category)
	{
		((TextView)leaderView.findViewById(R.id.leader_view_player_name)).setText(leader.name);
		((TextView)leaderView.findViewById(R.id.leader_view_category)).setText(category);
		((TextView)leaderView.findViewById(R.id.leader_view_stat_primary)).setText(leader.stat0Text);
		((TextView)leaderView.findViewById(R.id.leader_view_stat_secondary)).setText(leader.stat1Text);
        final ImageView headshot = (ImageView)leaderView.findViewById(R.id.leader_view_thumb);
    	// A cached headshot is set at once. Otherwise the retrieval gets the headshot view as
    	// handler data, and the listener casts it back and sets the bitmap on the UI thread,
    	// because the callback may arrive on another thread.
    	if (ImageCache.containsImageForUrl(leader.imageUrl))
    	{
    		headshot.setImageBitmap(ImageCache.cachedImageForUrl(leader.imageUrl));
    	} 
    	else
    	{
    		ImageCache.ImageCacheListener listener = new ImageCache.ImageCacheListener()
    		{
                @Override
                public void onImageRetreived(String url, final Bitmap bitmap, Object handlerData)
    			{
                    final ImageView imageView = (ImageView)handlerData;
                    TeamActivity.this.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
    			}
    		};
    		ImageCache.retreiveImage(mainHandler, leader.imageUrl, listener, headshot);
    	}
        // The leader is stored as the view's tag and the activity is the click listener, so
        // onClick can recognise the view by its tag type and open that player.
        leaderView.setTag(leader);
        leaderView.setOnClickListener(this);
	}

    @Override
    public void onClick(View view)
    {
        // Views are matched by identity against the stored statistics and roster buttons first,
        // then by a leader tag. super.onClick always runs afterwards, whichever branch was taken.
        if (view.equals(buttonStats))
        {
            Intent statsIntent = new Intent(this, TeamStatisticsActivity.class);
            statsIntent.putExtra("team stats activity extra team id", teamId);
            startActivity(statsIntent);
        }
        else if (view.equals(buttonRoster))
        {
            Intent rosterIntent = new Intent(this, RedesignedSortRosterActivity.class);
            rosterIntent.putExtra(RedesignedSortRosterActivity.EXTRA_TEAM_ID, teamId);
            startActivity(rosterIntent);
        }
        else if ((view.getTag() != null) && (view.getTag() instanceof LeaderGraphStatValue.Leader))
        {
            LeaderGraphStatValue.Leader leader = (LeaderGraphStatValue.Leader)view.getTag();
            Intent rosterIntent  = new Intent(this, PlayerActivity.class);
            // The player id goes under the generic id extra, and the thumbnail inside the tapped
            // view is the shared element for the transition.
            rosterIntent.putExtra( "YinzMenuActivity id param", leader.id );

            final ImageView headshot = (ImageView)view.findViewById(R.id.leader_view_thumb);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, headshot, "playerImage");
            rosterIntent.putExtra(TabletPlayerActivity.IMAGE_URL, leader.imageUrl);

            startActivity(rosterIntent, options.toBundle());
        }
        super.onClick(view);
    }
    
    @Override
	protected int getAnalyticsMajorResource ( )
	{
		return R.string.analytics_res_major_team;
	}

	@Override
	protected String getAdobePageDetail()
	{
		// Reads teamData directly, so it assumes the team data has already been loaded.
		return teamData.name;
	}

    @Override
    protected boolean usesRefreshButton ( )
    {
        return true;
    }

    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars()
    {
        HashMap<String,String> ret = new HashMap<String, String>();
        return ret;
    }

    @Override
    public void onBackPressed()
    {
        // When the application implements the lifecycle callbacks, it gets the back press first,
        // and normal back handling runs only if it returns false. Otherwise the default back
        // handling runs directly.
        if ( getApplicationContext() instanceof YinzLifecycleCallbacks )
        {
            if ( getApplicationContext() instanceof YinzLifecycleCallbacks)
            {
                if (!((YinzLifecycleCallbacks) getApplicationContext()).onBackPressed(this))
                {
                    super.onBackPressed();
                }
            }
            else
            {
                super.onBackPressed();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged (Configuration config)
    {
        // The base class handles the change first, then the application is told when it implements
        // the lifecycle callbacks.
        super.onConfigurationChanged(config);
        if ( getApplicationContext() instanceof YinzLifecycleCallbacks )
        {
            ((YinzLifecycleCallbacks)getApplicationContext()).onConfigurationChanged(config);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result is handled by the base class first and then forwarded to the application
        // together with this activity.
        super.onActivityResult ( requestCode, resultCode, data );

        if ( getApplicationContext() instanceof YinzLifecycleCallbacks )
        {
            ((YinzLifecycleCallbacks)getApplicationContext()).onActivityResult(this, requestCode, resultCode, data );
        }
    }

    // NOTE: This is meant to be a flyweight class, so there should be zero functionality
    private static class StatsRowViewIds
    {
        /**
         * Holds the four view ids of one stat box in the stat row layout: the box itself and its
         * name, value and detail text views.
         */
        public StatsRowViewIds(int box, int name, int value, int detail)
        {
            this.box = box;
            this.name = name;
            this.value = value;
            this.detail = detail;
        }
        private final int box;
        private final int name;
        private final int value;
        private final int detail;
    }
    
}
