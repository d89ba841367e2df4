/*
 * View binding for card_bottom_sheet_menu_item: a LinearLayout row with an icon ImageView and a
 * FontTextView label. The one-argument inflate forwards a null parent and false. The
 * three-argument form inflates the row detached, adds it to parent when asked and passes it to
 * bind, which resolves both children by id or throws with the name of the missing one.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardBottomSheetMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardMenuItemIcon;

  @NonNull
  public final FontTextView cardMenuItemLabel;

  private CardBottomSheetMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardMenuItemIcon, @NonNull FontTextView cardMenuItemLabel) {
    this.rootView = rootView;
    this.cardMenuItemIcon = cardMenuItemIcon;
    this.cardMenuItemLabel = cardMenuItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the row itself; adding it to parent is done by
    // hand below.
    View root = inflater.inflate(R.layout.card_bottom_sheet_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomSheetMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_menu_item_icon;
      // findChildViewById searches only the views under rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup.
      ImageView cardMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.card_menu_item_label;
      FontTextView cardMenuItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuItemLabel == null) {
        break missingId;
      }

      return new CardBottomSheetMenuItemBinding((LinearLayout) rootView, cardMenuItemIcon,
          cardMenuItemLabel);
    }
    // Reached only after a break; id then holds the icon id or the label id, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
