/*
 * Binds the player list item layout to typed fields: a LinearLayout root holding an ImageView star
 * and a FontTextView name. The inflate overloads read the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and either builds the binding or throws with the name
 * of the first ID it could not find.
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

public final class PlayerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerListStar;

  @NonNull
  public final FontTextView playerName;

  /**
   * Private, so instances come only from bind, and every field is non-null once one exists.
   */
  private PlayerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerListStar, @NonNull FontTextView playerName) {
    this.rootView = rootView;
    this.playerListStar = playerListStar;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here, and attaching happens in the next step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup searches below the root, so a missing child gives null here and not an
      // exception.
      ImageView playerListStar = ViewBindings.findChildViewById(rootView, R.id.player_list_star);
      if (playerListStar == null) {
        id = R.id.player_list_star;
        break missingId;
      }

      FontTextView playerName = ViewBindings.findChildViewById(rootView, R.id.player_name);
      if (playerName == null) {
        id = R.id.player_name;
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new PlayerListItemBinding((LinearLayout) rootView, playerListStar, playerName);
    }
    // Reached only through a break, with id holding the first missing child; getResourceName turns
    // that number into its readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
