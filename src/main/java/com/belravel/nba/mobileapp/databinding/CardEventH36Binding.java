/*
 * Binds the card_event_h36 layout to typed references for its root AnalyticsReportingCardView, a
 * date text, an event image, a title text, a share button and a second image held in
 * ticketImageView. bind resolves each child by id and throws on the first one missing. The inflate
 * overloads reach the same check through bind. cardParentContainer is the root itself rather than
 * a child.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardEventH36Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final FontTextView cardEventTitle;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  /**
   * Checked last in bind, so when several views are missing the error names an earlier one, not
   * this.
   */
  @NonNull
  public final ImageView ticketImageView;

  private CardEventH36Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardEventDate, @NonNull ImageView cardEventImage,
      @NonNull FontTextView cardEventTitle,
      @NonNull AnalyticsReportingCardView cardParentContainer,
      @NonNull YCShareButtonView cardShareButton, @NonNull ImageView ticketImageView) {
    this.rootView = rootView;
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventTitle = cardEventTitle;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
    this.ticketImageView = ticketImageView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEventH36Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventH36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, parent.addView does it,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.card_event_h36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventH36Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after the block,
    // while success returns from inside it.
    missingId: {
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

      // Taken from the root with a cast, not a lookup, so this step can never break out of the
      // block.
      AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      id = R.id.ticket_image_view;
      ImageView ticketImageView = ViewBindings.findChildViewById(rootView, id);
      if (ticketImageView == null) {
        break missingId;
      }

      return new CardEventH36Binding((AnalyticsReportingCardView) rootView, cardEventDate,
          cardEventImage, cardEventTitle, cardParentContainer, cardShareButton, ticketImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing ticket image gives a name ending in id/ticket_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
