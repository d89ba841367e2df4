/*
 * Binds the card_stats_e1_row_heading layout: a ConstraintLayout root holding a team logo
 * ImageView and a team name FontTextView. The one-argument inflate delegates with no parent, and
 * the three-argument inflate inflates and may attach the view. Both end in bind, which builds the
 * binding only when both children are found.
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
import com.belravel.nba.mobileapp.R;

/**
 * View binding for the layout {@code R.layout.card_stats_e1_row_heading}.
 */
public final class CardStatsE1RowHeadingBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView cardStatsE1RowHeadingTeamLogo;

  @NonNull
  public final FontTextView cardStatsE1RowHeadingTeamName;

  private CardStatsE1RowHeadingBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView cardStatsE1RowHeadingTeamLogo,
      @NonNull FontTextView cardStatsE1RowHeadingTeamName) {
    this.rootView = rootView;
    this.cardStatsE1RowHeadingTeamLogo = cardStatsE1RowHeadingTeamLogo;
    this.cardStatsE1RowHeadingTeamName = cardStatsE1RowHeadingTeamName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsE1RowHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE1RowHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attach stays false so addView below does the
    // attaching. With attachToParent true and a null parent, that addView call fails.
    View root = inflater.inflate(R.layout.card_stats_e1_row_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsE1RowHeadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error code, skipping the
    // constructor.
    missingId: {
      id = R.id.card_stats_e1_row_heading_team_logo;
      ImageView cardStatsE1RowHeadingTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE1RowHeadingTeamLogo == null) {
        break missingId;
      }

      // This runs only after the logo is found, so if both views are missing the error names the
      // logo id.
      id = R.id.card_stats_e1_row_heading_team_name;
      FontTextView cardStatsE1RowHeadingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE1RowHeadingTeamName == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root of another type throws
      // ClassCastException here.
      return new CardStatsE1RowHeadingBinding((ConstraintLayout) rootView,
          cardStatsE1RowHeadingTeamLogo, cardStatsE1RowHeadingTeamName);
    }
    // Turns the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
