/*
 * Binds the card_f41_social_item layout, an icon and a name text view under a ConstraintLayout
 * root, to typed fields. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id and fails with a named exception if either is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardF41SocialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardSocialItemIcon;

  @NonNull
  public final FontTextView cardSocialItemName;

  private CardF41SocialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardSocialItemIcon, @NonNull FontTextView cardSocialItemName) {
    this.rootView = rootView;
    this.cardSocialItemIcon = cardSocialItemIcon;
    this.cardSocialItemName = cardSocialItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardF41SocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardF41SocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that the returned view is the layout root. Attaching is done
    // afterwards by hand when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_f41_social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardF41SocialItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The icon is looked up before the name, so if both are missing the exception names the icon's
    // id.
    missingId: {
      id = R.id.card_social_item_icon;
      ImageView cardSocialItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialItemIcon == null) {
        break missingId;
      }

      id = R.id.card_social_item_name;
      FontTextView cardSocialItemName = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // both children were found.
      return new CardF41SocialItemBinding((ConstraintLayout) rootView, cardSocialItemIcon,
          cardSocialItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
