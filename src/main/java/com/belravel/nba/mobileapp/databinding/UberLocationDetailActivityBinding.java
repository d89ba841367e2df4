/*
 * Gives typed access to the views of the location detail layout, so callers do not have to look
 * them up by ID. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up five required children by resource ID in a fixed order, casts the root to LinearLayout and
 * hands everything to the private constructor. If any child is missing, the lookup stops at it and
 * a NullPointerException names that ID. A binding object therefore either holds all five views or
 * is never created.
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

public final class UberLocationDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Because bind casts the incoming view to
   * LinearLayout, a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView locationDetailArrivingDeparting;

  @NonNull
  public final ImageView locationDetailImage;

  @NonNull
  public final FontTextView locationDetailLocation;

  @NonNull
  public final FontTextView locationDetailName;

  @NonNull
  public final LinearLayout rideThereButtonContainer;

  /**
   * Only stores references. Every lookup and null check happens in bind before this runs, so the
   * constructor does no checking of its own.
   */
  private UberLocationDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView locationDetailArrivingDeparting,
      @NonNull ImageView locationDetailImage, @NonNull FontTextView locationDetailLocation,
      @NonNull FontTextView locationDetailName, @NonNull LinearLayout rideThereButtonContainer) {
    this.rootView = rootView;
    this.locationDetailArrivingDeparting = locationDetailArrivingDeparting;
    this.locationDetailImage = locationDetailImage;
    this.locationDetailLocation = locationDetailLocation;
    this.locationDetailName = locationDetailName;
    this.rideThereButtonContainer = rideThereButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UberLocationDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UberLocationDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. The parent is still passed so its layout params apply.
    // Attaching then happens by hand. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.uber_location_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UberLocationDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id set to the first view that is
    // missing. For example, if location_detail_image is absent, the block exits after the second
    // lookup with id equal to R.id.location_detail_image. The later lookups never run.
    missingId: {
      id = R.id.location_detail_arriving_departing;
      FontTextView locationDetailArrivingDeparting = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailArrivingDeparting == null) {
        break missingId;
      }

      id = R.id.location_detail_image;
      ImageView locationDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailImage == null) {
        break missingId;
      }

      id = R.id.location_detail_location;
      FontTextView locationDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailLocation == null) {
        break missingId;
      }

      id = R.id.location_detail_name;
      FontTextView locationDetailName = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailName == null) {
        break missingId;
      }

      id = R.id.ride_there_button_container;
      LinearLayout rideThereButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideThereButtonContainer == null) {
        break missingId;
      }

      return new UberLocationDetailActivityBinding((LinearLayout) rootView,
          locationDetailArrivingDeparting, locationDetailImage, locationDetailLocation,
          locationDetailName, rideThereButtonContainer);
    }
    // Turns the numeric ID into its full resource name so the exception says which view the layout
    // lacks. The NullPointerException type matches the @NonNull contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
