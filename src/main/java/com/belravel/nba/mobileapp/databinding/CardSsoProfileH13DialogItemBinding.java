/*
 * Holds the views of one item in the dialog's avatar list: a border view, an icon and two card
 * containers inside a LinearLayout root. inflate builds the layout without attaching it, adds it
 * to the parent on request, and hands the root to bind. bind finds each child by id in a fixed
 * order and throws on the first one missing, so a built binding always has all four views.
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

public final class CardSsoProfileH13DialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so layout code may use any view class for the border.
   */
  @NonNull
  public final View ssoProfileH13BorderCard;

  @NonNull
  public final ImageView ssoProfileH13Icon;

  @NonNull
  public final CardView ssoProfileH13IconBackground;

  @NonNull
  public final CardView ssoProfileH13OuterCardview;

  private CardSsoProfileH13DialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ssoProfileH13BorderCard, @NonNull ImageView ssoProfileH13Icon,
      @NonNull CardView ssoProfileH13IconBackground, @NonNull CardView ssoProfileH13OuterCardview) {
    this.rootView = rootView;
    this.ssoProfileH13BorderCard = ssoProfileH13BorderCard;
    this.ssoProfileH13Icon = ssoProfileH13Icon;
    this.ssoProfileH13IconBackground = ssoProfileH13IconBackground;
    this.ssoProfileH13OuterCardview = ssoProfileH13OuterCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoProfileH13DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoProfileH13DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment; the parent only supplies layout parameters, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.card_sso_profile_h13_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsoProfileH13DialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, and id is reassigned before each lookup, so the break leaves
    // id on the first missing view.
    missingId: {
      id = R.id.sso_profile_h13_border_card;
      View ssoProfileH13BorderCard = ViewBindings.findChildViewById(rootView, id);
      if (ssoProfileH13BorderCard == null) {
        break missingId;
      }

      id = R.id.sso_profile_h13_icon;
      ImageView ssoProfileH13Icon = ViewBindings.findChildViewById(rootView, id);
      if (ssoProfileH13Icon == null) {
        break missingId;
      }

      id = R.id.sso_profile_h13_icon_background;
      CardView ssoProfileH13IconBackground = ViewBindings.findChildViewById(rootView, id);
      if (ssoProfileH13IconBackground == null) {
        break missingId;
      }

      id = R.id.sso_profile_h13_outer_cardview;
      CardView ssoProfileH13OuterCardview = ViewBindings.findChildViewById(rootView, id);
      if (ssoProfileH13OuterCardview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new CardSsoProfileH13DialogItemBinding((LinearLayout) rootView,
          ssoProfileH13BorderCard, ssoProfileH13Icon, ssoProfileH13IconBackground,
          ssoProfileH13OuterCardview);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
