/*
 * Inflates or binds the depth_chart_activity layout and gives typed access to its LinearLayout
 * root and three children: a FieldView, a LinearLayout and a FontTextView. inflate hands the fresh
 * tree to bind. bind finds the children in a fixed order, field, flinger, then position indicator,
 * and either returns a binding or throws naming the first absent ID. The FieldView type comes from
 * the depth package, so its class must match the element in the XML for the assignment to succeed.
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
import com.belravel.nba.mobile.depth.FieldView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for the depth_chart_activity XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class DepthChartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with ID depth_chart_activity_field, declared in the XML as a FieldView.
   */
  @NonNull
  public final FieldView depthChartActivityField;

  /**
   * Typed only as LinearLayout, so the binding exposes no behavior beyond that class for this
   * container.
   */
  @NonNull
  public final LinearLayout depthChartActivityFlinger;

  /**
   * Set from R.id.depth_chart_position_indicator and exposed for direct text updates by the screen
   * using this binding.
   */
  @NonNull
  public final FontTextView depthChartPositionIndicator;

  private DepthChartActivityBinding(@NonNull final LinearLayout rootView,
      @NonNull final FieldView depthChartActivityField,
      @NonNull final LinearLayout depthChartActivityFlinger,
      @NonNull final FontTextView depthChartPositionIndicator) {
    this.rootView = rootView;
    this.depthChartActivityField = depthChartActivityField;
    this.depthChartActivityFlinger = depthChartActivityFlinger;
    this.depthChartPositionIndicator = depthChartPositionIndicator;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthChartActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Produces an unattached root without parent layout params, so callers must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthChartActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent argument, when present, is used only for layout params. Attaching happens below
    // on request, and needs a non-null parent.
    final View root = inflater.inflate(R.layout.depth_chart_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthChartActivityBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters for the error. If the field view is found but the flinger is not, id is
      // R.id.depth_chart_activity_flinger when the break runs.
      id = R.id.depth_chart_activity_field;
      final FieldView depthChartActivityField = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityField == null) {
        break missingId;
      }

      id = R.id.depth_chart_activity_flinger;
      final LinearLayout depthChartActivityFlinger = ViewBindings.findChildViewById(rootView, id);
      if (depthChartActivityFlinger == null) {
        break missingId;
      }

      id = R.id.depth_chart_position_indicator;
      final FontTextView depthChartPositionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (depthChartPositionIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DepthChartActivityBinding((LinearLayout) rootView, depthChartActivityField,
          depthChartActivityFlinger, depthChartPositionIndicator);
    }
    // Converts the failed id into a resource name so the message shows which child the layout
    // lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
