/*
 * Binds the ride_share_button layout, whose LinearLayout root doubles as the rideThereButton
 * field, to a FontTextView label and an ImageView. bind looks up the label and the image by id and
 * throws if either is absent, while the root needs no lookup. Both inflate overloads end in bind,
 * and the private constructor is reached only after those checks pass.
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

public final class RideShareButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView locationDetailButtonText;

  @NonNull
  public final ImageView rideShareImage;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout rideThereButton;

  private RideShareButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView locationDetailButtonText, @NonNull ImageView rideShareImage,
      @NonNull LinearLayout rideThereButton) {
    this.rootView = rootView;
    this.locationDetailButtonText = locationDetailButtonText;
    this.rideShareImage = rideShareImage;
    this.rideThereButton = rideThereButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideShareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideShareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ride_share_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root even when a parent was given, because inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static RideShareButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_detail_button_text;
      FontTextView locationDetailButtonText = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailButtonText == null) {
        break missingId;
      }

      id = R.id.ride_share_image;
      ImageView rideShareImage = ViewBindings.findChildViewById(rootView, id);
      if (rideShareImage == null) {
        break missingId;
      }

      // No lookup happens for this field: it is the root cast to LinearLayout, so rideThereButton
      // and getRoot() are one object and a click listener on either covers the whole layout.
      LinearLayout rideThereButton = (LinearLayout) rootView;

      return new RideShareButtonBinding((LinearLayout) rootView, locationDetailButtonText,
          rideShareImage, rideThereButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
