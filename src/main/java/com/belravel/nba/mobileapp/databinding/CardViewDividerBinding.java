/*
 * Binds the card_view_divider layout, whose root must be a LinearLayout, to its two child views;
 * the inflate overloads build the layout and pass the root to bind, which looks up both children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardViewDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both divider fields are typed as plain View, so any widget class carrying the id satisfies the
   * lookup; only presence is checked.
   */
  @NonNull
  public final View cardDividerData;

  @NonNull
  public final View cardDividerHeader;

  private CardViewDividerBinding(@NonNull LinearLayout rootView, @NonNull View cardDividerData,
      @NonNull View cardDividerHeader) {
    this.rootView = rootView;
    this.cardDividerData = cardDividerData;
    this.cardDividerHeader = cardDividerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_divider_data;
      View cardDividerData = ViewBindings.findChildViewById(rootView, id);
      if (cardDividerData == null) {
        break missingId;
      }

      id = R.id.card_divider_header;
      View cardDividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardDividerHeader == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children are present.
      return new CardViewDividerBinding((LinearLayout) rootView, cardDividerData, cardDividerHeader);
    }
    // Example: if card_divider_data is missing, the second lookup is skipped and the message names
    // card_divider_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
