/*
 * Holds the single stat box child of a frame-rooted list item layout, found once by bind so later
 * code reads it as a field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.depth.StatBox;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `plays_activity_list_item_stat_box.xml` layout.
 */
public final class PlaysActivityListItemStatBoxBinding implements ViewBinding {
  /**
   * Root cast from the bound view in bind; a root that is not a FrameLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatBox playsActivityStatBox;

  private PlaysActivityListItemStatBoxBinding(@NonNull FrameLayout rootView,
      @NonNull StatBox playsActivityStatBox) {
    this.rootView = rootView;
    this.playsActivityStatBox = playsActivityStatBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaysActivityListItemStatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaysActivityListItemStatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plays_activity_list_item_stat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaysActivityListItemStatBoxBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // With one child to check, the block either returns the binding or exits with id set to
    // R.id.plays_activity_stat_box, whose resource name goes into the thrown NullPointerException.
    missingId: {
      id = R.id.plays_activity_stat_box;
      StatBox playsActivityStatBox = ViewBindings.findChildViewById(rootView, id);
      if (playsActivityStatBox == null) {
        break missingId;
      }

      return new PlaysActivityListItemStatBoxBinding((FrameLayout) rootView, playsActivityStatBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
