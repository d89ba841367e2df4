/*
 * Keeps typed references to the card_player_f78 layout's root card view and four required
 * children: a container, a player image, a plain View and a FlexboxLayout. The inflate overloads
 * create the layout and delegate to bind, which resolves each child by ID and throws if any is
 * absent, so a constructed instance never holds a null view.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the layout: <code>card_player_f78</code>.
 */
public final class CardPlayerF78Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardPlayerImage;

  /**
   * Typed only as View, so any view class in the layout with this ID is accepted.
   */
  @NonNull
  public final View f78Gradient;

  /**
   * Declared with the flexbox library's layout type; bind's lookup fails with ClassCastException
   * if the view under this ID is of another class.
   */
  @NonNull
  public final FlexboxLayout f78SocialButtons;

  private CardPlayerF78Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardPlayerImage,
      @NonNull View f78Gradient, @NonNull FlexboxLayout f78SocialButtons) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerImage = cardPlayerImage;
    this.f78Gradient = f78Gradient;
    this.f78SocialButtons = f78SocialButtons;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerF78Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerF78Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_player_f78, parent, false);
    // Attaching is separate from inflation; with attachToParent true the parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerF78Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing ID breaks out with id still set to it.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_image;
      ImageView cardPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerImage == null) {
        break missingId;
      }

      id = R.id.f78_gradient;
      View f78Gradient = ViewBindings.findChildViewById(rootView, id);
      if (f78Gradient == null) {
        break missingId;
      }

      id = R.id.f78_social_buttons;
      FlexboxLayout f78SocialButtons = ViewBindings.findChildViewById(rootView, id);
      if (f78SocialButtons == null) {
        break missingId;
      }

      return new CardPlayerF78Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardPlayerImage, f78Gradient, f78SocialButtons);
    }
    // Only reached via a break, so id is the missing view's ID, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
