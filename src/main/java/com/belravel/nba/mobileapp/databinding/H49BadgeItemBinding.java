/*
 * Binds a badge item layout: a LinearLayout root that contains a ConstraintLayout container, an
 * image and a selection text view. The inflate overloads build the tree and pass it to bind. bind
 * resolves the three children by ID in the order container, image, selection. The first absent one
 * stops the lookups and is named in the thrown NullPointerException. The root itself is cast, so a
 * different root type fails with ClassCastException.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class H49BadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID below the root like the other two children, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Typed as the library's FontTextView. The view with this ID must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView badgeSelection;

  private H49BadgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout badgeContainer, @NonNull ImageView badgeImage,
      @NonNull FontTextView badgeSelection) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeImage = badgeImage;
    this.badgeSelection = badgeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H49BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H49BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.h49_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H49BadgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_container;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_selection;
      FontTextView badgeSelection = ViewBindings.findChildViewById(rootView, id);
      if (badgeSelection == null) {
        break missingId;
      }

      return new H49BadgeItemBinding((LinearLayout) rootView, badgeContainer, badgeImage,
          badgeSelection);
    }
    // id holds whichever of the three IDs failed, since each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
