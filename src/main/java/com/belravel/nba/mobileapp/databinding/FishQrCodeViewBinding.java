/*
 * Binds the QR code view layout, a FrameLayout wrapping one ImageView, so callers can set the
 * image through fishQrImage. inflate builds the view and hands it to bind. bind returns a holder
 * only when the image view is present and otherwise throws.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FishQrCodeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fishQrImage;

  private FishQrCodeViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView fishQrImage) {
    this.rootView = rootView;
    this.fishQrImage = fishQrImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the root is added with
    // addView just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fish_qr_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishQrCodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the search so that a missing image view is reported by this id.
      id = R.id.fish_qr_image;
      ImageView fishQrImage = ViewBindings.findChildViewById(rootView, id);
      if (fishQrImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FishQrCodeViewBinding((FrameLayout) rootView, fishQrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
