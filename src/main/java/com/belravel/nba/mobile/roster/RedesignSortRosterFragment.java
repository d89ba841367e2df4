/*
 * Shows one team's roster in a RecyclerView that can be re-sorted by name, number or position
 * through a three-tab bar. Arguments from getInstance supply the team id, a player-card preset and
 * the sort-buttons flag; the team id becomes the loading id and the sort-roster path becomes the
 * loading path. Each SortRosterData delivery is flattened into one player list with section header
 * entries, handed to RosterRecyclerViewAdapter and shown sorted by name. Tab changes re-sort the
 * same adapter and record a tab view in analytics, and auto-update is off.
 */
package com.belravel.nba.mobile.roster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.ui.fonts.FontTabLayout;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobile.roster.SortRosterActivity.SortSelection;
import com.belravel.nba.mobile.roster.adapter.RosterRecyclerViewAdapter;
import com.belravel.nba.mobile.roster.data.SortRosterData;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

import rx.Observable;

public class RedesignSortRosterFragment extends RxLoadingFragment<SortRosterData> implements TabLayout.OnTabSelectedListener {
    private RecyclerView.LayoutManager layoutManager;
    private RosterRecyclerViewAdapter adapter;
    private ViewGroup playerInfoHeader;
    private String analyticsKeyTabView;
    private SortRosterData dataRoster;
    private String playerCardPreset;
    private FontTabLayout tabLayout;
    ArrayList<FavoritePlayer> teamPlayers;
    private boolean showSortButtons;
    private View rootView;
    private String teamId;

    public static final String EXTRA_TEAM_ID = "sort roster activity extra team id";
    public static final String EXTRA_SHOW_SORT_BUTTONS = "show sort buttons";
    public static final String PLAYER_CARD_PRESET = "player card preset";


