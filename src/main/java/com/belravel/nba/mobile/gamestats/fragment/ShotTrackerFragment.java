package com.belravel.nba.mobile.gamestats.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife2;

import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.shottracker.PlayerPopup;
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerActivity;
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerTable;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotBreakdown;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotRegion;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerPlayer;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerShot;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerTeam;
import com.belravel.nba.mobileapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class ShotTrackerFragment extends GameLoadingFragment<ShotTrackerData> implements PlayerPopup.PlayerSelectionListener {

    public static final String TAG = "ShotTrackerFragment";
    public static final String EXTRA_GAME_ID = "play by play activity game id";
    private static final int LOADER_TYPE_BOX_TRACKER = 3;

    FontButton buttonAway;

    FontButton buttonHome;

    FontButton button1st;

    FontButton button2nd;

    FontButton button3rd;

    FontButton button4th;

    FontButton buttonOT;

    ImageView shotCourtImage;

    AbsoluteIconView shotCourt;

    ShotTrackerTable table;

    FontTextView flowPreviewText;

    /**
     * Represents what team we are displaying icons for.
     */
    private TeamSelection teamSelection;
    private FilterType filterType;
    private ShotTrackerPlayer selectedPlayer;
    private Set<ShotTrackerShot.Quarter> selectedQuarters;
    /**
     * The inflated layout of this fragment
     */
    private View rootView;

    /**
     * The spinner used to filter by player.
     */
    private Spinner spinnerFilter;
    /**
     * The spinner entries for the players of each team.
     */
    private ArrayList<KeyValuePair<String>> homeSpinnerArray;

    private ArrayList<KeyValuePair<String>> awaySpinnerArray;
    private HashMap<ShotTrackerShot, AbsoluteIconView.Icon> icons;

    public ShotTrackerFragment() {
        super(LOADER_TYPE_BOX_TRACKER);
    }

    private void bind(View view) {
        buttonAway = view.findViewById(R.id.st_button_team_away);
        buttonHome = view.findViewById(R.id.st_button_team_home);
        button1st = view.findViewById(R.id.st_button_1st);
        button2nd = view.findViewById(R.id.st_button_2nd);
        button3rd = view.findViewById(R.id.st_button_3rd);
        button4th = view.findViewById(R.id.st_button_4th);
        buttonOT = view.findViewById(R.id.st_button_ot);
        shotCourtImage = view.findViewById(R.id.st_shot_court_image);
        shotCourt = view.findViewById(R.id.st_shot_court);
        table = view.findViewById(R.id.st_stat_table);
        flowPreviewText = view.findViewById(R.id.flow_preview_text);

        ButterKnife2.OnClick(view, R.id.st_button_team_home, this::onClickHomeTeam);
        ButterKnife2.OnClick(view, R.id.st_button_team_away, this::onClickAwayTeam);
        ButterKnife2.OnClick(view, new int[]{R.id.st_button_1st,
                R.id.st_button_2nd,
                R.id.st_button_3rd,
                R.id.st_button_4th,
                R.id.st_button_ot}, this::toggleButtonClicked);
    }

    public static Fragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_GAME_ID", gameId);
        ShotTrackerFragment fragment = new ShotTrackerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All periods start selected. OT is dropped in populate() when the game has none.
        selectedQuarters = new HashSet<>();
        selectedQuarters.add(ShotTrackerShot.Quarter.Q1);
        selectedQuarters.add(ShotTrackerShot.Quarter.Q2);
        selectedQuarters.add(ShotTrackerShot.Quarter.Q3);
        selectedQuarters.add(ShotTrackerShot.Quarter.Q4);
        selectedQuarters.add(ShotTrackerShot.Quarter.OT);

        filterType = FilterType.ALL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.shot_tracker_activity, container, false);
        // The view stays hidden until populate() has real data. It is made visible only at the end
        // of populate(), after buttons, icons and the table are filled.
        rootView.setVisibility(View.INVISIBLE);
        bind(rootView);

        buttonAway.setEnabled(false);
        buttonHome.setEnabled(false);
        button1st.setEnabled(false);
        button2nd.setEnabled(false);
        button3rd.setEnabled(false);
        button4th.setEnabled(false);
        buttonOT.setEnabled(false);

        // Modify the color of the icon to match the primary team color
        ((ImageView) rootView.findViewById(R.id.shot_tracker_icon)).setColorFilter(getResources().getColor(R.color.team_primary), PorterDuff.Mode.SRC_IN);

        // Measured sizes are only known after the first layout pass, so this runs on a later
        // message-queue turn. The isAdded() check skips the resize if the fragment was detached in
        // the meantime. Giving shotCourt the image's exact size keeps shot x/y coordinates lined
        // up with the court drawing.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Check if fragment has been added
                if (isAdded()) {
                    // Get the dimensions of the shotCourtImage
                    int width = shotCourtImage.getMeasuredWidth();
                    int height = shotCourtImage.getMeasuredHeight();
                    // Re-define shotCourt to use this dimension.
                    shotCourt.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_GAMESTATS_TRACKER;
    }

    @Override
    protected void loadWithNode(int loaderType, Node node) {
        // Parse the data and pass it to the data value.
        setData(new ShotTrackerData(node, mGameId));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void populate(int loaderType) {
        // Make sure that we have data
        if (getData() == null || !isAdded()) {
            return;
        }

        // Check for unavailable message
        if (getData().isAvailable()) {
            flowPreviewText.setVisibility(View.GONE);

        } else {
            // An empty unavailable message keeps the text already in the view, but the view is
            // still shown.
            if (!TextUtils.isEmpty(getData().unavailable)) {
                flowPreviewText.setText(getData().unavailable);
            }
            flowPreviewText.setVisibility(View.VISIBLE);
        }

        // Set text for the team buttons.
        buttonAway.setText(getData().awayTeam.name);
        // The two numbers are the button's position and the total count for the accessibility
        // description: away is announced as 2 of 2, home as 1 of 2.
        buttonAway.setContentDescription(getString(R.string.acc_shot_tracker_team_button, getData().awayTeam.name, 2, 2));
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonAway, null, getString(R.string.acc_select_action), false);
        buttonHome.setText(getData().homeTeam.name);
        buttonHome.setContentDescription(getString(R.string.acc_shot_tracker_team_button, getData().homeTeam.name, 1, 2));
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonHome, null, getString(R.string.acc_select_action), false);

        // If team selection hasn't been set, set it to be the client team
        if (teamSelection == null) {
            // Set only on the first populate. Later reloads (auto-update and refresh on resume)
            // keep the team the user picked.
            teamSelection = TeamSelection.fromShotTrackerTeam(getData().clientTeam);
        }

        // If there is no OT, be sure to remove it from the selectable team quarters.
        if (!getData().hasOT) {
            // Once removed, OT is not added back by populate(). Only a later toggle through
            // updateSelections() can restore it.
            selectedQuarters.remove(ShotTrackerShot.Quarter.OT);
        }

        // Find the player filter spinner
        spinnerFilter = rootView.findViewById(R.id.filter_spinner);
        spinnerFilter.setPrompt("Select Player");

        // Create the spinner interaction
        final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KeyValuePair<String> item = ((KeyValuePair<String>) spinnerFilter.getSelectedItem());
                DLog.v("Called Spinner onItemSelected: selected item: pair key: " + item.getKey() + " value: " + item.getValue());
                // If this is ALL then modify the filter.
                if ("0".equals(item.getValue())) {
                    onPlayerSelected(null);
                } else {
                    // Player ids are looked up in whichever team is selected now, which matches
                    // the array currently bound to the spinner.
                    ShotTrackerTeam team = teamSelection == TeamSelection.AWAY ? getData().awayTeam : getData().homeTeam;
                    onPlayerSelected(team.get(item.getValue()));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        // Go ahead and set up the spinner
        setupSpinnerArrays();
        ArrayList<KeyValuePair<String>> spinnerSelectionArray = teamSelection == TeamSelection.AWAY ? awaySpinnerArray : homeSpinnerArray;
        setAdapterArray(spinnerSelectionArray, spinnerFilter);
        // positionOfValue() falls back to 0 when the kept player is missing from the new list, so
        // the spinner then shows the "All" entry.
        spinnerFilter.setSelection(selectedPlayer == null ? 0 : positionOfValue(selectedPlayer.id, spinnerSelectionArray));

        // Update the state of the buttons
        populateState();
        // Create the icons that will be used to display shots.
        populateIcons();
        // Populate the tables
        updateTableData();

        // Set the listener to update the filter.
        spinnerFilter.setOnItemSelectedListener(listener);

        // Enable the buttons and build the accessibility lists
        LinkedHashMap<View, String> accList = new LinkedHashMap<>();
        buttonAway.setEnabled(true);
        accList.put(buttonAway, buttonAway.getText().toString());
        buttonHome.setEnabled(true);
        accList.put(buttonHome, buttonHome.getText().toString());
        AccessibilityHelper.createAccessibilityList(getString(R.string.acc_shot_tracker_team_button), accList);
        accList.clear();
        button1st.setEnabled(true);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(button1st, null, getString(R.string.acc_select_action), false);
        accList.put(button1st, button1st.getText().toString());
        button2nd.setEnabled(true);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(button2nd, null, getString(R.string.acc_select_action), false);
        accList.put(button2nd, button2nd.getText().toString());
        button3rd.setEnabled(true);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(button3rd, null, getString(R.string.acc_select_action), false);
        accList.put(button3rd, button3rd.getText().toString());
        button4th.setEnabled(true);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(button4th, null, getString(R.string.acc_select_action), false);
        accList.put(button4th, button4th.getText().toString());
        buttonOT.setEnabled(true);
        // The final enabled state of the OT button follows hasOT.
        buttonOT.setEnabled(getData().hasOT);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonOT, null, getString(R.string.acc_select_action), false);
        accList.put(buttonOT, buttonOT.getText().toString());
        AccessibilityHelper.createAccessibilityList(getString(R.string.acc_period_button), accList);
        accList.clear();

        rootView.setVisibility(View.VISIBLE);

        Fragment parent = getParentFragment();
        // The parent fragment is told loading is finished only after the view has been shown.
        if (parent != null && parent instanceof LoadingCompleteListener) {
            ((LoadingCompleteListener) parent).onLoadingComplete(TAG);
        }
    }

    /**
     * Sets the adapter for a spinner for an arrayList
     *
     * @param list    The ArrayList to use
     * @param spinner The spinner to add it to.
     */
    private <T> void setAdapterArray(ArrayList<T> list, Spinner spinner) {
        Context context = getContext();
        // Without a context no adapter is made, and the spinner keeps whatever adapter it had
        // before.
        if (context == null) {
            return;
        }
        // Create an adapter and pass it the data that should be displayed.
        ArrayAdapter<T> spinnerArrayAdapter = new ArrayAdapter<>(context, R.layout.settings_spinner, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.settings_spinner_item);
        // Associate this spinner with the spinner group
        spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Sets up the away and home spinner arrays.
     */
    private void setupSpinnerArrays() {
        // Initialize array
        awaySpinnerArray = new ArrayList<>();
        // The "All" entry comes first, followed by each player.
        awaySpinnerArray.add(new KeyValuePair<>("All " + ShotTrackerActivity.upperCaseToInitialCase(getData().awayTeam.name), "0"));
        // Player order in the spinner follows the team's key iteration order. Each entry's value
        // is the player key that onItemSelected passes to team.get().
        for (String s : getData().awayTeam.keySet()) {
            awaySpinnerArray.add(new KeyValuePair<>(getData().awayTeam.get(s).name, s));
        }

        // Initialize array
        homeSpinnerArray = new ArrayList<>();
        // The "All" entry comes first, followed by each player.
        homeSpinnerArray.add(new KeyValuePair<>("All " + ShotTrackerActivity.upperCaseToInitialCase(getData().homeTeam.name), "0"));
        for (String s : getData().homeTeam.keySet()) {
            homeSpinnerArray.add(new KeyValuePair<>(getData().homeTeam.get(s).name, s));
        }
    }

    /**
     * Method that returns the position of a value in a List or array.
     *
     * @param value The value to look for
     * @param array The List or array to look in
     * @return The position (index) of the value within the array
     */
    private int positionOfValue(String value, ArrayList<KeyValuePair<String>> array) {
        // Iterate through the array
        for (int i = 0; i < array.size(); i++) {
            // Check for match
            if (array.get(i).getValue().equals(value)) {
                return i;
            }
        }
        // No match found, return 0
        return 0;
    }

    /**
     * Method that sets the state of the buttons to selected/unselected based on the current
     * filter parameters.
     */
    private void populateState() {
        buttonAway.setSelected(teamSelection == TeamSelection.AWAY);
        buttonHome.setSelected(teamSelection == TeamSelection.HOME);
        button1st.setSelected(selectedQuarters.contains(ShotTrackerShot.Quarter.Q1));
        button2nd.setSelected(selectedQuarters.contains(ShotTrackerShot.Quarter.Q2));
        button3rd.setSelected(selectedQuarters.contains(ShotTrackerShot.Quarter.Q3));
        button4th.setSelected(selectedQuarters.contains(ShotTrackerShot.Quarter.Q4));
        buttonOT.setSelected(selectedQuarters.contains(ShotTrackerShot.Quarter.OT));

        // Show the table
        table.setVisibility(View.VISIBLE);
    }

    /**
     * Method that accumulates the made and attempted shots of a breakdown over the selected
     * quarters and returns them as a region.
     *
     * @param breakdown the breakdown to accumulate
     */
    private ShotRegion regionFromBreakdown(ShotBreakdown breakdown) {
        // Sums makes (index 0) and attempts (index 1) from getQuarter() over the selected quarters
        // only. For example, Q1 2/3 plus Q2 1/1 gives 3/4, 0.75, shown as "3/4" and "75%". With
        // zero attempts, or no quarters selected, the result is "0/0" and "0%" with no division.
        // "#.#" keeps at most one decimal, so 1/3 shows as "33.3%".
        float percentage = 0;
        float makes = 0;
        float attempts = 0;

        for (ShotTrackerShot.Quarter quarter : selectedQuarters) {
            makes += breakdown.getQuarter(quarter)[0];
            attempts += breakdown.getQuarter(quarter)[1];
        }

        if (attempts != 0) {
            percentage = makes / attempts;
        }

        DecimalFormat formatter = new DecimalFormat("#.#");
        DecimalFormat formatterNoDecimal = new DecimalFormat("#");
        String percentageString = formatter.format(percentage * 100);
        String makesString = formatterNoDecimal.format(makes);
        String attemptsString = formatterNoDecimal.format(attempts);

        return new ShotRegion(makesString + "/" + attemptsString, percentageString + "%", percentage);
    }

    /**
     * Same as the single-breakdown version, but both breakdowns feed one total before the ratio is
     * taken. For example, paint 5/8 and two 2/6 give 7/14, shown as "50%". The ratio is not an
     * average of the two percentages.
     */
    private ShotRegion regionFromBreakdown(ShotBreakdown breakdown1, ShotBreakdown breakdown2) {
        float percentage = 0;
        float makes = 0;
        float attempts = 0;

        for (ShotTrackerShot.Quarter quarter : selectedQuarters) {
            makes += breakdown1.getQuarter(quarter)[0];
            attempts += breakdown1.getQuarter(quarter)[1];
        }
        for (ShotTrackerShot.Quarter quarter : selectedQuarters) {
            makes += breakdown2.getQuarter(quarter)[0];
            attempts += breakdown2.getQuarter(quarter)[1];
        }

        if (attempts != 0) {
            percentage = makes / attempts;
        }

        DecimalFormat formatter = new DecimalFormat("#.#");
        DecimalFormat formatterNoDecimal = new DecimalFormat("#");
        String percentageString = formatter.format(percentage * 100);
        String makesString = formatterNoDecimal.format(makes);
        String attemptsString = formatterNoDecimal.format(attempts);

        return new ShotRegion(makesString + "/" + attemptsString, percentageString + "%", percentage);
    }

    private void populateIcons() {
        // Clear all the existing icons
        shotCourt.clearIcons();
        // Icons are rebuilt on every populate and keyed by shot, so restrictIcons() can change
        // visibility without re-adding them to the court.
        icons = new HashMap<>();

        // Iterate through all the shots
        for (ShotTrackerShot shot : getData().homeTeam.shots) {
            int iconId = shot.type == ShotTrackerShot.Type.MAKE ? R.drawable.tracker_make_mob : R.drawable.tracker_miss_mob;
            AbsoluteIconView.Icon icon = shotCourt.addIcon(iconId, shot.x, shot.y);
            icons.put(shot, icon);
        }
        for (ShotTrackerShot shot : getData().awayTeam.shots) {
            int iconId = shot.type == ShotTrackerShot.Type.MAKE ? R.drawable.tracker_make_mob : R.drawable.tracker_miss_mob;
            AbsoluteIconView.Icon icon = shotCourt.addIcon(iconId, shot.x, shot.y);
            icons.put(shot, icon);
        }
        restrictIcons();
    }

    /**
     * Sets the visibility of the icons based on the current filter criteria.
     */
    private void restrictIcons() {
        // Icons exist only after populateIcons(), so clicks that arrive before the first populate
        // do nothing here.
        if (icons == null) {
            return;
        }
        // Each icon's visibility depends only on its own shot, so HashMap iteration order does not
        // matter.
        for (ShotTrackerShot shot : icons.keySet()) {
            AbsoluteIconView.Icon icon = icons.get(shot);

            boolean visible;
            // Checks run in order: wrong team hides the shot, then an unselected quarter hides it,
            // then ALL shows it. Otherwise the shot is shown only for the selected player's id. A
            // PLAYER filter with no player hides every shot.
            if (teamSelection != TeamSelection.fromShotTrackerTeam(shot.team)) {
                visible = false;
            } else if (!selectedQuarters.contains(shot.quarter)) {
                visible = false;
            } else if (filterType == FilterType.ALL) {
                visible = true;
            } else {
                visible = selectedPlayer != null && selectedPlayer.id.equals(shot.player_id);
            }

            icon.visible = visible;
        }
        // Redraw the view.
        shotCourt.postInvalidate();
    }

    /*
     * Buttons
     */

    @Override
    public void onClick(View v) {
        DLog.v("Calling onClick()");
        // Team and quarter buttons also reach toggleButtonClicked() through this path, besides the
        // listeners registered in bind().
        if (isRestrictButton(v)) {
            toggleButtonClicked(v);
        }
        super.onClick(v);
    }

    private boolean isRestrictButton(View v) {
        return v.equals(buttonAway)
                || v.equals(buttonHome)
                || v.equals(button1st)
                || v.equals(button2nd)
                || v.equals(button3rd)
                || v.equals(button4th)
                || v.equals(buttonOT);
    }

    void onClickHomeTeam() {
        // Clicking the team already shown does nothing, so the player filter survives a repeat
        // tap.
        if (teamSelection != TeamSelection.HOME) {
            teamSelection = TeamSelection.HOME;
            buttonHome.setSelected(true);
            buttonAway.setSelected(false);
            // Reset the filter
            resetFilter(TeamSelection.HOME);
            // Update the selections
            updateSelections();
        }
    }

    void onClickAwayTeam() {
        if (teamSelection != TeamSelection.AWAY) {
            teamSelection = TeamSelection.AWAY;
            buttonHome.setSelected(false);
            buttonAway.setSelected(true);
            // Reset the filter
            resetFilter(TeamSelection.AWAY);
            // Update the selections
            updateSelections();
        }
    }

    void toggleButtonClicked(View v) {
        // The selected flag is flipped before updateSelections() reads it back into teamSelection
        // and selectedQuarters.
        v.setSelected(!v.isSelected());
        updateSelections();
    }

    /**
     * Notify that the filters were updated. Based on the current selections, update some drop down menus and re-filter.
     */
    private void updateSelections() {
        // Update team selection first
        if (buttonAway.isSelected()) {
            teamSelection = TeamSelection.AWAY;
        } else if (buttonHome.isSelected()) {
            teamSelection = TeamSelection.HOME;
        }

        // Update quarter selection
        if (button1st.isSelected()) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q1);
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q1);
        }
        if (button2nd.isSelected()) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q2);
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q2);
        }
        if (button3rd.isSelected()) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q3);
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q3);
        }
        if (button4th.isSelected()) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q4);
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q4);
        }
        if (buttonOT.isSelected()) {
            selectedQuarters.add(ShotTrackerShot.Quarter.OT);
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.OT);
        }

        // Update the filter for the icons and for the view
        restrictIcons();
        populateState();
        // Update the table numbers.
        updateTableData();
    }

    /**
     * Notification that a player was selected.
     *
     * @param player the player that was chosen. May be null if "All" has been selected.
     */
    @Override
    public void onPlayerSelected(ShotTrackerPlayer player) {
        // Update the filter
        if (player == null) {
            filterType = FilterType.ALL;
            selectedPlayer = null;
        } else {
            filterType = FilterType.PLAYER;
            selectedPlayer = player;
        }
        // Update the map
        restrictIcons();
        // Update state views
        populateState();
        // Update the table numbers.
        updateTableData();
    }

    /**
     * Method that updates the data for the table.
     */
    private void updateTableData() {
        // Update table
        ShotRegion freeThrowRegion = regionFromBreakdown(getData().awayTeam.freeThrowBreakdown);
        ShotRegion paintRegion = regionFromBreakdown(getData().awayTeam.paintBreakdown,
                getData().awayTeam.twoBreakdown);
        ShotRegion threeRegion = regionFromBreakdown(getData().awayTeam.threeBreakdown);
        ShotRegion freeThrowRegion2 = regionFromBreakdown(getData().homeTeam.freeThrowBreakdown);
        ShotRegion paintRegion2 = regionFromBreakdown(getData().homeTeam.paintBreakdown,
                getData().homeTeam.twoBreakdown);
        ShotRegion threeRegion2 = regionFromBreakdown(getData().homeTeam.threeBreakdown);
        // line1 is the "makes/attempts" text, for example "3/4", pushed into each team for the
        // table.
        getData().awayTeam.setStatsForFilters(freeThrowRegion.line1,
                paintRegion.line1, threeRegion.line1);
        getData().homeTeam.setStatsForFilters(freeThrowRegion2.line1,
                paintRegion2.line1, threeRegion2.line1);
        // Update player stats if we have one
        if (selectedPlayer != null) {
            freeThrowRegion = regionFromBreakdown(selectedPlayer.freeThrowBreakdown);
            paintRegion = regionFromBreakdown(selectedPlayer.paintBreakdown, selectedPlayer.twoBreakdown);
            threeRegion = regionFromBreakdown(selectedPlayer.threeBreakdown);
            selectedPlayer.setStatsForFilters(freeThrowRegion.line1, paintRegion.line1, threeRegion.line1);
        }
        // Re-populate table
        if (table != null) {
            DLog.v("Passing player stats to table");
            table.setData(getData(), selectedPlayer);
        }
    }

    /**
     * Method that resets the player filter and the spinner for the given team
     */
    private void resetFilter(TeamSelection selectedTeam) {
        // Both spinner arrays are rebuilt, then the one for the chosen team is bound. Position 0
        // is always that team's "All" entry.
        teamSelection = selectedTeam;
        filterType = FilterType.ALL;
        selectedPlayer = null;
        // Reset the spinners.
        setupSpinnerArrays();
        // Set the adapter
        setAdapterArray(teamSelection == TeamSelection.AWAY ? awaySpinnerArray : homeSpinnerArray, spinnerFilter);
        // Reset the selection
        spinnerFilter.setSelection(0);
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_shottracker;
    }

    @Override
    public String getAnalyticsMinorString() {
        return mGameId;
    }

    private enum TeamSelection {
        AWAY, HOME;

        public static TeamSelection fromShotTrackerTeam(ShotTrackerTeam.Team team) {
            // Any team value other than AWAY maps to HOME.
            return team == ShotTrackerTeam.Team.AWAY ? AWAY : HOME;
        }
    }

    public enum FilterType {
        ALL, PLAYER
    }

    @Override
    public boolean shouldAutoupdate() {
        return true;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }
}
