/*
 * Binds the item_game_schedulearchive layout: a CardView card holding away and home team details
 * (city, name, logo, extra text), a venue, several free text fields, a game state label, a caret
 * image and a nested CardView button with its own label. Both inflate overloads create the tree
 * and defer to bind, which checks eighteen children one by one and throws NullPointerException
 * naming the first id that is missing. The finished binding holds fixed references only, so all
 * content is set by callers through the public fields. Because the root and the button are both
 * CardViews, getRoot and button return different cards that must not be confused.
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

public final class ItemGameSchedulearchiveBinding implements ViewBinding {
  /**
   * The outer CardView of the item; it is distinct from the button field, which is another
   * CardView nested inside it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView awayCity;

  @NonNull
  public final FontTextView awayExtra;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final FontTextView awayName;

  @NonNull
  public final FontTextView bottomTextView;

  /**
   * A CardView used as the clickable area; its visible label lives in a separate view, buttonText,
   * so text changes go there rather than to this card.
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final FontTextView buttonText;

  /**
   * caret is an ImageView looked up like the logos; bind fails if the layout declares it with a
   * type that does not fit this field.
   */
  @NonNull
  public final ImageView caret;

  @NonNull
  public final FontTextView gameState;

  @NonNull
  public final FontTextView homeCity;

  @NonNull
  public final FontTextView homeExtra;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final FontTextView homeName;

  @NonNull
  public final FontTextView middleTextView;

  @NonNull
  public final FontTextView topTextView;

  @NonNull
  public final FontTextView tvTextView;

  @NonNull
  public final FontTextView venue;

  @NonNull
  public final FontTextView weekTextView;

  private ItemGameSchedulearchiveBinding(@NonNull CardView rootView, @NonNull FontTextView awayCity,
      @NonNull FontTextView awayExtra, @NonNull ImageView awayLogo, @NonNull FontTextView awayName,
      @NonNull FontTextView bottomTextView, @NonNull CardView button,
      @NonNull FontTextView buttonText, @NonNull ImageView caret, @NonNull FontTextView gameState,
      @NonNull FontTextView homeCity, @NonNull FontTextView homeExtra, @NonNull ImageView homeLogo,
      @NonNull FontTextView homeName, @NonNull FontTextView middleTextView,
      @NonNull FontTextView topTextView, @NonNull FontTextView tvTextView,
      @NonNull FontTextView venue, @NonNull FontTextView weekTextView) {
    this.rootView = rootView;
    this.awayCity = awayCity;
    this.awayExtra = awayExtra;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.bottomTextView = bottomTextView;
    this.button = button;
    this.buttonText = buttonText;
    this.caret = caret;
    this.gameState = gameState;
    this.homeCity = homeCity;
    this.homeExtra = homeExtra;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.middleTextView = middleTextView;
    this.topTextView = topTextView;
    this.tvTextView = tvTextView;
    this.venue = venue;
    this.weekTextView = weekTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSchedulearchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSchedulearchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent applies its layout params while leaving the view unattached; the
    // addView step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_schedulearchive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSchedulearchiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The eighteen lookups run in alphabetical order of id name, from away_city to week_text_view;
    // the first missing view stops the search, so a layout lacking caret and venue reports only
    // caret.
    missingId: {
      id = R.id.away_city;
      FontTextView awayCity = ViewBindings.findChildViewById(rootView, id);
      if (awayCity == null) {
        break missingId;
      }

      id = R.id.away_extra;
      FontTextView awayExtra = ViewBindings.findChildViewById(rootView, id);
      if (awayExtra == null) {
        break missingId;
      }

      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_name;
      FontTextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.bottom_text_view;
      FontTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      // The button id is resolved before button_text, so if both are missing the message names
      // button.
      id = R.id.button;
      CardView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.caret;
      ImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.game_state;
      FontTextView gameState = ViewBindings.findChildViewById(rootView, id);
      if (gameState == null) {
        break missingId;
      }

      id = R.id.home_city;
      FontTextView homeCity = ViewBindings.findChildViewById(rootView, id);
      if (homeCity == null) {
        break missingId;
      }

      id = R.id.home_extra;
      FontTextView homeExtra = ViewBindings.findChildViewById(rootView, id);
      if (homeExtra == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_name;
      FontTextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.middle_text_view;
      FontTextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      FontTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The ids tv_text_view, venue and week_text_view are only reached once every earlier lookup
      // succeeded, so a fault in an earlier view hides any later one.
      id = R.id.tv_text_view;
      FontTextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      id = R.id.venue;
      FontTextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.week_text_view;
      FontTextView weekTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekTextView == null) {
        break missingId;
      }

      // The root cast to CardView happens only after all children are found; a layout whose root
      // is another type fails here with ClassCastException instead of a missing-view message.
      return new ItemGameSchedulearchiveBinding((CardView) rootView, awayCity, awayExtra, awayLogo,
          awayName, bottomTextView, button, buttonText, caret, gameState, homeCity, homeExtra,
          homeLogo, homeName, middleTextView, topTextView, tvTextView, venue, weekTextView);
    }
    // The message carries the resolved name, for example one ending in ":id/game_state" when that
    // text view is absent, so the missing view can be told apart from the other seventeen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
