/*
 * Binds the card_f43_roster_edit_button layout, a RelativeLayout container and a FontTextView
 * under a ConstraintLayout root, to typed fields. inflate creates the views and defers to bind.
 * bind resolves the two ids in order and either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class CardF43RosterEditButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardTop5EditItemContainer;

  @NonNull
  public final FontTextView cardTop5EditItemPlus;

  private CardF43RosterEditButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardTop5EditItemContainer,
      @NonNull FontTextView cardTop5EditItemPlus) {
    this.rootView = rootView;
    this.cardTop5EditItemContainer = cardTop5EditItemContainer;
    this.cardTop5EditItemPlus = cardTop5EditItemPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardF43RosterEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardF43RosterEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind, while parent, if any,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.card_f43_roster_edit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardF43RosterEditButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_top_5_edit_item_container;
      RelativeLayout cardTop5EditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5EditItemContainer == null) {
        break missingId;
      }

      id = R.id.card_top_5_edit_item_plus;
      FontTextView cardTop5EditItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardTop5EditItemPlus == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CardF43RosterEditButtonBinding((ConstraintLayout) rootView,
          cardTop5EditItemContainer, cardTop5EditItemPlus);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
