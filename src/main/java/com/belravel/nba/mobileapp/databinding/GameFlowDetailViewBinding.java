/*
 * Binds the game_flow_detail_view layout, a LinearLayout root holding four FontTextViews and one
 * ImageView. Callers get an instance from inflate, which always delegates to bind, or from bind on
 * an existing view. bind resolves the five children in declaration order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first ID it could not find.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_flow_detail_view layout file.
 */
public final class GameFlowDetailViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView gameFlowDetailLine1;

    @NonNull
    public final FontTextView gameFlowDetailLine2;

    @NonNull
    public final FontTextView playerDetail;

    @NonNull
    public final FontTextView playerName;

    @NonNull
    public final ImageView profilePic;

    private GameFlowDetailViewBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView gameFlowDetailLine1, @NonNull FontTextView gameFlowDetailLine2,
            @NonNull FontTextView playerDetail, @NonNull FontTextView playerName,
            @NonNull ImageView profilePic) {
        this.rootView = rootView;
        this.gameFlowDetailLine1 = gameFlowDetailLine1;
        this.gameFlowDetailLine2 = gameFlowDetailLine2;
        this.playerDetail = playerDetail;
        this.playerName = playerName;
        this.profilePic = profilePic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFlowDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root carries no container-derived layout params and
        // stays detached until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFlowDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root itself. That is what bind
        // must receive, since its lookups and cast are made against that root.
        View root = inflater.inflate(R.layout.game_flow_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFlowDetailViewBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried, so after a break it names the missing view. For
        // example, a layout without player_name passes both detail lines and player_detail, then
        // breaks with id set to R.id.player_name.
        int id;
        missingId: {
            id = R.id.game_flow_detail_line_1;
            FontTextView gameFlowDetailLine1 = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowDetailLine1 == null) {
                break missingId;
            }

            id = R.id.game_flow_detail_line_2;
            FontTextView gameFlowDetailLine2 = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowDetailLine2 == null) {
                break missingId;
            }

            id = R.id.player_detail;
            FontTextView playerDetail = ViewBindings.findChildViewById(rootView, id);
            if (playerDetail == null) {
                break missingId;
            }

            id = R.id.player_name;
            FontTextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.profile_pic;
            ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views. The root cast to LinearLayout can
            // still throw ClassCastException.
            return new GameFlowDetailViewBinding((LinearLayout) rootView, gameFlowDetailLine1,
                    gameFlowDetailLine2, playerDetail, playerName, profilePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
