/*
 * Binds the player detail row layout to typed fields: a LinearLayout root with nine FontTextViews
 * for age, birth, college, experience, height, name, number, position and weight, a FontButton for
 * photos and an ImageView thumbnail. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up each child by ID in alphabetical order of the ID names, from age to weight.
 * It builds the binding only when all eleven are found and otherwise throws with the name of the
 * first missing ID.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerRowPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView playerRowPlayerAge;

  @NonNull
  public final FontTextView playerRowPlayerBirth;

  /**
   * The only button in this binding, typed as FontButton, so click listeners are attached here.
   */
  @NonNull
  public final FontButton playerRowPlayerButtonPhotos;

  @NonNull
  public final FontTextView playerRowPlayerCollege;

  @NonNull
  public final FontTextView playerRowPlayerExp;

  @NonNull
  public final FontTextView playerRowPlayerHeight;

  @NonNull
  public final FontTextView playerRowPlayerName;

  @NonNull
  public final FontTextView playerRowPlayerNumber;

  @NonNull
  public final FontTextView playerRowPlayerPosition;

  /**
   * The only non-text child, an ImageView, so image content is set on this field and not through
   * text setters.
   */
  @NonNull
  public final ImageView playerRowPlayerThumb;

  @NonNull
  public final FontTextView playerRowPlayerWeight;

  /**
   * Private, and reached only from bind after all eleven lookups have succeeded, so every field of
   * an instance is non-null.
   */
  private PlayerRowPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView playerRowPlayerAge, @NonNull FontTextView playerRowPlayerBirth,
      @NonNull FontButton playerRowPlayerButtonPhotos, @NonNull FontTextView playerRowPlayerCollege,
      @NonNull FontTextView playerRowPlayerExp, @NonNull FontTextView playerRowPlayerHeight,
      @NonNull FontTextView playerRowPlayerName, @NonNull FontTextView playerRowPlayerNumber,
      @NonNull FontTextView playerRowPlayerPosition, @NonNull ImageView playerRowPlayerThumb,
      @NonNull FontTextView playerRowPlayerWeight) {
    this.rootView = rootView;
    this.playerRowPlayerAge = playerRowPlayerAge;
    this.playerRowPlayerBirth = playerRowPlayerBirth;
    this.playerRowPlayerButtonPhotos = playerRowPlayerButtonPhotos;
    this.playerRowPlayerCollege = playerRowPlayerCollege;
    this.playerRowPlayerExp = playerRowPlayerExp;
    this.playerRowPlayerHeight = playerRowPlayerHeight;
    this.playerRowPlayerName = playerRowPlayerName;
    this.playerRowPlayerNumber = playerRowPlayerNumber;
    this.playerRowPlayerPosition = playerRowPlayerPosition;
    this.playerRowPlayerThumb = playerRowPlayerThumb;
    this.playerRowPlayerWeight = playerRowPlayerWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout parameters, which suits views that some other
    // code adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done explicitly below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.player_row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // A failed lookup returns null and does not throw, so each result is checked before the next
      // lookup begins.
      FontTextView playerRowPlayerAge = ViewBindings.findChildViewById(rootView, R.id.player_row_player_age);
      if (playerRowPlayerAge == null) {
        id = R.id.player_row_player_age;
        break missingId;
      }

      FontTextView playerRowPlayerBirth = ViewBindings.findChildViewById(rootView, R.id.player_row_player_birth);
      if (playerRowPlayerBirth == null) {
        id = R.id.player_row_player_birth;
        break missingId;
      }

      FontButton playerRowPlayerButtonPhotos = ViewBindings.findChildViewById(rootView, R.id.player_row_player_button_photos);
      if (playerRowPlayerButtonPhotos == null) {
        id = R.id.player_row_player_button_photos;
        break missingId;
      }

      FontTextView playerRowPlayerCollege = ViewBindings.findChildViewById(rootView, R.id.player_row_player_college);
      if (playerRowPlayerCollege == null) {
        id = R.id.player_row_player_college;
        break missingId;
      }

      FontTextView playerRowPlayerExp = ViewBindings.findChildViewById(rootView, R.id.player_row_player_exp);
      if (playerRowPlayerExp == null) {
        id = R.id.player_row_player_exp;
        break missingId;
      }

      FontTextView playerRowPlayerHeight = ViewBindings.findChildViewById(rootView, R.id.player_row_player_height);
      if (playerRowPlayerHeight == null) {
        id = R.id.player_row_player_height;
        break missingId;
      }

      // Because the checks run in this order, a layout missing both the name and the thumbnail
      // reports player_row_player_name, which comes before player_row_player_thumb.
      FontTextView playerRowPlayerName = ViewBindings.findChildViewById(rootView, R.id.player_row_player_name);
      if (playerRowPlayerName == null) {
        id = R.id.player_row_player_name;
        break missingId;
      }

      FontTextView playerRowPlayerNumber = ViewBindings.findChildViewById(rootView, R.id.player_row_player_number);
      if (playerRowPlayerNumber == null) {
        id = R.id.player_row_player_number;
        break missingId;
      }

      FontTextView playerRowPlayerPosition = ViewBindings.findChildViewById(rootView, R.id.player_row_player_position);
      if (playerRowPlayerPosition == null) {
        id = R.id.player_row_player_position;
        break missingId;
      }

      // The thumbnail is fetched as an ImageView, while all the other views found here are
      // font-styled text views or buttons.
      ImageView playerRowPlayerThumb = ViewBindings.findChildViewById(rootView, R.id.player_row_player_thumb);
      if (playerRowPlayerThumb == null) {
        id = R.id.player_row_player_thumb;
        break missingId;
      }

      FontTextView playerRowPlayerWeight = ViewBindings.findChildViewById(rootView, R.id.player_row_player_weight);
      if (playerRowPlayerWeight == null) {
        id = R.id.player_row_player_weight;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new PlayerRowPlayerBinding((LinearLayout) rootView, playerRowPlayerAge,
          playerRowPlayerBirth, playerRowPlayerButtonPhotos, playerRowPlayerCollege,
          playerRowPlayerExp, playerRowPlayerHeight, playerRowPlayerName, playerRowPlayerNumber,
          playerRowPlayerPosition, playerRowPlayerThumb, playerRowPlayerWeight);
    }
    // Only a break reaches this point, so id is always assigned here; getResourceName turns the
    // number into a readable "package:type/entry" name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
