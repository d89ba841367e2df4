/*
 * Gives typed access to the yinz_bottom_tab_bump layout: a LinearLayout root holding a card, a
 * ring frame with its background image, a tab container, an icon and a label. inflate builds the
 * layout and hands its root to bind. bind resolves all six children by id in field order and
 * returns the binding only when each one is present; otherwise it throws with the resource name of
 * the first missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * View binding for the yinz_bottom_tab_bump layout.
 */
public final class YinzBottomTabBumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bumpItUp;

  @NonNull
  public final FrameLayout bumpRing;

  @NonNull
  public final ImageView bumpRingBg;

  /**
   * Typed only as View, so callers get no container-specific API without a cast.
   */
  @NonNull
  public final View tabContainer;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final FontTextView tabLabel;

  /**
   * Private; bind is the only caller, and it passes six views it has already checked for null.
   */
  private YinzBottomTabBumpBinding(@NonNull LinearLayout rootView, @NonNull CardView bumpItUp,
      @NonNull FrameLayout bumpRing, @NonNull ImageView bumpRingBg, @NonNull View tabContainer,
      @NonNull ImageView tabIcon, @NonNull FontTextView tabLabel) {
    this.rootView = rootView;
    this.bumpItUp = bumpItUp;
    this.bumpRing = bumpRing;
    this.bumpRingBg = bumpRingBg;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinzBottomTabBumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinzBottomTabBumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the explicit addView attaches it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.yinz_bottom_tab_bump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinzBottomTabBumpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still set to the view that failed.
    missingId: {
      id = R.id.bump_it_up;
      CardView bumpItUp = ViewBindings.findChildViewById(rootView, id);
      if (bumpItUp == null) {
        break missingId;
      }

      id = R.id.bump_ring;
      FrameLayout bumpRing = ViewBindings.findChildViewById(rootView, id);
      if (bumpRing == null) {
        break missingId;
      }

      id = R.id.bump_ring_bg;
      ImageView bumpRingBg = ViewBindings.findChildViewById(rootView, id);
      if (bumpRingBg == null) {
        break missingId;
      }

      // The lookup searches below rootView, so tab_container must be a descendant of the root, not
      // the root itself.
      id = R.id.tab_container;
      View tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_label;
      FontTextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than a missing-view error.
      return new YinzBottomTabBumpBinding((LinearLayout) rootView, bumpItUp, bumpRing, bumpRingBg,
          tabContainer, tabIcon, tabLabel);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so a missing
    // bump_ring reports ":id/bump_ring" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
