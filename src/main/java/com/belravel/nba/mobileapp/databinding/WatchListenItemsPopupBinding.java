/*
 * Wraps the views of the watch_listen_items_popup layout so callers reach its card, header text
 * and item container through typed fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the result to bind. bind looks up each required child, casts the
 * root and builds the instance through the private constructor. A binding holds references to one
 * inflated view tree and nothing more, so it stays usable as long as that tree is.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WatchListenItemsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView walletDialogView;

  @NonNull
  public final FontTextView watchListenHeader;

  @NonNull
  public final LinearLayout watchListenItemsContainer;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout watchListenPopupParent;

  private WatchListenItemsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView walletDialogView, @NonNull FontTextView watchListenHeader,
      @NonNull LinearLayout watchListenItemsContainer,
      @NonNull ConstraintLayout watchListenPopupParent) {
    this.rootView = rootView;
    this.walletDialogView = walletDialogView;
    this.watchListenHeader = watchListenHeader;
    this.watchListenItemsContainer = watchListenItemsContainer;
    this.watchListenPopupParent = watchListenPopupParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchListenItemsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; a true flag with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static WatchListenItemsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watch_listen_items_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListenItemsPopupBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.wallet_dialog_view;
      CardView walletDialogView = ViewBindings.findChildViewById(rootView, id);
      if (walletDialogView == null) {
        break missingId;
      }

      id = R.id.watch_listen_header;
      FontTextView watchListenHeader = ViewBindings.findChildViewById(rootView, id);
      if (watchListenHeader == null) {
        break missingId;
      }

      id = R.id.watch_listen_items_container;
      LinearLayout watchListenItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchListenItemsContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView; a root that is not a ConstraintLayout throws ClassCastException here instead of
      // reaching the missing-view error.
      ConstraintLayout watchListenPopupParent = (ConstraintLayout) rootView;

      return new WatchListenItemsPopupBinding((ConstraintLayout) rootView, walletDialogView,
          watchListenHeader, watchListenItemsContainer, watchListenPopupParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
