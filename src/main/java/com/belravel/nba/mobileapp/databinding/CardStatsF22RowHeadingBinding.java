/*
 * Binds the card_stats_f22_row_heading layout: a LinearLayout root with FontTextViews for a
 * player's name and position and two plain separator views. All four children are required. bind
 * looks them up in a fixed order and stops at the first absent one, reporting its resource name in
 * a NullPointerException. Otherwise it passes all four to the private constructor, so every
 * instance holds non-null, final references. The inflate overloads only create the view tree and
 * delegate to bind.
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

public final class CardStatsF22RowHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a View is needed here: separators are shown, hidden or resized, never given text.
   */
  @NonNull
  public final View cardStatsF22PlayerVerticalSeperator;

  @NonNull
  public final FontTextView cardStatsF22RowHeadingPlayerName;

  @NonNull
  public final FontTextView cardStatsF22RowHeadingPlayerPosition;

  @NonNull
  public final View cardStatsF22RowHeadingPlayerSeparator;

  /**
   * Private, so bind is the only way to build a binding. Its null checks therefore guarantee every
   * field below is set.
   */
  private CardStatsF22RowHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull View cardStatsF22PlayerVerticalSeperator,
      @NonNull FontTextView cardStatsF22RowHeadingPlayerName,
      @NonNull FontTextView cardStatsF22RowHeadingPlayerPosition,
      @NonNull View cardStatsF22RowHeadingPlayerSeparator) {
    this.rootView = rootView;
    this.cardStatsF22PlayerVerticalSeperator = cardStatsF22PlayerVerticalSeperator;
    this.cardStatsF22RowHeadingPlayerName = cardStatsF22RowHeadingPlayerName;
    this.cardStatsF22RowHeadingPlayerPosition = cardStatsF22RowHeadingPlayerPosition;
    this.cardStatsF22RowHeadingPlayerSeparator = cardStatsF22RowHeadingPlayerSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsF22RowHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsF22RowHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the row heading root. The parent, when
    // given, only contributes layout params until addView attaches it.
    View root = inflater.inflate(R.layout.card_stats_f22_row_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsF22RowHeadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // The order of lookups decides which id is reported. For example, with the position text and
    // the lower separator both absent, the position text's id is named because it is checked
    // first.
    missingId: {
      id = R.id.card_stats_f22_player_vertical_seperator;
      View cardStatsF22PlayerVerticalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22PlayerVerticalSeperator == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_row_heading_player_name;
      FontTextView cardStatsF22RowHeadingPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowHeadingPlayerName == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_row_heading_player_position;
      FontTextView cardStatsF22RowHeadingPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowHeadingPlayerPosition == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_row_heading_player_separator;
      View cardStatsF22RowHeadingPlayerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowHeadingPlayerSeparator == null) {
        break missingId;
      }

      // Needs all four children found and the root to be a LinearLayout; another root type ends in
      // a ClassCastException.
      return new CardStatsF22RowHeadingBinding((LinearLayout) rootView,
          cardStatsF22PlayerVerticalSeperator, cardStatsF22RowHeadingPlayerName,
          cardStatsF22RowHeadingPlayerPosition, cardStatsF22RowHeadingPlayerSeparator);
    }
    // Maps the numeric id back to its resource name so the failure names the layout entry rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
