/*
 * Binds the redesign_watch_listen_item layout, a ConstraintLayout holding an ImageView and two
 * FontTextViews, to typed fields. Creation runs inflate, then bind, then the private constructor;
 * bind searches for item_image, item_sub_text and item_title in that order and refuses to build
 * the binding if any is missing. Holding the references lets a caller fill the image and texts
 * without repeated view lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RedesignWatchListenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final FontTextView itemSubText;

  @NonNull
  public final FontTextView itemTitle;

  /**
   * Receives views already proven non-null by bind; nothing here rechecks them.
   */
  private RedesignWatchListenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull FontTextView itemSubText,
      @NonNull FontTextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemSubText = itemSubText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignWatchListenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignWatchListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redesign_watch_listen_item, parent, false);
    // The view is added after inflation rather than by the inflater, so the same code path serves
    // both attached and detached results and bind always gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignWatchListenItemBinding bind(@NonNull View rootView) {
    int id;
    // If item_sub_text is missing, item_image is found first, the block breaks with id set to
    // R.id.item_sub_text, and item_title is never looked up.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_sub_text;
      FontTextView itemSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubText == null) {
        break missingId;
      }

      id = R.id.item_title;
      FontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new RedesignWatchListenItemBinding((ConstraintLayout) rootView, itemImage,
          itemSubText, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
