/*
 * Ties the redesign_player_vertical_bar_stat_view layout to typed references for six of its views,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, which checks every required id before calling the private constructor, so a
 * returned binding never holds a null field. The root, cast to ConstraintLayout, comes back from
 * getRoot for attaching to a parent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RedesignPlayerVerticalBarStatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FontTextView primaryValue;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout statsFrame;

  @NonNull
  public final View view6;

  @NonNull
  public final FontTextView xLabel;

  private RedesignPlayerVerticalBarStatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull FontTextView primaryValue,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout statsFrame,
      @NonNull View view6, @NonNull FontTextView xLabel) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.primaryValue = primaryValue;
    this.scrollView = scrollView;
    this.statsFrame = statsFrame;
    this.view6 = view6;
    this.xLabel = xLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignPlayerVerticalBarStatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to derive layout params from, so the root's
    // layout_ attributes are not applied; use the longer overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignPlayerVerticalBarStatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind casts; a
    // given parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.redesign_player_vertical_bar_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignPlayerVerticalBarStatViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first one not found and
    // later views go unsearched; if only x_label is absent, id ends as R.id.x_label and the
    // exception names it.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.primary_value;
      FontTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stats_frame;
      LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.x_label;
      FontTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView contains all six ids but is not a ConstraintLayout.
      return new RedesignPlayerVerticalBarStatViewBinding((ConstraintLayout) rootView, frameLayout2,
          primaryValue, scrollView, statsFrame, view6, xLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
