/*
 * Wraps the leaders card layout, whose root is an AnalyticsReportingCardView, and exposes its two
 * linear containers, sponsor logo and title as fields. Inflation always goes through bind. bind
 * finds each required child under the root in a fixed order, then either builds the binding or
 * throws naming the first id it could not find.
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

public final class CardLeadersE7Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardLeadersContainer;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  private CardLeadersE7Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardLeadersContainer, @NonNull LinearLayout cardParentContainer,
      @NonNull ImageView cardStatsSponsorLogo, @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardLeadersContainer = cardLeadersContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadersE7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadersE7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and adds the
    // view explicitly below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_leaders_e7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadersE7Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first missing view. findChildViewById searches the root's descendants, not the root
    // itself.
    missingId: {
      id = R.id.card_leaders_container;
      LinearLayout cardLeadersContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadersContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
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

      // Throws ClassCastException if the passed root is not an AnalyticsReportingCardView, even
      // after all four children were found.
      return new CardLeadersE7Binding((AnalyticsReportingCardView) rootView, cardLeadersContainer,
          cardParentContainer, cardStatsSponsorLogo, cardStatsTitle);
    }
    // For example, if only card_stats_title is absent, the first three lookups succeed and the
    // message ends with the resource name that getResourceName returns for card_stats_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
