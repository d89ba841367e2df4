/*
 * Shows an injury report as a list of rows built from a loaded data node: one section per team,
 * then a trailing row made from mInjuryData.updated. createFragment packs the id, report type and
 * scrollable flag into arguments, and onCreate reads them back. The loader set up in initLoaders
 * picks its path from the report type, and loadWithNode turns the result into mInjuryData.
 * populate flattens that data into home and away row lists, joins them into rows and hands them to
 * the adapter. The rows are shown either in a ListView that opens a player screen on tap or as
 * views added to a plain LinearLayout, and sortTable reorders one team's section and redraws it
 * the same way.
 */
package com.belravel.nba.mobile.injury;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The fragment is its own item-click listener, and it is also passed to the InjuryAdapter created
 * in onCreateView.
 */
public class InjuryFragment extends LoadingSupportFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "InjuryFragment";

    @SuppressWarnings("unused")
    public static final String ARG_ID = "ARG_ID";

    /**
     * Loader type id, passed to the DataSupportLoader in initLoaders and matched again in
     * loadWithNode, so both places must use the same value.
     */
    private static final int TYPE_INJURY_DATA = 1;

    /**
     * Read from the arguments in onCreate; the loader sends it as the loading id, and it is also
     * reported as the analytics minor string.
     */
    protected String mId;
    /**
     * Stays null until loadWithNode runs; populate and sortTable read it directly, so they depend
     * on a load having completed first.
     */
    protected InjuryData mInjuryData;

    /**
     * Created in initLoaders; dispatchLoaders, dispatchLoadersRefresh and isLoading all
     * dereference it, so initLoaders must run before any of them.
     */
    protected DataSupportLoader mInjuryLoader;

    public static final String ARG_SCROLLABLE = "ARG_CARD_VIEW";

    /**
     * The report type stored under this key only decides which loading path getLoadingPath
     * returns.
     */
    @SuppressWarnings("unused")
    public static final String ARG_REPORT_TYPE = "ARG_REPORT_TYPE";

    /**
     * True puts the rows in the ListView; false builds every row view into layout_2 instead.
     */
    private boolean mScrollable;

    /**
     * homeTeamrows and awayTeamrows hold each team's section, and rows is their concatenation,
     * home first, refilled after every populate or sort.
     */
    ArrayList<InjuryRow> rows, homeTeamrows, awayTeamrows;
    public ArrayList<InjuryRow> injuryPlayersList, injuryPlayersListSorted, injuryPlayersListunSorted;
    private InjuryAdapter listAdapter;
    /**
     * Only one of list and layout_2 is visible at a time, chosen in onCreateView from mScrollable.
     */
    ListView list;
    LinearLayout layout_2;

    /**
     * @param id - a non-null id
     * @return new InjuryFragment
     */
    public static InjuryFragment createFragment(int reportType, String id, boolean scrollable) {
        // Android keeps a fragment's arguments when it re-creates the fragment, so the values are
        // passed in a Bundle and read back in onCreate rather than set on fields.
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putBoolean(ARG_SCROLLABLE, scrollable);
        InjuryFragment fragment = new InjuryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadWithNode(int type, Node node) {
        // Only TYPE_INJURY_DATA is handled; any other loader type leaves mInjuryData unchanged.
        switch (type) {
            case TYPE_INJURY_DATA:
                mInjuryData = new InjuryData(node);
                break;
        }
    }

    private void bind(View v) {
        layout_2 = (LinearLayout) v.findViewById(R.id.layout);
        list = (ListView) v.findViewById(R.id.list);
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();
        // Anonymous loader tied to this fragment; its overrides read mReportType and mId each time
        // they are called instead of capturing them here, so they see the values onCreate set.
        mInjuryLoader = new DataSupportLoader(TYPE_INJURY_DATA, this) {

            @Override
            protected int getLoadingPath() {

                // Report type 1 selects the team injury path, and every other value selects the
                // general injury path. This includes 0, which is what onCreate stores when the
                // argument is missing. For example, createFragment(1, id, true) loads
                // LOADING_PATH_TEAM_INJURY.
                if (mReportType != 1)
                    return R.string.LOADING_PATH_INJURY;
                else
                    return R.string.LOADING_PATH_TEAM_INJURY;
            }

            @Override
            protected String getLoadingId() {
                return mId;
            }

            @Override
            protected boolean cannedEnabled() {
                // cannedEnabled returns false and loadRequired returns true on every call,
                // whatever the report type or id.
                return false;
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }

        };
    }

    @Override
    protected void dispatchLoaders() {
        // The base class dispatch runs first, then the injury load starts with false as its cached
        // argument.
        super.dispatchLoaders();
        mInjuryLoader.dispatchLoad(false);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean cached) {
        // A refresh passes the caller's cached value through instead of the fixed false used by
        // dispatchLoaders.
        mInjuryLoader.dispatchLoad(cached);
    }

    @Override
    public boolean isLoading() {
        // Only the injury loader's state is reported as the fragment's loading state.
        return mInjuryLoader.isLoading();
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_injury;
    }

    @Override
    public String getAnalyticsMinorString() {
        // The report id is used as the analytics detail string.
        return mId;
    }

    /**
     * The default of 2 is replaced in onCreate by the argument value, and Bundle.getInt gives 0
     * when the key is absent.
     */
    protected int mReportType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for a fragment not built through createFragment, and the next
        // line would then throw, so that factory is the expected way to create this fragment.
        Bundle args = getArguments();
        mId = args.getString(ARG_ID);
        mScrollable = args.getBoolean(ARG_SCROLLABLE);
        mReportType = args.getInt(ARG_REPORT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.injury_fragment, container, false);
        bind(v);
        // The adapter starts empty and gets its rows in populate. It is created in both modes
        // because the non-scrollable path still builds each row through its getView.
        listAdapter = new InjuryAdapter(getContext(), this);

        if (mScrollable) {
            list.setAdapter(listAdapter);
            // Only the scrollable mode gets item clicks; row views added to layout_2 get no item
            // listener from this fragment.
            list.setOnItemClickListener(this);
            list.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);

        } else {
            // In the non-scrollable mode the ListView is hidden and never given the adapter, so
            // layout_2 is the only visible container.
            list.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);

        }


        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of any type other than PLAYER fall through the switch and do nothing.
        InjuryRow row = listAdapter.itemAtIndex(position);
        switch (row.type) {
            case PLAYER:
                // getContext returns null once the fragment is detached, so a click arriving late
                // starts no activity.
                if (getContext() != null)
                    startActivity(PlayerActivity.getIntent(getContext(), row.player.id));
                break;

        }
    }

    @Override
    protected void populate(int loaderType) {
        // New lists are made on every populate, so an order applied by sortTable is lost on
        // reload, while the localAsc flags keep their last values.
        rows = new ArrayList<InjuryRow>();
        homeTeamrows = new ArrayList<InjuryRow>();
        awayTeamrows = new ArrayList<InjuryRow>();

        // Exactly two teams give a home and an away section, exactly one team gives only a home
        // section, and any other count adds no team rows at all.
        if (mInjuryData.size() == 2) {
            InjuryTeam homeTeam = mInjuryData.get(0);
            // Each section starts with a team header row, and an empty team gets a NO_PLAYERS row
            // after the header.
            homeTeamrows.add(new InjuryRow(homeTeam));
            if (homeTeam.isEmpty()) {
                homeTeamrows.add(new InjuryRow(InjuryRow.Type.NO_PLAYERS));
            }
            // Team members are iterated as plain Objects and cast, so any element that is not an
            // InjuryPlayer throws ClassCastException here.
            for (Object o : homeTeam) {
                InjuryPlayer player = (InjuryPlayer) o;
                homeTeamrows.add(new InjuryRow(player));
            }
            InjuryTeam awayTeam = mInjuryData.get(1);
            awayTeamrows.add(new InjuryRow(awayTeam));
            if (awayTeam.isEmpty()) {
                awayTeamrows.add(new InjuryRow(InjuryRow.Type.NO_PLAYERS));
            }
            for (Object o : awayTeam) {
                InjuryPlayer player = (InjuryPlayer) o;
                awayTeamrows.add(new InjuryRow(player));
            }
        } else {
            if (mInjuryData.size() == 1) {
                InjuryTeam homeTeam = mInjuryData.get(0);
                homeTeamrows.add(new InjuryRow(homeTeam));
                if (homeTeam.isEmpty()) {
                    homeTeamrows.add(new InjuryRow(InjuryRow.Type.NO_PLAYERS));
                }
                for (Object o : homeTeam) {
                    InjuryPlayer player = (InjuryPlayer) o;
                    homeTeamrows.add(new InjuryRow(player));
                }
            }
        }
        // The updated row is added to the away list even when there is one team or none, so after
        // populate it is the last row. Example: two teams, home with 3 players and away empty,
        // give home = header + 3 players (4 rows) and away = header + NO_PLAYERS + updated (3
        // rows), 7 rows in total.
        awayTeamrows.add(new InjuryRow(mInjuryData.updated));

        rows.addAll(homeTeamrows);
        rows.addAll(awayTeamrows);
        // The adapter receives the same list object that sortTable later clears and refills.
        listAdapter.setItems(rows);

        // Clearing first stops a repeated populate from stacking duplicate row views in layout_2.
        if (layout_2 != null)
            layout_2.removeAllViews();
        if (mScrollable) {
            // In scrollable mode the ListView only needs to redraw from the adapter's new items.
            list.invalidateViews();
        } else {
            // Without a ListView, each row view is created through the adapter with no view to
            // reuse and appended in list order.
            for (int i = 0; i < rows.size(); i++) {
                View item = listAdapter.getView(i, null, layout_2);
                if (layout_2 != null)
                    layout_2.addView(item);
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Direction flags, one per column, each shared by both teams. Every tap flips the flag before
     * sorting, so starting from true, the first tap on a column uses the Desc comparator and the
     * second uses Asc. Tapping wed on the home team and then wed on the away team flips the same
     * flag twice.
     */
    boolean localAscWed = true, localAscThu = true, localAscFri = true, localAscName = true;


    // Toggles the sort order of the tapped column for the team matching name and rebuilds the rows.
    public void sortTable(View btnVRoot, View btnV, String name) {
        // All eight arrow images are hidden first, so after the branch below at most one arrow
        // shows, the one for the tapped column.
        btnVRoot.findViewById(R.id.desc_image).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.asc_image).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
        btnVRoot.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);

        // The tapped view's id picks the column; an id matching none of the four branches leaves
        // hiding the arrows as the only effect.
        if (btnV.getId() == R.id.injury_row_header_wed) {
            // With no teams loaded, nothing is sorted and the flag is not toggled.
            if (mInjuryData.size() > 0) {
                InjuryTeam team = mInjuryData.get(0);
                // The flag flips before the team check, so the same flag governs whichever team
                // was tapped.
                localAscWed = !localAscWed;
                // The name is compared case-insensitively with the first team's name only; any
                // other name, including one that matches no team, sends the sort to the away rows.
                if (name.equalsIgnoreCase(team.name)) {
                    if (localAscWed) {
                        // This column's arrows are looked up and checked for null here, and the
                        // matching view is then shown and the other hidden.
                        if (btnVRoot.findViewById(R.id.asc_image_wed) != null && btnVRoot.findViewById(R.id.desc_image_wed) != null) {
                            btnVRoot.findViewById(R.id.asc_image_wed).setVisibility(View.VISIBLE);
                            btnVRoot.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);
                        }
                        // The loop only checks that a PLAYER row exists. If one does, the whole
                        // section is sorted once, header row included, and the loop stops; a
                        // section without players keeps its order.
                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareAsc cmp = new WedCompareAsc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        if (btnVRoot.findViewById(R.id.asc_image_wed) != null && btnVRoot.findViewById(R.id.desc_image_wed) != null) {
                            btnVRoot.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);
                            btnVRoot.findViewById(R.id.desc_image_wed).setVisibility(View.VISIBLE);
                        }
                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareDesc cmp = new WedCompareDesc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    }

                    // rows is refilled home then away, so the sorted section replaces its old
                    // order while the other team's rows keep theirs.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    // The redraw matches populate: invalidate the ListView in scrollable mode,
                    // otherwise rebuild every row view into layout_2.
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            if (layout_2 != null)
                                layout_2.addView(item);

                        }
                    }
                } else {
                    // Away branch: same steps on awayTeamrows, which also holds the updated row
                    // added by populate, so that row takes part in the sort.
                    if (localAscWed) {
                        btnVRoot.findViewById(R.id.asc_image_wed).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image_wed).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareAsc cmp = new WedCompareAsc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image_wed).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image_wed).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                WedCompareDesc cmp = new WedCompareDesc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    // Both team lists are recombined, even though only the away list changed.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                }

            }
        } else if (btnV.getId() == R.id.injury_row_header_thu) {
            // The thu column repeats the wed steps with localAscThu, the Thu comparators and the
            // thu arrow images.
            if (mInjuryData.size() > 0) {
                // The team checked is still the first team, whichever column was tapped.
                InjuryTeam team = mInjuryData.get(0);
                localAscThu = !localAscThu;
                if (name.equalsIgnoreCase(team.name)) {
                    if (localAscThu) {
                        btnVRoot.findViewById(R.id.asc_image_thu).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareAsc cmp = new ThuCompareAsc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image_thu).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareDesc cmp = new ThuCompareDesc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    // Same refill and redraw as in the wed branch, so the adapter always holds
                    // home rows before away rows.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                } else {
                    if (localAscThu) {
                        btnVRoot.findViewById(R.id.asc_image_thu).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image_thu).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareAsc cmp = new ThuCompareAsc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image_thu).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image_thu).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                ThuCompareDesc cmp = new ThuCompareDesc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);
                        }
                    }
                }

            }
        } else if (btnV.getId() == R.id.injury_row_header_fri) {
            // The fri column repeats the same steps with localAscFri, the Fri comparators and the
            // fri arrow images.
            if (mInjuryData.size() > 0) {
                InjuryTeam team = mInjuryData.get(0);
                localAscFri = !localAscFri;
                if (name.equalsIgnoreCase(team.name)) {
                    if (localAscFri) {
                        btnVRoot.findViewById(R.id.asc_image_fri).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareAsc cmp = new FriCompareAsc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image_fri).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareDesc cmp = new FriCompareDesc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                } else {
                    if (localAscFri) {
                        btnVRoot.findViewById(R.id.asc_image_fri).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image_fri).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareAsc cmp = new FriCompareAsc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image_fri).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image_fri).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                FriCompareDesc cmp = new FriCompareDesc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    // The away list may have changed order, so rows is rebuilt from both lists
                    // before the redraw.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null) {
                        layout_2.removeAllViews();
                    }
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                }

            }
        } else if (btnV.getId() == R.id.injury_team) {
            // The team header id sorts with the Name comparators and uses asc_image and
            // desc_image, the arrows whose ids have no column suffix.
            if (mInjuryData.size() > 0) {
                InjuryTeam team = mInjuryData.get(0);
                // localAscName flips even when the tapped section holds no players, so the next
                // tap on either team starts from the opposite direction.
                localAscName = !localAscName;
                if (name.equalsIgnoreCase(team.name)) {
                    if (localAscName) {
                        btnVRoot.findViewById(R.id.asc_image).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image).setVisibility(View.GONE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareAsc cmp = new NameCompareAsc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image).setVisibility(View.VISIBLE);

                        for (InjuryRow row : homeTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareDesc cmp = new NameCompareDesc();
                                Collections.sort(homeTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                } else {
                    if (localAscName) {
                        btnVRoot.findViewById(R.id.asc_image).setVisibility(View.VISIBLE);
                        btnVRoot.findViewById(R.id.desc_image).setVisibility(View.GONE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareAsc cmp = new NameCompareAsc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    } else {
                        btnVRoot.findViewById(R.id.asc_image).setVisibility(View.GONE);
                        btnVRoot.findViewById(R.id.desc_image).setVisibility(View.VISIBLE);

                        for (InjuryRow row : awayTeamrows) {
                            if (row.type == InjuryRow.Type.PLAYER) {
                                NameCompareDesc cmp = new NameCompareDesc();
                                Collections.sort(awayTeamrows, cmp);
                                break;
                            }
                        }
                    }
                    // After this last refill the adapter and layout_2 show the name-sorted away
                    // section after the unchanged home section.
                    rows.clear();
                    rows.addAll(homeTeamrows);
                    rows.addAll(awayTeamrows);
                    listAdapter.setItems(rows);
                    if (layout_2 != null)
                        layout_2.removeAllViews();
                    if (mScrollable) {
                        list.invalidateViews();
                    } else {
                        for (int i = 0; i < rows.size(); i++) {

                            View item = listAdapter.getView(i, null, layout_2);
                            layout_2.addView(item);

                        }
                    }
                }

            }
        }
    }
}
