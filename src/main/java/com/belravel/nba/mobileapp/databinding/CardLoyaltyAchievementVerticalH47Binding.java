/*
 * Binds the card_loyalty_achievement_vertical_h47 layout to typed fields for the same three
 * children as the plain vertical achievement card. Inflation always finishes in bind, which
 * resolves each id in turn and either builds the holder or throws on the first absent view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances exist only through bind, so every public field refers to a view found under the root.
 */
public final class CardLoyaltyAchievementVerticalH47Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievementBadgeImage;

  @NonNull
  public final FontTextView achievementBadgeName;

  @NonNull
  public final FontTextView badgeNewIndicator;

  private CardLoyaltyAchievementVerticalH47Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achievementBadgeImage, @NonNull FontTextView achievementBadgeName,
      @NonNull FontTextView badgeNewIndicator) {
    this.rootView = rootView;
    this.achievementBadgeImage = achievementBadgeImage;
    this.achievementBadgeName = achievementBadgeName;
    this.badgeNewIndicator = badgeNewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoyaltyAchievementVerticalH47Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoyaltyAchievementVerticalH47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_loyalty_achievement_vertical_h47, parent, false);
    if (attachToParent) {
      // Adding the view separately keeps the inflated root as the value passed to bind. A null
      // parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyAchievementVerticalH47Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so when several views are absent only the first one
    // checked is reported.
    missingId: {
      id = R.id.achievement_badge_image;
      ImageView achievementBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementBadgeImage == null) {
        break missingId;
      }

      id = R.id.achievement_badge_name;
      FontTextView achievementBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (achievementBadgeName == null) {
        break missingId;
      }

      id = R.id.badge_new_indicator;
      FontTextView badgeNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badgeNewIndicator == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new CardLoyaltyAchievementVerticalH47Binding((ConstraintLayout) rootView,
          achievementBadgeImage, achievementBadgeName, badgeNewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
