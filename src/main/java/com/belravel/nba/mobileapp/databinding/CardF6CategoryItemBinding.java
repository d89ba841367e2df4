/*
 * Binds the card_f6_category_item layout, an icon and a name text view under a ConstraintLayout
 * root, to typed fields. inflate builds the views and hands the root to bind. bind looks up the
 * icon and then the name, and throws a NullPointerException naming the first id not found.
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

public final class CardF6CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardTop5MenuItemIcon;

  @NonNull
  public final FontTextView cardTop5MenuItemName;

  private CardF6CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardTop5MenuItemIcon, @NonNull FontTextView cardTop5MenuItemName) {
    this.rootView = rootView;
    this.cardTop5MenuItemIcon = cardTop5MenuItemIcon;
    this.cardTop5MenuItemName = cardTop5MenuItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardF6CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardF6CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root for bind. Attaching happens by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_f6_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardF6CategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_top_5_menu_item_icon;
      ImageView cardTop5MenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5MenuItemIcon == null) {
        break missingId;
      }

      id = R.id.card_top_5_menu_item_name;
      FontTextView cardTop5MenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5MenuItemName == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs the root to be a ConstraintLayout.
      return new CardF6CategoryItemBinding((ConstraintLayout) rootView, cardTop5MenuItemIcon,
          cardTop5MenuItemName);
    }
    // Resolving the id to its resource name makes the message name the view, for example the
    // icon's name when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
