/*
 * Holds typed references to the ten FontTextView children of the depth_chart_stat_box layout: a
 * title, a title spacing view, and four title and value pairs numbered 1 to 4. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id and builds the binding only
 * when all ten exist. Otherwise it throws, naming the first missing id, and the root must be a
 * LinearLayout.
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
 * Every field is final and assigned once in the private constructor, so the set of views is fixed
 * for the life of the binding.
 */
public final class DepthChartStatBoxBinding implements ViewBinding {
  /**
   * LinearLayout root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView depthChartStatBoxTitle;

  /**
   * Title and value fields with the same number come from ids that end in the same _1 to _4 suffix
   * in bind.
   */
  @NonNull
  public final FontTextView depthChartStatBoxTitle1;

  @NonNull
  public final FontTextView depthChartStatBoxTitle2;

  @NonNull
  public final FontTextView depthChartStatBoxTitle3;

  @NonNull
  public final FontTextView depthChartStatBoxTitle4;

  /**
   * Required like every other child, so a layout without the title_spacing id makes bind throw.
   */
  @NonNull
  public final FontTextView depthChartStatBoxTitleSpacing;

  @NonNull
  public final FontTextView depthChartStatBoxValue1;

  @NonNull
  public final FontTextView depthChartStatBoxValue2;

  @NonNull
  public final FontTextView depthChartStatBoxValue3;

  @NonNull
  public final FontTextView depthChartStatBoxValue4;

  /**
   * Private so that instances exist only after bind has found all ten views.
   */
  private DepthChartStatBoxBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView depthChartStatBoxTitle,
      @NonNull FontTextView depthChartStatBoxTitle1,
      @NonNull FontTextView depthChartStatBoxTitle2,
      @NonNull FontTextView depthChartStatBoxTitle3,
      @NonNull FontTextView depthChartStatBoxTitle4,
      @NonNull FontTextView depthChartStatBoxTitleSpacing,
      @NonNull FontTextView depthChartStatBoxValue1, @NonNull FontTextView depthChartStatBoxValue2,
      @NonNull FontTextView depthChartStatBoxValue3,
      @NonNull FontTextView depthChartStatBoxValue4) {
    this.rootView = rootView;
    this.depthChartStatBoxTitle = depthChartStatBoxTitle;
    this.depthChartStatBoxTitle1 = depthChartStatBoxTitle1;
    this.depthChartStatBoxTitle2 = depthChartStatBoxTitle2;
    this.depthChartStatBoxTitle3 = depthChartStatBoxTitle3;
    this.depthChartStatBoxTitle4 = depthChartStatBoxTitle4;
    this.depthChartStatBoxTitleSpacing = depthChartStatBoxTitleSpacing;
    this.depthChartStatBoxValue1 = depthChartStatBoxValue1;
    this.depthChartStatBoxValue2 = depthChartStatBoxValue2;
    this.depthChartStatBoxValue3 = depthChartStatBoxValue3;
    this.depthChartStatBoxValue4 = depthChartStatBoxValue4;
  }

  /**
   * Returns the root passed to bind, which callers add to a hierarchy themselves when they
   * inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so no container layout parameters are applied
   * to the root.
   */
  @NonNull
  public static DepthChartStatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthChartStatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than parent;
    // attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.depth_chart_stat_box, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the title views first, then the spacing view, then the values, stopping at the first
   * null result.
   */
  @NonNull
  public static DepthChartStatBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If title_3 is missing, the lookups for the title and titles 1 and 2 succeed, id becomes
    // R.id.depth_chart_stat_box_title_3, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.depth_chart_stat_box_title;
      FontTextView depthChartStatBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitle == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_title_1;
      FontTextView depthChartStatBoxTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitle1 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_title_2;
      FontTextView depthChartStatBoxTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitle2 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_title_3;
      FontTextView depthChartStatBoxTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitle3 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_title_4;
      FontTextView depthChartStatBoxTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitle4 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_title_spacing;
      FontTextView depthChartStatBoxTitleSpacing = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxTitleSpacing == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_value_1;
      FontTextView depthChartStatBoxValue1 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxValue1 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_value_2;
      FontTextView depthChartStatBoxValue2 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxValue2 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_value_3;
      FontTextView depthChartStatBoxValue3 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxValue3 == null) {
        break missingId;
      }

      id = R.id.depth_chart_stat_box_value_4;
      FontTextView depthChartStatBoxValue4 = ViewBindings.findChildViewById(rootView, id);
      if (depthChartStatBoxValue4 == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DepthChartStatBoxBinding((LinearLayout) rootView, depthChartStatBoxTitle,
          depthChartStatBoxTitle1, depthChartStatBoxTitle2, depthChartStatBoxTitle3,
          depthChartStatBoxTitle4, depthChartStatBoxTitleSpacing, depthChartStatBoxValue1,
          depthChartStatBoxValue2, depthChartStatBoxValue3, depthChartStatBoxValue4);
    }
    // Converts the failing id into its package, type and entry name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
