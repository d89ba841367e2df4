/*
 * Shows per-player stat tables for a game's home and away teams, switched by two segmented
 * buttons. The game id and the GamePlayerData come from arguments or from saved state, and both
 * are written back in onSaveInstanceState. A DataSupportLoader fetches the player data only when
 * the flags say it is needed, and loadWithNode replaces the data. populate then fills both team
 * frames with a definitions panel, a heading and stat rows for each section. It then picks a team,
 * or shows a no-stats message when both teams are empty. Clicks switch teams or open a player's
 * page from a stat row.
 */
package com.belravel.nba.mobile.gamestats.player.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.fragment.GameStatsTabFragment;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerData;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerSection;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class BoxPlayersFragment extends GameStatsTabFragment implements View.OnClickListener {

    /**
     * Argument keys used by newInstance; the save-instance keys below are used only for state
     * saved across recreation.
     */
    public final static String ARGUMENT_GAME_ID = "Box Players Fragment Game Id";
    public final static String ARGUMENT_BOX_PLAYER_DATA = "Box Score Player Fragment Box Player Data";

    public final static String SAVE_INSTANCE_GAME_ID = "Box player fragment game id";
    public final static String SAVE_INSTANCE_BOX_PLAYER_DATA = "Box player fragment box player data";

    /**
     * Loader type id handed to this fragment's DataSupportLoader.
     */
    private static final int LOADER_TYPE_BOX_PLAYER = 2;

    private LinearLayout homeFrame;
    private LinearLayout awayFrame;
    private View rootView;

    private DataSupportLoader playersLoader;
    private GamePlayerData playersData;

    private GamePlayerData.Team selectedTeam;

    private Button homeButton;
    private Button awayButton;

    private String gameId;

    /**
     * Set when onCreate gets saved state, so data restored from that state is not fetched again.
     */
    private boolean restoringState;
    /**
     * Set only on a fresh creation and cleared at the end of populate; at most one of the two
     * flags starts true.
     */
    private boolean firstLoad;

    public static BoxPlayersFragment newInstance(String gameId, GamePlayerData data) {

        BoxPlayersFragment fragment = new BoxPlayersFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_GAME_ID, gameId);
        args.putSerializable(ARGUMENT_BOX_PLAYER_DATA, data);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The restore runs before super.onCreate, so the id and data are in place for whatever the
        // superclass starts.
        if (savedInstanceState != null)
        {
            playersData = (GamePlayerData) savedInstanceState.getSerializable(SAVE_INSTANCE_BOX_PLAYER_DATA);
            gameId = savedInstanceState.getString(SAVE_INSTANCE_GAME_ID);
            restoringState = true;
        }
        else
        {
            firstLoad = true;
        }

        super.onCreate(savedInstanceState);

        // A null id means no id came from saved state, so the id and data are read from the
        // arguments instead.
        if (gameId == null) {
            gameId = getArguments().getString(ARGUMENT_GAME_ID);
            playersData = (GamePlayerData) getArguments().getSerializable(ARGUMENT_BOX_PLAYER_DATA);

            DLog.v("Game Id for box score: "+gameId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The data is saved only when present; the id is always saved, even when null.
        if (playersData != null) {
            outState.putSerializable(SAVE_INSTANCE_BOX_PLAYER_DATA, playersData);
        }
        outState.putSerializable(SAVE_INSTANCE_GAME_ID, gameId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.box_players_fragment, container, false);
        // The root stays invisible until populate has filled the frames.
        rootView.setVisibility(View.INVISIBLE);

        // In NRL and NBL apps home and away trade places: home uses the away frame and the left
        // button. Other apps put home in the home frame on the right button.
        if (Config.isNRLApp() || Config.isNBLApp()) {
            awayFrame = rootView.findViewById(R.id.home_stats_frame);
            homeFrame = rootView.findViewById(R.id.away_stats_frame);
        } else {
            homeFrame = rootView.findViewById(R.id.home_stats_frame);
            awayFrame = rootView.findViewById(R.id.away_stats_frame);
        }

        View segLayout = rootView.findViewById(R.id.box_players_seg_buttons);

        if (Config.isNRLApp() || Config.isNBLApp()) {
            awayButton = segLayout.findViewById(R.id.button_segmented_right);
            homeButton = segLayout.findViewById(R.id.button_segmented_left);
        } else {
            homeButton = segLayout.findViewById(R.id.button_segmented_right);
            awayButton = segLayout.findViewById(R.id.button_segmented_left);
        }

        homeButton.setOnClickListener(this);
        awayButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();

        playersLoader = new DataSupportLoader(LOADER_TYPE_BOX_PLAYER, this) {
            @Override
            protected int getLoadingPath() {
                if (!Config.isNCAAApp()) {
                    return R.string.LOADING_PATH_GAMESTATS_PLAYER;
                } else {
                    return R.string.LOADING_PATH_NCAA_GAMESTATS_PLAYER;
                }
            }

            @Override
            protected boolean cannedEnabled() {
                // Canned data is used only when the superclass reports a non-zero canned id.
                return getCannedLoadingId() != 0;
            }

            @Override
            protected String getLoadingId() {
                DLog.v("Loader game id: " + gameId);
                return gameId;
            }

            @Override
            protected boolean loadRequired() {
                // This reduces to: data is null, or neither flag is set. A fresh fragment given
                // data (firstLoad true) skips the load, and so does a restored fragment with data
                // (restoringState true). After populate clears firstLoad, a fresh fragment loads
                // again on the next request, while a restored one keeps skipping as long as it
                // holds data.
                return (!firstLoad || playersData == null) && (!restoringState || playersData == null);
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }
        };
    }

    @Override
    protected void dispatchLoaders()
    {
        super.dispatchLoaders();
        playersLoader.dispatchLoad(true);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean canReset) {
        super.dispatchLoadersRefresh(canReset);

        playersLoader.refresh(canReset);
    }

    @Override
    public boolean isLoading ()
    {
        // Only this fragment's own loader is reported, not any loader the superclass dispatches.
        return playersLoader.isLoading();
    }

    @Override
    protected void loadWithNode(int loaderType, Node node) {
        DLog.v("Loading Fragment player data with node:");
        // The loader type is ignored; each node replaces the whole data object.
        playersData = new GamePlayerData(node, gameId);
    }

    @Override
    protected void populateViews() {
    }

    @Override
    protected void populate(int loaderType) {
        super.populate(loaderType);

        FragmentActivity context = getActivity();

        // Check for context in case we removed the fragment quickly before load finished
        if (context == null) {
            return;
        }

        // Every section adds its own definitions panel, then its heading, then its rows. A team
        // with three sections therefore shows the definitions panel three times.
        for (GamePlayerSection gps : playersData.homeTeam) {
            View heading = inflate.inflate(R.layout.header_in_page, null);
            TextView headerText = heading.findViewById(R.id.header_in_page_text);
            headerText.setText(gps.heading);
            // Bottom padding of one content margin separates the heading from its rows.
            heading.setPadding(0,0,0, (int) getResources().getDimension(R.dimen.activity_content_margin));
            StatsGroupView statRows = new StatsGroupView(context);
            // Row clicks come back to onClick, which opens the player page.
            statRows.setRowClickListener(this);
            statRows.setData(StatsGroupStatRow.StatType.NUMBER_POS, gps, gps.players, true, true);

            StatDefinitionsView definitionsView = new StatDefinitionsView(homeFrame.getContext(), playersData.statDefinitions);
            homeFrame.addView(definitionsView);

            homeFrame.addView(heading);
            homeFrame.addView(statRows);
        }

        for (GamePlayerSection gps : playersData.awayTeam) {
            View heading = inflate.inflate(R.layout.header_in_page, null);
            TextView headerText = heading.findViewById(R.id.header_in_page_text);
            headerText.setText(gps.heading);
            heading.setPadding(0,0,0, (int) getResources().getDimension(R.dimen.activity_content_margin));
            StatsGroupView statRows = new StatsGroupView(context);
            statRows.setRowClickListener(this);
            statRows.setData(StatsGroupStatRow.StatType.NUMBER_POS, gps, gps.players, true, true);

            StatDefinitionsView definitionsView = new StatDefinitionsView(awayFrame.getContext(), playersData.statDefinitions);
            awayFrame.addView(definitionsView);

            awayFrame.addView(heading);
            awayFrame.addView(statRows);
        }

        //select the default team if none is selected
        if (selectedTeam == null) {
            // An earlier choice survives a later populate; the data's default applies only when
            // nothing is chosen.
            selectedTeam = playersData.defaultTeam;
        }

        // Clearing this makes later loadRequired checks fetch again unless the state was restored.
        firstLoad = false;

        if (playersData.homeTeam.isEmpty() && playersData.awayTeam.isEmpty()) {
            // With no sections on either side the buttons are hidden and selectTeam is not called.
            rootView.findViewById(R.id.box_players_no_stats).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.box_players_seg_buttons).setVisibility(View.GONE);
        } else {
            // Selecting before setting the button text means the visibility and the bold style are
            // applied before the names appear.
            selectTeam(selectedTeam);
            homeButton.setText(playersData.homeTeam.full_name);
            awayButton.setText(playersData.awayTeam.full_name);
        }

        rootView.setVisibility(View.VISIBLE);
    }

    private void selectTeam(GamePlayerData.Team team)
    {
        // Exactly one button gets the selected state and the bold typeface, and only its frame
        // stays visible. A team that is neither Home nor Away hides both frames.
        selectedTeam = team;

        homeButton.setSelected(selectedTeam == GamePlayerData.Team.Home);
        homeButton.setTypeface(selectedTeam == GamePlayerData.Team.Home ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        awayButton.setSelected(selectedTeam == GamePlayerData.Team.Away);
        awayButton.setTypeface(selectedTeam == GamePlayerData.Team.Away ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        awayFrame.setVisibility(selectedTeam == GamePlayerData.Team.Away ? View.VISIBLE : View.GONE);
        homeFrame.setVisibility(selectedTeam == GamePlayerData.Team.Home ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if( v.equals(homeButton) ) {
            // Clicking the team that is already selected does nothing.
            if (selectedTeam != GamePlayerData.Team.Home) selectTeam(GamePlayerData.Team.Home);
        } else if( v.equals(awayButton) ) {
            if (selectedTeam != GamePlayerData.Team.Away) selectTeam(GamePlayerData.Team.Away);
        } else if (v instanceof StatsGroupStatRow) {
            // Row clicks are swallowed for this app, so no player page opens.
            if(Config.isBigEastApp()) {
                //In BigEast no links should exist on any player page
                return;
            }

            // The row's tag holds a StatRow, and that row's own tag is passed to
            // PlayerActivity.getIntent.
            StatsGroupView.StatRow stat = (StatsGroupView.StatRow) ((StatsGroupStatRow)v).getTag();
            startActivity(PlayerActivity.getIntent(getActivity(), stat.tag));
        }
    }

    @Override
    public int getType () {
        // Fixed tab type value for this fragment.
        return 1;
    }
}
