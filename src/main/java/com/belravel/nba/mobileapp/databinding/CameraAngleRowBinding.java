/*
 * Binds the camera_angle_row layout, a LinearLayout root with six child views in left and right
 * sets: a LinearLayout button, a FontTextView label and an ImageView thumbnail for each side.
 * Callers reach them through public final fields once inflate or bind has returned. bind checks
 * all six ids before constructing, so no field is null on a returned instance, and a missing view
 * ends in a NullPointerException that names it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CameraAngleRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * findChildViewById returns its generic result cast to the declared type, so a view of another
   * class under this id would fail with ClassCastException inside bind.
   */
  public final LinearLayout cameraSelectionRowButtonLeft;

  public final LinearLayout cameraSelectionRowButtonRight;

  public final FontTextView cameraSelectionRowLabelLeft;

  public final FontTextView cameraSelectionRowLabelRight;

  public final ImageView cameraSelectionRowThumbLeft;

  public final ImageView cameraSelectionRowThumbRight;

  private CameraAngleRowBinding(LinearLayout rootView, LinearLayout cameraSelectionRowButtonLeft,
      LinearLayout cameraSelectionRowButtonRight, FontTextView cameraSelectionRowLabelLeft,
      FontTextView cameraSelectionRowLabelRight, ImageView cameraSelectionRowThumbLeft,
      ImageView cameraSelectionRowThumbRight) {
    this.rootView = rootView;
    this.cameraSelectionRowButtonLeft = cameraSelectionRowButtonLeft;
    this.cameraSelectionRowButtonRight = cameraSelectionRowButtonRight;
    this.cameraSelectionRowLabelLeft = cameraSelectionRowLabelLeft;
    this.cameraSelectionRowLabelRight = cameraSelectionRowLabelRight;
    this.cameraSelectionRowThumbLeft = cameraSelectionRowThumbLeft;
    this.cameraSelectionRowThumbRight = cameraSelectionRowThumbRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CameraAngleRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps the returned view the row itself,
   * since attaching during inflate would make the inflater return parent instead.
   */
  public static CameraAngleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_angle_row, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraAngleRowBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view is named in the exception.
    int id;
    // Lookups run left button, right button, left label, right label, left thumb, right thumb;
    // with both thumbs missing, only camera_selection_row_thumb_left is named.
    missingId: {
      id = R.id.camera_selection_row_button_left;
      LinearLayout cameraSelectionRowButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowButtonLeft == null) {
        break missingId;
      }

      id = R.id.camera_selection_row_button_right;
      LinearLayout cameraSelectionRowButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowButtonRight == null) {
        break missingId;
      }

      id = R.id.camera_selection_row_label_left;
      FontTextView cameraSelectionRowLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowLabelLeft == null) {
        break missingId;
      }

      id = R.id.camera_selection_row_label_right;
      FontTextView cameraSelectionRowLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowLabelRight == null) {
        break missingId;
      }

      id = R.id.camera_selection_row_thumb_left;
      ImageView cameraSelectionRowThumbLeft = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowThumbLeft == null) {
        break missingId;
      }

      id = R.id.camera_selection_row_thumb_right;
      ImageView cameraSelectionRowThumbRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionRowThumbRight == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new CameraAngleRowBinding((LinearLayout) rootView, cameraSelectionRowButtonLeft,
          cameraSelectionRowButtonRight, cameraSelectionRowLabelLeft, cameraSelectionRowLabelRight,
          cameraSelectionRowThumbLeft, cameraSelectionRowThumbRight);
    }
    // Runs only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
