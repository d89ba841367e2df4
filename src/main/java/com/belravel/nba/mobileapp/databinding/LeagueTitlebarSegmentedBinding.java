/*
 * Binds the league_titlebar_segmented layout, a LinearLayout holding two FontButtons exposed as
 * left and right fields. bind looks up the left button first, then the right, and throws on the
 * first one absent, so callers only get a binding with both buttons set.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class LeagueTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton leagueTitlebarSegmentedLeft;

  @NonNull
  public final FontButton leagueTitlebarSegmentedRight;

  private LeagueTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton leagueTitlebarSegmentedLeft,
      @NonNull FontButton leagueTitlebarSegmentedRight) {
    this.rootView = rootView;
    this.leagueTitlebarSegmentedLeft = leagueTitlebarSegmentedLeft;
    this.leagueTitlebarSegmentedRight = leagueTitlebarSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.league_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Example: if both buttons are missing, the break happens here with id still holding
      // league_titlebar_segmented_left, so only the left one is named in the message; the right
      // lookup never runs.
      id = R.id.league_titlebar_segmented_left;
      FontButton leagueTitlebarSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitlebarSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.league_titlebar_segmented_right;
      FontButton leagueTitlebarSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitlebarSegmentedRight == null) {
        break missingId;
      }

      return new LeagueTitlebarSegmentedBinding((LinearLayout) rootView, leagueTitlebarSegmentedLeft,
          leagueTitlebarSegmentedRight);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
