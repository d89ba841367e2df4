/*
 * Gives typed access to a three-button segmented control (left, center and right FontButton views)
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks the
 * buttons up in the order center, left, right. It either returns a complete binding or throws,
 * naming the first id it could not find.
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

public final class LinesSegmentedLCRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonSegmentedCenter;

  @NonNull
  public final FontButton buttonSegmentedLeft;

  @NonNull
  public final FontButton buttonSegmentedRight;

  private LinesSegmentedLCRBinding(@NonNull LinearLayout rootView,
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
  public static LinesSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesSegmentedLCRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view is attached afterwards when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lines_segmented_l_c_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesSegmentedLCRBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is center, left, right, so if several buttons are missing, the exception
    // names the center one first.
    missingId: {
      id = R.id.button_segmented_center;
      FontButton buttonSegmentedCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedCenter == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so bind throws ClassCastException when it is not a
      // LinearLayout, even if all three buttons were found.
      return new LinesSegmentedLCRBinding((LinearLayout) rootView, buttonSegmentedCenter,
          buttonSegmentedLeft, buttonSegmentedRight);
    }
    // getResourceName turns the saved int id into a readable package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
