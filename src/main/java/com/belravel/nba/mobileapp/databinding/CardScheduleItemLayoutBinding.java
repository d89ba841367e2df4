/*
 * Binds card_schedule_item_layout, whose root is a ConstraintLayout, to five child views: an
 * opponent logo, an opponent name, result text, a separator and the vs text. inflate builds the
 * tree and calls bind. bind finds each child by ID and builds the binding only when all five
 * exist; otherwise it throws with the first missing ID.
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
 * Unlike the card bindings in this package, the root here is a plain ConstraintLayout rather than
 * an AnalyticsReportingCardView.
 */
public final class CardScheduleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardScheduleItemOpponentLogo;

  @NonNull
  public final FontTextView cardScheduleItemOpponentName;

  @NonNull
  public final FontTextView cardScheduleItemResult;

  /**
   * Typed as plain View, so any view class under card_schedule_item_separator satisfies the
   * lookup; the other four are cast to ImageView or FontTextView.
   */
  @NonNull
  public final View cardScheduleItemSeparator;

  @NonNull
  public final FontTextView cardScheduleItemVsText;

  private CardScheduleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardScheduleItemOpponentLogo,
      @NonNull FontTextView cardScheduleItemOpponentName,
      @NonNull FontTextView cardScheduleItemResult, @NonNull View cardScheduleItemSeparator,
      @NonNull FontTextView cardScheduleItemVsText) {
    this.rootView = rootView;
    this.cardScheduleItemOpponentLogo = cardScheduleItemOpponentLogo;
    this.cardScheduleItemOpponentName = cardScheduleItemOpponentName;
    this.cardScheduleItemResult = cardScheduleItemResult;
    this.cardScheduleItemSeparator = cardScheduleItemSeparator;
    this.cardScheduleItemVsText = cardScheduleItemVsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes the root's layout params because inflation never attaches;
   * attaching is a separate addView, which needs parent to be non-null.
   */
  @NonNull
  public static CardScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_schedule_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // With five lookups, the first one missing in the order logo, name, result, separator, vs text
    // is the one reported; for example, missing name and vs text reports
    // card_schedule_item_opponent_name.
    missingId: {
      id = R.id.card_schedule_item_opponent_logo;
      ImageView cardScheduleItemOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleItemOpponentLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_item_opponent_name;
      FontTextView cardScheduleItemOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleItemOpponentName == null) {
        break missingId;
      }

      id = R.id.card_schedule_item_result;
      FontTextView cardScheduleItemResult = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleItemResult == null) {
        break missingId;
      }

      id = R.id.card_schedule_item_separator;
      View cardScheduleItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleItemSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_item_vs_text;
      FontTextView cardScheduleItemVsText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleItemVsText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five are found; a root of another
      // class throws ClassCastException here.
      return new CardScheduleItemLayoutBinding((ConstraintLayout) rootView,
          cardScheduleItemOpponentLogo, cardScheduleItemOpponentName, cardScheduleItemResult,
          cardScheduleItemSeparator, cardScheduleItemVsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
