/*
 * Binds an offseason_row layout: a RelativeLayout root with two FontTextViews for the date and the
 * title. inflate creates the row from the layout resource and passes it to bind. bind finds both
 * text views by id and builds the binding through the private constructor. The first view that is
 * absent ends bind with a NullPointerException naming its resource.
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

/**
 * A view binding class to access related views in the offseason_row layout.
 */
public final class OffseasonRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView offseasonDate;

  @NonNull
  public final FontTextView offseasonTitle;

  /**
   * Private, so rows are only built by bind once both text views have been found.
   */
  private OffseasonRowBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView offseasonDate,
      @NonNull FontTextView offseasonTitle) {
    this.rootView = rootView;
    this.offseasonDate = offseasonDate;
    this.offseasonTitle = offseasonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffseasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffseasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself. attachToParent set to
    // true then adds the row to parent, which must not be null.
    View root = inflater.inflate(R.layout.offseason_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffseasonRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name whichever view was missing. For example, if
    // the date is found but offseason_title is not, id is still R.id.offseason_title when the loop
    // breaks.
    int id;
    missingId: {
      id = R.id.offseason_date;
      FontTextView offseasonDate = ViewBindings.findChildViewById(rootView, id);
      if (offseasonDate == null) {
        break missingId;
      }

      id = R.id.offseason_title;
      FontTextView offseasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (offseasonTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new OffseasonRowBinding((RelativeLayout) rootView, offseasonDate, offseasonTitle);
    }
    // getResourceName gives the readable name of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
