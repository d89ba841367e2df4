/*
 * Gives typed access to a schedule item row: two FontTextView children, for description and venue,
 * under a RelativeLayout root. The inflate overloads create the row and hand its root to bind.
 * bind finds both children by ID and throws a NullPointerException naming the first one that is
 * missing. A binding therefore exists only when both views are present.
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

public final class UsabScheduleItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. The cast in bind requires the layout's root element
   * to be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView scheduleItemDesc;

  @NonNull
  public final FontTextView scheduleItemVenue;

  private UsabScheduleItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView scheduleItemDesc, @NonNull FontTextView scheduleItemVenue) {
    this.rootView = rootView;
    this.scheduleItemDesc = scheduleItemDesc;
    this.scheduleItemVenue = scheduleItemVenue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsabScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsabScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row's own root is returned, then adds it to the
    // parent only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.usab_schedule_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsabScheduleItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw. id then still holds
    // the ID that was being searched for, for example R.id.schedule_item_venue if only the
    // description was found.
    missingId: {
      id = R.id.schedule_item_desc;
      FontTextView scheduleItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemDesc == null) {
        break missingId;
      }

      id = R.id.schedule_item_venue;
      FontTextView scheduleItemVenue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemVenue == null) {
        break missingId;
      }

      return new UsabScheduleItemViewBinding((RelativeLayout) rootView, scheduleItemDesc,
          scheduleItemVenue);
    }
    // Builds a readable resource name from the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
