/*
 * Binds the game_flow_score_view layout, a LinearLayout root with eight FontTextView children
 * exposed as public final fields. Control enters through either inflate overload, both of which
 * end in bind, or through bind directly on an already inflated view. bind looks the eight children
 * up in a fixed order. The first absent one aborts with a NullPointerException carrying its
 * resource name, so no partly filled instance is built.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_flow_score_view layout file.
 */
public final class GameFlowScoreViewBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is the view bind was given, cast to LinearLayout only once
     * all eight lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView gameFlowScoreAwayTeam;

    @NonNull
    public final FontTextView gameFlowScoreCurrentAway;

    @NonNull
    public final FontTextView gameFlowScoreCurrentHome;

    @NonNull
    public final FontTextView gameFlowScoreCurrentLine;

    @NonNull
    public final FontTextView gameFlowScoreHomeTeam;

    @NonNull
    public final FontTextView gameFlowScoreTotalAway;

    @NonNull
    public final FontTextView gameFlowScoreTotalHome;

    @NonNull
    public final FontTextView gameFlowScoreTotalLine;

    private GameFlowScoreViewBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView gameFlowScoreAwayTeam,
            @NonNull FontTextView gameFlowScoreCurrentAway,
            @NonNull FontTextView gameFlowScoreCurrentHome,
            @NonNull FontTextView gameFlowScoreCurrentLine,
            @NonNull FontTextView gameFlowScoreHomeTeam,
            @NonNull FontTextView gameFlowScoreTotalAway,
            @NonNull FontTextView gameFlowScoreTotalHome,
            @NonNull FontTextView gameFlowScoreTotalLine) {
        this.rootView = rootView;
        this.gameFlowScoreAwayTeam = gameFlowScoreAwayTeam;
        this.gameFlowScoreCurrentAway = gameFlowScoreCurrentAway;
        this.gameFlowScoreCurrentHome = gameFlowScoreCurrentHome;
        this.gameFlowScoreCurrentLine = gameFlowScoreCurrentLine;
        this.gameFlowScoreHomeTeam = gameFlowScoreHomeTeam;
        this.gameFlowScoreTotalAway = gameFlowScoreTotalAway;
        this.gameFlowScoreTotalHome = gameFlowScoreTotalHome;
        this.gameFlowScoreTotalLine = gameFlowScoreTotalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFlowScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller is responsible for adding
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFlowScoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, a given parent only provides layout params, and the
        // returned view stays the layout root that bind needs. The addView that follows requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.game_flow_score_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFlowScoreViewBinding bind(@NonNull View rootView) {
        // The label lets each failed lookup jump past the return straight to the throw, and id
        // keeps the last ID tried for the message.
        int id;
        missingId: {
            // Lookup order decides which ID is reported. If both game_flow_score_current_home and
            // game_flow_score_total_home are missing, current_home is tried first, breaks, and is
            // the one named; total_home is never searched.
            id = R.id.game_flow_score_away_team;
            FontTextView gameFlowScoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreAwayTeam == null) {
                break missingId;
            }

            id = R.id.game_flow_score_current_away;
            FontTextView gameFlowScoreCurrentAway = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreCurrentAway == null) {
                break missingId;
            }

            id = R.id.game_flow_score_current_home;
            FontTextView gameFlowScoreCurrentHome = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreCurrentHome == null) {
                break missingId;
            }

            id = R.id.game_flow_score_current_line;
            FontTextView gameFlowScoreCurrentLine = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreCurrentLine == null) {
                break missingId;
            }

            id = R.id.game_flow_score_home_team;
            FontTextView gameFlowScoreHomeTeam = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreHomeTeam == null) {
                break missingId;
            }

            id = R.id.game_flow_score_total_away;
            FontTextView gameFlowScoreTotalAway = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreTotalAway == null) {
                break missingId;
            }

            id = R.id.game_flow_score_total_home;
            FontTextView gameFlowScoreTotalHome = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreTotalHome == null) {
                break missingId;
            }

            id = R.id.game_flow_score_total_line;
            FontTextView gameFlowScoreTotalLine = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowScoreTotalLine == null) {
                break missingId;
            }

            // All eight views were found. They are passed in the constructor's parameter order,
            // which matches the lookup order above.
            return new GameFlowScoreViewBinding((LinearLayout) rootView, gameFlowScoreAwayTeam,
                    gameFlowScoreCurrentAway, gameFlowScoreCurrentHome, gameFlowScoreCurrentLine,
                    gameFlowScoreHomeTeam, gameFlowScoreTotalAway, gameFlowScoreTotalHome,
                    gameFlowScoreTotalLine);
        }
        // Resolves the ID stored at the break into its resource name. For example, the message
        // ends in id/game_flow_score_total_line when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
