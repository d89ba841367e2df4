package com.belravel.nba.mobile.gamestats;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.gamestats.player.fragment.BoxPlayersFragment;
import com.belravel.nba.mobileapp.R;

/**
 * The player box score of one game (its id in the extra), shown by a BoxPlayersFragment, which loads the players feed itself.
 */
public class BoxPlayersActivity extends YinzMenuActivity {

    public static final String EXTRA_GAME_ID = "boc players activity game id extra";
    private static final String TAG_CONTENT = "BoxPlayersActivity content";

    @Override
    protected void populateViews() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored after a configuration change keeps its state.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CONTENT);
        if (fragment == null) {
            fragment = BoxPlayersFragment.newInstance(getIntent().getStringExtra(EXTRA_GAME_ID), null);
        }
        fragmentManager.beginTransaction().replace(frame.getId(), fragment, TAG_CONTENT).commit();
    }

    @Override
    protected void populateTitlebar() {
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "Players";
        }
        super.populateTitlebar();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gs_box;
    }
}
