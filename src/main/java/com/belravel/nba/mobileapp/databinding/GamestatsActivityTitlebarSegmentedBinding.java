/*
 * Wraps the title bar layout, which holds three text views named left, center and right, so
 * callers get typed references instead of calling findViewById. Either inflate overload creates
 * the layout and passes it to bind, which looks up each child by its resource ID and builds the
 * instance. bind can also be called on a view that already exists. If a lookup comes back empty,
 * bind throws an exception naming that ID.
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

public final class GamestatsActivityTitlebarSegmentedBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot. bind casts the given view to this
   * type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text views are found by ID among the root's descendants. The constructor is private
   * and runs only after every lookup succeeds, so none of these fields is null.
   */
  @NonNull
  public final FontTextView gamestatsActivityTitlebarSegmentedCenter;

  @NonNull
  public final FontTextView gamestatsActivityTitlebarSegmentedLeft;

  @NonNull
  public final FontTextView gamestatsActivityTitlebarSegmentedRight;

  private GamestatsActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView gamestatsActivityTitlebarSegmentedCenter,
      @NonNull FontTextView gamestatsActivityTitlebarSegmentedLeft,
      @NonNull FontTextView gamestatsActivityTitlebarSegmentedRight) {
    this.rootView = rootView;
    this.gamestatsActivityTitlebarSegmentedCenter = gamestatsActivityTitlebarSegmentedCenter;
    this.gamestatsActivityTitlebarSegmentedLeft = gamestatsActivityTitlebarSegmentedLeft;
    this.gamestatsActivityTitlebarSegmentedRight = gamestatsActivityTitlebarSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamestatsActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout parameters from a container
    // and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamestatsActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // attaching the view; attaching happens separately below. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gamestats_activity_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamestatsActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The checks run center, left, right, and the first absent view is the one
    // reported.
    int id;
    missingId: {
      id = R.id.gamestats_activity_titlebar_segmented_center;
      FontTextView gamestatsActivityTitlebarSegmentedCenter = ViewBindings.findChildViewById(rootView, id);
      if (gamestatsActivityTitlebarSegmentedCenter == null) {
        break missingId;
      }

      id = R.id.gamestats_activity_titlebar_segmented_left;
      FontTextView gamestatsActivityTitlebarSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (gamestatsActivityTitlebarSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.gamestats_activity_titlebar_segmented_right;
      FontTextView gamestatsActivityTitlebarSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (gamestatsActivityTitlebarSegmentedRight == null) {
        break missingId;
      }

      return new GamestatsActivityTitlebarSegmentedBinding((LinearLayout) rootView,
          gamestatsActivityTitlebarSegmentedCenter, gamestatsActivityTitlebarSegmentedLeft,
          gamestatsActivityTitlebarSegmentedRight);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
