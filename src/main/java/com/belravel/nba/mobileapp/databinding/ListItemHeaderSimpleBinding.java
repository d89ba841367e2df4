/*
 * Gives typed access to a simple list header layout with three FontTextView slots under a
 * RelativeLayout root: a main header, a centered one and a right-hand one. The inflate overloads
 * build the tree and pass it to bind. bind resolves each text view by id and stops at the first
 * miss. Otherwise it builds the binding from all three references plus the cast root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ListItemHeaderSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView listItemHeaderSimpleHeader;

  @NonNull
  public final FontTextView listItemHeaderSimpleHeaderCenter;

  @NonNull
  public final FontTextView listItemHeaderSimpleHeaderRight;

  private ListItemHeaderSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView listItemHeaderSimpleHeader,
      @NonNull FontTextView listItemHeaderSimpleHeaderCenter,
      @NonNull FontTextView listItemHeaderSimpleHeaderRight) {
    this.rootView = rootView;
    this.listItemHeaderSimpleHeader = listItemHeaderSimpleHeader;
    this.listItemHeaderSimpleHeaderCenter = listItemHeaderSimpleHeaderCenter;
    this.listItemHeaderSimpleHeaderRight = listItemHeaderSimpleHeaderRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching is a separate addView step, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_header_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A null result breaks out of the block, so the
    // throw after it can report exactly which of the three headers is absent.
    missingId: {
      id = R.id.list_item_header_simple_header;
      FontTextView listItemHeaderSimpleHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderSimpleHeader == null) {
        break missingId;
      }

      id = R.id.list_item_header_simple_header_center;
      FontTextView listItemHeaderSimpleHeaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderSimpleHeaderCenter == null) {
        break missingId;
      }

      id = R.id.list_item_header_simple_header_right;
      FontTextView listItemHeaderSimpleHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderSimpleHeaderRight == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout. The cast throws ClassCastException otherwise,
      // even when all three children were found.
      return new ListItemHeaderSimpleBinding((RelativeLayout) rootView, listItemHeaderSimpleHeader,
          listItemHeaderSimpleHeaderCenter, listItemHeaderSimpleHeaderRight);
    }
    // Example: if the center header is missing, the first lookup succeeds, the second breaks, and
    // the message carries the resource name of R.id.list_item_header_simple_header_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
