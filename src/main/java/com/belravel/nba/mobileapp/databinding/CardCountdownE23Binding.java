/*
 * Binds the card_countdown_e23 layout to sixteen typed, final view fields plus its
 * AnalyticsReportingCardView root. The fields are an outer countdown container, a container with a
 * label and a value for each of the day, hour, minute and second units, a sponsor image and label,
 * and a LinearLayout parent container. Both inflate overloads inflate the layout without attaching
 * it and pass the root to bind. bind checks each id in field order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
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
 * Immutable once built: the fields are final, and the only constructor is private and reached only
 * after every lookup in bind has succeeded.
 */
public final class CardCountdownE23Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the card type, so callers need no cast to use
   * AnalyticsReportingCardView members.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardCountdownContainer;

  /**
   * Each time unit follows the same three-field pattern: a LinearLayout container followed by a
   * label and a value, both FontTextView. Adding or removing a unit means changing the fields, the
   * constructor, the lookups and the return together.
   */
  @NonNull
  public final LinearLayout cardCountdownDayContainer;

  @NonNull
  public final FontTextView cardCountdownDayLabel;

  @NonNull
  public final FontTextView cardCountdownDayValue;

  @NonNull
  public final LinearLayout cardCountdownHourContainer;

  @NonNull
  public final FontTextView cardCountdownHourLabel;

  @NonNull
  public final FontTextView cardCountdownHourValue;

  @NonNull
  public final LinearLayout cardCountdownMinuteContainer;

  @NonNull
  public final FontTextView cardCountdownMinuteLabel;

  @NonNull
  public final FontTextView cardCountdownMinuteValue;

  @NonNull
  public final LinearLayout cardCountdownSecondContainer;

  @NonNull
  public final FontTextView cardCountdownSecondLabel;

  @NonNull
  public final FontTextView cardCountdownSecondValue;

  /**
   * Unlike the unit fields, the sponsor image and label have no container field of their own in
   * this binding.
   */
  @NonNull
  public final ImageView cardCountdownSponsorImage;

  @NonNull
  public final FontTextView cardCountdownSponsorLabel;

  /**
   * The same id is bound as a FrameLayout by other card bindings here. Here it must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Argument order must match the positional call at the end of bind. Many parameters share a
   * type, for example eight FontTextView arguments, so swapping two would still compile but bind
   * the wrong views.
   */
  private CardCountdownE23Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardCountdownContainer,
      @NonNull LinearLayout cardCountdownDayContainer,
      @NonNull FontTextView cardCountdownDayLabel, @NonNull FontTextView cardCountdownDayValue,
      @NonNull LinearLayout cardCountdownHourContainer,
      @NonNull FontTextView cardCountdownHourLabel, @NonNull FontTextView cardCountdownHourValue,
      @NonNull LinearLayout cardCountdownMinuteContainer,
      @NonNull FontTextView cardCountdownMinuteLabel,
      @NonNull FontTextView cardCountdownMinuteValue,
      @NonNull LinearLayout cardCountdownSecondContainer,
      @NonNull FontTextView cardCountdownSecondLabel,
      @NonNull FontTextView cardCountdownSecondValue, @NonNull ImageView cardCountdownSponsorImage,
      @NonNull FontTextView cardCountdownSponsorLabel,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardCountdownContainer = cardCountdownContainer;
    this.cardCountdownDayContainer = cardCountdownDayContainer;
    this.cardCountdownDayLabel = cardCountdownDayLabel;
    this.cardCountdownDayValue = cardCountdownDayValue;
    this.cardCountdownHourContainer = cardCountdownHourContainer;
    this.cardCountdownHourLabel = cardCountdownHourLabel;
    this.cardCountdownHourValue = cardCountdownHourValue;
    this.cardCountdownMinuteContainer = cardCountdownMinuteContainer;
    this.cardCountdownMinuteLabel = cardCountdownMinuteLabel;
    this.cardCountdownMinuteValue = cardCountdownMinuteValue;
    this.cardCountdownSecondContainer = cardCountdownSecondContainer;
    this.cardCountdownSecondLabel = cardCountdownSecondLabel;
    this.cardCountdownSecondValue = cardCountdownSecondValue;
    this.cardCountdownSponsorImage = cardCountdownSponsorImage;
    this.cardCountdownSponsorLabel = cardCountdownSponsorLabel;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCountdownE23Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCountdownE23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When parent is non-null it is still used to
    // build layout params for the root, so those params match the container the root may be added
    // to next.
    View root = inflater.inflate(R.layout.card_countdown_e23, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCountdownE23Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit for every failed lookup: each null result breaks
    // here and lands on the throw below, and id then names the view that was missing.
    missingId: {
      // The outer container is looked up first, so in a tree missing every view the message names
      // card_countdown_container.
      id = R.id.card_countdown_container;
      LinearLayout cardCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_day_container;
      LinearLayout cardCountdownDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_day_label;
      FontTextView cardCountdownDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_day_value;
      FontTextView cardCountdownDayValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayValue == null) {
        break missingId;
      }

      id = R.id.card_countdown_hour_container;
      LinearLayout cardCountdownHourContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_hour_label;
      FontTextView cardCountdownHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_hour_value;
      FontTextView cardCountdownHourValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourValue == null) {
        break missingId;
      }

      id = R.id.card_countdown_minute_container;
      LinearLayout cardCountdownMinuteContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_minute_label;
      FontTextView cardCountdownMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_minute_value;
      FontTextView cardCountdownMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteValue == null) {
        break missingId;
      }

      // Each unit's container, label and value are checked in sequence, so a partly built unit
      // reports its container before its text views.
      id = R.id.card_countdown_second_container;
      LinearLayout cardCountdownSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_second_label;
      FontTextView cardCountdownSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_second_value;
      FontTextView cardCountdownSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondValue == null) {
        break missingId;
      }

      id = R.id.card_countdown_sponsor_image;
      ImageView cardCountdownSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_countdown_sponsor_label;
      FontTextView cardCountdownSponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSponsorLabel == null) {
        break missingId;
      }

      // card_parent_container is checked last, so it is reported only when all fifteen earlier
      // lookups succeeded.
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's parameter order. The cast of
      // rootView throws ClassCastException if the root is not an AnalyticsReportingCardView.
      return new CardCountdownE23Binding((AnalyticsReportingCardView) rootView,
          cardCountdownContainer, cardCountdownDayContainer, cardCountdownDayLabel,
          cardCountdownDayValue, cardCountdownHourContainer, cardCountdownHourLabel,
          cardCountdownHourValue, cardCountdownMinuteContainer, cardCountdownMinuteLabel,
          cardCountdownMinuteValue, cardCountdownSecondContainer, cardCountdownSecondLabel,
          cardCountdownSecondValue, cardCountdownSponsorImage, cardCountdownSponsorLabel,
          cardParentContainer);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
