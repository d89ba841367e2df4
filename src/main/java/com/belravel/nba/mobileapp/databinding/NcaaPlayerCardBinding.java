/*
 * Binds the ncaa_player_card layout to typed fields for its text views, two LinearLayout
 * containers and one ImageView. Either inflate overload inflates the layout and passes the root to
 * bind; bind can also wrap a tree that is already inflated. bind resolves 12 children in a fixed
 * order, throws on the first one missing, and otherwise builds an instance whose final fields
 * never change.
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

/**
 * Final, with a private constructor, so bind is the only path to an instance and no field can be
 * null.
 */
@SuppressWarnings("all")
public final class NcaaPlayerCardBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts its argument to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView college;

  @NonNull
  public final FontTextView experience;

  @NonNull
  public final FontTextView height;

  /**
   * The info and rosterPlayerFrame containers are bound as LinearLayout, so in the layout they
   * must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FontTextView ncaaPlayerExperienceLabel;

  @NonNull
  public final FontTextView ncaaPlayerWeightLabel;

  @NonNull
  public final FontTextView position;

  @NonNull
  public final LinearLayout rosterPlayerFrame;

  @NonNull
  public final FontTextView rosterPlayerName;

  @NonNull
  public final FontTextView rosterPlayerNumber;

  @NonNull
  public final ImageView rosterPlayerThumb;

  @NonNull
  public final FontTextView weight;

  /**
   * Called only from bind, with arguments in alphabetical order of their ids. Several parameters
   * are FontTextView, so a swapped pair would still compile.
   */
  private NcaaPlayerCardBinding(@NonNull LinearLayout rootView, @NonNull FontTextView college,
      @NonNull FontTextView experience, @NonNull FontTextView height,
      @NonNull LinearLayout info, @NonNull FontTextView ncaaPlayerExperienceLabel,
      @NonNull FontTextView ncaaPlayerWeightLabel, @NonNull FontTextView position,
      @NonNull LinearLayout rosterPlayerFrame, @NonNull FontTextView rosterPlayerName,
      @NonNull FontTextView rosterPlayerNumber, @NonNull ImageView rosterPlayerThumb,
      @NonNull FontTextView weight) {
    this.rootView = rootView;
    this.college = college;
    this.experience = experience;
    this.height = height;
    this.info = info;
    this.ncaaPlayerExperienceLabel = ncaaPlayerExperienceLabel;
    this.ncaaPlayerWeightLabel = ncaaPlayerWeightLabel;
    this.position = position;
    this.rosterPlayerFrame = rosterPlayerFrame;
    this.rosterPlayerName = rosterPlayerName;
    this.rosterPlayerNumber = rosterPlayerNumber;
    this.rosterPlayerThumb = rosterPlayerThumb;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcaaPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcaaPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // still returns the card's own root to bind.
    View root = inflater.inflate(R.layout.ncaa_player_card, parent, false);
    // A true attachToParent needs a non-null parent. The card is added before bind runs, so it
    // stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcaaPlayerCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the id that failed; for example, a missing
    // roster_player_name stops the scan at the ninth lookup.
    missingId: {
      id = R.id.college;
      FontTextView college = ViewBindings.findChildViewById(rootView, id);
      if (college == null) {
        break missingId;
      }

      id = R.id.experience;
      FontTextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.height;
      FontTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      // The same descendant search as for the text views, but the result is assigned to
      // LinearLayout.
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ncaa_player_experience_label;
      FontTextView ncaaPlayerExperienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ncaaPlayerExperienceLabel == null) {
        break missingId;
      }

      id = R.id.ncaa_player_weight_label;
      FontTextView ncaaPlayerWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ncaaPlayerWeightLabel == null) {
        break missingId;
      }

      id = R.id.position;
      FontTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.roster_player_frame;
      LinearLayout rosterPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerFrame == null) {
        break missingId;
      }

      id = R.id.roster_player_name;
      FontTextView rosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerName == null) {
        break missingId;
      }

      id = R.id.roster_player_number;
      FontTextView rosterPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerNumber == null) {
        break missingId;
      }

      id = R.id.roster_player_thumb;
      ImageView rosterPlayerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerThumb == null) {
        break missingId;
      }

      // Last lookup; a missing weight view is reported only after the other 11 were found.
      id = R.id.weight;
      FontTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new NcaaPlayerCardBinding((LinearLayout) rootView, college, experience, height, info,
          ncaaPlayerExperienceLabel, ncaaPlayerWeightLabel, position, rosterPlayerFrame,
          rosterPlayerName, rosterPlayerNumber, rosterPlayerThumb, weight);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
