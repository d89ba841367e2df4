/*
 * Holds the table_header_row layout's LinearLayout root and its single FontTextView found by the
 * table_header_row_text id. The inflate overloads inflate detached, attach on request, and
 * delegate to bind, which throws a NullPointerException naming the id when the text view is
 * absent.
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

public final class TableHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tableHeaderRowText;

  /**
   * Reached only through bind, after the text view is known to be non-null.
   */
  private TableHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tableHeaderRowText) {
    this.rootView = rootView;
    this.tableHeaderRowText = tableHeaderRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the view is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.table_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderRowBinding bind(@NonNull View rootView) {
    // With one lookup, a failure always reports table_header_row_text.
    int id;
    missingId: {
      id = R.id.table_header_row_text;
      FontTextView tableHeaderRowText = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderRowText == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new TableHeaderRowBinding((LinearLayout) rootView, tableHeaderRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
