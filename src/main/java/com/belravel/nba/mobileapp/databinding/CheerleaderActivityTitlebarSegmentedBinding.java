/*
 * Binds the three-segment title bar layout, finding center, left and right FontTextViews under a
 * LinearLayout root. Its left and right IDs are the same ones the two-segment binding looks up,
 * with button_segmented_center added. inflate creates the layout and calls bind, which checks each
 * view in turn and either builds the instance or throws naming the first missing ID.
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

public final class CheerleaderActivityTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView buttonSegmentedCenter;

  @NonNull
  public final FontTextView buttonSegmentedLeft;

  @NonNull
  public final FontTextView buttonSegmentedRight;

  /**
   * Private constructor; instances come only from bind with all three views already found.
   */
  private CheerleaderActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView buttonSegmentedCenter, @NonNull FontTextView buttonSegmentedLeft,
      @NonNull FontTextView buttonSegmentedRight) {
    this.rootView = rootView;
    this.buttonSegmentedCenter = buttonSegmentedCenter;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by bind.
    return rootView;
  }

  @NonNull
  public static CheerleaderActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderActivityTitlebarSegmentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cheerleader_activity_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup so that a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.button_segmented_center;
      // The center view is looked up first here, so a layout that has only left and right fails on
      // the center ID.
      FontTextView buttonSegmentedCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedCenter == null) {
        break missingId;
      }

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

      // The cast requires the root of the layout to be a LinearLayout.
      return new CheerleaderActivityTitlebarSegmentedBinding((LinearLayout) rootView,
          buttonSegmentedCenter, buttonSegmentedLeft, buttonSegmentedRight);
    }
    // Only reached by a break; the failing ID's resource name is put in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
