/*
 * Binds the card_stats_e2 layout, whose root is an AnalyticsReportingCardView holding two
 * LinearLayout containers, a sponsor logo ImageView and a title FontTextView. Every inflate path
 * goes through bind, which looks up the four children in order. It returns a binding only if all
 * four are present, and otherwise throws a NullPointerException naming the first missing id.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * View binding for the layout {@code R.layout.card_stats_e2}.
 */
public final class CardStatsE2Binding implements ViewBinding {
  /**
   * Typed as the card view class, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardStatsContainer;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  /**
   * Private, and bind is the only caller, so every field of an instance is non-null.
   */
  private CardStatsE2Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull LinearLayout cardStatsContainer,
      @NonNull ImageView cardStatsSponsorLogo, @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsContainer = cardStatsContainer;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static CardStatsE2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView when attachToParent
    // is set. A null parent with attach set fails at addView.
    View root = inflater.inflate(R.layout.card_stats_e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsE2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in this order: parent container, stats container, sponsor logo, title. The first
    // null breaks out with id still set. Example: if only the title is absent, the first three
    // succeed and id holds card_stats_title.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_container;
      LinearLayout cardStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_sponsor_logo;
      ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsSponsorLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up as ClassCastException
      // only when every child exists.
      return new CardStatsE2Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStatsContainer, cardStatsSponsorLogo, cardStatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
