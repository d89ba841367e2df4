/*
 * Binds the fantasy_remove_player_cell layout to typed references: one ImageView and two
 * FontTextViews under a LinearLayout root. Callers either inflate, which builds the view tree and
 * then hands it to bind, or call bind on a tree that already exists. Both paths end in the private
 * constructor, so a returned instance has every field set. bind checks the children in a fixed
 * order and throws on the first missing one rather than returning a partial binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FantasyRemovePlayerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fantasyRemovePlayerCellIcon;

  @NonNull
  public final FontTextView fantasyRemovePlayerCellName;

  @NonNull
  public final FontTextView fantasyRemovePlayerCellNumber;

  private FantasyRemovePlayerCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fantasyRemovePlayerCellIcon,
      @NonNull FontTextView fantasyRemovePlayerCellName,
      @NonNull FontTextView fantasyRemovePlayerCellNumber) {
    this.rootView = rootView;
    this.fantasyRemovePlayerCellIcon = fantasyRemovePlayerCellIcon;
    this.fantasyRemovePlayerCellName = fantasyRemovePlayerCellName;
    this.fantasyRemovePlayerCellNumber = fantasyRemovePlayerCellNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyRemovePlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyRemovePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fantasy_remove_player_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyRemovePlayerCellBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the first missing view. For
    // example, if the icon is found but the name is absent, id is left at
    // fantasy_remove_player_cell_name.
    int id;
    missingId: {
      id = R.id.fantasy_remove_player_cell_icon;
      ImageView fantasyRemovePlayerCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (fantasyRemovePlayerCellIcon == null) {
        break missingId;
      }

      id = R.id.fantasy_remove_player_cell_name;
      FontTextView fantasyRemovePlayerCellName = ViewBindings.findChildViewById(rootView, id);
      if (fantasyRemovePlayerCellName == null) {
        break missingId;
      }

      id = R.id.fantasy_remove_player_cell_number;
      FontTextView fantasyRemovePlayerCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (fantasyRemovePlayerCellNumber == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FantasyRemovePlayerCellBinding((LinearLayout) rootView,
          fantasyRemovePlayerCellIcon, fantasyRemovePlayerCellName, fantasyRemovePlayerCellNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
