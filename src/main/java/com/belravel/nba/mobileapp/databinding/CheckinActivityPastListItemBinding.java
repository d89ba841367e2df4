/*
 * Binds the past check-in list item layout by inflating it or taking an existing root, finding
 * five child views by ID, and returning an object whose final fields hold them. Both inflate
 * overloads end in bind, so every path runs the same lookups in the same order. bind either
 * returns a fully populated instance or throws, so no field is null after construction. The root
 * view must be a LinearLayout because bind casts it to one.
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

public final class CheckinActivityPastListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView checkinActivityPastListItemDate;

  @NonNull
  public final FontTextView checkinActivityPastListItemEvent;

  @NonNull
  public final FontTextView checkinActivityPastListItemLocation;

  @NonNull
  public final ImageView checkinActivityPastListItemLogo;

  @NonNull
  public final FontTextView checkinActivityPastListItemResult;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned a
   * non-null view.
   */
  private CheckinActivityPastListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView checkinActivityPastListItemDate,
      @NonNull FontTextView checkinActivityPastListItemEvent,
      @NonNull FontTextView checkinActivityPastListItemLocation,
      @NonNull ImageView checkinActivityPastListItemLogo,
      @NonNull FontTextView checkinActivityPastListItemResult) {
    this.rootView = rootView;
    this.checkinActivityPastListItemDate = checkinActivityPastListItemDate;
    this.checkinActivityPastListItemEvent = checkinActivityPastListItemEvent;
    this.checkinActivityPastListItemLocation = checkinActivityPastListItemLocation;
    this.checkinActivityPastListItemLogo = checkinActivityPastListItemLogo;
    this.checkinActivityPastListItemResult = checkinActivityPastListItemResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the inflated layout itself and not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static CheckinActivityPastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityPastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the item's own
    // root instead of parent; parent is still passed so the root gets layout params from it. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.checkin_activity_past_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityPastListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.checkin_activity_past_list_item_date;
      // findChildViewById searches the views under rootView; a null result sends control past the
      // block to the exception.
      FontTextView checkinActivityPastListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivityPastListItemDate == null) {
        break missingId;
      }

      id = R.id.checkin_activity_past_list_item_event;
      FontTextView checkinActivityPastListItemEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivityPastListItemEvent == null) {
        break missingId;
      }

      id = R.id.checkin_activity_past_list_item_location;
      FontTextView checkinActivityPastListItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivityPastListItemLocation == null) {
        break missingId;
      }

      id = R.id.checkin_activity_past_list_item_logo;
      ImageView checkinActivityPastListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivityPastListItemLogo == null) {
        break missingId;
      }

      id = R.id.checkin_activity_past_list_item_result;
      FontTextView checkinActivityPastListItemResult = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivityPastListItemResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all five
      // children were found.
      return new CheckinActivityPastListItemBinding((LinearLayout) rootView,
          checkinActivityPastListItemDate, checkinActivityPastListItemEvent,
          checkinActivityPastListItemLocation, checkinActivityPastListItemLogo,
          checkinActivityPastListItemResult);
    }
    // Reached only by a break: getResourceName turns the failing ID into its resource name for the
    // message, so a missing logo view produces a message naming
    // checkin_activity_past_list_item_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
