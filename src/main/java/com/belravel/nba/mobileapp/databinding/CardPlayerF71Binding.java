/*
 * Holds direct references to the root card view and its six required child views for the
 * card_player_f71 layout, so callers skip repeated lookups. Either inflate overload creates the
 * layout and passes it to bind, which finds each child by ID in a fixed order and builds the
 * instance. bind can also be called on a view inflated elsewhere. Construction only happens
 * through bind, so every field is non-null once an instance exists.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the layout: <code>card_player_f71</code>.
 */
public final class CardPlayerF71Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardPlayerBg;

  @NonNull
  public final ImageView cardPlayerImage;

  @NonNull
  public final FontTextView cardPlayerInfo;

  @NonNull
  public final FontTextView cardPlayerName;

  @NonNull
  public final FontTextView cardPlayerNumber;

  private CardPlayerF71Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardPlayerBg,
      @NonNull ImageView cardPlayerImage, @NonNull FontTextView cardPlayerInfo,
      @NonNull FontTextView cardPlayerName, @NonNull FontTextView cardPlayerNumber) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerBg = cardPlayerBg;
    this.cardPlayerImage = cardPlayerImage;
    this.cardPlayerInfo = cardPlayerInfo;
    this.cardPlayerName = cardPlayerName;
    this.cardPlayerNumber = cardPlayerNumber;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerF71Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerF71Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent supplies layout
    // params only; attaching is done by addView below, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.card_player_f71, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerF71Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names the first view that was missing.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_bg;
      ImageView cardPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBg == null) {
        break missingId;
      }

      id = R.id.card_player_image;
      ImageView cardPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerImage == null) {
        break missingId;
      }

      id = R.id.card_player_info;
      FontTextView cardPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInfo == null) {
        break missingId;
      }

      id = R.id.card_player_name;
      FontTextView cardPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerName == null) {
        break missingId;
      }

      id = R.id.card_player_number;
      FontTextView cardPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be an
      // AnalyticsReportingCardView.
      return new CardPlayerF71Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardPlayerBg, cardPlayerImage, cardPlayerInfo, cardPlayerName, cardPlayerNumber);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
