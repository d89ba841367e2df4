/*
 * Wraps an inflated depth_chart_player_view layout in an object that holds typed references to its
 * eleven required child views, so callers reach them as fields instead of looking each one up.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up every child by id in a fixed order and constructs the instance only when all of
 * them are found. If any child is absent it throws instead, so a bound instance never holds a null
 * view, and the layout root must be a LinearLayout.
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
import com.belravel.nba.mobile.depth.StatBox;
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind, which both inflate overloads reach; every field is final and set
 * once in the constructor.
 */
public final class DepthChartPlayerViewBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, kept private and handed out through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView depthChartPlayerViewAge;

  @NonNull
  public final ImageButton depthChartPlayerViewButtonStats;

  @NonNull
  public final FontTextView depthChartPlayerViewCareer;

  @NonNull
  public final FontTextView depthChartPlayerViewCollege;

  @NonNull
  public final FontTextView depthChartPlayerViewHeight;

  @NonNull
  public final FontTextView depthChartPlayerViewName;

  @NonNull
  public final FontTextView depthChartPlayerViewNumber;

  @NonNull
  public final FontTextView depthChartPlayerViewPosition;

  @NonNull
  public final StatBox depthChartPlayerViewStatBox;

  @NonNull
  public final ImageView depthChartPlayerViewThumb;

  @NonNull
  public final FontTextView depthChartPlayerViewWeight;

  /**
   * Private so that only bind can create an instance, after it has checked every child; parameters
   * run in the same alphabetical order as the fields.
   */
  private DepthChartPlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView depthChartPlayerViewAge,
      @NonNull ImageButton depthChartPlayerViewButtonStats,
      @NonNull FontTextView depthChartPlayerViewCareer,
      @NonNull FontTextView depthChartPlayerViewCollege,
      @NonNull FontTextView depthChartPlayerViewHeight,
      @NonNull FontTextView depthChartPlayerViewName,
      @NonNull FontTextView depthChartPlayerViewNumber,
      @NonNull FontTextView depthChartPlayerViewPosition,
      @NonNull StatBox depthChartPlayerViewStatBox, @NonNull ImageView depthChartPlayerViewThumb,
      @NonNull FontTextView depthChartPlayerViewWeight) {
    this.rootView = rootView;
    this.depthChartPlayerViewAge = depthChartPlayerViewAge;
    this.depthChartPlayerViewButtonStats = depthChartPlayerViewButtonStats;
    this.depthChartPlayerViewCareer = depthChartPlayerViewCareer;
    this.depthChartPlayerViewCollege = depthChartPlayerViewCollege;
    this.depthChartPlayerViewHeight = depthChartPlayerViewHeight;
    this.depthChartPlayerViewName = depthChartPlayerViewName;
    this.depthChartPlayerViewNumber = depthChartPlayerViewNumber;
    this.depthChartPlayerViewPosition = depthChartPlayerViewPosition;
    this.depthChartPlayerViewStatBox = depthChartPlayerViewStatBox;
    this.depthChartPlayerViewThumb = depthChartPlayerViewThumb;
    this.depthChartPlayerViewWeight = depthChartPlayerViewWeight;
  }

  /**
   * Returns the root that bind received, which is the view a caller must add to a hierarchy when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static DepthChartPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthChartPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater would
    // return parent instead of the layout root; parent here only supplies layout parameters, and
    // the view is added separately below.
    View root = inflater.inflate(R.layout.depth_chart_player_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id beneath rootView and stops at the first lookup that returns null.
   */
  @NonNull
  public static DepthChartPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next; break skips the return and lands on the
    // error path. For example, if the stat box is absent, id ends as
    // R.id.depth_chart_player_view_stat_box and the thumb and weight lookups never run.
    missingId: {
      id = R.id.depth_chart_player_view_age;
      FontTextView depthChartPlayerViewAge = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewAge == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_button_stats;
      ImageButton depthChartPlayerViewButtonStats = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewButtonStats == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_career;
      FontTextView depthChartPlayerViewCareer = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewCareer == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_college;
      FontTextView depthChartPlayerViewCollege = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewCollege == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_height;
      FontTextView depthChartPlayerViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewHeight == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_name;
      FontTextView depthChartPlayerViewName = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewName == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_number;
      FontTextView depthChartPlayerViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewNumber == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_position;
      FontTextView depthChartPlayerViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewPosition == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_stat_box;
      StatBox depthChartPlayerViewStatBox = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewStatBox == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_thumb;
      ImageView depthChartPlayerViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewThumb == null) {
        break missingId;
      }

      id = R.id.depth_chart_player_view_weight;
      FontTextView depthChartPlayerViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPlayerViewWeight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DepthChartPlayerViewBinding((LinearLayout) rootView, depthChartPlayerViewAge,
          depthChartPlayerViewButtonStats, depthChartPlayerViewCareer, depthChartPlayerViewCollege,
          depthChartPlayerViewHeight, depthChartPlayerViewName, depthChartPlayerViewNumber,
          depthChartPlayerViewPosition, depthChartPlayerViewStatBox, depthChartPlayerViewThumb,
          depthChartPlayerViewWeight);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
