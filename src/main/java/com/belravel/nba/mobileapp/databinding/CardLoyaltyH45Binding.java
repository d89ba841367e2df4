/*
 * Binds the card_loyalty_h45 card layout, whose root is an AnalyticsReportingCardView, to fields
 * for the badge description, image, name and points, two LinearLayout containers and a share
 * button. Callers either inflate through one of two overloads or hand an existing root to bind.
 * Both paths resolve the seven children by id in a fixed order and fail with a
 * NullPointerException naming the first absent one. The resulting holder can only be obtained
 * through these static factories.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardLoyaltyH45Binding implements ViewBinding {
  /**
   * Typed as the custom card view rather than a plain layout, so getRoot gives callers that type
   * directly; bind casts the root to it.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView achievementBadgeDescription;

  @NonNull
  public final ImageView achievementBadgeImage;

  @NonNull
  public final FontTextView achievementBadgeName;

  @NonNull
  public final FontTextView achievementBadgePoints;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Held with its own custom type, so callers can reach its methods without a cast.
   */
  @NonNull
  public final YCShareButtonView cardShareButton;

  /**
   * Private, so bind is the only place that creates a binding, and it passes in only views already
   * checked for null.
   */
  private CardLoyaltyH45Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView achievementBadgeDescription, @NonNull ImageView achievementBadgeImage,
      @NonNull FontTextView achievementBadgeName, @NonNull FontTextView achievementBadgePoints,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout cardParentContainer,
      @NonNull YCShareButtonView cardShareButton) {
    this.rootView = rootView;
    this.achievementBadgeDescription = achievementBadgeDescription;
    this.achievementBadgeImage = achievementBadgeImage;
    this.achievementBadgeName = achievementBadgeName;
    this.achievementBadgePoints = achievementBadgePoints;
    this.buttonContainer = buttonContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoyaltyH45Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoyaltyH45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. Passing attachToParent through would make inflate
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.card_loyalty_h45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyH45Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups follow, and id is rewritten before each so that after a break it identifies
    // the view that was missing.
    missingId: {
      id = R.id.achievement_badge_description;
      FontTextView achievementBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (achievementBadgeDescription == null) {
        break missingId;
      }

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

      id = R.id.achievement_badge_points;
      FontTextView achievementBadgePoints = ViewBindings.findChildViewById(rootView, id);
      if (achievementBadgePoints == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_share_button;
      YCShareButtonView cardShareButton = ViewBindings.findChildViewById(rootView, id);
      // This is the last check. If the share button alone is absent, the six earlier views are
      // found but discarded, and the exception names card_share_button.
      if (cardShareButton == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields.
      return new CardLoyaltyH45Binding((AnalyticsReportingCardView) rootView,
          achievementBadgeDescription, achievementBadgeImage, achievementBadgeName,
          achievementBadgePoints, buttonContainer, cardParentContainer, cardShareButton);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
