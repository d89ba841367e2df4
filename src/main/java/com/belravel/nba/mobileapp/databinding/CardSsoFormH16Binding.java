/*
 * Binds the card_sso_form_h16 layout to typed references to six of its views plus its
 * AnalyticsReportingCardView root. The inflate methods create the tree and pass its root to bind.
 * bind looks each view up by id and constructs the binding only if all six are present; the first
 * absent id ends the lookups with an exception that names it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSsoFormH16Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Each public field is non-null, since the private constructor is reached only after every
   * lookup in bind succeeded.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardSsoFormButton;

  @NonNull
  public final LinearLayout cardSsoFormFields;

  @NonNull
  public final LinearLayout cardSsoFormHeaderContainer;

  /**
   * h16Spinner and h16SpinnerFrame are looked up independently; bind does not check that the
   * spinner sits inside the frame.
   */
  @NonNull
  public final ProgressSpinner h16Spinner;

  @NonNull
  public final RelativeLayout h16SpinnerFrame;

  private CardSsoFormH16Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView cardSsoFormButton,
      @NonNull LinearLayout cardSsoFormFields, @NonNull LinearLayout cardSsoFormHeaderContainer,
      @NonNull ProgressSpinner h16Spinner, @NonNull RelativeLayout h16SpinnerFrame) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardSsoFormButton = cardSsoFormButton;
    this.cardSsoFormFields = cardSsoFormFields;
    this.cardSsoFormHeaderContainer = cardSsoFormHeaderContainer;
    this.h16Spinner = h16Spinner;
    this.h16SpinnerFrame = h16SpinnerFrame;
  }

  /**
   * Narrows the return type to the card view, so callers need no cast.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoFormH16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoFormH16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root and not the parent;
    // the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.card_sso_form_h16, parent, false);
    // A null parent is only usable with attachToParent false, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsoFormH16Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing one breaks out. If both
    // card_sso_form_button and card_sso_form_fields were absent, the exception names
    // card_sso_form_button.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sso_form_button;
      FontTextView cardSsoFormButton = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoFormButton == null) {
        break missingId;
      }

      id = R.id.card_sso_form_fields;
      LinearLayout cardSsoFormFields = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoFormFields == null) {
        break missingId;
      }

      id = R.id.card_sso_form_header_container;
      LinearLayout cardSsoFormHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoFormHeaderContainer == null) {
        break missingId;
      }

      id = R.id.h16_spinner;
      ProgressSpinner h16Spinner = ViewBindings.findChildViewById(rootView, id);
      if (h16Spinner == null) {
        break missingId;
      }

      id = R.id.h16_spinner_frame;
      RelativeLayout h16SpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (h16SpinnerFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AnalyticsReportingCardView, even when all
      // six children were found.
      return new CardSsoFormH16Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardSsoFormButton, cardSsoFormFields, cardSsoFormHeaderContainer, h16Spinner,
          h16SpinnerFrame);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
