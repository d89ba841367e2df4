/*
 * Binds the card_event_h6 layout to typed references for its root AnalyticsReportingCardView, a
 * date text, an image, a title text and a share button. The inflate overloads route the new root
 * into bind, which finds the four children by id and throws on the first missing one.
 * cardParentContainer is not a child but the root itself, so it always equals getRoot().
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

public final class CardEventH6Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final FontTextView cardEventTitle;

  /**
   * Same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  private CardEventH6Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardEventDate, @NonNull ImageView cardEventImage,
      @NonNull FontTextView cardEventTitle,
      @NonNull AnalyticsReportingCardView cardParentContainer,
      @NonNull YCShareButtonView cardShareButton) {
    this.rootView = rootView;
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
  public static CardEventH6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, so the root is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventH6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below does when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_event_h6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventH6Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Only the date, image, title and share button are looked up, in that order, and id ends up
    // holding the one that failed.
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

      // The cast reuses the root, so no id is assigned here. A root of the wrong type is signalled
      // by ClassCastException, not by the missing-view error.
      AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      return new CardEventH6Binding((AnalyticsReportingCardView) rootView, cardEventDate,
          cardEventImage, cardEventTitle, cardParentContainer, cardShareButton);
    }
    // For example, if only card_event_image is absent, the date check passes, the image check
    // breaks, and the message names card_event_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
