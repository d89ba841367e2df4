/*
 * Binds the card_stats_player_f33 layout, a short player bio card with a read-more text view.
 * inflate creates the views and passes the root to bind, which resolves the container, the
 * read-more text and the bio text in that order. It returns a binding holding them, or throws a
 * NullPointerException naming the first id not found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsPlayerF33Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * A FontTextView rather than a Button; the binding sets no click listener on it.
   */
  @NonNull
  public final FontTextView cardPlayerReadMoreButton;

  @NonNull
  public final FontTextView cardPlayerShortBio;

  private CardStatsPlayerF33Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull FontTextView cardPlayerReadMoreButton, @NonNull FontTextView cardPlayerShortBio) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerReadMoreButton = cardPlayerReadMoreButton;
    this.cardPlayerShortBio = cardPlayerShortBio;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsPlayerF33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsPlayerF33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params match the parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_stats_player_f33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsPlayerF33Binding bind(@NonNull View rootView) {
    // A break out of the labeled block jumps past the return, leaving id at the failed lookup.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Checked after the container, so if both are absent the message names
      // card_parent_container.
      id = R.id.card_player_read_more_button;
      FontTextView cardPlayerReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerReadMoreButton == null) {
        break missingId;
      }

      id = R.id.card_player_short_bio;
      FontTextView cardPlayerShortBio = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerShortBio == null) {
        break missingId;
      }

      return new CardStatsPlayerF33Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardPlayerReadMoreButton, cardPlayerShortBio);
    }
    // The message is the fixed prefix plus the resource name, so no binding is ever returned with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
