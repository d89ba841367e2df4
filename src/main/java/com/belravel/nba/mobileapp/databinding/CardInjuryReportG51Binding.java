/*
 * Gives typed access to the card_injury_report_g51 layout, whose root is an
 * AnalyticsReportingCardView, with one player's image, info, name, position and status views plus
 * an inner ConstraintLayout. inflate creates the tree unattached, optionally adds it to a parent
 * and passes the root to bind. bind resolves the six children by ID in a fixed order, then casts
 * the root, and either returns a binding or throws naming the first ID it could not find.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardInjuryReportG51Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardInjuryReportPlayerImage;

  @NonNull
  public final FontTextView cardInjuryReportPlayerInfo;

  @NonNull
  public final FontTextView cardInjuryReportPlayerName;

  @NonNull
  public final FontTextView cardInjuryReportPlayerPos;

  /**
   * Typed as AutoResizeFontTextView, so the view under this ID must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoResizeFontTextView cardInjuryReportPlayerStatus;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final AnalyticsReportingCardView cardScheduleNewCardview;

  private CardInjuryReportG51Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardInjuryReportPlayerImage,
      @NonNull FontTextView cardInjuryReportPlayerInfo,
      @NonNull FontTextView cardInjuryReportPlayerName,
      @NonNull FontTextView cardInjuryReportPlayerPos,
      @NonNull AutoResizeFontTextView cardInjuryReportPlayerStatus,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull AnalyticsReportingCardView cardScheduleNewCardview) {
    this.rootView = rootView;
    this.cardInjuryReportPlayerImage = cardInjuryReportPlayerImage;
    this.cardInjuryReportPlayerInfo = cardInjuryReportPlayerInfo;
    this.cardInjuryReportPlayerName = cardInjuryReportPlayerName;
    this.cardInjuryReportPlayerPos = cardInjuryReportPlayerPos;
    this.cardInjuryReportPlayerStatus = cardInjuryReportPlayerStatus;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewCardview = cardScheduleNewCardview;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInjuryReportG51Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInjuryReportG51Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.card_injury_report_g51, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The view is added before bind runs, so a tree missing a child
      // stays attached when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInjuryReportG51Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups follow field-name order and only the first absent view is reported, so fixing one
      // missing ID can reveal the next.
      id = R.id.card_injury_report_player_image;
      ImageView cardInjuryReportPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardInjuryReportPlayerImage == null) {
        break missingId;
      }

      id = R.id.card_injury_report_player_info;
      FontTextView cardInjuryReportPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInjuryReportPlayerInfo == null) {
        break missingId;
      }

      id = R.id.card_injury_report_player_name;
      FontTextView cardInjuryReportPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cardInjuryReportPlayerName == null) {
        break missingId;
      }

      id = R.id.card_injury_report_player_pos;
      FontTextView cardInjuryReportPlayerPos = ViewBindings.findChildViewById(rootView, id);
      if (cardInjuryReportPlayerPos == null) {
        break missingId;
      }

      id = R.id.card_injury_report_player_status;
      AutoResizeFontTextView cardInjuryReportPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardInjuryReportPlayerStatus == null) {
        break missingId;
      }

      // card_parent_container is looked up below the root like the other children, so the root
      // itself cannot supply this ID.
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Cast after all six lookups, so a wrong root type surfaces only in a layout that has every
      // child; it then throws ClassCastException.
      AnalyticsReportingCardView cardScheduleNewCardview = (AnalyticsReportingCardView) rootView;

      return new CardInjuryReportG51Binding((AnalyticsReportingCardView) rootView,
          cardInjuryReportPlayerImage, cardInjuryReportPlayerInfo, cardInjuryReportPlayerName,
          cardInjuryReportPlayerPos, cardInjuryReportPlayerStatus, cardParentContainer,
          cardScheduleNewCardview);
    }
    // With the first five found and card_parent_container absent, id is R.id.card_parent_container
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
