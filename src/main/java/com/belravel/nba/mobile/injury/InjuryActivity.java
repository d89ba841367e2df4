/*
 * Shows the injury report screen inside the menu activity. createIntent packs a report type and a
 * menu id into the launch Intent, and populateViews inflates the layout and installs an
 * InjuryFragment built from those extras. A fragment already registered under InjuryFragment.TAG
 * is reused instead of rebuilt, so the extras are only read when none exists. The title bar shows
 * the injuries string unless a title was already set.
 */
package com.belravel.nba.mobile.injury;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobileapp.R;

public class InjuryActivity extends YinzMenuActivity {

    public final static String EXTRA_REPORT_TYPE = "Injury Activity extra report type";
    private String title;

    public static Intent createIntent(Context context, int reportType, String tag) {
        Intent i = new Intent(context, InjuryActivity.class);
        i.putExtra(InjuryActivity.EXTRA_REPORT_TYPE, reportType);
        // This literal key must match the one read in setupInjuryFragment, where it is repeated by
        // hand.
        i.putExtra("YinzMenuActivity id param", tag);
        return i;
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.injury_activity);
        setupInjuryFragment();
    }

    protected void setupInjuryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        InjuryFragment fragment = (InjuryFragment) fragmentManager.findFragmentByTag(InjuryFragment.TAG);
        if (fragment == null) {
            Intent i = getIntent();
            String tag = i.getStringExtra("YinzMenuActivity id param");
            // The report type falls back to 2 when the extra is missing, and the trailing true is
            // passed to the fragment factory as-is.
            fragment = InjuryFragment.createFragment(i.getIntExtra(InjuryActivity.EXTRA_REPORT_TYPE, 2), tag, true);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever sits in the frame, including the same reused instance, under
        // the tag that the lookup above searches for.
        transaction.replace(R.id.injury_frame, fragment, InjuryFragment.TAG);
        transaction.commit();
    }

    @Override
    protected void populateTitlebar() {
        // An mTitle that is already set wins. Otherwise the title field is used, or the injuries
        // string if that is empty, before the base class draws the bar.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = TextUtils.isEmpty(title) ? getResources().getString(R.string.injuries) : title;
        }
        super.populateTitlebar();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_injury;
    }
}
