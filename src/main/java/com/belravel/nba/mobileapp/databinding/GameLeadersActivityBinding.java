/*
 * Binds the game_leaders_activity layout, whose root is a ScrollView holding three CardView
 * children with pass, reception and rush IDs. inflate always delegates to bind. bind resolves the
 * cards in pass, reception, rush order and throws a NullPointerException naming the first one
 * missing. Callers therefore get either all three cards or no binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_leaders_activity layout file.
 */
public final class GameLeadersActivityBinding implements ViewBinding {
    /**
     * getRoot is narrowed to ScrollView to match this field, so callers get the scroll container
     * without casting.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CardView passCategoryLeaders;

    @NonNull
    public final CardView receptionCategoryLeaders;

    @NonNull
    public final CardView rushCategoryLeaders;

    private GameLeadersActivityBinding(@NonNull ScrollView rootView,
            @NonNull CardView passCategoryLeaders,
            @NonNull CardView receptionCategoryLeaders,
            @NonNull CardView rushCategoryLeaders) {
        this.rootView = rootView;
        this.passCategoryLeaders = passCategoryLeaders;
        this.receptionCategoryLeaders = receptionCategoryLeaders;
        this.rushCategoryLeaders = rushCategoryLeaders;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLeadersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes have no container to
        // apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLeadersActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. The view returned is the ScrollView root,
        // which is what bind casts. attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.game_leaders_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLeadersActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pass_category_leaders;
            CardView passCategoryLeaders = ViewBindings.findChildViewById(rootView, id);
            if (passCategoryLeaders == null) {
                break missingId;
            }

            id = R.id.reception_category_leaders;
            CardView receptionCategoryLeaders = ViewBindings.findChildViewById(rootView, id);
            if (receptionCategoryLeaders == null) {
                break missingId;
            }

            id = R.id.rush_category_leaders;
            CardView rushCategoryLeaders = ViewBindings.findChildViewById(rootView, id);
            if (rushCategoryLeaders == null) {
                break missingId;
            }

            // Cast to ScrollView after the three cards are found; a root of any other type throws
            // ClassCastException here.
            return new GameLeadersActivityBinding((ScrollView) rootView, passCategoryLeaders,
                    receptionCategoryLeaders, rushCategoryLeaders);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
