/*
 * Gives typed access to a barcode display rooted at a FrameLayout, made up of an image, a frame
 * and a text view. inflate builds the tree and defers to bind, which looks up three children in
 * order and otherwise reports the first missing ID. The root view also serves as barcodeRoot.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivitySthbarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final FrameLayout barcodeFrame;

  /**
   * Set to the root itself rather than found by ID, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout barcodeRoot;

  @NonNull
  public final FontTextView barcodeText;

  private ActivitySthbarcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView barcode,
      @NonNull FrameLayout barcodeFrame, @NonNull FrameLayout barcodeRoot,
      @NonNull FontTextView barcodeText) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeFrame = barcodeFrame;
    this.barcodeRoot = barcodeRoot;
    this.barcodeText = barcodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySthbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySthbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sthbarcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySthbarcodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_frame;
      FrameLayout barcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFrame == null) {
        break missingId;
      }

      // No lookup happens here, so id is unchanged and this step cannot break. A failure at the
      // following check still reports barcode_text, because id is set just before it.
      FrameLayout barcodeRoot = (FrameLayout) rootView;

      id = R.id.barcode_text;
      FontTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      return new ActivitySthbarcodeBinding((FrameLayout) rootView, barcode, barcodeFrame,
          barcodeRoot, barcodeText);
    }
    // For example, a tree with an image and frame but no text view reaches this line with id set
    // to the barcode_text ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
