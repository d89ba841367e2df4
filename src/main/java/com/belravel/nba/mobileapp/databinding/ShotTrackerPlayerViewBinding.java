/*
 * Binds the shot_tracker_player_view layout, whose root is a LinearLayout, to typed fields: an
 * image button, a thumbnail image view, and text views whose ids name number, name, position,
 * height, weight, college and years pro. inflate creates the views and passes the root to bind.
 * bind finds each child by id in a fixed order, then either builds one immutable instance or
 * throws, naming the first id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ShotTrackerPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton trackerPlayerViewButtonStats;

  @NonNull
  public final FontTextView trackerPlayerViewCollege;

  @NonNull
  public final FontTextView trackerPlayerViewHeight;

  @NonNull
  public final FontTextView trackerPlayerViewName;

  @NonNull
  public final FontTextView trackerPlayerViewNumber;

  @NonNull
  public final FontTextView trackerPlayerViewPosition;

  @NonNull
  public final ImageView trackerPlayerViewThumb;

  @NonNull
  public final FontTextView trackerPlayerViewWeight;

  @NonNull
  public final FontTextView trackerPlayerViewYearsPro;

  /**
   * Only bind calls this private constructor, and only after all nine children have been found, so
   * no field is ever null.
   */
  private ShotTrackerPlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton trackerPlayerViewButtonStats,
      @NonNull FontTextView trackerPlayerViewCollege,
      @NonNull FontTextView trackerPlayerViewHeight, @NonNull FontTextView trackerPlayerViewName,
      @NonNull FontTextView trackerPlayerViewNumber,
      @NonNull FontTextView trackerPlayerViewPosition, @NonNull ImageView trackerPlayerViewThumb,
      @NonNull FontTextView trackerPlayerViewWeight,
      @NonNull FontTextView trackerPlayerViewYearsPro) {
    this.rootView = rootView;
    this.trackerPlayerViewButtonStats = trackerPlayerViewButtonStats;
    this.trackerPlayerViewCollege = trackerPlayerViewCollege;
    this.trackerPlayerViewHeight = trackerPlayerViewHeight;
    this.trackerPlayerViewName = trackerPlayerViewName;
    this.trackerPlayerViewNumber = trackerPlayerViewNumber;
    this.trackerPlayerViewPosition = trackerPlayerViewPosition;
    this.trackerPlayerViewThumb = trackerPlayerViewThumb;
    this.trackerPlayerViewWeight = trackerPlayerViewWeight;
    this.trackerPlayerViewYearsPro = trackerPlayerViewYearsPro;
  }

  /**
   * Returns the LinearLayout the binding was built on, which is the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotTrackerPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotTrackerPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent, when given, only supplies the type of
    // LayoutParams, and attaching happens once below.
    View root = inflater.inflate(R.layout.shot_tracker_player_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotTrackerPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still set to the failed lookup, which skips the
    // constructor call and falls through to the throw.
    missingId: {
      id = R.id.tracker_player_view_button_stats;
      ImageButton trackerPlayerViewButtonStats = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewButtonStats == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_college;
      FontTextView trackerPlayerViewCollege = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewCollege == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_height;
      FontTextView trackerPlayerViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewHeight == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_name;
      FontTextView trackerPlayerViewName = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewName == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_number;
      FontTextView trackerPlayerViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewNumber == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_position;
      FontTextView trackerPlayerViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewPosition == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_thumb;
      ImageView trackerPlayerViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewThumb == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_weight;
      FontTextView trackerPlayerViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewWeight == null) {
        break missingId;
      }

      id = R.id.tracker_player_view_years_pro;
      FontTextView trackerPlayerViewYearsPro = ViewBindings.findChildViewById(rootView, id);
      if (trackerPlayerViewYearsPro == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout,
      // even if every child was found.
      return new ShotTrackerPlayerViewBinding((LinearLayout) rootView,
          trackerPlayerViewButtonStats, trackerPlayerViewCollege, trackerPlayerViewHeight,
          trackerPlayerViewName, trackerPlayerViewNumber, trackerPlayerViewPosition,
          trackerPlayerViewThumb, trackerPlayerViewWeight, trackerPlayerViewYearsPro);
    }
    // For example, a layout that has the stats button and the college view but lacks
    // tracker_player_view_height stops at the third lookup, and the exception names that height
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
