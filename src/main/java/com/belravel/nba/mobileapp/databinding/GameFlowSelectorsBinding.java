/*
 * Binds the game_flow_selectors layout, a LinearLayout root with two LinearLayout sections that
 * bind looks up and exposes as fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind throws a NullPointerException naming whichever section ID it fails to find first.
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

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_flow_selectors layout file.
 */
public final class GameFlowSelectorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allPointsSection;

    @NonNull
    public final LinearLayout quartersSection;

    private GameFlowSelectorsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allPointsSection, @NonNull LinearLayout quartersSection) {
        this.rootView = rootView;
        this.allPointsSection = allPointsSection;
        this.quartersSection = quartersSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFlowSelectorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFlowSelectorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root for bind. Attaching, if
        // requested, happens through addView on the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.game_flow_selectors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFlowSelectorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // all_points_section is checked before quarters_section, so when both are absent only
            // all_points_section appears in the exception message.
            id = R.id.all_points_section;
            LinearLayout allPointsSection = ViewBindings.findChildViewById(rootView, id);
            if (allPointsSection == null) {
                break missingId;
            }

            id = R.id.quarters_section;
            LinearLayout quartersSection = ViewBindings.findChildViewById(rootView, id);
            if (quartersSection == null) {
                break missingId;
            }

            // The two sections and the root share the LinearLayout type. The root cast throws
            // ClassCastException if the inflated root is another view type.
            return new GameFlowSelectorsBinding((LinearLayout) rootView, allPointsSection,
                    quartersSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
