/*
 * Turns the gameday_exp_item layout, a CardView at the top, into one object holding its ImageView
 * and FontTextView. inflate builds the card and passes it to bind, which finds both ids and throws
 * a NullPointerException naming the first one absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class GamedayExpItemBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gamedayExpIcon;

  @NonNull
  public final FontTextView gamedayExpLabel;

  private GamedayExpItemBinding(@NonNull CardView rootView, @NonNull ImageView gamedayExpIcon,
      @NonNull FontTextView gamedayExpLabel) {
    this.rootView = rootView;
    this.gamedayExpIcon = gamedayExpIcon;
    this.gamedayExpLabel = gamedayExpLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedayExpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedayExpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card, not parent. Attaching, when asked for,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.gameday_exp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedayExpItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The icon is checked first, so when both views are absent the message names
      // gameday_exp_icon.
      id = R.id.gameday_exp_icon;
      ImageView gamedayExpIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamedayExpIcon == null) {
        break missingId;
      }

      id = R.id.gameday_exp_label;
      FontTextView gamedayExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (gamedayExpLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a CardView.
      return new GamedayExpItemBinding((CardView) rootView, gamedayExpIcon, gamedayExpLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
