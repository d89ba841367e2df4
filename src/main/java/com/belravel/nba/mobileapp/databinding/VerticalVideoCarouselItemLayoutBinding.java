/*
 * Gives typed access to one vertical video carousel card, whose root is an
 * AnalyticsReportingCardView. Inside are two images, a title, a background CardView and a border
 * View. The inflate overloads build the card and pass its root to bind. bind looks up the five
 * children in a fixed order, throws a NullPointerException naming the first missing ID, and
 * otherwise casts the root and builds the binding. A binding never holds a null child.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class VerticalVideoCarouselItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as AnalyticsReportingCardView, so callers need no cast. The cast in bind
   * fails with a ClassCastException if the layout's root is any other view type.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final ImageView cardMediaReadOverlay;

  @NonNull
  public final FontTextView cardMediaTitle;

  /**
   * A CardView found as a child by ID, separate from the root card view.
   */
  @NonNull
  public final CardView cardviewBackground;

  /**
   * Held only as a View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View cardviewBorder;

  private VerticalVideoCarouselItemLayoutBinding(
      @NonNull AnalyticsReportingCardView rootView, @NonNull ImageView cardMediaImage,
      @NonNull ImageView cardMediaReadOverlay, @NonNull FontTextView cardMediaTitle,
      @NonNull CardView cardviewBackground, @NonNull View cardviewBorder) {
    this.rootView = rootView;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaTitle = cardMediaTitle;
    this.cardviewBackground = cardviewBackground;
    this.cardviewBorder = cardviewBorder;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoCarouselItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoCarouselItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the card's own root comes back, then adds it to the parent only when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.vertical_video_carousel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoCarouselItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the missing view's ID out of the block. For
    // example, if cardview_background is absent, the exit happens on the fourth lookup and
    // cardview_border is never searched.
    missingId: {
      id = R.id.card_media_image;
      ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay;
      ImageView cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      FontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.cardview_background;
      CardView cardviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBackground == null) {
        break missingId;
      }

      id = R.id.cardview_border;
      View cardviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBorder == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a missing child is reported
      // before any root type mismatch.
      return new VerticalVideoCarouselItemLayoutBinding((AnalyticsReportingCardView) rootView,
          cardMediaImage, cardMediaReadOverlay, cardMediaTitle, cardviewBackground, cardviewBorder);
    }
    // Turns the numeric ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
