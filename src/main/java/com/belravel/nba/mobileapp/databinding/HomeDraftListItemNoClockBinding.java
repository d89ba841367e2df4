/*
 * Binds the home_draft_list_item_no_clock layout, whose root is a LinearLayout, to six typed child
 * views. These are the same line2, logo, logo frame and team ids as the clocked row, plus pick and
 * round views and no clock view. inflate builds the tree and hands its root to bind. bind resolves
 * the children in a fixed order and throws on the first one missing, so a returned binding always
 * has every field set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeDraftListItemNoClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView homeDraftListItemLine2;

  @NonNull
  public final ImageView homeDraftListItemLogo;

  @NonNull
  public final FrameLayout homeDraftListItemLogoFrame;

  @NonNull
  public final FontTextView homeDraftListItemPick;

  @NonNull
  public final FontTextView homeDraftListItemRound;

  @NonNull
  public final FontTextView homeDraftListItemTeam;

  /**
   * Private; bind is the only caller, and it passes all six children after checking that none is
   * null.
   */
  private HomeDraftListItemNoClockBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeDraftListItemLine2, @NonNull ImageView homeDraftListItemLogo,
      @NonNull FrameLayout homeDraftListItemLogoFrame, @NonNull FontTextView homeDraftListItemPick,
      @NonNull FontTextView homeDraftListItemRound, @NonNull FontTextView homeDraftListItemTeam) {
    this.rootView = rootView;
    this.homeDraftListItemLine2 = homeDraftListItemLine2;
    this.homeDraftListItemLogo = homeDraftListItemLogo;
    this.homeDraftListItemLogoFrame = homeDraftListItemLogoFrame;
    this.homeDraftListItemPick = homeDraftListItemPick;
    this.homeDraftListItemRound = homeDraftListItemRound;
    this.homeDraftListItemTeam = homeDraftListItemTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDraftListItemNoClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDraftListItemNoClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_draft_list_item_no_clock, parent, false);
    if (attachToParent) {
      // The row is attached before bind runs, so a bind failure leaves it already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDraftListItemNoClockBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Each id is assigned before its lookup, so the id in use at a break is the one reported; if
    // pick and round are both missing, pick is named, because it is checked first.
    missingId: {
      id = R.id.home_draft_list_item_line2;
      // The variable's type fixes the type findChildViewById returns, so a view of the wrong class
      // under this id throws ClassCastException here.
      FontTextView homeDraftListItemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemLine2 == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_logo;
      ImageView homeDraftListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemLogo == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_logo_frame;
      FrameLayout homeDraftListItemLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemLogoFrame == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_pick;
      FontTextView homeDraftListItemPick = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemPick == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_round;
      FontTextView homeDraftListItemRound = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemRound == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_team;
      FontTextView homeDraftListItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemTeam == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the fields are filled in the
      // constructor's parameter order.
      return new HomeDraftListItemNoClockBinding((LinearLayout) rootView, homeDraftListItemLine2,
          homeDraftListItemLogo, homeDraftListItemLogoFrame, homeDraftListItemPick,
          homeDraftListItemRound, homeDraftListItemTeam);
    }
    // For example, a missing round view yields a message ending with
    // :id/home_draft_list_item_round after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
