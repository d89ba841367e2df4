/*
 * Binds the cfl_schedule_titlebar_buttons layout: a LinearLayout root holding two FontTextView
 * segments, left and right. bind requires both children, checking the left one first, and the
 * inflate overloads only create the tree and optionally attach it before delegating to bind.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CflScheduleTitlebarButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView buttonSegmentedLeft;

  @NonNull
  public final FontTextView buttonSegmentedRight;

  private CflScheduleTitlebarButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView buttonSegmentedLeft, @NonNull FontTextView buttonSegmentedRight) {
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
  public static CflScheduleTitlebarButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CflScheduleTitlebarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets addView below attach the view. Passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.cfl_schedule_titlebar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CflScheduleTitlebarButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The left segment is checked first, so if both segments are missing, the exception names
      // button_segmented_left.
      id = R.id.button_segmented_left;
      FontTextView buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      FontTextView buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both buttons are found, so a root of another
      // type throws ClassCastException here.
      return new CflScheduleTitlebarButtonsBinding((LinearLayout) rootView, buttonSegmentedLeft,
          buttonSegmentedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
