/*
 * Binds the card_draft_d34_trade layout: a LinearLayout root holding a chevron ImageView and a
 * team icon ImageView. Both inflate overloads end in bind. bind finds the two images among the
 * root's descendants, casts the root to LinearLayout and returns the holder, or throws naming the
 * first ID it could not find.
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

import com.belravel.nba.mobileapp.R;

public final class CardDraftD34TradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView teamIcon;

  private CardDraftD34TradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView teamIcon) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.teamIcon = teamIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDraftD34TradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root starts
    // without params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDraftD34TradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_draft_d34_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDraftD34TradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // chevron is looked up before team_icon, so when both are absent the message names chevron
    // only.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.team_icon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both child lookups
      // have passed.
      return new CardDraftD34TradeBinding((LinearLayout) rootView, chevron, teamIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
