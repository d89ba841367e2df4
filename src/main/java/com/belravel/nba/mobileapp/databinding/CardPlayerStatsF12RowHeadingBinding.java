/*
 * Binds the card_player_stats_f12_row_heading layout, whose root is a LinearLayout, to a heading
 * row holding a date text, an opponent image and two separator views. inflate builds the tree and
 * defers to bind, which resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws naming the first absent id. Every field is set once in the private
 * constructor, so a binding instance never holds a null child.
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

public final class CardPlayerStatsF12RowHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView cardPlayerStatsF12RowHeadingDate;

  @NonNull
  public final ImageView cardPlayerStatsF12RowHeadingOpponent;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View cardStatsF22PlayerVerticalSeperator;

  @NonNull
  public final View cardStatsF22RowHeadingPlayerSeparator;

  private CardPlayerStatsF12RowHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView cardPlayerStatsF12RowHeadingDate,
      @NonNull ImageView cardPlayerStatsF12RowHeadingOpponent,
      @NonNull View cardStatsF22PlayerVerticalSeperator,
      @NonNull View cardStatsF22RowHeadingPlayerSeparator) {
    this.rootView = rootView;
    this.cardPlayerStatsF12RowHeadingDate = cardPlayerStatsF12RowHeadingDate;
    this.cardPlayerStatsF12RowHeadingOpponent = cardPlayerStatsF12RowHeadingOpponent;
    this.cardStatsF22PlayerVerticalSeperator = cardStatsF22PlayerVerticalSeperator;
    this.cardStatsF22RowHeadingPlayerSeparator = cardStatsF22RowHeadingPlayerSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row: passes a null parent and false, so the root is neither attached
   * nor given a container's layout params.
   */
  @NonNull
  public static CardPlayerStatsF12RowHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerStatsF12RowHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so callers passing true
    // must also pass a parent.
    View root = inflater.inflate(R.layout.card_player_stats_f12_row_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerStatsF12RowHeadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up; a null result leaves the labeled block with
    // that id still set, so the exception reports exactly the failing one, e.g. the opponent image
    // when the date text was found but the image was not.
    missingId: {
      id = R.id.card_player_stats_f12_row_heading_date;
      FontTextView cardPlayerStatsF12RowHeadingDate = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsF12RowHeadingDate == null) {
        break missingId;
      }

      id = R.id.card_player_stats_f12_row_heading_opponent;
      ImageView cardPlayerStatsF12RowHeadingOpponent = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerStatsF12RowHeadingOpponent == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_player_vertical_seperator;
      View cardStatsF22PlayerVerticalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22PlayerVerticalSeperator == null) {
        break missingId;
      }

      id = R.id.card_stats_f22_row_heading_player_separator;
      View cardStatsF22RowHeadingPlayerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsF22RowHeadingPlayerSeparator == null) {
        break missingId;
      }

      return new CardPlayerStatsF12RowHeadingBinding((LinearLayout) rootView,
          cardPlayerStatsF12RowHeadingDate, cardPlayerStatsF12RowHeadingOpponent,
          cardStatsF22PlayerVerticalSeperator, cardStatsF22RowHeadingPlayerSeparator);
    }
    // getResourceName converts the numeric id into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
