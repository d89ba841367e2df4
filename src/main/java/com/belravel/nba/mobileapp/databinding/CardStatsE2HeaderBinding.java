/*
 * Binds the card_stats_e2_header layout: a LinearLayout root with away and home team logos, a
 * logos container and a title. inflate builds the view tree and may attach it. bind then finds the
 * four children by id in a fixed order, and either wraps them with the root or throws a
 * NullPointerException naming the first one not found.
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

/**
 * View binding for the layout {@code R.layout.card_stats_e2_header}.
 */
public final class CardStatsE2HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardStatsE2HeaderAwayTeamLogo;

  @NonNull
  public final ImageView cardStatsE2HeaderHomeTeamLogo;

  @NonNull
  public final LinearLayout cardStatsE2HeaderLogosContainer;

  @NonNull
  public final FontTextView cardStatsE2HeaderTitle;

  /**
   * Only bind calls this, after checking each view, so the non-null annotations hold for every
   * instance.
   */
  private CardStatsE2HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardStatsE2HeaderAwayTeamLogo,
      @NonNull ImageView cardStatsE2HeaderHomeTeamLogo,
      @NonNull LinearLayout cardStatsE2HeaderLogosContainer,
      @NonNull FontTextView cardStatsE2HeaderTitle) {
    this.rootView = rootView;
    this.cardStatsE2HeaderAwayTeamLogo = cardStatsE2HeaderAwayTeamLogo;
    this.cardStatsE2HeaderHomeTeamLogo = cardStatsE2HeaderHomeTeamLogo;
    this.cardStatsE2HeaderLogosContainer = cardStatsE2HeaderLogosContainer;
    this.cardStatsE2HeaderTitle = cardStatsE2HeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsE2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below is what carries out attachToParent, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_e2_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsE2HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Example: if the away logo is found but the home logo is not, the block exits at the second
    // check with id set to card_stats_e2_header_home_team_logo. The logos container and title are
    // then never looked up.
    missingId: {
      id = R.id.card_stats_e2_header_away_team_logo;
      ImageView cardStatsE2HeaderAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2HeaderAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_e2_header_home_team_logo;
      ImageView cardStatsE2HeaderHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2HeaderHomeTeamLogo == null) {
        break missingId;
      }

      // The data binding looks up the same id constant, each binding under its own root.
      id = R.id.card_stats_e2_header_logos_container;
      LinearLayout cardStatsE2HeaderLogosContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2HeaderLogosContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_e2_header_title;
      FontTextView cardStatsE2HeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2HeaderTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout here.
      return new CardStatsE2HeaderBinding((LinearLayout) rootView, cardStatsE2HeaderAwayTeamLogo,
          cardStatsE2HeaderHomeTeamLogo, cardStatsE2HeaderLogosContainer, cardStatsE2HeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
