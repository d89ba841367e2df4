/*
 * Binds the page_segmented_l_r layout: a LinearLayout root holding two FontTextViews used as the
 * left and right segments. inflate creates the tree and passes the root to bind. bind finds both
 * segments by id and builds the binding through the private constructor. If either segment is
 * absent, bind throws a NullPointerException naming it.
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

/**
 * A view binding class to access related views in the page_segmented_l_r layout.
 */
public final class PageSegmentedLRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView buttonSegLeft;

  @NonNull
  public final FontTextView buttonSegRight;

  /**
   * Private, so a binding exists only after bind has found both segments.
   */
  private PageSegmentedLRBinding(@NonNull LinearLayout rootView, @NonNull FontTextView buttonSegLeft,
      @NonNull FontTextView buttonSegRight) {
    this.rootView = rootView;
    this.buttonSegLeft = buttonSegLeft;
    this.buttonSegRight = buttonSegRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSegmentedLRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSegmentedLRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the segment row itself. If
    // attachToParent is true, the row is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.page_segmented_l_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSegmentedLRBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If the right segment is missing, id is
    // R.id.button_seg_right when the block breaks.
    int id;
    // Any null lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.button_seg_left;
      FontTextView buttonSegLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegLeft == null) {
        break missingId;
      }

      id = R.id.button_seg_right;
      FontTextView buttonSegRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegRight == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException.
      return new PageSegmentedLRBinding((LinearLayout) rootView, buttonSegLeft, buttonSegRight);
    }
    // The missing id's resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
