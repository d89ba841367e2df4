/*
 * Binds the three-segment button layout: a LinearLayout root with center, left and right
 * FontButtons. inflate builds the tree from the layout resource, and bind resolves the three ids
 * before constructing the binding, throwing with the first absent id's name otherwise.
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

public final class ButtonSegmentedLCRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonSegmentedCenter;

  @NonNull
  public final FontButton buttonSegmentedLeft;

  @NonNull
  public final FontButton buttonSegmentedRight;

  /**
   * Takes center before left and right, the order bind passes them; the arguments share a type, so
   * a swap would still compile.
   */
  private ButtonSegmentedLCRBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton buttonSegmentedCenter, @NonNull FontButton buttonSegmentedLeft,
      @NonNull FontButton buttonSegmentedRight) {
    this.rootView = rootView;
    this.buttonSegmentedCenter = buttonSegmentedCenter;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.button_segmented_l_c_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSegmentedLCRBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Center is checked first, so a layout missing both center and left reports
    // button_segmented_center.
    missingId: {
      id = R.id.button_segmented_center;
      FontButton buttonSegmentedCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedCenter == null) {
        break missingId;
      }

      // These are the same left and right ids the other segmented bindings use; each binding
      // resolves them only below its own root.
      id = R.id.button_segmented_left;
      FontButton buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      FontButton buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      // The root cast follows every lookup, so ClassCastException for a non-LinearLayout root only
      // appears once all three buttons exist.
      return new ButtonSegmentedLCRBinding((LinearLayout) rootView, buttonSegmentedCenter,
          buttonSegmentedLeft, buttonSegmentedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
