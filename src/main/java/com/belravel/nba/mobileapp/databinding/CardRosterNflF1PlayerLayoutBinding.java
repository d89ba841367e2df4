/*
 * Gives typed access to the views of the card_roster_nfl_f1_player_layout resource. Either inflate
 * method creates the view tree and passes its root to bind. bind looks up eleven required
 * descendants by id, one after another, and wraps them with the root in an instance whose fields
 * cannot change. If any lookup returns null, no instance is built, and a NullPointerException
 * names the first missing id. The root must be a CardView because bind casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Each instance is built once in bind and holds final references, so callers can fill in text and
 * images without searching the view tree again.
 */
public final class CardRosterNflF1PlayerLayoutBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot. It is a different view from the cardView
   * field, because findChildViewById searches only the root's descendants and never matches the
   * root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoResizeFontTextView cardRosterPlayerAge;

  @NonNull
  public final FontTextView cardRosterPlayerCollege;

  @NonNull
  public final FontTextView cardRosterPlayerExperience;

  @NonNull
  public final AutoResizeFontTextView cardRosterPlayerHeight;

  @NonNull
  public final ImageView cardRosterPlayerImage;

  @NonNull
  public final FontTextView cardRosterPlayerName;

  @NonNull
  public final AutoResizeFontTextView cardRosterPlayerNumber;

  @NonNull
  public final FontTextView cardRosterPlayerPosition;

  @NonNull
  public final AutoResizeFontTextView cardRosterPlayerWeight;

  @NonNull
  public final CardView cardView;

  /**
   * A Guideline draws nothing; it only positions the views constrained to it inside a
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every argument
   * has been found non-null.
   */
  private CardRosterNflF1PlayerLayoutBinding(@NonNull CardView rootView,
      @NonNull AutoResizeFontTextView cardRosterPlayerAge,
      @NonNull FontTextView cardRosterPlayerCollege,
      @NonNull FontTextView cardRosterPlayerExperience,
      @NonNull AutoResizeFontTextView cardRosterPlayerHeight,
      @NonNull ImageView cardRosterPlayerImage, @NonNull FontTextView cardRosterPlayerName,
      @NonNull AutoResizeFontTextView cardRosterPlayerNumber,
      @NonNull FontTextView cardRosterPlayerPosition,
      @NonNull AutoResizeFontTextView cardRosterPlayerWeight, @NonNull CardView cardView,
      @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardRosterPlayerAge = cardRosterPlayerAge;
    this.cardRosterPlayerCollege = cardRosterPlayerCollege;
    this.cardRosterPlayerExperience = cardRosterPlayerExperience;
    this.cardRosterPlayerHeight = cardRosterPlayerHeight;
    this.cardRosterPlayerImage = cardRosterPlayerImage;
    this.cardRosterPlayerName = cardRosterPlayerName;
    this.cardRosterPlayerNumber = cardRosterPlayerNumber;
    this.cardRosterPlayerPosition = cardRosterPlayerPosition;
    this.cardRosterPlayerWeight = cardRosterPlayerWeight;
    this.cardView = cardView;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRosterNflF1PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRosterNflF1PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so that LayoutParams are built from the root's attributes, but attaching is
    // false because inflating with attach set to true returns the parent, not the root. Attaching
    // is therefore done by hand below.
    View root = inflater.inflate(R.layout.card_roster_nfl_f1_player_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRosterNflF1PlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, and the return inside skips it.
    // For example, if age is found but college is not, id still holds card_roster_player_college
    // and the message names it.
    missingId: {
      id = R.id.card_roster_player_age;
      AutoResizeFontTextView cardRosterPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerAge == null) {
        break missingId;
      }

      id = R.id.card_roster_player_college;
      FontTextView cardRosterPlayerCollege = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerCollege == null) {
        break missingId;
      }

      id = R.id.card_roster_player_experience;
      FontTextView cardRosterPlayerExperience = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerExperience == null) {
        break missingId;
      }

      id = R.id.card_roster_player_height;
      AutoResizeFontTextView cardRosterPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerHeight == null) {
        break missingId;
      }

      id = R.id.card_roster_player_image;
      ImageView cardRosterPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerImage == null) {
        break missingId;
      }

      id = R.id.card_roster_player_name;
      FontTextView cardRosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerName == null) {
        break missingId;
      }

      id = R.id.card_roster_player_number;
      AutoResizeFontTextView cardRosterPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerNumber == null) {
        break missingId;
      }

      id = R.id.card_roster_player_position;
      FontTextView cardRosterPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerPosition == null) {
        break missingId;
      }

      id = R.id.card_roster_player_weight;
      AutoResizeFontTextView cardRosterPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerWeight == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when every child was found.
      return new CardRosterNflF1PlayerLayoutBinding((CardView) rootView, cardRosterPlayerAge,
          cardRosterPlayerCollege, cardRosterPlayerExperience, cardRosterPlayerHeight,
          cardRosterPlayerImage, cardRosterPlayerName, cardRosterPlayerNumber,
          cardRosterPlayerPosition, cardRosterPlayerWeight, cardView, vguideline);
    }
    // getResourceName returns the package:type/entry form, so the message reads like
    // "<package>:id/card_roster_player_college".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
