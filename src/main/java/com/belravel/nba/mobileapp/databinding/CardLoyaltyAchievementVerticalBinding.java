/*
 * Links the card_loyalty_achievement_vertical layout to typed references for its badge image,
 * badge name and new-badge indicator. Both inflate overloads end in bind. bind looks up each
 * required child by id and throws if any is absent; otherwise it wraps the root and the found
 * views in a holder whose fields are each set once.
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

public final class CardLoyaltyAchievementVerticalBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievementBadgeImage;

  @NonNull
  public final FontTextView achievementBadgeName;

  @NonNull
  public final FontTextView badgeNewIndicator;

  private CardLoyaltyAchievementVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static CardLoyaltyAchievementVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static CardLoyaltyAchievementVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so that the returned view is the layout root rather
    // than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.card_loyalty_achievement_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyAchievementVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Reached only when all three lookups returned non-null views.
      return new CardLoyaltyAchievementVerticalBinding((ConstraintLayout) rootView,
          achievementBadgeImage, achievementBadgeName, badgeNewIndicator);
    }
    // For example, if the image is found but achievement_badge_name is not, id still holds
    // R.id.achievement_badge_name here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
