/*
 * Binds the fanzone_locator_list_pick_list_item layout, a LinearLayout row with an icon and a
 * label, to typed fields. Either inflate overload passes the inflated root to bind. bind resolves
 * the icon and then the label by ID. It returns a binding holding both, or throws a
 * NullPointerException that names the first one absent.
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

public final class FanzoneLocatorListPickListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listPickItemIcon;

  @NonNull
  public final FontTextView listPickListItemLabel;

  private FanzoneLocatorListPickListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listPickItemIcon, @NonNull FontTextView listPickListItemLabel) {
    this.rootView = rootView;
    this.listPickItemIcon = listPickItemIcon;
    this.listPickListItemLabel = listPickListItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorListPickListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorListPickListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the row can take layout parameters from it
    // without being added; adding happens below only on request.
    View root = inflater.inflate(R.layout.fanzone_locator_list_pick_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorListPickListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_pick_item_icon;
      ImageView listPickItemIcon = ViewBindings.findChildViewById(rootView, id);
      // A missing icon ends the lookups here, so a layout lacking both views reports only the
      // icon.
      if (listPickItemIcon == null) {
        break missingId;
      }

      id = R.id.list_pick_list_item_label;
      FontTextView listPickListItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (listPickListItemLabel == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new FanzoneLocatorListPickListItemBinding((LinearLayout) rootView, listPickItemIcon,
          listPickListItemLabel);
    }
    // The resource name, in package:id/name form, makes the message name the missing view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
