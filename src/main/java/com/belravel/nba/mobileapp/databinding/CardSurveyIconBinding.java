/*
 * Gives typed access to the three children of the card_survey_icon layout: a LinearLayout root
 * with a background view, an auto-resizing label and a logo image. A binding is built only by
 * bind, which is reached either directly or after inflate. bind throws rather than return a
 * binding with a missing view.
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

/**
 * Generated binding class for icon layout
 *
 * This file was generated from the layout card_survey_icon.xml
 */
public final class CardSurveyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only general View operations such as background or visibility are
   * available through this reference.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final AutoResizeFontTextView iconLabel;

  @NonNull
  public final ImageView iconLogo;

  private CardSurveyIconBinding(@NonNull LinearLayout rootView, @NonNull View iconBackground,
      @NonNull AutoResizeFontTextView iconLabel, @NonNull ImageView iconLogo) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconLabel = iconLabel;
    this.iconLogo = iconLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSurveyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attach, so the returned root
    // is detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSurveyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the LinearLayout root rather than
    // parent, which the cast in bind depends on; attaching is done separately just below.
    View root = inflater.inflate(R.layout.card_survey_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSurveyIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run background, label, logo; the first one that returns null skips the rest and
      // decides the name in the error.
      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_label;
      AutoResizeFontTextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; the cast fails for any other view type even
      // when all three children exist.
      return new CardSurveyIconBinding((LinearLayout) rootView, iconBackground, iconLabel,
          iconLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
