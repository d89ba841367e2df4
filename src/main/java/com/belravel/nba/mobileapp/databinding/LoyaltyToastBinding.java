/*
 * Binds a toast layout rooted in a RelativeLayout to its two FontTextViews, one for a message and
 * one for points. inflate creates the tree from R.layout.loyalty_toast and delegates to bind. bind
 * returns a binding only when both children are found by id, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LoyaltyToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView loyaltyMessage;

  @NonNull
  public final FontTextView loyaltyPoints;

  private LoyaltyToastBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView loyaltyMessage, @NonNull FontTextView loyaltyPoints) {
    this.rootView = rootView;
    this.loyaltyMessage = loyaltyMessage;
    this.loyaltyPoints = loyaltyPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here, while a non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.loyalty_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.loyalty_message;
      FontTextView loyaltyMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMessage == null) {
        break missingId;
      }

      // The same id name is used in the loyalty points layout, but the lookup searches only inside
      // this rootView.
      id = R.id.loyalty_points;
      FontTextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      return new LoyaltyToastBinding((RelativeLayout) rootView, loyaltyMessage, loyaltyPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
