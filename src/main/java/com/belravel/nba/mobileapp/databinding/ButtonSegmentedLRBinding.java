/*
 * Binds the two-segment button layout: a LinearLayout root with left and right FontButtons.
 * inflate creates the tree from the layout resource and passes it to bind, which finds left then
 * right and returns the binding, or throws with the name of the first id it could not find.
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

public final class ButtonSegmentedLRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonSegmentedLeft;

  @NonNull
  public final FontButton buttonSegmentedRight;

  /**
   * Called only by bind after both lookups succeeded, so neither button field is null.
   */
  private ButtonSegmentedLRBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton buttonSegmentedLeft, @NonNull FontButton buttonSegmentedRight) {
    this.rootView = rootView;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSegmentedLRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSegmentedLRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used for layout params; addView below attaches it and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.button_segmented_l_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSegmentedLRBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_segmented_left;
      FontButton buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      // Reached only when left was found; a missing right leaves id at button_segmented_right for
      // the message.
      id = R.id.button_segmented_right;
      FontButton buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      // The LinearLayout cast is last, so a wrongly typed root throws ClassCastException instead
      // of the missing-view error.
      return new ButtonSegmentedLRBinding((LinearLayout) rootView, buttonSegmentedLeft,
          buttonSegmentedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
