/*
 * Binds the card_event_h3 layout to typed references for its root AnalyticsReportingCardView and
 * seven children: date, label and title texts, an image, a LinearLayout, a ConstraintLayout
 * container and a share button. inflate creates the view tree and hands its root to bind. bind
 * looks up each child in a fixed order and either returns a complete holder or throws, naming the
 * first id that was not found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardEventH3Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final FontTextView cardEventLabel;

  @NonNull
  public final FontTextView cardEventTitle;

  @NonNull
  public final LinearLayout cardEventTitleContainer;

  /**
   * Found by id under the root, so it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  private CardEventH3Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardEventDate, @NonNull ImageView cardEventImage,
      @NonNull FontTextView cardEventLabel, @NonNull FontTextView cardEventTitle,
      @NonNull LinearLayout cardEventTitleContainer,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull YCShareButtonView cardShareButton) {
    this.rootView = rootView;
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventLabel = cardEventLabel;
    this.cardEventTitle = cardEventTitle;
    this.cardEventTitleContainer = cardEventTitleContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEventH3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventH3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment is decided by attachToParent on the
    // next lines, which call addView and so need parent to be non-null.
    View root = inflater.inflate(R.layout.card_event_h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventH3Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the listed order and id is overwritten before each one, so the error reports
    // the first missing child even if later ones are missing too. For example, with label and
    // title both absent, the message names card_event_label.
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

      id = R.id.card_event_label;
      FontTextView cardEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardEventLabel == null) {
        break missingId;
      }

      id = R.id.card_event_title;
      FontTextView cardEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardEventTitle == null) {
        break missingId;
      }

      id = R.id.card_event_title_container;
      // Because the variable is typed LinearLayout, this fails with ClassCastException if the
      // layout gives card_event_title_container a view of an unrelated class.
      LinearLayout cardEventTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardEventTitleContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      // Only reached after all seven lookups have succeeded. The root cast throws
      // ClassCastException when bind gets a root of another type.
      return new CardEventH3Binding((AnalyticsReportingCardView) rootView, cardEventDate,
          cardEventImage, cardEventLabel, cardEventTitle, cardEventTitleContainer,
          cardParentContainer, cardShareButton);
    }
    // The message carries the readable resource name, resolved through the root's Resources,
    // instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
