/*
 * Wraps the card_view_player_page layout, exposing a player's image, name, position, height/weight
 * text and five stat title/value pairs as typed fields. inflate builds the tree and hands its root
 * to bind. bind resolves all fourteen children in declaration order and stops at the first missing
 * ID with a NullPointerException that names it. The root is cast to AnalyticsReportingSubCardView,
 * so this binding only fits layouts whose root is that class. Fields are final and filled once by
 * the private constructor, which only bind reaches.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingSubCardView;
import com.belravel.nba.mobileapp.R;

public final class CardViewPlayerPageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  @NonNull
  public final FontTextView playerHeightWeight;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final FontTextView playerName;

  @NonNull
  public final FontTextView playerPosition;

  /**
   * Stats come as five numbered pairs, each split into a separate title view and value view. All
   * ten views are required, so a layout with fewer stat rows cannot be bound.
   */
  @NonNull
  public final FontTextView playerStat1Title;

  @NonNull
  public final FontTextView playerStat1Value;

  @NonNull
  public final FontTextView playerStat2Title;

  @NonNull
  public final FontTextView playerStat2Value;

  @NonNull
  public final FontTextView playerStat3Title;

  @NonNull
  public final FontTextView playerStat3Value;

  @NonNull
  public final FontTextView playerStat4Title;

  @NonNull
  public final FontTextView playerStat4Value;

  @NonNull
  public final FontTextView playerStat5Title;

  @NonNull
  public final FontTextView playerStat5Value;

  private CardViewPlayerPageBinding(@NonNull AnalyticsReportingSubCardView rootView,
      @NonNull FontTextView playerHeightWeight, @NonNull ImageView playerImage,
      @NonNull FontTextView playerName, @NonNull FontTextView playerPosition,
      @NonNull FontTextView playerStat1Title, @NonNull FontTextView playerStat1Value,
      @NonNull FontTextView playerStat2Title, @NonNull FontTextView playerStat2Value,
      @NonNull FontTextView playerStat3Title, @NonNull FontTextView playerStat3Value,
      @NonNull FontTextView playerStat4Title, @NonNull FontTextView playerStat4Value,
      @NonNull FontTextView playerStat5Title, @NonNull FontTextView playerStat5Value) {
    // Stores each argument unchanged. Since bind passes only views it has already null-checked,
    // every field is non-null once an instance exists.
    this.rootView = rootView;
    this.playerHeightWeight = playerHeightWeight;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPosition = playerPosition;
    this.playerStat1Title = playerStat1Title;
    this.playerStat1Value = playerStat1Value;
    this.playerStat2Title = playerStat2Title;
    this.playerStat2Value = playerStat2Value;
    this.playerStat3Title = playerStat3Title;
    this.playerStat3Value = playerStat3Value;
    this.playerStat4Title = playerStat4Title;
    this.playerStat4Value = playerStat4Value;
    this.playerStat5Title = playerStat5Title;
    this.playerStat5Value = playerStat5Value;
  }

  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToParent is forced to false here; the
    // caller's flag is applied just below through addView.
    View root = inflater.inflate(R.layout.card_view_player_page, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPlayerPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow field order, and id is updated before each one so a break reports the right
    // view. If player_stat_3_value is missing, the nine lookups before it succeed and the four
    // stat views after it are never searched.
    missingId: {
      id = R.id.player_height_weight;
      // findChildViewById searches the root's descendants. A view found with this ID but of
      // another class fails the assignment with a ClassCastException rather than reaching the null
      // check.
      FontTextView playerHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (playerHeightWeight == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      FontTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_position;
      FontTextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.player_stat_1_title;
      FontTextView playerStat1Title = ViewBindings.findChildViewById(rootView, id);
      if (playerStat1Title == null) {
        break missingId;
      }

      id = R.id.player_stat_1_value;
      FontTextView playerStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (playerStat1Value == null) {
        break missingId;
      }

      id = R.id.player_stat_2_title;
      FontTextView playerStat2Title = ViewBindings.findChildViewById(rootView, id);
      if (playerStat2Title == null) {
        break missingId;
      }

      id = R.id.player_stat_2_value;
      FontTextView playerStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (playerStat2Value == null) {
        break missingId;
      }

      id = R.id.player_stat_3_title;
      FontTextView playerStat3Title = ViewBindings.findChildViewById(rootView, id);
      if (playerStat3Title == null) {
        break missingId;
      }

      id = R.id.player_stat_3_value;
      FontTextView playerStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (playerStat3Value == null) {
        break missingId;
      }

      id = R.id.player_stat_4_title;
      FontTextView playerStat4Title = ViewBindings.findChildViewById(rootView, id);
      if (playerStat4Title == null) {
        break missingId;
      }

      id = R.id.player_stat_4_value;
      FontTextView playerStat4Value = ViewBindings.findChildViewById(rootView, id);
      if (playerStat4Value == null) {
        break missingId;
      }

      id = R.id.player_stat_5_title;
      FontTextView playerStat5Title = ViewBindings.findChildViewById(rootView, id);
      if (playerStat5Title == null) {
        break missingId;
      }

      id = R.id.player_stat_5_value;
      FontTextView playerStat5Value = ViewBindings.findChildViewById(rootView, id);
      if (playerStat5Value == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned views.
      return new CardViewPlayerPageBinding((AnalyticsReportingSubCardView) rootView,
          playerHeightWeight, playerImage, playerName, playerPosition, playerStat1Title,
          playerStat1Value, playerStat2Title, playerStat2Value, playerStat3Title, playerStat3Value,
          playerStat4Title, playerStat4Value, playerStat5Title, playerStat5Value);
    }
    // Converts the stored ID to its resource name, giving a message such as "Missing required view
    // with ID: ...:id/player_stat_3_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
