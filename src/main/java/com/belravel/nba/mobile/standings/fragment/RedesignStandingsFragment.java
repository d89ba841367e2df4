/*
 * Shows division and conference standings on one screen, with a two-button toggle instead of a
 * pager. getLoadingPathObservable and getClazz supply the request path and result class.
 * onDataAvailable rebuilds one stats table per division and per conference into two stacked
 * containers. The data's default category letter picks which container starts visible. The button
 * handlers then swap visibility and restyle both buttons through updateSelectorBackground.
 * onCreateView must have run before data is delivered, since the containers, buttons and saved
 * inflater are set there.
 */
package com.belravel.nba.mobile.standings.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.nba.mobile.standings.data.Conference;
import com.belravel.nba.mobile.standings.data.Division;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobileapp.R;

import rx.Observable;

public class RedesignStandingsFragment extends RxLoadingFragment<StandingsData>
{
    /**
     * Inflater kept from onCreateView and reused to inflate each table group when data arrives.
     */
    private LayoutInflater inflater;
    private LinearLayout conferenceContainer;
    private LinearLayout divisionContainer;
    private TextView divisionButton;
    private TextView conferenceButton;
    /**
     * Host activity captured in onAttach. onDataAvailable does nothing while it is null.
     */
    private Activity activity;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.redesign_standings_tab_fragment, container, false);
        conferenceContainer = view.findViewById(R.id.standings_tab_fragment_conferences_container);
        divisionContainer = view.findViewById(R.id.standings_tab_fragment_divisions_container);
        divisionButton = view.findViewById(R.id.standings_fragment_divison_button);
        conferenceButton = view.findViewById(R.id.standings_fragment_conference_button);

        this.inflater = inflater;
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected void onDataAvailable(StandingsData data)
    {
        // Null data or a missing host activity leaves the current views untouched.
        if(data != null && activity != null)
        {
            // Both containers are emptied first, so a repeated delivery replaces the tables
            // instead of appending a second set.
            divisionContainer.removeAllViews();
            divisionContainer.setBackgroundColor(Color.WHITE);

            conferenceContainer.removeAllViews();
            conferenceContainer.setBackgroundColor(Color.WHITE);

            for(Division division : data.divisions)
            {
                ViewGroup teamGroup = (ViewGroup)inflater.inflate(R.layout.team_standings, divisionContainer, false);
                StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                // The division's divider index is passed only when the app customization enables
                // standings dividers; otherwise -1 is passed. The host activity must be a
                // YinzActivity for this cast to succeed.
                standingsTable.setDividerIndex(((YinzActivity)getActivity()).getAppCustomizations().useStandingsDivider()? division.dividerIndex: -1);
                standingsTable.populateData(division.get(0), division.teams);
                divisionContainer.addView(teamGroup);
            }


            for(Conference conference : data.conferences)
            {
                ViewGroup teamGroup = (ViewGroup)inflater.inflate(R.layout.team_standings, conferenceContainer, false);
                StandingsStatsTable standingsTable = new StandingsStatsTable(activity, teamGroup);
                // Same divider rule as for divisions, applied to each conference's own index.
                standingsTable.setDividerIndex(((YinzActivity)getActivity()).getAppCustomizations().useStandingsDivider()? conference.dividerIndex: -1);
                standingsTable.populateData(conference.get(0), conference.conf_teams);
                conferenceContainer.addView(teamGroup);
            }
            // Runs after both containers are filled. Example: "C" maps to CONFERENCE and shows the
            // conference tables. "P" maps to PLAYOFFS, which showDefaultItemStandings treats like
            // DIVISION.
            showDefaultItemStandings(Type.getTypeFromString(data.defaultCategory));
            // Setting the listeners again on each delivery replaces the previous ones, so handlers
            // never stack.
            handleSelection();
        }
    }

    private void handleSelection()
    {
        // Each button shows its own container, hides the other and restyles both buttons, so that
        // exactly one reads as selected.
        divisionButton.setOnClickListener(view -> {
            divisionContainer.setVisibility(View.VISIBLE);
            conferenceContainer.setVisibility(View.GONE);
            updateSelectorBackground(true);
        });

        conferenceButton.setOnClickListener(view -> {
            divisionContainer.setVisibility(View.GONE);
            conferenceContainer.setVisibility(View.VISIBLE);

            updateSelectorBackground(false);
        });

    }

    private void showDefaultItemStandings(Type type){
      // Only CONFERENCE shows the conference tables. DIVISION and every other type, including
      // PLAYOFFS and LEAGUE, fall to the division view.
      switch (type){
            case CONFERENCE:
                divisionContainer.setVisibility(View.GONE);
                conferenceContainer.setVisibility(View.VISIBLE);

                updateSelectorBackground(false);
                break;
            case DIVISION:
                default:
                    divisionContainer.setVisibility(View.VISIBLE);
                    conferenceContainer.setVisibility(View.GONE);

                    updateSelectorBackground(true);
                    break;
        }
    }



    private void updateSelectorBackground(boolean isDivisionForegroundActive)
    {
        // Skipped while detached, because the colors and strings below are resolved through the
        // activity.
        if(getActivity() != null)
        {
            GradientDrawable divisionButtonDrawable = new GradientDrawable();
            GradientDrawable conferenceButtonDrawable = new GradientDrawable();
            int dpVal = 20;
            // 20dp, converted to pixels, is used as every corner radius.
            float px = UiUtils.dpToPixels(dpVal);
            divisionButtonDrawable.setShape(GradientDrawable.RECTANGLE);
            conferenceButtonDrawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable takes eight values, an x and a y radius for each of the four
            // corners.
            divisionButtonDrawable.setCornerRadii(new float[]{ px, px, px, px, px, px, px, px });
            conferenceButtonDrawable.setCornerRadii(new float[]{ px, px, px, px, px, px, px, px });

            AccessibilityHelper.removeInPager(conferenceButton);
            AccessibilityHelper.removeInPager(divisionButton);

            //If division is active
            if(isDivisionForegroundActive)
            {
                // Selected button: filled and outlined with team_primary, white text, and a
                // content description built by wrapping its label in the acc_selected format.
                divisionButtonDrawable.setColor(ContextCompat.getColor(getActivity(), R.color.team_primary));
                divisionButtonDrawable.setStroke(UiUtils.dpToPixels(2), ContextCompat.getColor(getActivity(), R.color.team_primary));

                divisionButton.setBackground(divisionButtonDrawable);
                divisionButton.setTextColor(Color.WHITE);
                divisionButton.setContentDescription(getString(R.string.acc_selected, divisionButton.getText().toString()));

                // Unselected button: white fill, a 2dp team_primary outline and team_primary text.
                // Its description is the plain label, so only the selected button is announced
                // with the acc_selected wording.
                conferenceButtonDrawable.setColor(Color.WHITE);
                conferenceButtonDrawable.setStroke(UiUtils.dpToPixels(2), ContextCompat.getColor(getActivity(), R.color.team_primary));
                conferenceButton.setBackground(conferenceButtonDrawable);
                conferenceButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.team_primary));
                conferenceButton.setContentDescription(conferenceButton.getText().toString());
            }
            else //If conference is active
            {
                // Mirror of the division branch, with the conference button as the selected one.
                conferenceButtonDrawable.setColor(ContextCompat.getColor(getActivity(), R.color.team_primary));
                conferenceButtonDrawable.setStroke(UiUtils.dpToPixels(2), ContextCompat.getColor(getActivity(), R.color.team_primary));

                conferenceButton.setBackground(conferenceButtonDrawable);
                conferenceButton.setTextColor(Color.WHITE);
                conferenceButton.setContentDescription(getString(R.string.acc_selected, conferenceButton.getText().toString()));

                divisionButtonDrawable.setColor(Color.WHITE);
                divisionButtonDrawable.setStroke(UiUtils.dpToPixels(2), ContextCompat.getColor(getActivity(), R.color.team_primary));
                divisionButton.setBackground(divisionButtonDrawable);
                divisionButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.team_primary));
                divisionButton.setContentDescription(divisionButton.getText().toString());
            }
        }
    }


    @Override
    protected Class<StandingsData> getClazz() {
        return StandingsData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable()
    {
        // The path string is produced when the observable is subscribed, not when this method is
        // called.
        return Observable.fromCallable(() -> "/Stats/Standings");
    }

    @Override
    public int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_standings;
    }

    @Override public boolean shouldAutoUpdate() {
        return true;
    }

    /**
     * Type of standings, resolved from the data's default category letter.
     */

    public enum  Type{ DIVISION, CONFERENCE, PLAYOFFS, LEAGUE, COMPETITIONS;
        /**
         * Maps the one-letter default category to a type. For example, "D" yields DIVISION and "L"
         * yields LEAGUE. The argument must be non-null, because equals is called on it.
         */
        static Type getTypeFromString(String type){
            if(type.equals("C")) return CONFERENCE;
            else if (type.equals("D")) return DIVISION;
            else if (type.equals("P")) return PLAYOFFS;
            else if (type.equals("L")) return LEAGUE;
            // Default to conference
            else return CONFERENCE;
        }
    }

    /**
     * Takes no arguments, unlike StandingsTabFragment.newInstance. The view is filled from
     * onDataAvailable instead.
     */
    public static RedesignStandingsFragment newInstance()
    {
        return new RedesignStandingsFragment();
    }

}
