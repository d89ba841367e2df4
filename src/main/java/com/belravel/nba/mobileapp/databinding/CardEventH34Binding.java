/*
 * Binds the card_event_h34 layout, whose root is an AnalyticsReportingCardView, to typed
 * references for six required children: a button, a date text, an image, an auto-resizing title, a
 * CardView container and a share button. Both inflate overloads end in bind, which looks up every
 * child by id and builds the instance only when all of them are found. A holder therefore never
 * carries a missing view. Once built, the references are final and point at the views of that one
 * inflated tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardEventH34Binding implements ViewBinding {
  /**
   * Returned by getRoot and kept apart from the public fields, because it is the cast input view
   * rather than a looked-up child.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontButton cardEventButton;

  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final AutoResizeFontTextView cardEventTitle;

  @NonNull
  public final CardView cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  private CardEventH34Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontButton cardEventButton, @NonNull FontTextView cardEventDate,
      @NonNull ImageView cardEventImage, @NonNull AutoResizeFontTextView cardEventTitle,
      @NonNull CardView cardParentContainer, @NonNull YCShareButtonView cardShareButton) {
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
  public static CardEventH34Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventH34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. The false keeps
    // the inflater from attaching; attaching, when asked for, happens on the next line. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_event_h34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventH34Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.card_event_button;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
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
      AutoResizeFontTextView cardEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardEventTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      CardView cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an
      // AnalyticsReportingCardView, for example when bind is called on some other view.
      return new CardEventH34Binding((AnalyticsReportingCardView) rootView, cardEventButton,
          cardEventDate, cardEventImage, cardEventTitle, cardParentContainer, cardShareButton);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into its full name, for example one ending in id/card_share_button
    // when only the share button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
