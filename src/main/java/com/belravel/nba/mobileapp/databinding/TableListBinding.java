/*
 * Holds the table_list layout's ScrollView root and the LinearLayout found by the table_list_frame
 * id. The inflate overloads inflate detached, attach when requested, and delegate to bind, which
 * throws a NullPointerException naming table_list_frame if it is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TableListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout tableListFrame;

  /**
   * Only bind calls this, after tableListFrame has been found.
   */
  private TableListBinding(@NonNull ScrollView rootView, @NonNull LinearLayout tableListFrame) {
    this.rootView = rootView;
    this.tableListFrame = tableListFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.table_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableListBinding bind(@NonNull View rootView) {
    // A single lookup, so a failure always names table_list_frame.
    int id;
    missingId: {
      id = R.id.table_list_frame;
      LinearLayout tableListFrame = ViewBindings.findChildViewById(rootView, id);
      if (tableListFrame == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast.
      return new TableListBinding((ScrollView) rootView, tableListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
