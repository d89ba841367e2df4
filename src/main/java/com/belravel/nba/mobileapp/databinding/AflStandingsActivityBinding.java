/*
 * Exposes three required children of the afl_standings_activity layout, under a LinearLayout root,
 * as final fields. inflate turns the layout into views and hands off to bind. bind checks
 * standings_frame, standings_heading and standings_scroll_frame in that order, then either builds
 * the binding or throws naming the first one missing.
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

public final class AflStandingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout standingsFrame;

  @NonNull
  public final RelativeLayout standingsHeading;

  @NonNull
  public final LinearLayout standingsScrollFrame;

  /**
   * Two of the three parameters are LinearLayout, so swapping standingsFrame and
   * standingsScrollFrame would compile yet bind the fields to the wrong views; bind passes them in
   * declaration order.
   */
  private AflStandingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout standingsFrame, @NonNull RelativeLayout standingsHeading,
      @NonNull LinearLayout standingsScrollFrame) {
    this.rootView = rootView;
    this.standingsFrame = standingsFrame;
    this.standingsHeading = standingsHeading;
    this.standingsScrollFrame = standingsScrollFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflStandingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflStandingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afl_standings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, as long as its root is a LinearLayout and its
   * descendants include all three ids; it does no inflation itself.
   */
  @NonNull
  public static AflStandingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.standings_frame;
      LinearLayout standingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsFrame == null) {
        break missingId;
      }

      id = R.id.standings_heading;
      RelativeLayout standingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (standingsHeading == null) {
        break missingId;
      }

      id = R.id.standings_scroll_frame;
      // If this third lookup fails, id was last set to R.id.standings_scroll_frame, so that name
      // is reported even though the first two views were found.
      LinearLayout standingsScrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsScrollFrame == null) {
        break missingId;
      }

      return new AflStandingsActivityBinding((LinearLayout) rootView, standingsFrame,
          standingsHeading, standingsScrollFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
