/*
 * Binds the player_activity_titlebar_segmented layout. inflate inflates it detached, adds it to
 * the parent only when asked, and hands the root to bind. bind resolves the notes view and then
 * the stats view before casting the root to LinearLayout.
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

public final class PlayerActivityTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView playerActivityTitlebarSegmentedNotes;

  @NonNull
  public final FontTextView playerActivityTitlebarSegmentedStats;

  private PlayerActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView playerActivityTitlebarSegmentedNotes,
      @NonNull FontTextView playerActivityTitlebarSegmentedStats) {
    this.rootView = rootView;
    this.playerActivityTitlebarSegmentedNotes = playerActivityTitlebarSegmentedNotes;
    this.playerActivityTitlebarSegmentedStats = playerActivityTitlebarSegmentedStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.player_activity_titlebar_segmented, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Notes is looked up before stats, so a layout missing both reports only the notes id.
    missingId: {
      id = R.id.player_activity_titlebar_segmented_notes;
      FontTextView playerActivityTitlebarSegmentedNotes = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityTitlebarSegmentedNotes == null) {
        break missingId;
      }

      id = R.id.player_activity_titlebar_segmented_stats;
      FontTextView playerActivityTitlebarSegmentedStats = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityTitlebarSegmentedStats == null) {
        break missingId;
      }

      // Both children are FontTextView, so swapping these two arguments would still compile. The
      // root must be a LinearLayout or the cast throws ClassCastException.
      return new PlayerActivityTitlebarSegmentedBinding((LinearLayout) rootView,
          playerActivityTitlebarSegmentedNotes, playerActivityTitlebarSegmentedStats);
    }
    // Converts the failed id to its resource name for the exception message; an id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
