/*
 * Binds the keepsake_selection_row layout: a LinearLayout root holding a left and a right
 * thumbnail ImageView. bind looks up the left one first, then the right, and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing id.
 * inflate creates the row, optionally attaches it, and passes it to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class KeepsakeSelectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView keepsakeSelectionRowThumbLeft;

  @NonNull
  public final ImageView keepsakeSelectionRowThumbRight;

  private KeepsakeSelectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView keepsakeSelectionRowThumbLeft,
      @NonNull ImageView keepsakeSelectionRowThumbRight) {
    this.rootView = rootView;
    this.keepsakeSelectionRowThumbLeft = keepsakeSelectionRowThumbLeft;
    this.keepsakeSelectionRowThumbRight = keepsakeSelectionRowThumbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepsakeSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepsakeSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. When attachToParent is true, addView
    // attaches the row, and parent must not be null.
    View root = inflater.inflate(R.layout.keepsake_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepsakeSelectionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If both thumbnails are missing, the break happens at the
    // left one, so the message names keepsake_selection_row_thumb_left and never reaches the
    // right.
    missingId: {
      id = R.id.keepsake_selection_row_thumb_left;
      ImageView keepsakeSelectionRowThumbLeft = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeSelectionRowThumbLeft == null) {
        break missingId;
      }

      id = R.id.keepsake_selection_row_thumb_right;
      ImageView keepsakeSelectionRowThumbRight = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeSelectionRowThumbRight == null) {
        break missingId;
      }

      // Both thumbnails are ImageViews, so swapping these arguments would compile but reverse the
      // sides. The root must be a LinearLayout, or the cast throws ClassCastException.
      return new KeepsakeSelectionRowBinding((LinearLayout) rootView,
          keepsakeSelectionRowThumbLeft, keepsakeSelectionRowThumbRight);
    }
    // The resource name of the id the block stopped at goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
