/*
 * Binds the redesign_depth_chart_field_view layout, a RelativeLayout holding a gridiron image and
 * a LinearLayout table. inflate creates the tree and passes it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one not found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class RedesignDepthChartFieldViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image and the table are separate references; this class does not place one relative to the
   * other.
   */
  @NonNull
  public final ImageView fieldViewGridiron;

  @NonNull
  public final LinearLayout fieldViewTable;

  private RedesignDepthChartFieldViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fieldViewGridiron, @NonNull LinearLayout fieldViewTable) {
    this.rootView = rootView;
    this.fieldViewGridiron = fieldViewGridiron;
    this.fieldViewTable = fieldViewTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignDepthChartFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignDepthChartFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; when a parent is given, it supplies
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.redesign_depth_chart_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignDepthChartFieldViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The gridiron lookup comes first, so if both views are absent the error names
      // field_view_gridiron.
      id = R.id.field_view_gridiron;
      ImageView fieldViewGridiron = ViewBindings.findChildViewById(rootView, id);
      if (fieldViewGridiron == null) {
        break missingId;
      }

      id = R.id.field_view_table;
      LinearLayout fieldViewTable = ViewBindings.findChildViewById(rootView, id);
      if (fieldViewTable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a wrong root
      // type throws ClassCastException here.
      return new RedesignDepthChartFieldViewBinding((RelativeLayout) rootView, fieldViewGridiron,
          fieldViewTable);
    }
    // getResourceName resolves the stored id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
