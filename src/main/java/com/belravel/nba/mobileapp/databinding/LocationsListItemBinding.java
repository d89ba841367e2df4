/*
 * Binds a list-item layout whose root is a LinearLayout and that holds three FontTextView
 * children. bind looks them up in the order address, distance, name and stops at the first one
 * that is absent, reporting its id. Otherwise it builds the binding through the private
 * constructor. Each inflate overload delegates to bind after inflating, so a freshly inflated row
 * and an existing view go through the same checks.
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

public final class LocationsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView locationsListItemAddress;

  @NonNull
  public final FontTextView locationsListItemDistance;

  @NonNull
  public final FontTextView locationsListItemName;

  private LocationsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView locationsListItemAddress,
      @NonNull FontTextView locationsListItemDistance, @NonNull FontTextView locationsListItemName) {
    this.rootView = rootView;
    this.locationsListItemAddress = locationsListItemAddress;
    this.locationsListItemDistance = locationsListItemDistance;
    this.locationsListItemName = locationsListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below so bind
    // always gets the item root, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.locations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Trace: with address and distance present but name absent, two lookups succeed and id is set
    // to the name id. The third lookup then returns null, and control jumps past the return to the
    // error.
    missingId: {
      id = R.id.locations_list_item_address;
      FontTextView locationsListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationsListItemAddress == null) {
        break missingId;
      }

      id = R.id.locations_list_item_distance;
      FontTextView locationsListItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationsListItemDistance == null) {
        break missingId;
      }

      id = R.id.locations_list_item_name;
      FontTextView locationsListItemName = ViewBindings.findChildViewById(rootView, id);
      if (locationsListItemName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a view of another type passed to bind fails here after
      // its children were already found.
      return new LocationsListItemBinding((LinearLayout) rootView, locationsListItemAddress,
          locationsListItemDistance, locationsListItemName);
    }
    // Converts the captured id into its resource name so the message tells which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
