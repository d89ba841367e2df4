/*
 * Binds the home_draft_list_item_clock layout, whose root is a LinearLayout, to five typed child
 * views. inflate builds the tree and passes its root to bind, which looks up each child by id in a
 * fixed order and throws on the first absent one. Only a fully resolved set reaches the private
 * constructor.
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

public final class HomeDraftListItemClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView homeDraftListItemClock;

  @NonNull
  public final FontTextView homeDraftListItemLine2;

  @NonNull
  public final ImageView homeDraftListItemLogo;

  @NonNull
  public final FrameLayout homeDraftListItemLogoFrame;

  @NonNull
  public final FontTextView homeDraftListItemTeam;

  /**
   * Private; bind is its only caller and supplies five children it has already checked for null.
   */
  private HomeDraftListItemClockBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeDraftListItemClock, @NonNull FontTextView homeDraftListItemLine2,
      @NonNull ImageView homeDraftListItemLogo, @NonNull FrameLayout homeDraftListItemLogoFrame,
      @NonNull FontTextView homeDraftListItemTeam) {
    this.rootView = rootView;
    this.homeDraftListItemClock = homeDraftListItemClock;
    this.homeDraftListItemLine2 = homeDraftListItemLine2;
    this.homeDraftListItemLogo = homeDraftListItemLogo;
    this.homeDraftListItemLogoFrame = homeDraftListItemLogoFrame;
    this.homeDraftListItemTeam = homeDraftListItemTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDraftListItemClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDraftListItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_draft_list_item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDraftListItemClockBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // The lookup order decides which id is reported; if both the clock and team views are absent,
    // the message names home_draft_list_item_clock, because it is checked first.
    missingId: {
      id = R.id.home_draft_list_item_clock;
      FontTextView homeDraftListItemClock = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemClock == null) {
        break missingId;
      }

      id = R.id.home_draft_list_item_line2;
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

      id = R.id.home_draft_list_item_team;
      FontTextView homeDraftListItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftListItemTeam == null) {
        break missingId;
      }

      return new HomeDraftListItemClockBinding((LinearLayout) rootView, homeDraftListItemClock,
          homeDraftListItemLine2, homeDraftListItemLogo, homeDraftListItemLogoFrame,
          homeDraftListItemTeam);
    }
    // id holds the last value assigned before the break, which is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
