/*
 * Binds the card_view_thumbnail_t2 layout under an AnalyticsReportingCardView root, exposing its
 * LinearLayout container, thumbnail image and FontTextView title. Each inflate path hands the new
 * root to bind, which needs all three ids present below it. When one is absent, bind throws a
 * NullPointerException naming the first missing id, in the order container, image, title.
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

public final class CardViewThumbnailT2Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardThumbImage;

  @NonNull
  public final FontTextView cardThumbTitle;

  private CardViewThumbnailT2Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardThumbImage,
      @NonNull FontTextView cardThumbTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardThumbImage = cardThumbImage;
    this.cardThumbTitle = cardThumbTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewThumbnailT2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewThumbnailT2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_thumbnail_t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewThumbnailT2Binding bind(@NonNull View rootView) {
    // Only the first failed lookup is reported: if both card_thumb_image and card_thumb_title are
    // absent, id still holds R.id.card_thumb_image when the break happens.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view of another class with this id throws ClassCastException rather than reaching the null
      // check.
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_thumb_image;
      ImageView cardThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbImage == null) {
        break missingId;
      }

      id = R.id.card_thumb_title;
      FontTextView cardThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbTitle == null) {
        break missingId;
      }

      // A root that is not an AnalyticsReportingCardView throws ClassCastException here.
      return new CardViewThumbnailT2Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardThumbImage, cardThumbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
