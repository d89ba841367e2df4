/*
 * Binds the headline_keydate_row layout: a LinearLayout root with two FontTextView children for a
 * date and a description. inflate creates the row, optionally attaches it to a parent, and passes
 * it to bind. bind fails fast with a NullPointerException naming the first absent child id.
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

public final class HeadlineKeydateRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView keydateDate;

  @NonNull
  public final FontTextView keydateDescription;

  private HeadlineKeydateRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView keydateDate, @NonNull FontTextView keydateDescription) {
    this.rootView = rootView;
    this.keydateDate = keydateDate;
    this.keydateDescription = keydateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineKeydateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineKeydateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the row's own root. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.headline_keydate_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineKeydateRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing with the id exists.
      id = R.id.keydate_date;
      FontTextView keydateDate = ViewBindings.findChildViewById(rootView, id);
      if (keydateDate == null) {
        break missingId;
      }

      id = R.id.keydate_description;
      FontTextView keydateDescription = ViewBindings.findChildViewById(rootView, id);
      if (keydateDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new HeadlineKeydateRowBinding((LinearLayout) rootView, keydateDate, keydateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
