/*
 * Binds the highlight_item_header_image layout, whose root is a ConstraintLayout, to typed
 * references for one ImageView, one ProgressBar and three Buttons. Both inflate methods end in
 * bind, which looks up the five IDs in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent ID. The fields are
 * final and set once, so the binding stays tied to one inflated tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Created only by bind through the private constructor; the five public fields are non-null once
 * an instance exists.
 */
public final class HighlightItemHeaderImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView highlightHeaderImage;

    @NonNull
    public final ProgressBar liveProgressBar;

    @NonNull
    public final Button stadiumCameraAnglesButton;

    @NonNull
    public final Button stadiumLiveBroadcastButton;

    @NonNull
    public final Button stadiumReplaysButton;

    private HighlightItemHeaderImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView highlightHeaderImage, @NonNull ProgressBar liveProgressBar,
            @NonNull Button stadiumCameraAnglesButton, @NonNull Button stadiumLiveBroadcastButton,
            @NonNull Button stadiumReplaysButton) {
        this.rootView = rootView;
        this.highlightHeaderImage = highlightHeaderImage;
        this.liveProgressBar = liveProgressBar;
        this.stadiumCameraAnglesButton = stadiumCameraAnglesButton;
        this.stadiumLiveBroadcastButton = stadiumLiveBroadcastButton;
        this.stadiumReplaysButton = stadiumReplaysButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightItemHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's ConstraintLayout root itself,
        // which bind needs for its cast. A given parent only supplies LayoutParams, and
        // attachToParent true needs that parent to be non-null for addView.
        View root = inflater.inflate(R.layout.highlight_item_header_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightItemHeaderImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        // Checks run in this order: highlight_header_image, live_progressBar, then the three
        // button IDs. For example, if only stadium_replays_button is absent, four lookups pass and
        // id ends as R.id.stadium_replays_button.
        missingId: {
            id = R.id.highlight_header_image;
            ImageView highlightHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (highlightHeaderImage == null) {
                break missingId;
            }

            id = R.id.live_progressBar;
            ProgressBar liveProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (liveProgressBar == null) {
                break missingId;
            }

            id = R.id.stadium_camera_angles_button;
            Button stadiumCameraAnglesButton = ViewBindings.findChildViewById(rootView, id);
            if (stadiumCameraAnglesButton == null) {
                break missingId;
            }

            id = R.id.stadium_live_broadcast_button;
            Button stadiumLiveBroadcastButton = ViewBindings.findChildViewById(rootView, id);
            if (stadiumLiveBroadcastButton == null) {
                break missingId;
            }

            id = R.id.stadium_replays_button;
            Button stadiumReplaysButton = ViewBindings.findChildViewById(rootView, id);
            if (stadiumReplaysButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs after all lookups, so a root of another type fails
            // with ClassCastException only when every child was found.
            return new HighlightItemHeaderImageBinding((ConstraintLayout) rootView,
                    highlightHeaderImage, liveProgressBar, stadiumCameraAnglesButton,
                    stadiumLiveBroadcastButton, stadiumReplaysButton);
        }
        // Reached only through a break; the message carries the full resource name of the one ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
