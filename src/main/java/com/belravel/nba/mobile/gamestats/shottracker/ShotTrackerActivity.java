package com.belravel.nba.mobile.gamestats.shottracker;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.gamestats.fragment.ShotTrackerFragment;
import com.belravel.nba.mobileapp.R;

/**
 * Shot tracker of one game (its id in the extra), shown by a ShotTrackerFragment.
 */
public class ShotTrackerActivity extends YinzMenuActivity {

    public static final String EXTRA_GAME_ID = "play by play activity game id";
    private static final String TAG_CONTENT = "ShotTrackerActivity content";

    @Override
    protected void populateViews() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored after a configuration change keeps its state.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CONTENT);
        if (fragment == null) {
            fragment = ShotTrackerFragment.newInstance(getIntent().getStringExtra(EXTRA_GAME_ID));
        }
        fragmentManager.beginTransaction().replace(frame.getId(), fragment, TAG_CONTENT).commit();
    }

    @Override
    protected void populateTitlebar() {
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "Shot Tracker";
        }
        super.populateTitlebar();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_shottracker;
    }

    /**
     * "LOS ANGELES LAKERS" becomes "Los Angeles Lakers": each word keeps its first letter and
     * lower-cases the rest.
     */
    public static String upperCaseToInitialCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            result.append(startOfWord ? c : Character.toLowerCase(c));
            startOfWord = Character.isWhitespace(c) || c == '-';
        }
        return result.toString();
    }
}
