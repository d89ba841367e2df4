package com.belravel.nba.mobile.gamestats.fragment;

import android.view.View;

import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * A page of the game stats tabs. Each page loads its own feed for the game; getType() names the
 * page so the tab activity can select it.
 */
public abstract class GameStatsTabFragment extends LoadingSupportFragment implements View.OnClickListener {

    public static final String ARG_GAME_ID = "Game Stats Tab Fragment Game Id";

    /**
     * The tab type of this page, matching the "selected type" extra of GameStatsTabActivity.
     */
    public abstract int getType();

    /**
     * A clicked view whose tag is a yc:// link opens that link.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof YCUrl && getContext() != null) {
            YCUrlResolver.get().resolveUrl((YCUrl) tag, getContext());
        }
    }
}
