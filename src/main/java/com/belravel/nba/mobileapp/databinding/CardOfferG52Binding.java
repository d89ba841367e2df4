/*
 * Binds the card_offer_g52 layout, rooted in an AnalyticsReportingCardView, to an object exposing
 * its text views, a share button view, two images, a ConstraintLayout container and a guideline.
 * inflate turns the layout into a view tree and passes its root to bind. bind resolves the eight
 * children one by one, and the first missing one stops it with an exception naming that id. Code
 * that fills the card reads the public fields this produces.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardOfferG52Binding implements ViewBinding {
  /**
   * Typed as AnalyticsReportingCardView so that getRoot returns that type without a cast at the
   * call site.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardOfferDescription;

  @NonNull
  public final FontTextView cardOfferExpiry;

  @NonNull
  public final FontTextView cardOfferLabel;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  @NonNull
  public final ImageView innerCardImageBg;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final Guideline vguideline;

  private CardOfferG52Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardOfferDescription, @NonNull FontTextView cardOfferExpiry,
      @NonNull FontTextView cardOfferLabel, @NonNull ConstraintLayout cardParentContainer,
      @NonNull YCShareButtonView cardShareButton, @NonNull ImageView innerCardImageBg,
      @NonNull ImageView offerImage, @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardOfferDescription = cardOfferDescription;
    this.cardOfferExpiry = cardOfferExpiry;
    this.cardOfferLabel = cardOfferLabel;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
    this.innerCardImageBg = innerCardImageBg;
    this.offerImage = offerImage;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOfferG52Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfferG52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires. The
    // parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.card_offer_g52, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOfferG52Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. With two children missing, for example description and expiry,
      // the message names only card_offer_description.
      id = R.id.card_offer_description;
      FontTextView cardOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferDescription == null) {
        break missingId;
      }

      id = R.id.card_offer_expiry;
      FontTextView cardOfferExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferExpiry == null) {
        break missingId;
      }

      id = R.id.card_offer_label;
      FontTextView cardOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferLabel == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_share_button;
      // The view at card_share_button must be a YCShareButtonView. A different class under that id
      // throws ClassCastException at this assignment rather than a missing-view error.
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardShareButton == null) {
        break missingId;
      }

      id = R.id.inner_card_image_bg;
      ImageView innerCardImageBg = ViewBindings.findChildViewById(rootView, id);
      if (innerCardImageBg == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.vguideline;
      // A Guideline is looked up like any other child, so the layout must declare it with the
      // vguideline id.
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // The root must be an AnalyticsReportingCardView for this cast to succeed. Otherwise
      // ClassCastException is thrown after all children were found.
      return new CardOfferG52Binding((AnalyticsReportingCardView) rootView, cardOfferDescription,
          cardOfferExpiry, cardOfferLabel, cardParentContainer, cardShareButton, innerCardImageBg,
          offerImage, vguideline);
    }
    // getResourceName expands the int id to its package:id/name form, so the message is readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
