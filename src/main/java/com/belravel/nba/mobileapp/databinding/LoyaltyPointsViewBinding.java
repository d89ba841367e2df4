/*
 * Wraps the loyalty points layout, whose root is a RelativeLayout, and keeps direct references to
 * its two FontTextView children so callers do not repeat lookups. Callers get an instance only
 * through inflate or bind. inflate builds the tree from R.layout.loyalty_points_view and hands it
 * to bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id that is missing.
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

public final class LoyaltyPointsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView loyaltyName;

  @NonNull
  public final FontTextView loyaltyPoints;

  private LoyaltyPointsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView loyaltyName, @NonNull FontTextView loyaltyPoints) {
    this.rootView = rootView;
    this.loyaltyName = loyaltyName;
    this.loyaltyPoints = loyaltyPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that attaching happens explicitly below, while a non-null
    // parent still supplies the root's layout parameters; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.loyalty_points_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.loyalty_name;
      FontTextView loyaltyName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyName == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      FontTextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LoyaltyPointsViewBinding((RelativeLayout) rootView, loyaltyName, loyaltyPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
