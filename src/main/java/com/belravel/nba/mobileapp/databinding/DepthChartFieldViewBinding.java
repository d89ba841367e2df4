/*
 * Inflates or binds the depth_chart_field_view layout, exposing its RelativeLayout root, an
 * ImageView with ID field_view_gridiron and a LinearLayout with ID field_view_table. inflate
 * creates the tree and passes it to bind. bind finds the image first and the table second, and
 * either returns a binding with all three references set or throws naming the first missing ID.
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

/**
 * A view binding for the depth_chart_field_view XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class DepthChartFieldViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a plain ImageView, so the binding does not constrain which image the layout assigns
   * to it.
   */
  @NonNull
  public final ImageView fieldViewGridiron;

  /**
   * Typed as LinearLayout, which means the XML element with this ID must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout fieldViewTable;

  private DepthChartFieldViewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView fieldViewGridiron, @NonNull final LinearLayout fieldViewTable) {
    this.rootView = rootView;
    this.fieldViewGridiron = fieldViewGridiron;
    this.fieldViewTable = fieldViewTable;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthChartFieldViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Skips the parent, so the root has no layout params until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthChartFieldViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation stays detached and only uses parent for layout params. The addView below performs
    // any attach, and requires parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.depth_chart_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthChartFieldViewBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the gridiron image is missing, the table is never looked up, and the exception names
      // field_view_gridiron.
      id = R.id.field_view_gridiron;
      final ImageView fieldViewGridiron = ViewBindings.findChildViewById(rootView, id);
      if (fieldViewGridiron == null) {
        break missingId;
      }

      id = R.id.field_view_table;
      final LinearLayout fieldViewTable = ViewBindings.findChildViewById(rootView, id);
      if (fieldViewTable == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different top element makes this cast throw
      // ClassCastException.
      return new DepthChartFieldViewBinding((RelativeLayout) rootView, fieldViewGridiron,
          fieldViewTable);
    }
    // id holds the failed lookup's ID when control falls out of the labeled block.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
