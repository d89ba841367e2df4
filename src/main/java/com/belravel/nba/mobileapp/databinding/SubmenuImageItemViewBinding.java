/*
 * Holds the views of the submenu_image_item_view layout: a FrameLayout root holding three
 * FontTextViews and one ImageView. The inflate overloads inflate without attaching, add the view
 * to the parent only when asked, and then call bind. bind looks up the button, description, image
 * and title ids in that order, builds the binding only when all four are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class SubmenuImageItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView submenuItemButton;

  @NonNull
  public final FontTextView submenuItemDescription;

  @NonNull
  public final ImageView submenuItemImage;

  @NonNull
  public final FontTextView submenuItemTitle;

  /**
   * Private, so every field is a non-null view that bind has located.
   */
  private SubmenuImageItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView submenuItemButton, @NonNull FontTextView submenuItemDescription,
      @NonNull ImageView submenuItemImage, @NonNull FontTextView submenuItemTitle) {
    this.rootView = rootView;
    this.submenuItemButton = submenuItemButton;
    this.submenuItemDescription = submenuItemDescription;
    this.submenuItemImage = submenuItemImage;
    this.submenuItemTitle = submenuItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled separately by addView; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.submenu_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuImageItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the failed lookup.
    int id;
    missingId: {
      id = R.id.submenu_item_button;
      FontTextView submenuItemButton = ViewBindings.findChildViewById(rootView, id);
      if (submenuItemButton == null) {
        break missingId;
      }

      id = R.id.submenu_item_description;
      FontTextView submenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (submenuItemDescription == null) {
        break missingId;
      }

      id = R.id.submenu_item_image;
      ImageView submenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (submenuItemImage == null) {
        break missingId;
      }

      // Reached only if the first three lookups succeeded; for example, when only
      // submenu_item_title is missing, id still equals it after the break and the exception names
      // submenu_item_title.
      id = R.id.submenu_item_title;
      FontTextView submenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (submenuItemTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SubmenuImageItemViewBinding((FrameLayout) rootView, submenuItemButton,
          submenuItemDescription, submenuItemImage, submenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
