/*
 * Binds the card_stats_e2_data layout: a LinearLayout root holding away and home score texts, a
 * description, a time text and a LinearLayout logos container. Callers inflate with or without a
 * parent, and both paths end in bind, which finds the five children by id and passes them to the
 * private constructor. A missing child raises a NullPointerException carrying its resource name,
 * so no partly filled binding is returned.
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
 * View binding for the layout {@code R.layout.card_stats_e2_data}.
 */
public final class CardStatsE2DataBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are views found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView cardStatsE2DataAwayTeamScore;

  @NonNull
  public final FontTextView cardStatsE2DataDescription;

  @NonNull
  public final FontTextView cardStatsE2DataHomeTeamScore;

  @NonNull
  public final FontTextView cardStatsE2DataTime;

  @NonNull
  public final LinearLayout cardStatsE2HeaderLogosContainer;

  private CardStatsE2DataBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView cardStatsE2DataAwayTeamScore,
      @NonNull FontTextView cardStatsE2DataDescription,
      @NonNull FontTextView cardStatsE2DataHomeTeamScore, @NonNull FontTextView cardStatsE2DataTime,
      @NonNull LinearLayout cardStatsE2HeaderLogosContainer) {
    this.rootView = rootView;
    this.cardStatsE2DataAwayTeamScore = cardStatsE2DataAwayTeamScore;
    this.cardStatsE2DataDescription = cardStatsE2DataDescription;
    this.cardStatsE2DataHomeTeamScore = cardStatsE2DataHomeTeamScore;
    this.cardStatsE2DataTime = cardStatsE2DataTime;
    this.cardStatsE2HeaderLogosContainer = cardStatsE2HeaderLogosContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsE2DataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE2DataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_e2_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsE2DataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // There are five lookups in a fixed order, and each null check breaks to the error path. The
    // message therefore names only the first missing view in this order, never all the missing
    // ones.
    missingId: {
      id = R.id.card_stats_e2_data_away_team_score;
      FontTextView cardStatsE2DataAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2DataAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.card_stats_e2_data_description;
      FontTextView cardStatsE2DataDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2DataDescription == null) {
        break missingId;
      }

      id = R.id.card_stats_e2_data_home_team_score;
      FontTextView cardStatsE2DataHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2DataHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.card_stats_e2_data_time;
      FontTextView cardStatsE2DataTime = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2DataTime == null) {
        break missingId;
      }

      // The header binding uses the same id constant; here the lookup searches only under this
      // root.
      id = R.id.card_stats_e2_header_logos_container;
      LinearLayout cardStatsE2HeaderLogosContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsE2HeaderLogosContainer == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which matches the constructor's
      // annotations; the root is cast to LinearLayout last.
      return new CardStatsE2DataBinding((LinearLayout) rootView, cardStatsE2DataAwayTeamScore,
          cardStatsE2DataDescription, cardStatsE2DataHomeTeamScore, cardStatsE2DataTime,
          cardStatsE2HeaderLogosContainer);
    }
    // getResourceName turns the stored int id into the package:type/entry string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
