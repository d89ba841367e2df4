/*
 * Binds the card list fragment layout: a FrameLayout root with a background image, a main linear
 * container and three RecyclerViews named header, main and footer. bind checks each child in field
 * order and throws on the first absent id. The card list parent is the root itself, so it is taken
 * by casting rather than by lookup.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView cardActivityRecyclerView;

  @NonNull
  public final RecyclerView cardActivityRecyclerViewFooter;

  @NonNull
  public final RecyclerView cardActivityRecyclerViewHeader;

  @NonNull
  public final FrameLayout cardListParent;

  @NonNull
  public final LinearLayout cardsActivityMainContainer;

  private CardListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView cardActivityRecyclerView,
      @NonNull RecyclerView cardActivityRecyclerViewFooter,
      @NonNull RecyclerView cardActivityRecyclerViewHeader, @NonNull FrameLayout cardListParent,
      @NonNull LinearLayout cardsActivityMainContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardActivityRecyclerView = cardActivityRecyclerView;
    this.cardActivityRecyclerViewFooter = cardActivityRecyclerViewFooter;
    this.cardActivityRecyclerViewHeader = cardActivityRecyclerViewHeader;
    this.cardListParent = cardListParent;
    this.cardsActivityMainContainer = cardsActivityMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and adds the root by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.card_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the last id assigned, which is the view that was not found. For
    // example, if the image and the first two RecyclerViews are found but the header RecyclerView
    // is absent, the exception names card_activity_recycler_view_header.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_activity_recycler_view;
      RecyclerView cardActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.card_activity_recycler_view_footer;
      RecyclerView cardActivityRecyclerViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardActivityRecyclerViewFooter == null) {
        break missingId;
      }

      id = R.id.card_activity_recycler_view_header;
      RecyclerView cardActivityRecyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardActivityRecyclerViewHeader == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root view is taken directly here. Nothing
      // is searched and id is not reassigned; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout cardListParent = (FrameLayout) rootView;

      id = R.id.cards_activity_main_container;
      LinearLayout cardsActivityMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsActivityMainContainer == null) {
        break missingId;
      }

      // The same root reference is passed both as rootView and as cardListParent, so getRoot() and
      // cardListParent return the same object.
      return new CardListFragmentBinding((FrameLayout) rootView, backgroundImage,
          cardActivityRecyclerView, cardActivityRecyclerViewFooter, cardActivityRecyclerViewHeader,
          cardListParent, cardsActivityMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
