/*
 * Wraps an inflated depth-chart layout whose root is a NestedScrollView, holding direct references
 * to a FieldView, two LinearLayouts and a nested binding for an included position-selector layout.
 * Either inflate overload builds the tree from R.layout.redesign_depth_chart_fragment and hands
 * its root to bind. bind looks up each required child by id, stops at the first one that is absent
 * and throws, and otherwise passes every child to the private constructor. Callers keep one
 * instance per inflated tree and reach its root through getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.depth.FieldView;
import com.belravel.nba.mobileapp.R;

public final class RedesignDepthChartFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FieldView depthChartActivityField;

  @NonNull
  public final LinearLayout depthChartActivityFlinger;

  /**
   * Holds the binding object for the included layout rather than a view, so that layout's children
   * are reached through this field.
   */
  @NonNull
  public final GamestatsActivityTitlebarSegmentedBinding depthChartActivityPositionSelector;

  @NonNull
  public final LinearLayout depthChartActivityPositionSelectorContainer;

  private RedesignDepthChartFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FieldView depthChartActivityField, @NonNull LinearLayout depthChartActivityFlinger,
      @NonNull GamestatsActivityTitlebarSegmentedBinding depthChartActivityPositionSelector,
      @NonNull LinearLayout depthChartActivityPositionSelectorContainer) {
    this.rootView = rootView;
    this.depthChartActivityField = depthChartActivityField;
    this.depthChartActivityFlinger = depthChartActivityFlinger;
    this.depthChartActivityPositionSelector = depthChartActivityPositionSelector;
    this.depthChartActivityPositionSelectorContainer = depthChartActivityPositionSelectorContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignDepthChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignDepthChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because LayoutInflater returns the parent instead
    // of the new view when it attaches; addView below keeps the returned root as the inflated
    // layout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.redesign_depth_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignDepthChartFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.depth_chart_activity_field;
      FieldView depthChartActivityField = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityField == null) {
        break missingId;
      }

      id = R.id.depth_chart_activity_flinger;
      LinearLayout depthChartActivityFlinger = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityFlinger == null) {
        break missingId;
      }

      id = R.id.depth_chart_activity_position_selector;
      // Looked up as a plain View because the included layout's root is handed to its own binding
      // class on the next line.
      View depthChartActivityPositionSelector = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityPositionSelector == null) {
        break missingId;
      }
      GamestatsActivityTitlebarSegmentedBinding binding_depthChartActivityPositionSelector = GamestatsActivityTitlebarSegmentedBinding.bind(depthChartActivityPositionSelector);

      id = R.id.depth_chart_activity_position_selector_container;
      LinearLayout depthChartActivityPositionSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityPositionSelectorContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it needs the layout's top element
      // to be a NestedScrollView.
      return new RedesignDepthChartFragmentBinding((NestedScrollView) rootView,
          depthChartActivityField, depthChartActivityFlinger,
          binding_depthChartActivityPositionSelector, depthChartActivityPositionSelectorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
