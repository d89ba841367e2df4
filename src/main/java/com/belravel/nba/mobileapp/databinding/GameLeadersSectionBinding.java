/*
 * Binds the game_leaders_section layout, a RelativeLayout root with three FontTextView children
 * that bind looks up. The gameLeadersStat1Layout field is not searched for; it is set to the root
 * itself, so getRoot and that field return the same object. Both inflate overloads route through
 * bind. A missing text view produces a NullPointerException naming its ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_leaders_section layout file.
 */
public final class GameLeadersSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontTextView gameLeaderAwayStat;

    @NonNull
    public final FontTextView gameLeaderHomeStat;

    @NonNull
    public final FontTextView gameLeaderStat;

    /**
     * Same instance as rootView, so setting properties through either reference affects the one
     * view.
     */
    @NonNull
    public final RelativeLayout gameLeadersStat1Layout;

    private GameLeadersSectionBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView gameLeaderAwayStat, @NonNull FontTextView gameLeaderHomeStat,
            @NonNull FontTextView gameLeaderStat, @NonNull RelativeLayout gameLeadersStat1Layout) {
        this.rootView = rootView;
        this.gameLeaderAwayStat = gameLeaderAwayStat;
        this.gameLeaderHomeStat = gameLeaderHomeStat;
        this.gameLeaderStat = gameLeaderStat;
        this.gameLeadersStat1Layout = gameLeadersStat1Layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLeadersSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLeadersSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the RelativeLayout root itself because attachToRoot is false. bind relies on
        // this, since it casts that root and reuses it as gameLeadersStat1Layout. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.game_leaders_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLeadersSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The three text lookups run in away, home, stat order. The first null skips the rest,
            // and its ID is reported.
            id = R.id.game_leader_away_stat;
            FontTextView gameLeaderAwayStat = ViewBindings.findChildViewById(rootView, id);
            if (gameLeaderAwayStat == null) {
                break missingId;
            }

            id = R.id.game_leader_home_stat;
            FontTextView gameLeaderHomeStat = ViewBindings.findChildViewById(rootView, id);
            if (gameLeaderHomeStat == null) {
                break missingId;
            }

            id = R.id.game_leader_stat;
            FontTextView gameLeaderStat = ViewBindings.findChildViewById(rootView, id);
            if (gameLeaderStat == null) {
                break missingId;
            }

            // The root view itself is the stat layout
            RelativeLayout gameLeadersStat1Layout = (RelativeLayout) rootView;

            // The root is cast to RelativeLayout twice, once for the stat-layout field above and
            // once here. A root that is not a RelativeLayout throws ClassCastException at the
            // first cast, after the text views are found.
            return new GameLeadersSectionBinding((RelativeLayout) rootView, gameLeaderAwayStat,
                    gameLeaderHomeStat, gameLeaderStat, gameLeadersStat1Layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
