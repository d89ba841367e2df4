/*
 * Binds the views of the card_schedule_d21 layout, whose root is an AnalyticsReportingCardView, to
 * typed final fields so callers reach them without their own lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing view
 * aborts with a NullPointerException naming its resource. The root view is both returned by
 * getRoot and exposed as cardScheduleNewCardview.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances are built only through bind, so every field is non-null once a caller holds one.
 */
public final class CardScheduleD21Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardScheduleBottomText;

  @NonNull
  public final RelativeLayout cardScheduleNewByeWeekIndicator;

  @NonNull
  public final FontTextView cardScheduleNewByeWeekText;

  @NonNull
  public final AnalyticsReportingCardView cardScheduleNewCardview;

  @NonNull
  public final ImageView cardScheduleNewOpponentLogo;

  @NonNull
  public final FontTextView cardScheduleTopText;

  private CardScheduleD21Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull FontTextView cardScheduleBottomText,
      @NonNull RelativeLayout cardScheduleNewByeWeekIndicator,
      @NonNull FontTextView cardScheduleNewByeWeekText,
      @NonNull AnalyticsReportingCardView cardScheduleNewCardview,
      @NonNull ImageView cardScheduleNewOpponentLogo, @NonNull FontTextView cardScheduleTopText) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleBottomText = cardScheduleBottomText;
    this.cardScheduleNewByeWeekIndicator = cardScheduleNewByeWeekIndicator;
    this.cardScheduleNewByeWeekText = cardScheduleNewByeWeekText;
    this.cardScheduleNewCardview = cardScheduleNewCardview;
    this.cardScheduleNewOpponentLogo = cardScheduleNewOpponentLogo;
    this.cardScheduleTopText = cardScheduleTopText;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD21Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached, so
    // the caller places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView, so bind receives the
    // layout root rather than the parent. The parent is still passed so the root's layout
    // parameters are built from it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.card_schedule_d21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD21Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first view found missing in the listed order.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_bottom_text;
      FontTextView cardScheduleBottomText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleBottomText == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_indicator;
      RelativeLayout cardScheduleNewByeWeekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekIndicator == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_bye_week_text;
      FontTextView cardScheduleNewByeWeekText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewByeWeekText == null) {
        break missingId;
      }

      // The root itself serves as this field, by cast rather than lookup, so this field and
      // getRoot() return the same object. A root of another class fails here with
      // ClassCastException, before the remaining lookups run.
      AnalyticsReportingCardView cardScheduleNewCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_schedule_new_opponent_logo;
      ImageView cardScheduleNewOpponentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewOpponentLogo == null) {
        break missingId;
      }

      id = R.id.card_schedule_top_text;
      FontTextView cardScheduleTopText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleTopText == null) {
        break missingId;
      }

      return new CardScheduleD21Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardScheduleBottomText, cardScheduleNewByeWeekIndicator, cardScheduleNewByeWeekText,
          cardScheduleNewCardview, cardScheduleNewOpponentLogo, cardScheduleTopText);
    }
    // Example: if card_schedule_bottom_text is absent, id still holds
    // R.id.card_schedule_bottom_text, getResourceName gives its package:id/entry name, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
