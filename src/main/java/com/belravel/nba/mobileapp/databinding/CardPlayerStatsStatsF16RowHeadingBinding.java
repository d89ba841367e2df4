/*
 * Binds the card_player_stats_stats_f16_row_heading layout, whose root is a ConstraintLayout
 * rather than a card view, to a separator view and two FontTextViews. inflate creates the tree and
 * optionally attaches it. bind then finds the three children by id and returns an instance only
 * when all of them exist, so a binding never holds a null child.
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
import com.belravel.nba.mobileapp.R;

public final class CardPlayerStatsStatsF16RowHeadingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is also what getRoot returns; bind casts the given root to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardStatsNflF11HorizontalSeperator;

  @NonNull
  public final FontTextView cardStatsNflF11RowHeadingText1;

  @NonNull
  public final FontTextView cardStatsNflF11RowHeadingText2;

  private CardPlayerStatsStatsF16RowHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardStatsNflF11HorizontalSeperator,
      @NonNull FontTextView cardStatsNflF11RowHeadingText1,
      @NonNull FontTextView cardStatsNflF11RowHeadingText2) {
    this.rootView = rootView;
    this.cardStatsNflF11HorizontalSeperator = cardStatsNflF11HorizontalSeperator;
    this.cardStatsNflF11RowHeadingText1 = cardStatsNflF11RowHeadingText1;
    this.cardStatsNflF11RowHeadingText2 = cardStatsNflF11RowHeadingText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerStatsStatsF16RowHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsStatsF16RowHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without being attached, so the root takes layout params from parent;
    // addView attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_player_stats_stats_f16_row_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsStatsF16RowHeadingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Ids are tried in the order separator, text_1, text_2, and id is reassigned before each, so a
    // null result breaks out with id naming that view. Example: if only
    // card_stats_nfl_f11_row_heading_text_2 is absent, the first two lookups succeed and the
    // message names text_2.
    missingId: {
      id = R.id.card_stats_nfl_f11_horizontal_seperator;
      View cardStatsNflF11HorizontalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsNflF11HorizontalSeperator == null) {
        break missingId;
      }

      id = R.id.card_stats_nfl_f11_row_heading_text_1;
      FontTextView cardStatsNflF11RowHeadingText1 = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsNflF11RowHeadingText1 == null) {
        break missingId;
      }

      id = R.id.card_stats_nfl_f11_row_heading_text_2;
      FontTextView cardStatsNflF11RowHeadingText2 = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsNflF11RowHeadingText2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all three
      // children were found.
      return new CardPlayerStatsStatsF16RowHeadingBinding((ConstraintLayout) rootView,
          cardStatsNflF11HorizontalSeperator, cardStatsNflF11RowHeadingText1,
          cardStatsNflF11RowHeadingText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
