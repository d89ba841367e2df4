/*
 * Gives typed access to the barcode_capture layout: a camera preview and a graphic overlay found
 * by id, under a LinearLayout root. bind resolves the two children in order and throws with the
 * missing resource name if either is absent. It then reuses the root itself as topLayout, and the
 * result is returned through the usual inflate path.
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

import com.belravel.nba.mobile.barcodescanner.ui.camera.CameraSourcePreview;
import com.belravel.nba.mobile.barcodescanner.ui.camera.GraphicOverlay;
import com.belravel.nba.mobileapp.R;

public final class BarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraphicOverlay barcodeScannerGraphicOverlay;

  @NonNull
  public final CameraSourcePreview barcodeScannerPreview;

  /**
   * topLayout is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout topLayout;

  private BarcodeCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay barcodeScannerGraphicOverlay,
      @NonNull CameraSourcePreview barcodeScannerPreview, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.barcodeScannerGraphicOverlay = barcodeScannerGraphicOverlay;
    this.barcodeScannerPreview = barcodeScannerPreview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, whatever parent
    // is given.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_scanner_graphic_overlay;
      GraphicOverlay barcodeScannerGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_preview;
      // The preview is checked after the overlay, so if both are missing the error names
      // barcode_scanner_graphic_overlay.
      CameraSourcePreview barcodeScannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerPreview == null) {
        break missingId;
      }

      // topLayout is taken straight from the root instead of searched for, so it can never take
      // the missing-view exit; a root of another type fails with ClassCastException instead.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new BarcodeCaptureBinding((LinearLayout) rootView, barcodeScannerGraphicOverlay,
          barcodeScannerPreview, topLayout);
    }
    // The message carries the full resource name of whichever of the two looked-up views was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
