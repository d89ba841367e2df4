/*
 * Binds the views of the fanzone_locator_level_selecter_view layout to typed fields, so callers
 * can reach them without their own lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds every required child by ID, stops at the first one absent and
 * throws with that ID's resource name, and otherwise builds a binding whose fields never change.
 * The RelativeLayout root also serves as the frame field, next to a page control, a horizontal
 * flinger and previous and next image views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.flinger.HorizontalFlingerLayout;
import com.belravel.nba.mobile.locator.map.PageControl;
import com.belravel.nba.mobileapp.R;

public final class FanzoneLocatorLevelSelecterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageControl locatorLevelSelecterDots;

  @NonNull
  public final HorizontalFlingerLayout locatorLevelSelecterFlinger;

  @NonNull
  public final RelativeLayout locatorLevelSelecterFrame;

  @NonNull
  public final ImageView locatorLevelSelecterNext;

  @NonNull
  public final ImageView locatorLevelSelecterPrev;

  private FanzoneLocatorLevelSelecterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PageControl locatorLevelSelecterDots,
      @NonNull HorizontalFlingerLayout locatorLevelSelecterFlinger,
      @NonNull RelativeLayout locatorLevelSelecterFrame, @NonNull ImageView locatorLevelSelecterNext,
      @NonNull ImageView locatorLevelSelecterPrev) {
    this.rootView = rootView;
    this.locatorLevelSelecterDots = locatorLevelSelecterDots;
    this.locatorLevelSelecterFlinger = locatorLevelSelecterFlinger;
    this.locatorLevelSelecterFrame = locatorLevelSelecterFrame;
    this.locatorLevelSelecterNext = locatorLevelSelecterNext;
    this.locatorLevelSelecterPrev = locatorLevelSelecterPrev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorLevelSelecterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorLevelSelecterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout parameters, and any
    // attaching happens next by hand.
    View root = inflater.inflate(R.layout.fanzone_locator_level_selecter_view, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorLevelSelecterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent child, checked in
    // the order dots, flinger, next, prev.
    missingId: {
      id = R.id.locator_level_selecter_dots;
      PageControl locatorLevelSelecterDots = ViewBindings.findChildViewById(rootView, id);
      if (locatorLevelSelecterDots == null) {
        break missingId;
      }

      id = R.id.locator_level_selecter_flinger;
      HorizontalFlingerLayout locatorLevelSelecterFlinger = ViewBindings.findChildViewById(rootView, id);
      if (locatorLevelSelecterFlinger == null) {
        break missingId;
      }

      // The root itself acts as the frame, so it is taken directly instead of being searched for
      // among the children; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout locatorLevelSelecterFrame = (RelativeLayout) rootView;

      id = R.id.locator_level_selecter_next;
      ImageView locatorLevelSelecterNext = ViewBindings.findChildViewById(rootView, id);
      if (locatorLevelSelecterNext == null) {
        break missingId;
      }

      id = R.id.locator_level_selecter_prev;
      ImageView locatorLevelSelecterPrev = ViewBindings.findChildViewById(rootView, id);
      if (locatorLevelSelecterPrev == null) {
        break missingId;
      }

      return new FanzoneLocatorLevelSelecterViewBinding((RelativeLayout) rootView,
          locatorLevelSelecterDots, locatorLevelSelecterFlinger, locatorLevelSelecterFrame,
          locatorLevelSelecterNext, locatorLevelSelecterPrev);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
