/*
 * Binds the card_roster_f2_player_layout tree: a ConstraintLayout root with a player image, name,
 * position and info texts, two separators, a LinearLayout and a guideline. The inflate overloads
 * create the tree without attaching, add it to the parent on request, and pass it to bind. bind
 * resolves the eight children in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. Only when all eight are present does it call
 * the private constructor, so every public field of a returned binding is non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * All fields are final, so a binding never changes after bind. Binding the same tree again yields
 * a new object holding the same views.
 */
public final class CardRosterF2PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed at this id satisfies the lookup; the same holds
   * for the vertical separator.
   */
  @NonNull
  public final View cardRosterHorizontalSeparator;

  @NonNull
  public final ImageView cardRosterPlayerImage;

  @NonNull
  public final FontTextView cardRosterPlayerInfo;

  @NonNull
  public final FontTextView cardRosterPlayerName;

  @NonNull
  public final FontTextView cardRosterPlayerPosition;

  @NonNull
  public final View cardRosterVerticalSeparator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Guideline vguideline;

  private CardRosterF2PlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardRosterHorizontalSeparator, @NonNull ImageView cardRosterPlayerImage,
      @NonNull FontTextView cardRosterPlayerInfo, @NonNull FontTextView cardRosterPlayerName,
      @NonNull FontTextView cardRosterPlayerPosition, @NonNull View cardRosterVerticalSeparator,
      @NonNull LinearLayout linearLayout, @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardRosterHorizontalSeparator = cardRosterHorizontalSeparator;
    this.cardRosterPlayerImage = cardRosterPlayerImage;
    this.cardRosterPlayerInfo = cardRosterPlayerInfo;
    this.cardRosterPlayerName = cardRosterPlayerName;
    this.cardRosterPlayerPosition = cardRosterPlayerPosition;
    this.cardRosterVerticalSeparator = cardRosterVerticalSeparator;
    this.linearLayout = linearLayout;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRosterF2PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRosterF2PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_roster_f2_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRosterF2PlayerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path below can read the id of whichever lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, so if both separators were absent the message would name only
      // the horizontal one.
      id = R.id.card_roster_horizontal_separator;
      View cardRosterHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.card_roster_player_image;
      ImageView cardRosterPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerImage == null) {
        break missingId;
      }

      id = R.id.card_roster_player_info;
      FontTextView cardRosterPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerInfo == null) {
        break missingId;
      }

      id = R.id.card_roster_player_name;
      FontTextView cardRosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerName == null) {
        break missingId;
      }

      id = R.id.card_roster_player_position;
      FontTextView cardRosterPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterPlayerPosition == null) {
        break missingId;
      }

      id = R.id.card_roster_vertical_separator;
      View cardRosterVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterVerticalSeparator == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, and bind depends on the layout using
      // exactly this name.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout; a root of another type fails here even
      // after every child was found.
      return new CardRosterF2PlayerLayoutBinding((ConstraintLayout) rootView,
          cardRosterHorizontalSeparator, cardRosterPlayerImage, cardRosterPlayerInfo,
          cardRosterPlayerName, cardRosterPlayerPosition, cardRosterVerticalSeparator, linearLayout,
          vguideline);
    }
    // getResourceName turns the numeric id back into its resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
