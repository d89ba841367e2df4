/*
 * Binds one row of the top-categories edit menu, holding its root constraint layout, a
 * relative-layout container and two text views. inflate creates
 * R.layout.card_top_categories_edit_menu_item and hands it to bind. bind finds the three children
 * in order and either builds the object or throws, naming the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardTopCategoriesEditMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardTop5EditItemContainer;

  @NonNull
  public final FontTextView cardTop5EditItemText;

  @NonNull
  public final FontTextView cardTop5EditItemTitle;

  /**
   * Private; reached only from bind, once all three children have been found, so no field is null.
   */
  private CardTopCategoriesEditMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardTop5EditItemContainer,
      @NonNull FontTextView cardTop5EditItemText, @NonNull FontTextView cardTop5EditItemTitle) {
    this.rootView = rootView;
    this.cardTop5EditItemContainer = cardTop5EditItemContainer;
    this.cardTop5EditItemText = cardTop5EditItemText;
    this.cardTop5EditItemTitle = cardTop5EditItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTopCategoriesEditMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout parameters but never attaches; attaching by hand keeps
   * the root as the row itself, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static CardTopCategoriesEditMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_top_categories_edit_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTopCategoriesEditMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card_top_5_edit_item_container;
      RelativeLayout cardTop5EditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5EditItemContainer == null) {
        break missingId;
      }

      id = R.id.card_top_5_edit_item_text;
      FontTextView cardTop5EditItemText = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5EditItemText == null) {
        break missingId;
      }

      id = R.id.card_top_5_edit_item_title;
      FontTextView cardTop5EditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5EditItemTitle == null) {
        break missingId;
      }

      return new CardTopCategoriesEditMenuItemBinding((ConstraintLayout) rootView,
          cardTop5EditItemContainer, cardTop5EditItemText, cardTop5EditItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
