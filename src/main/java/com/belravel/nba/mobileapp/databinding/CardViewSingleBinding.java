/*
 * Wraps the card_view_single layout, a CardView holding a button frame, a background image and a
 * thumbnail image. inflate builds the tree and passes its root to bind. bind resolves the three
 * children by ID in that order and throws a NullPointerException naming the first one missing. The
 * binding shares the card_view_button_frame and card_view_carousel_bg_image IDs with
 * CardViewPagerBinding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardViewSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardViewButtonFrame;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  @NonNull
  public final ImageView cardViewImageThumb;

  private CardViewSingleBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardViewButtonFrame, @NonNull ImageView cardViewCarouselBgImage,
      @NonNull ImageView cardViewImageThumb) {
    this.rootView = rootView;
    this.cardViewButtonFrame = cardViewButtonFrame;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
    this.cardViewImageThumb = cardViewImageThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a parent, leaving its layout params unset until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView root, which bind casts. A true flag then
    // adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.card_view_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID being searched, so a break reports that view. If
    // card_view_image_thumb alone is missing, the first two lookups succeed and the message names
    // the thumbnail.
    missingId: {
      id = R.id.card_view_button_frame;
      LinearLayout cardViewButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonFrame == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_bg_image;
      ImageView cardViewCarouselBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselBgImage == null) {
        break missingId;
      }

      id = R.id.card_view_image_thumb;
      ImageView cardViewImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageThumb == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a CardView.
      return new CardViewSingleBinding((CardView) rootView, cardViewButtonFrame,
          cardViewCarouselBgImage, cardViewImageThumb);
    }
    // getResourceName yields the package:type/name form of the ID used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
