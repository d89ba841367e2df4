/*
 * Wraps the views of the unplayed playoffs chip layout so callers reach its circle image and
 * number text through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by id and builds the binding only when every one is
 * present; otherwise it throws, naming the first absent id.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LayoutPlayoffsUnplayedChipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playoffsChipCircle;

  @NonNull
  public final FontTextView playoffsChipNumber;

  private LayoutPlayoffsUnplayedChipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playoffsChipCircle, @NonNull FontTextView playoffsChipNumber) {
    this.rootView = rootView;
    this.playoffsChipCircle = playoffsChipCircle;
    this.playoffsChipNumber = playoffsChipNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayoffsUnplayedChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayoffsUnplayedChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout;
    // with attach true the inflater would return parent, and bind would search the wrong view.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_playoffs_unplayed_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayoffsUnplayedChipBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block leaves id holding the lookup that failed, so the code
    // after it can report that exact view.
    missingId: {
      id = R.id.playoffs_chip_circle;
      ImageView playoffsChipCircle = ViewBindings.findChildViewById(rootView, id);
      if (playoffsChipCircle == null) {
        break missingId;
      }

      id = R.id.playoffs_chip_number;
      FontTextView playoffsChipNumber = ViewBindings.findChildViewById(rootView, id);
      if (playoffsChipNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPlayoffsUnplayedChipBinding((RelativeLayout) rootView, playoffsChipCircle,
          playoffsChipNumber);
    }
    // getResourceName turns the numeric id into its package:id/entry name, e.g. a missing number
    // view gives a message ending in id/playoffs_chip_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