    /**
     * The three values travel in the arguments Bundle and are read back in onCreate.
     */
    public static RedesignSortRosterFragment getInstance(String teamIdParam, String presetName, boolean showSortButtons){
        RedesignSortRosterFragment fragment = new RedesignSortRosterFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamIdParam);
        args.putString(PLAYER_CARD_PRESET, presetName);
        args.putBoolean(EXTRA_SHOW_SORT_BUTTONS, showSortButtons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if(getArguments() != null){
            teamId = getArguments().getString(EXTRA_TEAM_ID);
            // A missing or null preset becomes "", so the later string comparison gets a non-null
            // value.
            playerCardPreset = getArguments().getString(PLAYER_CARD_PRESET, "");
            showSortButtons = getArguments().getBoolean(EXTRA_SHOW_SORT_BUTTONS);
        }

        if(getContext() != null) {
            // The adapter is created only if a context is present here; onCreateView hands this
            // same instance to the RecyclerView, and onDataAvailable fills it.
            adapter = new RosterRecyclerViewAdapter(getContext());
            adapter.setPlayerCardPreset(playerCardPreset);
        }

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.roster_activity,container,false);
        this.rootView = rootView.findViewById(R.id.root);
        playerInfoHeader = rootView.findViewById(R.id.roster_player_info_header);
        tabLayout = rootView.findViewById(R.id.sort_roster_activity_tab_layout);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setOnTabSelectedListener(this);
            // Tabs are added as name, number, position, and onTabSelected turns the tab position
            // directly into a SortSelection index, so this order and SortSelection's order have to
            // agree (shifted by one for NRL).
            TabLayout.Tab nameTab = tabLayout.newTab();
            nameTab.setText(getResources().getString(R.string.name));
            TabLayout.Tab numberTab = tabLayout.newTab();
            numberTab.setText(getResources().getString(R.string.number));
            TabLayout.Tab positionTab = tabLayout.newTab();
            positionTab.setText(getResources().getString(R.string.position));
            tabLayout.addTab(nameTab);
            tabLayout.addTab(numberTab);
            tabLayout.addTab(positionTab);
            if(showSortButtons){
                tabLayout.setVisibility(View.VISIBLE);
            }
        }

        if(getContext() != null) {
            RecyclerView rosterFrame = rootView.findViewById(R.id.roster_frame);
            if (rosterFrame != null) {
                rosterFrame.setAdapter(adapter);
                if (!Config.isTABLET) {
                    layoutManager = new LinearLayoutManager(getContext());
                    rosterFrame.setLayoutManager(layoutManager);
                } else {
                    // On tablets the grid has two columns in portrait and three in landscape.
                    if (isPortraitOrientation()) {
                        layoutManager = new GridLayoutManager(getContext(), 2);
                        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Section header items span every column, so each heading takes
                                // its own full-width row, while player cards take one column each.
                                if (adapter.getItemViewType(position) == R.layout.roster_section_header) {
                                    return 2;
                                }
                                return 1;
                            }
                        });
                        rosterFrame.setLayoutManager(layoutManager);
                    } else {
                        layoutManager = new GridLayoutManager(getContext(), 3);
                        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (adapter.getItemViewType(position) == R.layout.roster_section_header) {
                                    return 3;
                                }
                                return 1;
                            }
                        });
                        rosterFrame.setLayoutManager(layoutManager);
                    }
                }
                // Tells the RecyclerView that item changes do not alter its own size.
                rosterFrame.setHasFixedSize(true);
            }
        }



        View segButtons = rootView.findViewById(R.id.roster_seg_buttons);
        segButtons.setVisibility(View.GONE);

        // The info header above the list is shown only for the "NFL_F1" card preset.
        if (playerCardPreset.equals("NFL_F1")){
            playerInfoHeader.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    @Override
    protected void onDataAvailable(SortRosterData dataRoster) {
        // Sections are flattened in order: a section headed "Guards" with two players, followed by
        // one with an empty heading and one player, gives [header 0, player 0, player 0, player
        // 1], where the number is the section index.
        this.dataRoster = dataRoster;
        ArrayList<StatisticsPlayer> players = new ArrayList<>();
        // Counts every section, including those without a heading, so players keep their section's
        // position even where no header entry was added.
        int dupSectionIndex = 0;
        for (SortRosterSection section : this.dataRoster.sections) {
            if (!TextUtils.isEmpty(section.heading)) {
                StatisticsPlayer headerPlayer = new StatisticsPlayer(section.heading, dupSectionIndex);
                players.add(headerPlayer);
                // Header entries are StatisticsPlayer objects built from the heading and the
                // section index and flagged as headers.
                headerPlayer.setHeader(true);
            }
            for (StatisticsPlayer player : section.players) {
                player.sectionOrder = dupSectionIndex;
                players.add(player);
                // Reset explicitly so each real player is marked as a non-header, whatever flag it
                // held before.
                player.setHeader(false);
            }
            dupSectionIndex++;
        }
        adapter.updatePlayers(players);
        // Each new delivery resets the ordering to name, whichever tab was chosen before.
        selectList(SortSelection.NAME);
    }

    private void selectList(SortSelection sort) {
        // The tab view is recorded under the selection's enum name first; then the adapter is
        // re-sorted and redrawn in full.
        registerTabChange( sort.name() );

        adapter.updateSort(sort);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (!Config.isNRLApp()) {
            // Tab position p selects SortSelection.values()[p]; in the NRL app it selects
            // values()[p + 1], so tab 0 picks the second constant.
            selectList(SortSelection.values()[tab.getPosition()]);
        } else {
            // NRL maps each tab to the next sort selection
            selectList(SortSelection.values()[tab.getPosition() + 1]);
        }
        // Fonts are refreshed on select, unselect and reselect so each tab's styling follows its
        // current state.
        tabLayout.setFonts(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tabLayout.setFonts(tab);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabLayout.setFonts(tab);
    }


    @Override
    protected Class<SortRosterData> getClazz() {
        return SortRosterData.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.just(getResources().getString(R.string.LOADING_PATH_SORT_ROSTER));
    }

    @Override
    protected Observable<String> getLoadingIdObservable() {
        if (teamId == null) {
            // A null team id is sent as an empty id.
            return Observable.just("");
        }
        return Observable.just(teamId);
    }


    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_player_cards;
    }

    private void registerTabChange( String tabViewString )
    {
        // The previous tab view's key, if any, is ended before a new one starts, so at most one
        // tab view is open at a time.
        if ( this.analyticsKeyTabView != null )
            AnalyticsManager.endTabView( this.analyticsKeyTabView );

        this.analyticsKeyTabView = AnalyticsManager.startTabView( this.getAnalyticsMajorString(), this.getAnalyticsMinorString(), tabViewString );

        // track in adobe
        AdobeManager.trackTabView( this.getAnalyticsMajorString(), this.getAnalyticsMinorString(), tabViewString );
    }

    @Override
    public boolean shouldAutoUpdate() {
        return false;
    }
}
