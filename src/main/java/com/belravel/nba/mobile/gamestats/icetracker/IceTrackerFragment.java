/*
 * Draws a hockey game's shot and goal events as icons on a rink image, filtered by team and period
 * buttons, with a shot count and average distance line below. onCreateView inflates the layout
 * hidden, sets default filters and wires the period buttons. onDataAvailable fills in team names,
 * sizes the rink, syncs button state and builds the icons before showing the view. A click toggles
 * button selection, updateSelections rebuilds the team and period sets from the buttons, and
 * restrictIcons recomputes icon visibility and the stats text. The selection sets, the icons map
 * and the team buttons' selected state are shared among these methods.
 */
package com.belravel.nba.mobile.gamestats.icetracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.nba.mobile.gamestats.icetracker.data.IceTrackerEvent;
import com.belravel.nba.mobile.gamestats.icetracker.data.IcetrackerData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;

public class IceTrackerFragment extends RxLoadingFragment<IcetrackerData> implements View.OnClickListener {

    /* Views and UI */
    private View rootView;

    private AbsoluteIconView rink;

    private View buttonHome, buttonAway;
    private View buttonFirst, buttonSecond, buttonThird, buttonOT;
    private View buttonHits, buttonShots, buttonPenalties;

    private TextView buttonHomeText, buttonAwayText;
    private TextView buttonFirstText, buttonSecondText, buttonThirdText, buttonOTText;
    private TextView buttonHitsText, buttonShotsText, buttonPenaltiesText;

    /**
     * Each event maps to the icon drawn for it; populateIcons rebuilds this map, and it stays null
     * until data has arrived.
     */
    private Map<IceTrackerEvent, AbsoluteIconView.Icon> icons;

    /**
     * Starts true to match the default CLIENT team filter; populateState copies it onto the two
     * team buttons.
     */
    private boolean homeSelected = true;

    /**
     * These filters are replaced as new sets by updateSelections, built from the buttons' selected
     * state.
     */
    private Set<IceTrackerEvent.Team> selectedTeams;
    private Set<IceTrackerEvent.Period> selectedPeriods;
    private IceTrackerEvent.Type selectedType;

    protected IcetrackerData dataIcetracker;

    /**
     * Filled from the arguments, either when the id observable runs or on demand for analytics.
     */
    private String gameId;

    /**
     * The id is stored under "GAME_ID", the key that both the id observable and
     * getAnalyticsMinorString read back.
     */
    public static Fragment newInstance(String gameId){

        Bundle args = new Bundle();
        args.putSerializable("GAME_ID", gameId);

        IceTrackerFragment fragment = new IceTrackerFragment();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Default filters are shots of the CLIENT team in all four periods. selectedTeams must
        // agree with homeSelected = true, because icon filtering reads the set while the stats
        // line reads the button state.
        selectedType = IceTrackerEvent.Type.SHOT;
        selectedTeams = new HashSet<>();
        selectedTeams.add(IceTrackerEvent.Team.CLIENT);
        selectedPeriods = new HashSet<>();
        selectedPeriods.add(IceTrackerEvent.Period.ONE);
        selectedPeriods.add(IceTrackerEvent.Period.TWO);
        selectedPeriods.add(IceTrackerEvent.Period.THREE);
        selectedPeriods.add(IceTrackerEvent.Period.OT);

        rootView = inflater.inflate(R.layout.icetracker_activity, container, false);
        // The view stays invisible until onDataAvailable has filled in team names and icons.
        rootView.setVisibility(View.INVISIBLE);

        // the away button is bound to the layout's "home" view and vice versa
        buttonAway = rootView.findViewById(R.id.icetracker_button_home);
        buttonAwayText = buttonAway.findViewById(R.id.button_page_seg2_r_text);
        buttonAway.setOnClickListener(this);
        buttonHome = rootView.findViewById(R.id.icetracker_button_away);
        buttonHomeText = buttonHome.findViewById(R.id.button_page_seg2_l_text);
        buttonHome.setOnClickListener(this);

        // An insertion-ordered map, so the accessibility list follows the buttons in order from
        // first period to OT; it is cleared once the list is built.
        LinkedHashMap<View, String> periodButtons = new LinkedHashMap<>();
        buttonFirst = rootView.findViewById(R.id.icetracker_button_first);
        buttonFirstText = buttonFirst.findViewById(R.id.button_page_seg4_l_text);
        buttonFirstText.setText(getResources().getString(R.string._1));
        buttonFirst.setOnClickListener(this);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonFirst, null, getString(R.string.acc_select_action), false);
        periodButtons.put(buttonFirst, buttonFirstText.getText().toString());

