/*
 * Binds the card_game_flow_g21 layout to typed fields. inflate builds the view tree from that
 * layout resource and hands its root to bind, which looks up each required child by id, wraps the
 * two included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. Callers then read the card's views from final fields instead of searching the tree.
 * A child that cannot be found stops binding with an exception, so a partly filled binding is
 * never returned.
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
import com.belravel.nba.mobile.gamestats.gameflow.NewCursorView;
import com.belravel.nba.mobile.gamestats.gameflow.NewGameFlowView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardGameFlowG21Binding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as AnalyticsReportingCardView so getRoot returns that type;
   * bind casts the root to it only after every child lookup has succeeded.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  @NonNull
  public final NewCursorView gameFlowCursorView;

  /**
   * Holds a nested binding rather than a View: the child with id game_flow_detail_view is passed
   * to GameFlowDetailViewBinding.bind, so that sub-layout's children are reached through this
   * object.
   */
  @NonNull
  public final GameFlowDetailViewBinding gameFlowDetailView;

  @NonNull
  public final LinearLayout gameFlowLayout;

  @NonNull
  public final GameFlowScoreViewBinding gameFlowScoreView;

  @NonNull
  public final NewGameFlowView gameFlowView;

  @NonNull
  public final FontTextView noContentText;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private CardGameFlowG21Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull ImageView cardStatsSponsorLogo,
      @NonNull FontTextView cardStatsTitle, @NonNull NewCursorView gameFlowCursorView,
      @NonNull GameFlowDetailViewBinding gameFlowDetailView, @NonNull LinearLayout gameFlowLayout,
      @NonNull GameFlowScoreViewBinding gameFlowScoreView, @NonNull NewGameFlowView gameFlowView,
      @NonNull FontTextView noContentText) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
    this.gameFlowCursorView = gameFlowCursorView;
    this.gameFlowDetailView = gameFlowDetailView;
    this.gameFlowLayout = gameFlowLayout;
    this.gameFlowScoreView = gameFlowScoreView;
    this.gameFlowView = gameFlowView;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGameFlowG21Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameFlowG21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards; the parent is
    // still passed so the root's layout params suit that parent. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.card_game_flow_g21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGameFlowG21Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_sponsor_logo;
      ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsSponsorLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      id = R.id.game_flow_cursor_view;
      NewCursorView gameFlowCursorView = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowCursorView == null) {
        break missingId;
      }

      id = R.id.game_flow_detail_view;
      View gameFlowDetailView = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowDetailView == null) {
        break missingId;
      }
      GameFlowDetailViewBinding binding_gameFlowDetailView = GameFlowDetailViewBinding.bind(gameFlowDetailView);

      id = R.id.game_flow_layout;
      LinearLayout gameFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowLayout == null) {
        break missingId;
      }

      id = R.id.game_flow_score_view;
      View gameFlowScoreView = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowScoreView == null) {
        break missingId;
      }
      GameFlowScoreViewBinding binding_gameFlowScoreView = GameFlowScoreViewBinding.bind(gameFlowScoreView);

      id = R.id.game_flow_view;
      NewGameFlowView gameFlowView = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowView == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      FontTextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is any other view type, even when all
      // children were found.
      return new CardGameFlowG21Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStatsSponsorLogo, cardStatsTitle, gameFlowCursorView, binding_gameFlowDetailView,
          gameFlowLayout, binding_gameFlowScoreView, gameFlowView, noContentText);
    }
    // For example, if every lookup before game_flow_layout succeeded and that one returned null,
    // id equals R.id.game_flow_layout here, and getResourceName gives its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
