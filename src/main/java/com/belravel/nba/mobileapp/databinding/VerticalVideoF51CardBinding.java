/*
 * Gives typed access to the F51 vertical video card, whose root is an AnalyticsReportingCardView.
 * Two image children are found by ID. The root itself is exposed a second time as
 * cardParentContainer. The inflate overloads pass the inflated root to bind. bind throws a
 * NullPointerException naming the first missing image, so a binding exists only when both images
 * are present.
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

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class VerticalVideoF51CardBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final ImageView cardMediaReadOverlay;

  /**
   * Refers to the same object as rootView. Changes made through either reference affect one and
   * the same card.
   */
  @NonNull
  public final AnalyticsReportingCardView cardParentContainer;

  private VerticalVideoF51CardBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardMediaImage, @NonNull ImageView cardMediaReadOverlay,
      @NonNull AnalyticsReportingCardView cardParentContainer) {
    this.rootView = rootView;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoF51CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoF51CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card root, then attaches it manually when
    // asked. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.vertical_video_f51_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoF51CardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two images need a lookup. If card_media_read_overlay is missing, id holds that ID
    // when the block exits and the exception names it.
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

      // Needs no lookup because the container is the root view itself. A root of another type
      // fails here with a ClassCastException.
      AnalyticsReportingCardView cardParentContainer = (AnalyticsReportingCardView) rootView;

      return new VerticalVideoF51CardBinding((AnalyticsReportingCardView) rootView, cardMediaImage,
          cardMediaReadOverlay, cardParentContainer);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
