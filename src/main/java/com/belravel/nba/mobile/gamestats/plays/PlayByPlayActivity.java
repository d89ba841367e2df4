/*
 * Hosts a PlayByPlayFragment in a frame built in code and passes it the game id and box state from
 * the launching intent's extras. The fragment is looked up by tag first, so a fragment that the
 * fragment manager restored is reused instead of being created again. Either way it goes into the
 * new frame. The title falls back to the play-by-play string when none was set.
 */
package com.belravel.nba.mobile.gamestats.plays;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobileapp.R;

/**
 * Play-by-play of one game (its id in the extra), shown by a PlayByPlayFragment.
 */
public class PlayByPlayActivity extends YinzMenuActivity {

    public static final String EXTRA_GAME_ID = "play by play activity game id";
    public static final String EXTRA_GAME_STATE = "play by play activity game state";
    public static final String EXTRA_IS_NCAA_BASKETBALL = "play by play activity is ncaa basketball";
    private static final String TAG_CONTENT = "PlayByPlayActivity content";

    @Override
    protected void populateViews() {
        FrameLayout frame = new FrameLayout(this);
        // The fragment transaction needs the container's id, and generateViewId gives one that no
        // other view uses.
        frame.setId(View.generateViewId());
        setContentView(frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored after a configuration change keeps its state.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CONTENT);
        if (fragment == null) {
            fragment = PlayByPlayFragment.newInstance(getIntent().getStringExtra(EXTRA_GAME_ID), (BoxScoreData.BoxState) getIntent().getSerializableExtra(EXTRA_GAME_STATE));
        }
        fragmentManager.beginTransaction().replace(frame.getId(), fragment, TAG_CONTENT).commit();
    }

    @Override
    protected void populateTitlebar() {
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.play_by_play);
        }
        super.populateTitlebar();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_pbp;
    }
}
