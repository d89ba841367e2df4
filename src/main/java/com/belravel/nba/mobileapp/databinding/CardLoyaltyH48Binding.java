/*
 * Binds the card_loyalty_h48 card layout to typed fields for an achievement header with a collapse
 * icon, a title and completed-status text, a grid, a progress bar and the parent container.
 * Inflation goes through two overloads that both finish in bind. bind checks seven child ids in a
 * fixed order and either returns a fully populated holder or throws a NullPointerException naming
 * the first missing id. All fields are final and non-null once a binding exists.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardLoyaltyH48Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * The binding only exposes this icon; any collapsing behaviour is left to callers.
   */
  @NonNull
  public final ImageView achievementCollapseIcon;

  @NonNull
  public final FontTextView achievementCompletedStatus;

  /**
   * Typed as the platform android.widget.GridLayout, so the layout must declare that class for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final GridLayout achievementGrid;

  @NonNull
  public final FontTextView achievementGroupTitle;

  @NonNull
  public final RelativeLayout achievementHeader;

  /**
   * Its type comes from the Material library, so the layout must use that widget under this id.
   */
  @NonNull
  public final LinearProgressIndicator achievementProgressBar;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private CardLoyaltyH48Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView achievementCollapseIcon,
      @NonNull FontTextView achievementCompletedStatus, @NonNull GridLayout achievementGrid,
      @NonNull FontTextView achievementGroupTitle, @NonNull RelativeLayout achievementHeader,
      @NonNull LinearProgressIndicator achievementProgressBar,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.achievementCollapseIcon = achievementCollapseIcon;
    this.achievementCompletedStatus = achievementCompletedStatus;
    this.achievementGrid = achievementGrid;
    this.achievementGroupTitle = achievementGroupTitle;
    this.achievementHeader = achievementHeader;
    this.achievementProgressBar = achievementProgressBar;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoyaltyH48Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoyaltyH48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the card root, which bind needs. The
    // parent, if any, is used for layout parameters and for the optional addView below.
    View root = inflater.inflate(R.layout.card_loyalty_h48, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyH48Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before its lookup, so a break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.achievement_collapse_icon;
      ImageView achievementCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementCollapseIcon == null) {
        break missingId;
      }

      id = R.id.achievement_completed_status;
      FontTextView achievementCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (achievementCompletedStatus == null) {
        break missingId;
      }

      id = R.id.achievement_grid;
      GridLayout achievementGrid = ViewBindings.findChildViewById(rootView, id);
      if (achievementGrid == null) {
        break missingId;
      }

      id = R.id.achievement_group_title;
      FontTextView achievementGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementGroupTitle == null) {
        break missingId;
      }

      id = R.id.achievement_header;
      RelativeLayout achievementHeader = ViewBindings.findChildViewById(rootView, id);
      if (achievementHeader == null) {
        break missingId;
      }

      id = R.id.achievement_progress_bar;
      // If this lookup fails, id equals R.id.achievement_progress_bar. The five views found
      // earlier are discarded, and the exception names achievement_progress_bar.
      LinearProgressIndicator achievementProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (achievementProgressBar == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is an AnalyticsReportingCardView; otherwise
      // a ClassCastException is thrown here.
      return new CardLoyaltyH48Binding((AnalyticsReportingCardView) rootView,
          achievementCollapseIcon, achievementCompletedStatus, achievementGrid, achievementGroupTitle,
          achievementHeader, achievementProgressBar, cardParentContainer);
    }
    // Builds the error text from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
