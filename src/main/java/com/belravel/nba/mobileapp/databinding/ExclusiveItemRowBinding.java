/*
 * Binds the background image and title of the exclusive_item_row layout to typed fields. A caller
 * inflates the row through inflate, which ends in bind, or binds an existing row view directly.
 * bind looks up the background before the title, throws naming the first id not found, and casts
 * the root to FrameLayout. Once construction succeeds, both fields are non-null and fixed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ExclusiveItemRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and required by bind to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exclusiveItemBg;

  @NonNull
  public final FontTextView exclusiveItemTitle;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ExclusiveItemRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exclusiveItemBg, @NonNull FontTextView exclusiveItemTitle) {
    this.rootView = rootView;
    this.exclusiveItemBg = exclusiveItemBg;
    this.exclusiveItemTitle = exclusiveItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the row root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.exclusive_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveItemRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Order matters for the message: if both children are absent, the background lookup breaks
    // first, so the error names exclusive_item_bg.
    missingId: {
      id = R.id.exclusive_item_bg;
      ImageView exclusiveItemBg = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemBg == null) {
        break missingId;
      }

      id = R.id.exclusive_item_title;
      FontTextView exclusiveItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a FrameLayout.
      return new ExclusiveItemRowBinding((FrameLayout) rootView, exclusiveItemBg,
          exclusiveItemTitle);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
