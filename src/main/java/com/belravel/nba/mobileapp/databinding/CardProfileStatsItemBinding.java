/*
 * Holds typed references to the three views of the card_profile_stats_item layout: a container and
 * the key and value texts, under a LinearLayout root. The inflate overloads build the view tree
 * and hand it to bind. bind looks up every required child by id and either returns a binding or
 * throws, naming the first id it could not find. Instances come only from bind, since the
 * constructor is private.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding
 */
public final class CardProfileStatsItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileStatContainer;

  @NonNull
  public final AutoResizeFontTextView statKey;

  @NonNull
  public final AutoResizeFontTextView statValue;

  private CardProfileStatsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileStatContainer, @NonNull AutoResizeFontTextView statKey,
      @NonNull AutoResizeFontTextView statValue) {
    this.rootView = rootView;
    this.profileStatContainer = profileStatContainer;
    this.statKey = statKey;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attaching happens
    // below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_profile_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileStatsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view.
    // For example, with no stat_key child the message names stat_key rather than the container.
    missingId: {
      id = R.id.profile_stat_container;
      LinearLayout profileStatContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileStatContainer1 == null) {
        break missingId;
      }

      id = R.id.stat_key;
      AutoResizeFontTextView statKey = ViewBindings.findChildViewById(rootView, id);
      if (statKey == null) {
        break missingId;
      }

      id = R.id.stat_value;
      AutoResizeFontTextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      return new CardProfileStatsItemBinding((LinearLayout) rootView, profileStatContainer1, statKey,
          statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
