/*
 * Binds the two-segment title bar layout: a LinearLayout root holding a left and a right
 * FontTextView, found by the IDs button_segmented_left and button_segmented_right. inflate creates
 * the layout and passes it to bind, which returns an instance only when both views are found and
 * otherwise throws naming the missing ID.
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

public final class CheerleaderActivityTitlebar2SegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView buttonSegmentedLeft;

  @NonNull
  public final FontTextView buttonSegmentedRight;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private CheerleaderActivityTitlebar2SegmentedBinding(@NonNull LinearLayout rootView,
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
  public static CheerleaderActivityTitlebar2SegmentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderActivityTitlebar2SegmentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; a true attachToParent then adds
    // it, needing a non-null parent.
    View root = inflater.inflate(R.layout.cheerleader_activity_titlebar_2_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderActivityTitlebar2SegmentedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_segmented_left;
      // The left view is checked first, so when both segments are missing the message names the
      // left ID.
      FontTextView buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      FontTextView buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new CheerleaderActivityTitlebar2SegmentedBinding((LinearLayout) rootView,
          buttonSegmentedLeft, buttonSegmentedRight);
    }
    // Only a break reaches here; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
