/*
 * Fragment version of the coaches roster: it fetches CoachRosterData through RxLoadingFragment
 * and, on each delivery, rebuilds a list of coach rows with name, title and a Picasso-loaded
 * thumbnail. The query string comes from the fragment arguments set by getInstance and is appended
 * to the coaches loading path. Auto-update is on, and tapping a row starts CoachActivity with that
 * Coach.
 */
package com.belravel.nba.mobile.roster;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.nba.mobile.roster.coaches.Coach;
import com.belravel.nba.mobile.roster.coaches.CoachActivity;
import com.belravel.nba.mobile.roster.coaches.CoachRosterData;
import com.belravel.nba.mobileapp.R;

import rx.Observable;

public class RedesignCoachRosterFragment extends RxLoadingFragment< CoachRosterData > {

    private LinearLayout rosterFrame;
    private String paramString;

    public static final String EXTRA_PARAM_STRING = "Coach Roster Activity param string";

    /**
     * Puts the query in the arguments Bundle so onCreate can read it back, including after the
     * platform recreates the fragment.
     */
    public static RedesignCoachRosterFragment getInstance(String paramString){
        RedesignCoachRosterFragment fragment =  new RedesignCoachRosterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PARAM_STRING, paramString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, paramString stays null and the loading path gets no query.
        if(getArguments() != null){
            paramString = getArguments().getString(EXTRA_PARAM_STRING);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.coaches_roster_activity, container, false);
        rosterFrame = (LinearLayout)rootView.findViewById(R.id.roster_frame);
        return rootView;
    }

    @Override
    protected void onDataAvailable(CoachRosterData dataRoster) {
        // rosterFrame is cleared before the rows are appended, so each auto-update replaces the
        // list.
        rosterFrame.removeAllViews();
        for (Coach c : dataRoster) {

            // Inflated against rosterFrame with attachToRoot false, so the layout params come from
            // the parent while the addView below does the attaching.
            View view = inflate.inflate(R.layout.roster_coach, rosterFrame, false);
            populateRosterCoachView(view, c);
            view.setTag(c);
            view.setOnClickListener(v -> {
                // The click may arrive after the fragment is detached, when getActivity is null;
                // in that case nothing is started.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CoachActivity.class);
                    intent.putExtra("coach activity extra coach data", c);

                    startActivity(intent);
                }
            });
            rosterFrame.addView(view);
        }
    }

    private void populateRosterCoachView(View view, final Coach c) {

        this.format.formatTextView(view, R.id.roster_coach_name, c.name);
        this.format.formatTextView(view, R.id.roster_coach_title, c.title, true);
        ImageView thumb = (ImageView) view.findViewById(R.id.roster_coach_thumb);
        // Picasso is skipped while the fragment has no context.
        if(getContext() != null){
            Picasso.get().load(c.imageUrl).into(thumb);
        }
    }

    @Override
    protected Class<CoachRosterData> getClazz() {
        // Gives the base class the concrete data type the fragment is parameterised with.
        return CoachRosterData.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // With "team=7" this yields the coaches path plus "?team=7"; a null paramString yields the
        // bare path.
        return Observable.just(getResources().getString(R.string.LOADING_PATH_ROSTER_COACHES) + ( paramString != null ? "?" + paramString : ""));
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_coaches;
    }

    @Override
    public boolean shouldAutoUpdate() {
        return true;
    }
}
