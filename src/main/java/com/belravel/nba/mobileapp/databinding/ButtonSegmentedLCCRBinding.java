/*
 * Binds the four-segment button layout: a LinearLayout root with left, left-center, right-center
 * and right FontButtons. inflate creates the tree from the layout resource and forwards it to
 * bind. bind resolves the ids one after another and either returns the binding or throws naming
 * the first absent id. Fields are public and final, so callers read them directly after binding.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class ButtonSegmentedLCCRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonSegmentedLeft;

  @NonNull
  public final FontButton buttonSegmentedLeftCenter;

  @NonNull
  public final FontButton buttonSegmentedRight;

  @NonNull
  public final FontButton buttonSegmentedRightCenter;

  /**
   * Parameter order is left, left-center, right, right-center, which bind must match; swapping two
   * same-typed arguments would compile but bind the wrong buttons.
   */
  private ButtonSegmentedLCCRBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton buttonSegmentedLeft, @NonNull FontButton buttonSegmentedLeftCenter,
      @NonNull FontButton buttonSegmentedRight,
      @NonNull FontButton buttonSegmentedRightCenter) {
    this.rootView = rootView;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedLeftCenter = buttonSegmentedLeftCenter;
    this.buttonSegmentedRight = buttonSegmentedRight;
    this.buttonSegmentedRightCenter = buttonSegmentedRightCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSegmentedLCCRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSegmentedLCCRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with parent used for layout params, then an optional addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.button_segmented_l_c_c_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSegmentedLCCRBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is left, left-center, right, right-center; if right and right-center are both
    // missing, the message names button_segmented_right.
    missingId: {
      id = R.id.button_segmented_left;
      FontButton buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_left_center;
      FontButton buttonSegmentedLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeftCenter == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      FontButton buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      id = R.id.button_segmented_right_center;
      FontButton buttonSegmentedRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRightCenter == null) {
        break missingId;
      }

      // All four buttons are non-null here; the LinearLayout cast is the last check and throws
      // ClassCastException for another root type.
      return new ButtonSegmentedLCCRBinding((LinearLayout) rootView, buttonSegmentedLeft,
          buttonSegmentedLeftCenter, buttonSegmentedRight, buttonSegmentedRightCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
