/*
 * Hosts a single box score fragment inside a frame created in code, reusing the fragment the
 * manager still holds under its tag when there is one. The title stays blank unless one was
 * supplied.
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.gamestats.fragment.BoxScoreTabFragment;
import com.belravel.nba.mobileapp.R;

/**
 * Box score of one game (its id in the extra), shown by a BoxScoreTabFragment, which loads and fills it.
 */
public class BoxScoreActivity extends YinzMenuActivity {

    public static final String EXTRA_GAME_ID = "YinzMenuActivity id param";
    private static final String TAG_CONTENT = "BoxScoreActivity content";

    @Override
    protected void populateViews() {
        FrameLayout frame = new FrameLayout(this);
        // A generated id is needed because replace targets its container by view id.
        frame.setId(View.generateViewId());
        setContentView(frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored after a configuration change keeps its state.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CONTENT);
        if (fragment == null) {
            fragment = BoxScoreTabFragment.newInstance(getIntent().getStringExtra(EXTRA_GAME_ID));
        }
        // Replace places the fragment, whether new or restored, into this frame's newly generated
        // id.
        fragmentManager.beginTransaction().replace(frame.getId(), fragment, TAG_CONTENT).commit();
    }

    @Override
    protected void populateTitlebar() {
        if (TextUtils.isEmpty(mTitle)) {
            // Turns a null title into an empty one, so the base class always receives a non-null
            // title.
            mTitle = "";
        }
        super.populateTitlebar();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gs_box;
    }
}
