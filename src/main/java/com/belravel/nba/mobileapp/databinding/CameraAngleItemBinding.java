/*
 * Binds the camera_angle_item layout, a RelativeLayout root holding one FontTextView and one
 * ImageView. Both inflate overloads end in bind, which finds the two children and builds the
 * binding only if both exist, otherwise throwing with the missing id's name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CameraAngleItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FontTextView cameraAngleItemText;

  public final ImageView cameraAngleItemThumb;

  private CameraAngleItemBinding(RelativeLayout rootView, FontTextView cameraAngleItemText,
      ImageView cameraAngleItemThumb) {
    this.rootView = rootView;
    this.cameraAngleItemText = cameraAngleItemText;
    this.cameraAngleItemThumb = cameraAngleItemThumb;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CameraAngleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the view is always inflated detached and added
   * afterwards, so bind receives the layout root and not parent.
   */
  public static CameraAngleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_angle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraAngleItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing view is named in the exception.
    int id;
    // The text view is checked first, so when both children are absent the message names
    // camera_angle_item_text.
    missingId: {
      id = R.id.camera_angle_item_text;
      FontTextView cameraAngleItemText = ViewBindings.findChildViewById(rootView, id);
      if (cameraAngleItemText == null) {
        break missingId;
      }

      id = R.id.camera_angle_item_thumb;
      ImageView cameraAngleItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (cameraAngleItemThumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CameraAngleItemBinding((RelativeLayout) rootView, cameraAngleItemText,
          cameraAngleItemThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
