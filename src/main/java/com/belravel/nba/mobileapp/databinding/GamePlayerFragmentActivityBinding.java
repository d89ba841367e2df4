/*
 * Binds the game_player_fragment_activity layout, a RelativeLayout root containing a LinearLayout
 * scrolling frame. The gamePlayerActivityRoot field is the root view itself rather than a searched
 * child, so only one lookup can fail. inflate delegates to bind, which returns the binding or
 * throws a NullPointerException naming the scrolling frame's ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_player_fragment_activity layout file.
 */
public final class GamePlayerFragmentActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set in bind to the same object as rootView, so both references share state.
     */
    @NonNull
    public final RelativeLayout gamePlayerActivityRoot;

    @NonNull
    public final LinearLayout gamePlayerActivityScrollingFrame;

    private GamePlayerFragmentActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gamePlayerActivityRoot,
            @NonNull LinearLayout gamePlayerActivityScrollingFrame) {
        this.rootView = rootView;
        this.gamePlayerActivityRoot = gamePlayerActivityRoot;
        this.gamePlayerActivityScrollingFrame = gamePlayerActivityScrollingFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayerFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayerFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind casts. The parent
        // only provides layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.game_player_fragment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayerFragmentActivityBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when the scrolling frame is present.
        RelativeLayout gamePlayerActivityRoot = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.game_player_activity_scrolling_frame;
            LinearLayout gamePlayerActivityScrollingFrame = ViewBindings.findChildViewById(rootView, id);
            if (gamePlayerActivityScrollingFrame == null) {
                break missingId;
            }

            return new GamePlayerFragmentActivityBinding((RelativeLayout) rootView,
                    gamePlayerActivityRoot, gamePlayerActivityScrollingFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