        buttonSecond = rootView.findViewById(R.id.icetracker_button_second);
        // The two middle buttons share the centre-segment text id inside their own views, while
        // the first and OT buttons use the left and right ids.
        buttonSecondText = buttonSecond.findViewById(R.id.button_page_seg4_c_text);
        buttonSecondText.setText(getResources().getString(R.string._2));
        buttonSecond.setOnClickListener(this);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonSecond, null, getString(R.string.acc_select_action), false);
        periodButtons.put(buttonSecond, buttonSecondText.getText().toString());

        buttonThird = rootView.findViewById(R.id.icetracker_button_third);
        buttonThirdText = buttonThird.findViewById(R.id.button_page_seg4_c_text);
        buttonThirdText.setText(getResources().getString(R.string._3));
        buttonThird.setOnClickListener(this);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonThird, null, getString(R.string.acc_select_action), false);
        periodButtons.put(buttonThird, buttonThirdText.getText().toString());


        buttonOT = rootView.findViewById(R.id.icetracker_button_ot);
        buttonOTText = buttonOT.findViewById(R.id.button_page_seg4_r_text);
        buttonOTText.setText(getResources().getString(R.string._OT));
        buttonOT.setOnClickListener(this);
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonOT, null, getString(R.string.acc_select_action), false);
        periodButtons.put(buttonOT, buttonOTText.getText().toString());
        AccessibilityHelper.createAccessibilityList(getString(R.string.acc_period_button), periodButtons);
        periodButtons.clear();

        rink = rootView.findViewById(R.id.icetracker_rink);

        rink.setContentDescription(getString(R.string.acc_shots_showing_on_the_playground));
        AccessibilityHelper.setRoleDescription(rink, getString(R.string.acc_view_role_type_image));

        return rootView;

    }

    @Override
    protected void onDataAvailable(IcetrackerData dataIcetracker) {
        this.dataIcetracker = dataIcetracker;
        // On null data nothing is populated and the view stays invisible.
        if(dataIcetracker == null) return;

        // The mascot is shown upper-cased when present; otherwise the team name is shown as given.
        if(this.dataIcetracker.otherTeam.mascot != null)
            buttonAwayText.setText(this.dataIcetracker.otherTeam.mascot.toUpperCase());
        else
            buttonAwayText.setText(this.dataIcetracker.otherTeam.name);

        if(this.dataIcetracker.clientTeam.mascot != null)
            buttonHomeText.setText(this.dataIcetracker.clientTeam.mascot.toUpperCase());
        else
            buttonHomeText.setText(this.dataIcetracker.clientTeam.name);

        LinkedHashMap<View, String> teamButtons = new LinkedHashMap<>();
        // Team buttons are described as positions 1 of 2 and 2 of 2 for accessibility.
        buttonHome.setContentDescription(getString(R.string.acc_shot_tracker_team_button, buttonHomeText.getText(), 1, 2));
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonHome, null, getString(R.string.acc_select_action), false);
        teamButtons.put(buttonHome, buttonHomeText.getText().toString());
        buttonAway.setContentDescription(getString(R.string.acc_shot_tracker_team_button, buttonAwayText.getText(), 2, 2));
        AccessibilityHelper.setCustomAccessibilityNodeInfo(buttonAway, null, getString(R.string.acc_select_action), false);
        teamButtons.put(buttonAway, buttonAwayText.getText().toString());
        AccessibilityHelper.createAccessibilityList(getString(R.string.acc_shot_tracker_team_button), teamButtons);
        teamButtons.clear();

        // Posted so it runs after layout, when the court image has a measured size. Measured sizes
        // are 0 before layout, and the rink is then given the image's exact width and height.
        rink.post(new Runnable() {
            @Override
            public void run() {
                ImageView goal = rootView.findViewById(R.id.st_shot_court_image);
                int width = goal.getMeasuredWidth();
                int height = goal.getMeasuredHeight();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                rink.setLayoutParams(params);
            }
        });

        // populateState must run before populateIcons, because restrictIcons reads
        // buttonHome.isSelected() for the stats line.
        populateState();
        populateIcons();
        rootView.setVisibility(View.VISIBLE);
    }

    private void populateState(){

        buttonAway.setSelected(!homeSelected);
        buttonHome.setSelected(homeSelected);

        buttonFirst.setSelected(selectedPeriods.contains(IceTrackerEvent.Period.ONE));
        buttonSecond.setSelected(selectedPeriods.contains(IceTrackerEvent.Period.TWO));
        buttonThird.setSelected(selectedPeriods.contains(IceTrackerEvent.Period.THREE));

        // Without overtime the OT button is disabled and deselected. selectedPeriods itself is
        // left unchanged, so OT stays in the set until updateSelections runs.
        if (dataIcetracker.hasOT){

            buttonOT.setEnabled(true);
            buttonOTText.setEnabled(true);
            buttonOT.setSelected(selectedPeriods.contains(IceTrackerEvent.Period.OT));

        }
        else{

            buttonOT.setEnabled(false);
            buttonOTText.setEnabled(false);
            buttonOT.setSelected(false);
        }

    }

    private void populateIcons(){

        // Old icons are removed from the rink before the map is rebuilt, so a second data delivery
        // does not duplicate them.
        rink.clearIcons();
        icons = new HashMap<>();

        for (IceTrackerEvent event : dataIcetracker.events) {

            int iconRes;

            boolean isGoal = event.type == IceTrackerEvent.Type.GOAL;
            IceTrackerEvent.Team team = event.team;
            IceTrackerEvent.Team client = IceTrackerEvent.Team.CLIENT;

            // Goals get their own drawable; every other event type uses the shot drawable.
            if (isGoal) {
                // different image
                iconRes = R.drawable.tracker_goal_mob;
            } else {
                iconRes = R.drawable.tracker_shot_mob;
            }

            // The first coordinate passed is event.y and the second is x doubled; an event at x =
            // 10, y = 20 is added at (20, 20.0).
            AbsoluteIconView.Icon eventIcon = rink.addIcon(iconRes, event.y, event.x * 2.0f);

            icons.put(event, eventIcon);
        }

        // The current filters are applied at once, so new icons respect the buttons already
        // selected.
        restrictIcons();
    }

    private void restrictIcons(){

        // Before the first data arrives there are no icons and no data to total, so nothing is
        // done.
        if (icons == null) return;

        for (Map.Entry<IceTrackerEvent, AbsoluteIconView.Icon> entry : icons.entrySet()){

            AbsoluteIconView.Icon icon = entry.getValue();

            // An icon shows only when its team and period are selected and its type matches. Goals
            // also count when shots are selected: a CLIENT goal in period TWO is visible with
            // selectedType SHOT, CLIENT selected and TWO selected.
            boolean desiredVisibility = selectedTeams.contains(entry.getKey().team)
                    && selectedPeriods.contains(entry.getKey().period)
                    && (selectedType == entry.getKey().type ||
                        (selectedType == IceTrackerEvent.Type.SHOT && entry.getKey().type == IceTrackerEvent.Type.GOAL));

            icon.visible = desiredVisibility;
        }

        // Totals come from the per-period aggregates of the selected team, not from the icons.
        // Distances are summed and then divided by the shot count. With shots1H = 10, shotDist1H =
        // 300, shots2H = 5 and shotDist2H = 150, the line reads 15 shots with an average of 30.0
        // ft.
        float dist = 0.0f;

        int totalShots = 0;
        // Exactly one team button is selected at a time, so this picks either the home or the away
        // totals.
        if (buttonHome.isSelected()){

            if (selectedPeriods.contains(IceTrackerEvent.Period.ONE)){

                totalShots += dataIcetracker.shots1H;
                dist += dataIcetracker.shotDist1H;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.TWO)){

                totalShots += dataIcetracker.shots2H;
                dist += dataIcetracker.shotDist2H;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.THREE)){

                totalShots += dataIcetracker.shots3H;
                dist += dataIcetracker.shotDist3H;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.OT)){

                totalShots += dataIcetracker.shotsOH;
                dist += dataIcetracker.shotDistOH;
            }

        }
        else{

            if (selectedPeriods.contains(IceTrackerEvent.Period.ONE)){

                totalShots += dataIcetracker.shots1A;
                dist += dataIcetracker.shotDist1A;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.TWO)){

                totalShots += dataIcetracker.shots2A;
                dist += dataIcetracker.shotDist2A;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.THREE)){

                totalShots += dataIcetracker.shots3A;
                dist += dataIcetracker.shotDist3A;
            }

            if (selectedPeriods.contains(IceTrackerEvent.Period.OT)){

                totalShots += dataIcetracker.shotsOA;
                dist += dataIcetracker.shotDistOA;
            }

        }

        // With no shots in the selected periods, the stats text is set to empty.
        String distDescription = "";
        if (totalShots > 0){
            distDescription += totalShots + " SHOTS";

            // The integer count promotes to float, so the average keeps its fraction.
            dist /= totalShots;

            // feet to meters
            if (Config.USE_METRIC)
                dist *= 0.3048f;

            // A zero total distance leaves only the shot count, with no average.
            if (dist > 0.0f){

                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                distDescription += " - AVG DISTANCE " + String.format("%.01f", dist);

                if (Config.USE_METRIC)
                    distDescription += " meters";
                else
                    distDescription += " ft";
            }

        }

        TextView distanceTextView = rootView.findViewById(R.id.icetracker_shot_stats);
        distanceTextView.setText(distDescription);

        // Icon.visible is set directly, so a redraw is requested for the changes to appear.
        rink.postInvalidate();

    }

    @Override
    public void onClick(View v) {

        // Clicks on views other than the team and period buttons are ignored.
        if (isRestrictButton(v)){

            toggleButtonClicked(v);
        }

    }

    private boolean isRestrictButton(View v){

        return v.equals(buttonAway) || v.equals(buttonHome) ||
                v.equals(buttonFirst) || v.equals(buttonSecond) ||
                v.equals(buttonThird) || v.equals(buttonOT);
    }

    private void toggleButtonClicked(View v){

        // Team buttons are exclusive. Clicking home while it is selected falls through every
        // branch and changes nothing, while clicking away always reasserts it, so one team button
        // stays selected at all times.
        if (v.equals(buttonHome) && !buttonHome.isSelected()){

            homeSelected = true;
            buttonHome.setSelected(true);
            buttonAway.setSelected(false);
        }
        else if (v.equals(buttonAway)){

            homeSelected = false;
            buttonHome.setSelected(false);
            buttonAway.setSelected(true);
        }
        else if (v.equals(buttonFirst) || v.equals(buttonSecond) || v.equals(buttonThird) || v.equals(buttonOT)){

            // Period buttons toggle on their own and may all be off, which hides every icon and
            // empties the stats line.
            v.setSelected(!v.isSelected());
        }

        // Runs for any filter click, including the no-op home click, so the sets always mirror the
        // buttons.
        updateSelections();

    }

    private void updateSelections(){

        selectedTeams = new HashSet<>();
        if (buttonAway.isSelected())
            selectedTeams.add(IceTrackerEvent.Team.OTHER);

        if (buttonHome.isSelected())
            selectedTeams.add(IceTrackerEvent.Team.CLIENT);

        selectedPeriods = new HashSet<>();
        if (buttonFirst.isSelected())
            selectedPeriods.add(IceTrackerEvent.Period.ONE);

        if (buttonSecond.isSelected())
            selectedPeriods.add(IceTrackerEvent.Period.TWO);

        if (buttonThird.isSelected())
            selectedPeriods.add(IceTrackerEvent.Period.THREE);

        if (buttonOT.isSelected())
            selectedPeriods.add(IceTrackerEvent.Period.OT);

        restrictIcons();

    }

    @Override
    protected Class<IcetrackerData> getClazz() {
        return IcetrackerData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // fromCallable defers the resource lookup until subscription.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getString(R.string.LOADING_PATH_GAMETRACKER_ICETRACKER);
            }
        });
    }

    @Override
    protected Observable<String> getLoadingIdObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Arguments are read when the observable is subscribed to, and the id is cached
                // for analytics.
                Bundle args = getArguments();
                gameId = args.getString("GAME_ID");
                return gameId;
            }
        });
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_ice;
    }

    @Override
    public String getAnalyticsMinorString() {
        // If the id observable has not run yet, the id falls back to the arguments; with no
        // arguments, gameId stays as it was.
        if (TextUtils.isEmpty(gameId)) {
            Bundle args = getArguments();
            if (args != null)
                gameId = args.getString("GAME_ID");
        }
        return gameId;
    }
}
