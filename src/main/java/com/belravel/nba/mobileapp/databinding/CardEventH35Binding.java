/*
 * Binds the card_event_h35 layout to typed references for its root AnalyticsReportingCardView, a
 * button, a date text, an image, a title text and a share button. The inflate overloads feed the
 * inflated root to bind, which resolves every child by id and throws on the first missing one.
 * cardParentContainer differs from the other fields: it is the root itself, so it and getRoot
 * always return the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardEventH35Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontButton cardEventButton;

  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final FontTextView cardEventTitle;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  private CardEventH35Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontButton cardEventButton, @NonNull FontTextView cardEventDate,
      @NonNull ImageView cardEventImage, @NonNull FontTextView cardEventTitle,
      @NonNull AnalyticsReportingCardView cardParentContainer,
      @NonNull YCShareButtonView cardShareButton) {
    this.rootView = rootView;
    this.cardEventButton = cardEventButton;
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventTitle = cardEventTitle;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEventH35Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventH35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and parent only supplies layout params. The
    // root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_event_h35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventH35Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves behind the id of the view that was
    // not found.
    missingId: {
      id = R.id.card_event_button;
      FontButton cardEventButton = ViewBindings.findChildViewById(rootView, id);
      if (cardEventButton == null) {
        break missingId;
      }

      id = R.id.card_event_date;
      FontTextView cardEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cardEventDate == null) {
        break missingId;
      }

      id = R.id.card_event_image;
      ImageView cardEventImage = ViewBindings.findChildViewById(rootView, id);
      if (cardEventImage == null) {
        break missingId;
      }

      id = R.id.card_event_title;
      FontTextView cardEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardEventTitle == null) {
        break missingId;
      }

      // The root needs no lookup and can't be missing, so no id is set here and no break follows.
      // A root that is not an AnalyticsReportingCardView throws ClassCastException instead.
      AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      return new CardEventH35Binding((AnalyticsReportingCardView) rootView, cardEventButton,
          cardEventDate, cardEventImage, cardEventTitle, cardParentContainer, cardShareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
