/*
 * Wraps the game_carousel_card layout, a LinearLayout root with seven children (two team logo
 * ImageViews and five AutoResizeFontTextViews), so callers read them as final fields instead of
 * looking each one up. Both inflate overloads end in bind, and only bind calls the private
 * constructor. bind resolves the views in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that view's resource ID. A returned binding therefore has every
 * field set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_carousel_card layout file.
 */
public final class GameCarouselCardBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the view it receives to
     * LinearLayout only after all seven lookups succeed, so a root of another type fails with
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gameCarouselCardAwayTeamLogo;

    @NonNull
    public final AutoResizeFontTextView gameCarouselCardAwayTeamScore;

    @NonNull
    public final AutoResizeFontTextView gameCarouselCardAwayTeamTri;

    @NonNull
    public final AutoResizeFontTextView gameCarouselCardGameState;

    @NonNull
    public final ImageView gameCarouselCardHomeTeamLogo;

    @NonNull
    public final AutoResizeFontTextView gameCarouselCardHomeTeamScore;

    @NonNull
    public final AutoResizeFontTextView gameCarouselCardHomeTeamTri;

    private GameCarouselCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView gameCarouselCardAwayTeamLogo,
            @NonNull AutoResizeFontTextView gameCarouselCardAwayTeamScore,
            @NonNull AutoResizeFontTextView gameCarouselCardAwayTeamTri,
            @NonNull AutoResizeFontTextView gameCarouselCardGameState,
            @NonNull ImageView gameCarouselCardHomeTeamLogo,
            @NonNull AutoResizeFontTextView gameCarouselCardHomeTeamScore,
            @NonNull AutoResizeFontTextView gameCarouselCardHomeTeamTri) {
        this.rootView = rootView;
        this.gameCarouselCardAwayTeamLogo = gameCarouselCardAwayTeamLogo;
        this.gameCarouselCardAwayTeamScore = gameCarouselCardAwayTeamScore;
        this.gameCarouselCardAwayTeamTri = gameCarouselCardAwayTeamTri;
        this.gameCarouselCardGameState = gameCarouselCardGameState;
        this.gameCarouselCardHomeTeamLogo = gameCarouselCardHomeTeamLogo;
        this.gameCarouselCardHomeTeamScore = gameCarouselCardHomeTeamScore;
        this.gameCarouselCardHomeTeamTri = gameCarouselCardHomeTeamTri;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent; a given parent only supplies layout params. Attaching is then done by hand, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.game_carousel_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameCarouselCardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the ID
        // whose lookup just returned null.
        int id;
        // Each lookup sets id before searching, and the first null breaks to the throw, skipping
        // later lookups. For example, if only the away score view is absent, the logo is found, id
        // becomes game_carousel_card_away_team_score, and the message ends with
        // id/game_carousel_card_away_team_score.
        missingId: {
            id = R.id.game_carousel_card_away_team_logo;
            ImageView gameCarouselCardAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardAwayTeamLogo == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_away_team_score;
            AutoResizeFontTextView gameCarouselCardAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardAwayTeamScore == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_away_team_tri;
            AutoResizeFontTextView gameCarouselCardAwayTeamTri = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardAwayTeamTri == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_game_state;
            AutoResizeFontTextView gameCarouselCardGameState = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardGameState == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_home_team_logo;
            ImageView gameCarouselCardHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardHomeTeamLogo == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_home_team_score;
            AutoResizeFontTextView gameCarouselCardHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardHomeTeamScore == null) {
                break missingId;
            }

            id = R.id.game_carousel_card_home_team_tri;
            AutoResizeFontTextView gameCarouselCardHomeTeamTri = ViewBindings.findChildViewById(rootView, id);
            if (gameCarouselCardHomeTeamTri == null) {
                break missingId;
            }

            return new GameCarouselCardBinding((LinearLayout) rootView, gameCarouselCardAwayTeamLogo,
                    gameCarouselCardAwayTeamScore, gameCarouselCardAwayTeamTri,
                    gameCarouselCardGameState, gameCarouselCardHomeTeamLogo,
                    gameCarouselCardHomeTeamScore, gameCarouselCardHomeTeamTri);
        }
        // Converts the stored numeric ID into its package:type/entry name, so the message
        // identifies the layout view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
