/*
 * Binds the highlight_player_activity layout, a LinearLayout root with a SurfaceView and a
 * FrameLayout below it, to typed references for those views. bind looks up only the surface and
 * its container by ID, while the third field is the root itself. A missing ID aborts with a
 * NullPointerException naming it, and the private constructor is reached only after both lookups
 * succeed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HighlightPlayerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SurfaceView highlightPlayerSurface;

    @NonNull
    public final FrameLayout highlightPlayerSurfaceContainer;

    /**
     * Same object as rootView: bind assigns it from the root instead of a lookup, so this field
     * and getRoot refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout highlightPlayerVideoContainer;

    private HighlightPlayerActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SurfaceView highlightPlayerSurface,
            @NonNull FrameLayout highlightPlayerSurfaceContainer,
            @NonNull LinearLayout highlightPlayerVideoContainer) {
        this.rootView = rootView;
        this.highlightPlayerSurface = highlightPlayerSurface;
        this.highlightPlayerSurfaceContainer = highlightPlayerSurfaceContainer;
        this.highlightPlayerVideoContainer = highlightPlayerVideoContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.highlight_player_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightPlayerActivityBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        missingId: {
            id = R.id.highlight_player_surface;
            SurfaceView highlightPlayerSurface = ViewBindings.findChildViewById(rootView, id);
            if (highlightPlayerSurface == null) {
                break missingId;
            }

            id = R.id.highlight_player_surface_container;
            FrameLayout highlightPlayerSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (highlightPlayerSurfaceContainer == null) {
                break missingId;
            }

            // The video container is the root view itself, so it is taken by cast rather than
            // looked up; if the root is not a LinearLayout this throws ClassCastException before
            // the constructor call.
            LinearLayout highlightPlayerVideoContainer = (LinearLayout) rootView;

            // Passes the root twice, once as rootView and once as the video container, so the
            // binding holds two references to one view.
            return new HighlightPlayerActivityBinding((LinearLayout) rootView,
                    highlightPlayerSurface, highlightPlayerSurfaceContainer,
                    highlightPlayerVideoContainer);
        }
        // Only the two looked-up IDs can reach this point; a root of the wrong type fails earlier
        // with a cast error, not with this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
