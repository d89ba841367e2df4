/*
 * Binds the card_personalized_jersey_h33 layout, rooted in an AnalyticsReportingCardView, to an
 * object exposing its image, title and sponsor views, download and edit controls, a shop link, a
 * FlexboxLayout button container, a divider and the parent container. inflate inflates the layout
 * and passes the root to bind. bind checks eleven children in field order and builds the binding
 * only when all are present. Otherwise it throws with the name of the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardPersonalizedJerseyH33Binding implements ViewBinding {
  /**
   * Returned by getRoot. Kept private so the root can only be read through the ViewBinding
   * contract.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardJerseyImage;

  @NonNull
  public final LinearLayout cardJerseyTitleContainer;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final AppCompatImageView f33DownloadButton;

  @NonNull
  public final FrameLayout f33DownloadButtonBackground;

  @NonNull
  public final FontTextView f33EditButton;

  @NonNull
  public final FontTextView f33ShopLink;

  @NonNull
  public final FlexboxLayout h33ButtonContainer;

  @NonNull
  public final FontTextView h33CardTitle;

  @NonNull
  public final View h33Divider;

  @NonNull
  public final ImageView h33SponsorImage;

  private CardPersonalizedJerseyH33Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardJerseyImage, @NonNull LinearLayout cardJerseyTitleContainer,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull AppCompatImageView f33DownloadButton,
      @NonNull FrameLayout f33DownloadButtonBackground, @NonNull FontTextView f33EditButton,
      @NonNull FontTextView f33ShopLink, @NonNull FlexboxLayout h33ButtonContainer,
      @NonNull FontTextView h33CardTitle, @NonNull View h33Divider,
      @NonNull ImageView h33SponsorImage) {
    this.rootView = rootView;
    this.cardJerseyImage = cardJerseyImage;
    this.cardJerseyTitleContainer = cardJerseyTitleContainer;
    this.cardParentContainer = cardParentContainer;
    this.f33DownloadButton = f33DownloadButton;
    this.f33DownloadButtonBackground = f33DownloadButtonBackground;
    this.f33EditButton = f33EditButton;
    this.f33ShopLink = f33ShopLink;
    this.h33ButtonContainer = h33ButtonContainer;
    this.h33CardTitle = h33CardTitle;
    this.h33Divider = h33Divider;
    this.h33SponsorImage = h33SponsorImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPersonalizedJerseyH33Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view that is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPersonalizedJerseyH33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. Attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.card_personalized_jersey_h33, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPersonalizedJerseyH33Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in the order the fields are declared. If both the jersey image and the sponsor
      // image were missing, the exception would name card_jersey_image.
      id = R.id.card_jersey_image;
      ImageView cardJerseyImage = ViewBindings.findChildViewById(rootView, id);
      if (cardJerseyImage == null) {
        break missingId;
      }

      id = R.id.card_jersey_title_container;
      LinearLayout cardJerseyTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardJerseyTitleContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      // card_parent_container is searched only under this card's root, so the same id used in
      // other card layouts does not interfere.
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.f33_download_button;
      // Expects AppCompatImageView. A plain ImageView at this id would throw ClassCastException at
      // the assignment.
      AppCompatImageView f33DownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (f33DownloadButton == null) {
        break missingId;
      }

      id = R.id.f33_download_button_background;
      FrameLayout f33DownloadButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (f33DownloadButtonBackground == null) {
        break missingId;
      }

      id = R.id.f33_edit_button;
      FontTextView f33EditButton = ViewBindings.findChildViewById(rootView, id);
      if (f33EditButton == null) {
        break missingId;
      }

      id = R.id.f33_shop_link;
      FontTextView f33ShopLink = ViewBindings.findChildViewById(rootView, id);
      if (f33ShopLink == null) {
        break missingId;
      }

      id = R.id.h33_button_container;
      // The button container must be a FlexboxLayout, the only class here from the flexbox
      // library.
      FlexboxLayout h33ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (h33ButtonContainer == null) {
        break missingId;
      }

      id = R.id.h33_card_title;
      FontTextView h33CardTitle = ViewBindings.findChildViewById(rootView, id);
      if (h33CardTitle == null) {
        break missingId;
      }

      id = R.id.h33_divider;
      // Because the target type is View, this check fails only when no view carries the
      // h33_divider id.
      View h33Divider = ViewBindings.findChildViewById(rootView, id);
      if (h33Divider == null) {
        break missingId;
      }

      id = R.id.h33_sponsor_image;
      ImageView h33SponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (h33SponsorImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an AnalyticsReportingCardView, even
      // though every child was found.
      return new CardPersonalizedJerseyH33Binding((AnalyticsReportingCardView) rootView,
          cardJerseyImage, cardJerseyTitleContainer, cardParentContainer, f33DownloadButton,
          f33DownloadButtonBackground, f33EditButton, f33ShopLink, h33ButtonContainer, h33CardTitle,
          h33Divider, h33SponsorImage);
    }
    // Runs only after a break, when id names the child that was not found. The full resource name
    // is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
