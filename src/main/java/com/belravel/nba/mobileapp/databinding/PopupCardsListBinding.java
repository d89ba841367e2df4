/*
 * Binds a popup layout with a header container, a modal container and a title text view under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which either finds all three
 * children by id and returns them as final fields or throws naming the first absent one.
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
 * A view binding class for the `popup_cards_list.xml` layout.
 */
public final class PopupCardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the LinearLayout type with modalContainer and the root, so swapping ids in bind would
   * still compile; the id alone decides which container each field holds.
   */
  @NonNull
  public final LinearLayout cardsPopupHeader;

  @NonNull
  public final LinearLayout modalContainer;

  @NonNull
  public final FontTextView popupTitle;

  private PopupCardsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardsPopupHeader, @NonNull LinearLayout modalContainer,
      @NonNull FontTextView popupTitle) {
    this.rootView = rootView;
    this.cardsPopupHeader = cardsPopupHeader;
    this.modalContainer = modalContainer;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it is done explicitly after inflation.
    View root = inflater.inflate(R.layout.popup_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCardsListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks header, modal container, then title; the id variable tracks the current lookup so the
    // error path after the block can name whichever child was missing.
    missingId: {
      id = R.id.cards_popup_header;
      LinearLayout cardsPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardsPopupHeader == null) {
        break missingId;
      }

      id = R.id.modal_container;
      LinearLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.popup_title;
      FontTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new PopupCardsListBinding((LinearLayout) rootView, cardsPopupHeader, modalContainer,
          popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
