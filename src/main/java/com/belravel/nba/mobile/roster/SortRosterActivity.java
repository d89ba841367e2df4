/*
 * Shows one team's roster as a list the user can reorder by jersey number, name or position. The
 * base loading activity fetches the roster path for the team id and hands the parsed node to
 * loadWithNode. populate then flattens the sections into one adapter list with heading rows and
 * reapplies the current sort. Tabs and the hidden segmented buttons both route through selectList,
 * which keeps the adapter's sort and the button states in step. When Config.isNBADLeagueApp()
 * holds, a second loader also fetches league players, grouped by last-name initial, to pass along
 * when a player row is opened.
 */
package com.belravel.nba.mobile.roster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobile.roster.adapter.RosterRecyclerViewAdapter;
import com.belravel.nba.mobile.roster.data.SortRosterData;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.statistics.player.TabletPlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortRosterActivity extends LoadingActivity implements
        TabLayout.OnTabSelectedListener {
    /**
     * Intent extra key whose string value becomes teamId, read in onCreate.
     */
    public static final String EXTRA_TEAM_ID = "sort roster activity extra team id";
    private String teamId;
    /**
     * Current sort. It defaults to NUMBER and populate reapplies it after every load, so a refresh
     * keeps the user's choice.
     */
    private SortSelection selectedList = SortSelection.NUMBER;
    private SortRosterData dataRoster;

    private RosterRecyclerViewAdapter adapter;
    private View rootView;
    private View buttonName;
    private View buttonNumber;
    private View buttonPosition;

    private String tabViewKey = null;

    private DataLoader loader;
    private DataLoader.LoadFunctionWrapper wrapper;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * League player list built by parseNode, only on the isNBADLeagueApp build. It stays null on
     * other builds and until that load's callback runs.
     */
    ArrayList<FavoritePlayer> teamPlayers;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Other builds map by tab label: fromString upper-cases the text, so a "Number" label
        // selects NUMBER.
        if (!Config.isNRLApp()) {
            selectList(SortSelection.fromString((String)tab.getText()));
        } else {
            // On NRL builds there is no number tab, so tab 0 is the name tab and tab 1 is the
            // position tab.
            selectList(tab.getPosition() == 0 ? SortSelection.NAME : SortSelection.POSITION);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public enum SortSelection {
        NAME,
        NUMBER,
        POSITION;

        /**
         * Case-insensitive match on the enum name. Any other text, including a translated label,
         * falls through to NAME.
         */
        public static SortSelection fromString(String string) {
            switch (string.toUpperCase()) {
                case "NUMBER":
                    return SortSelection.NUMBER;
                case "POSITION":
                    return SortSelection.POSITION;
                case "NAME":
                default:
                    return SortSelection.NAME;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // teamId and the adapter are set before super.onCreate so they already exist if the base
        // class builds views or asks for the loading id during that call.
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        adapter = new RosterRecyclerViewAdapter(this);
        super.onCreate(savedInstanceState);

        // With the extra league-player load, the list is shown only once that load's populate
        // callback runs, so the roster stays hidden until then.
        if (Config.isNBADLeagueApp()) {
            RecyclerView rosterRecyclerView = findViewById(R.id.roster_frame);
            // hides recyclerview until data loaded
            rosterRecyclerView.setVisibility(View.INVISIBLE);
            loader = new DataLoader(0, this) {
                @Override
                protected int getLoadingPath() {
                    return R.string.LOADING_PATH_LEAGUE_PLAYERS;
                }
            };

            wrapper = new DataLoader.LoadFunctionWrapper() {

                @Override
                public void loadCallback(Node node) {
                    // Stores the grouped list so onClick can attach it to the player intent.
                    teamPlayers = parseNode(node);
                }

                @Override
                public void loadJSONCallback(String JSONString) {

                }

                @Override
                public void populateCallback() {
                    rosterRecyclerView.setVisibility(View.VISIBLE);
                }
            };

            loader.dispatchLoad(wrapper, false);
        }
    }

    @Override
    protected void populateTitlebar() {
        // A title that is already set is kept; only an empty one falls back to the build's
        // sort-roster string.
        if (TextUtils.isEmpty(mTitle)) {
            if (!Config.isNRLApp()) {
                mTitle = getResources().getString(R.string.sort_roster);
            } else {
                mTitle = getResources().getString(R.string.sort_roster_nrl);
            }

        }
        super.populateTitlebar();
    }

    @Override
    protected String getLoadingId() {
        // This build expects the id as a query parameter, e.g. team 12 becomes "?teamId=12". The
        // other builds send the raw id, or an empty string when no id was passed.
        if (Config.isBigEastApp())
            return "?teamId=" + teamId;

        if (Config.isNBADLeagueApp() || Config.isNBLApp())
            return (teamId == null) ? "" : teamId;

        return (teamId == null) ? "" : teamId;
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_SORT_ROSTER;
    }

    @Override
    protected void loadWithNode(Node node) {
        // Only parses here; views are touched later in populate, after loading finishes.
        dataRoster = new SortRosterData(node);
    }

    @Override
    protected boolean loadRequired() {
        // Always returns true, so each load or refresh fetches the roster again.
        return true;
    }

    /**
     * Flattens the sections into one list for the adapter. Each section with a non-empty heading
     * gets a header row first, and every row carries the section's index. For sections "Guards" (2
     * players) and an unnamed one (1 player), the list is: the Guards header, two players with
     * index 0, then one player with index 1 and no header.
     */
    protected void populate() {
        ArrayList<StatisticsPlayer> allPlayers = new ArrayList<>();
        int sectionCount = dataRoster.sections.size();

        int sectionIndex = 0;
        for (SortRosterSection schedSection : dataRoster.sections) {
            if (!TextUtils.isEmpty(schedSection.heading)) {
                StatisticsPlayer header = new StatisticsPlayer(schedSection.heading, sectionIndex);
                allPlayers.add(header);
                header.setHeader(true);
            }

            for (StatisticsPlayer player : schedSection.players) {
                player.sectionOrder = sectionIndex;
                allPlayers.add(player);
                player.setHeader(false);
            }
            sectionIndex++;
        }

        adapter.updatePlayers(allPlayers);
        // Reapplies the saved sort to the fresh list and updates the button states.
        selectList(selectedList);
        adapter.notifyDataSetChanged();

        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Single entry point for a sort change from tabs, buttons or populate. It records the choice
     * with the base class under the enum name, re-sorts the adapter, and refreshes the rows and
     * button states.
     */
    private void selectList(SortSelection whichList) {
        registerTabChange(whichList.name());
        this.selectedList = whichList;
        adapter.updateSort(selectedList);
        adapter.notifyDataSetChanged();

        setButtons(selectedList);
    }

    /**
     * Exactly one button is selected, matching the chosen sort.
     */
    private void setButtons(SortSelection whichList) {
        buttonName.setSelected(whichList == SortSelection.NAME);
        buttonNumber.setSelected(whichList == SortSelection.NUMBER);
        buttonPosition.setSelected(whichList == SortSelection.POSITION);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.roster_activity);

        // Hidden until populate has data to show.
        rootView = findViewById(R.id.root);
        if (rootView != null)
            rootView.setVisibility(View.INVISIBLE);

        // Initialize tab layout
        TabLayout tabLayout = findViewById(R.id.sort_roster_activity_tab_layout);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setOnTabSelectedListener(this);
        }

        // Stays null on the isNRLApp build, where no number tab is created.
        TabLayout.Tab numberTab = null;

        if (!Config.isNRLApp()) {
            numberTab = tabLayout.newTab();
            numberTab.setText(getResources().getString(R.string.number));
        }

        TabLayout.Tab nameTab =  tabLayout.newTab();
        nameTab.setText(getResources().getString(R.string.name));

        TabLayout.Tab positionTab = tabLayout.newTab();
        positionTab.setText(getResources().getString(R.string.position));

        RecyclerView rosterRecyclerView = findViewById(R.id.roster_frame);
        if (rosterRecyclerView != null) {
            rosterRecyclerView.setAdapter(adapter);

            // Phones use a single column. Tablets use a grid of 2 columns in portrait and 3 in
            // landscape, where section header rows span the full width and player rows take one
            // cell.
            if (!Config.isTABLET){
                layoutManager = new LinearLayoutManager(this);
                rosterRecyclerView.setLayoutManager(layoutManager);
            } else if (isPortraitOrientation()){
                layoutManager = new GridLayoutManager(this, 2);
                ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if(adapter.getItemViewType(position) == R.layout.roster_section_header){
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
                rosterRecyclerView.setLayoutManager(layoutManager);
            } else {
                layoutManager = new GridLayoutManager(this, 3);
                ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if(adapter.getItemViewType(position) == R.layout.roster_section_header){
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                rosterRecyclerView.setLayoutManager(layoutManager);
            }

            rosterRecyclerView.setHasFixedSize(true);
        }

        // The segmented buttons are hidden because the tabs take their place. They are still
        // looked up and wired because setButtons and onClick use them.
        View segButtons = findViewById(R.id.roster_seg_buttons);

        if (segButtons != null)
            segButtons.setVisibility(View.GONE);

        if (segButtons != null)
            buttonName = segButtons.findViewById(R.id.button_segmented_center);

        buttonName.setOnClickListener(this);

        if (segButtons != null)
            buttonNumber = segButtons.findViewById(R.id.button_segmented_left);

        buttonNumber.setOnClickListener(this);

        if (segButtons != null)
            buttonPosition = segButtons.findViewById(R.id.button_segmented_right);

        buttonPosition.setOnClickListener(this);

        // Tabs are added last because adding the first tab to a TabLayout selects it and calls
        // onTabSelected, which reaches setButtons, so the button fields must already be set. Tab
        // order is number (when present), name, then position, which the isNRLApp index mapping
        // relies on.
        if (!Config.isNRLApp()) {
            tabLayout.addTab(numberTab);
        }

        tabLayout.addTab(nameTab);
        tabLayout.addTab(positionTab);
    }

    @Override
    public void onClick(View v) {
        // Each button acts only when it changes the current sort.
        if (v.equals(buttonName)) {
            if (selectedList != SortSelection.NAME) {
                setButtons(SortSelection.NAME);
                selectList(SortSelection.NAME);
            }

        } else if (v.equals(buttonNumber)) {
            if (selectedList != SortSelection.NUMBER) {
                setButtons(SortSelection.NUMBER);
                selectList(SortSelection.NUMBER);
            }

        } else if (v.equals(buttonPosition)) {
            if (selectedList != SortSelection.POSITION) {
                setButtons(SortSelection.POSITION);
                selectList(SortSelection.POSITION);
            }

        } else if (v.getTag() != null && v.getTag() instanceof StatisticsPlayer && !Config.isBigEastApp()) {

            // Any other view tagged with a StatisticsPlayer is a roster row. It opens the player
            // screen, sharing the row thumbnail under the transition name "playerImage". On the
            // isBigEastApp build, rows do nothing here.
            StatisticsPlayer player = (StatisticsPlayer) v.getTag();
            Intent intent = PlayerActivity.getIntent(this, player.id);

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    v.findViewById(R.id.roster_player_thumb),
                    "playerImage");

            // The league list is loaded only on this build, so only here is it passed along.
            if (Config.isNBADLeagueApp())
                intent.putExtra("Player activity extra player list", teamPlayers);

            intent.putExtra(TabletPlayerActivity.IMAGE_URL, player.imageUrl);
            startActivity(intent, options.toBundle());
        }
        // Runs for every click, including handled ones, so the base class can process its own
        // views.
        super.onClick(v);
    }

    /**
     * Turns the feed's Player children into a list sorted by sortField, with a heading entry
     * before each new last-name initial. Headings are FavoritePlayer objects with id "-1" and the
     * letter in the last-name position. For sorted last names Adams, Allen, Brown, the result is:
     * A, Adams, Allen, B, Brown. An empty feed gives an empty list.
     */
    private ArrayList<FavoritePlayer> parseNode(Node n) {
        ArrayList<FavoritePlayer> unsortedPlayers = new ArrayList<FavoritePlayer>();

        for (Node playerNode : n.getChildrenWithName("Player")) {
            FavoritePlayer player = new FavoritePlayer(
                    playerNode.getAttributeWithName("Id"),
                    playerNode.getAttributeWithName("ExternalId"),
                    playerNode.getAttributeWithName("FirstName"),
                    playerNode.getAttributeWithName("LastName"),
                    playerNode.getAttributeWithName("NameRank"));
            unsortedPlayers.add(player);
        }

        Collections.sort(unsortedPlayers, new Comparator<FavoritePlayer>() {
            @Override
            public int compare(FavoritePlayer o1, FavoritePlayer o2) {
                // Null entries sort first; otherwise order follows sortField's natural ordering.
                if (o1 == o2) return 0;
                if (o1 == null) return -1;
                if (o2 == null) return 1;
                return o1.sortField.compareTo(o2.sortField);
            }
        });

        ArrayList<FavoritePlayer> players = new ArrayList<>();

        // Add in section headings
        for (int i = 0; i < unsortedPlayers.size(); i++) {
            // The first player always opens a group; later ones open a group only when their
            // initial differs from the previous player's.
            if (i == 0)
                players.add(new FavoritePlayer("-1", null, null, unsortedPlayers.get(0).lastName.substring(0, 1), null));
            else {
                if (!unsortedPlayers.get(i).lastName.substring(0, 1).equals(unsortedPlayers.get(i - 1).lastName.substring(0, 1)))
                    players.add(new FavoritePlayer("-1", null, null, unsortedPlayers.get(i).lastName.substring(0, 1), null));
            }
            players.add(unsortedPlayers.get(i));
        }


        return players;
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_player_cards;
    }

    public String getAnalyticsMinorString() {
        // This build reports the team id to analytics instead of the base value.
        if (Config.isNBADLeagueApp()) {
            return teamId;
        }

        return super.getAnalyticsMinorString();
    }

    @Override
    protected boolean usesRefreshButton() {
        return true;
    }
}
