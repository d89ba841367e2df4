/*
 * Holds the table_item_row layout's views: a LinearLayout root with a description and a title
 * FontTextView and an icon ImageView. Both inflate overloads inflate detached, add the view to the
 * parent when asked, and finish in bind. bind checks description, icon and title in that order,
 * builds the binding once all three are found, and otherwise throws naming the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TableItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tableItemDescription;

  @NonNull
  public final ImageView tableItemIcon;

  @NonNull
  public final FontTextView tableItemTitle;

  /**
   * Private; only bind constructs, so the three child fields are never null.
   */
  private TableItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tableItemDescription, @NonNull ImageView tableItemIcon,
      @NonNull FontTextView tableItemTitle) {
    this.rootView = rootView;
    this.tableItemDescription = tableItemDescription;
    this.tableItemIcon = tableItemIcon;
    this.tableItemTitle = tableItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the attach happens only through addView; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.table_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemRowBinding bind(@NonNull View rootView) {
    // Order matters for the error message: if both icon and title are missing, the break after the
    // icon lookup leaves id at table_item_icon, so only that id is reported.
    int id;
    missingId: {
      id = R.id.table_item_description;
      FontTextView tableItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tableItemDescription == null) {
        break missingId;
      }

      id = R.id.table_item_icon;
      ImageView tableItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tableItemIcon == null) {
        break missingId;
      }

      id = R.id.table_item_title;
      FontTextView tableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableItemTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root or the cast throws ClassCastException.
      return new TableItemRowBinding((LinearLayout) rootView, tableItemDescription, tableItemIcon,
          tableItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
