/*
 * Holds the game_flow_activity layout's LinearLayout root and its single required child, a
 * FrameLayout, which bind resolves once. Both inflate overloads route into bind, which throws a
 * NullPointerException naming the ID when the frame is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the game_flow_activity layout file.
 */
public final class GameFlowActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.game_flow_frame; a binding exists only if that lookup returned a view.
     */
    @NonNull
    public final FrameLayout gameFlowFrame;

    private GameFlowActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout gameFlowFrame) {
        this.rootView = rootView;
        this.gameFlowFrame = gameFlowFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment is done by addView below so that
        // bind receives the layout's root, and attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.game_flow_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFlowActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.game_flow_frame;
            FrameLayout gameFlowFrame = ViewBindings.findChildViewById(rootView, id);
            if (gameFlowFrame == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after the frame is found, so a wrong root type shows
            // up as ClassCastException rather than the missing-ID message.
            return new GameFlowActivityBinding((LinearLayout) rootView, gameFlowFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
