/*
 * Binds the card_survey_carousel_item layout, a LinearLayout root holding an auto-resizing label,
 * a logo image and a plain view behind the logo. inflate builds the views and passes the root to
 * bind, which looks up the label, logo and background in order. It returns the binding when all
 * three exist, and otherwise throws with the resource name of the first missing id.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardSurveyCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView itemLabel;

  @NonNull
  public final ImageView itemLogo;

  /**
   * Typed as plain View, so bind accepts a view of any type with this id.
   */
  @NonNull
  public final View itemLogoBackground;

  private CardSurveyCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeFontTextView itemLabel, @NonNull ImageView itemLogo,
      @NonNull View itemLogoBackground) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemLogo = itemLogo;
    this.itemLogoBackground = itemLogoBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater layout params without attaching; the addView below attaches only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_survey_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyCarouselItemBinding bind(@NonNull View rootView) {
    // If item_logo is missing, id still holds R.id.item_logo at the break, so the message names it
    // and item_logo_background is never checked.
    int id;
    missingId: {
      id = R.id.item_label;
      AutoResizeFontTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_logo_background;
      View itemLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoBackground == null) {
        break missingId;
      }

      return new CardSurveyCarouselItemBinding((LinearLayout) rootView, itemLabel, itemLogo,
          itemLogoBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
