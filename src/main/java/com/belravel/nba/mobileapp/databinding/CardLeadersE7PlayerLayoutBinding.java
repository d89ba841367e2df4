/*
 * Binds the per-player row of the leaders card, a ConstraintLayout holding an image and two text
 * views. Callers inflate it standalone or into a parent. bind then resolves the three children in
 * order, returning the binding or throwing on the first one that is absent.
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

public final class CardLeadersE7PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLeaderImage;

  @NonNull
  public final FontTextView cardLeaderName;

  @NonNull
  public final FontTextView cardLeaderStat1;

  private CardLeadersE7PlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardLeaderImage, @NonNull FontTextView cardLeaderName,
      @NonNull FontTextView cardLeaderStat1) {
    this.rootView = rootView;
    this.cardLeaderImage = cardLeaderImage;
    this.cardLeaderName = cardLeaderName;
    this.cardLeaderStat1 = cardLeaderStat1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadersE7PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadersE7PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_leaders_e7_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadersE7PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. The stat view
    // is looked up last, so its absence is reported only when the image and name were both found.
    missingId: {
      id = R.id.card_leader_image;
      ImageView cardLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaderImage == null) {
        break missingId;
      }

      id = R.id.card_leader_name;
      FontTextView cardLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaderName == null) {
        break missingId;
      }

      id = R.id.card_leader_stat1;
      FontTextView cardLeaderStat1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaderStat1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new CardLeadersE7PlayerLayoutBinding((ConstraintLayout) rootView, cardLeaderImage,
          cardLeaderName, cardLeaderStat1);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
