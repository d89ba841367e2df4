/*
 * Binds a segmented title bar with a left and a right text view under a LinearLayout root. inflate
 * builds the tree from R.layout.nhl_box_score_titlebar_segmented, and bind resolves both text
 * views by ID. A binding is built only when both exist, and a caller that already holds the
 * inflated view can go straight to bind.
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

public final class NhlBoxScoreTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when both segments are missing the error names the left one.
   */
  @NonNull
  public final FontTextView nhlBoxscoreActivityTitlebarSegmentedLeft;

  @NonNull
  public final FontTextView nhlBoxscoreActivityTitlebarSegmentedRight;

  private NhlBoxScoreTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView nhlBoxscoreActivityTitlebarSegmentedLeft,
      @NonNull FontTextView nhlBoxscoreActivityTitlebarSegmentedRight) {
    this.rootView = rootView;
    this.nhlBoxscoreActivityTitlebarSegmentedLeft = nhlBoxscoreActivityTitlebarSegmentedLeft;
    this.nhlBoxscoreActivityTitlebarSegmentedRight = nhlBoxscoreActivityTitlebarSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NhlBoxScoreTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhlBoxScoreTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own LinearLayout root, which bind
    // casts; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.nhl_box_score_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NhlBoxScoreTitlebarSegmentedBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the code after this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.nhl_boxscore_activity_titlebar_segmented_left;
      FontTextView nhlBoxscoreActivityTitlebarSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (nhlBoxscoreActivityTitlebarSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.nhl_boxscore_activity_titlebar_segmented_right;
      FontTextView nhlBoxscoreActivityTitlebarSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (nhlBoxscoreActivityTitlebarSegmentedRight == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new NhlBoxScoreTitlebarSegmentedBinding((LinearLayout) rootView,
          nhlBoxscoreActivityTitlebarSegmentedLeft, nhlBoxscoreActivityTitlebarSegmentedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
