/*
 * Exposes the three text views of the standings_segmented_l_c_r layout (left, center and right) as
 * typed fields. inflate builds the layout and hands its root to bind. bind finds each child by ID
 * and throws a NullPointerException naming the first one missing; otherwise it wraps the
 * LinearLayout root together with the three views.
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

/**
 * Each field is fixed when bind succeeds, so the binding always refers to the views of the one
 * root it was given.
 */
public final class StandingsSegmentedLCRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView standingsSegmentedCenter;

  @NonNull
  public final FontTextView standingsSegmentedLeft;

  @NonNull
  public final FontTextView standingsSegmentedRight;

  private StandingsSegmentedLCRBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView standingsSegmentedCenter,
      @NonNull FontTextView standingsSegmentedLeft,
      @NonNull FontTextView standingsSegmentedRight) {
    this.rootView = rootView;
    this.standingsSegmentedCenter = standingsSegmentedCenter;
    this.standingsSegmentedLeft = standingsSegmentedLeft;
    this.standingsSegmentedRight = standingsSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view is attached below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.standings_segmented_l_c_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsSegmentedLCRBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.standings_segmented_center;
      // Center is looked up before left and right, so if several are missing the error names
      // center first.
      FontTextView standingsSegmentedCenter = ViewBindings.findChildViewById(rootView, id);
      if (standingsSegmentedCenter == null) {
        break missingId;
      }

      id = R.id.standings_segmented_left;
      FontTextView standingsSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (standingsSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.standings_segmented_right;
      FontTextView standingsSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (standingsSegmentedRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new StandingsSegmentedLCRBinding((LinearLayout) rootView, standingsSegmentedCenter,
          standingsSegmentedLeft, standingsSegmentedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
