/*
 * Binds the card_view_game_flow_page layout: two child views are found by id, and the
 * AnalyticsReportingRelativeLayout root also serves as graphFrame. Both inflate overloads end in
 * bind, which either returns a binding whose fields are all non-null or throws naming the first
 * missing child.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.gamestats.gameflow.NewGameFlowView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewGameFlowPageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingRelativeLayout rootView;

  @NonNull
  public final FontTextView flowPreviewText;

  @NonNull
  public final NewGameFlowView gameFlowView;

  /**
   * Always the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final AnalyticsReportingRelativeLayout graphFrame;

  private CardViewGameFlowPageBinding(@NonNull AnalyticsReportingRelativeLayout rootView,
      @NonNull FontTextView flowPreviewText, @NonNull NewGameFlowView gameFlowView,
      @NonNull AnalyticsReportingRelativeLayout graphFrame) {
    this.rootView = rootView;
    this.flowPreviewText = flowPreviewText;
    this.gameFlowView = gameFlowView;
    this.graphFrame = graphFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewGameFlowPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewGameFlowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards with addView, so the returned root stays the inflated view.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_game_flow_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewGameFlowPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flow_preview_text;
      FontTextView flowPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (flowPreviewText == null) {
        break missingId;
      }

      id = R.id.game_flow_view;
      NewGameFlowView gameFlowView = ViewBindings.findChildViewById(rootView, id);
      if (gameFlowView == null) {
        break missingId;
      }

      // An id lookup cannot return the root, because findChildViewById searches only below it, so
      // the root is cast directly. A root of another class throws ClassCastException here.
      AnalyticsReportingRelativeLayout graphFrame = (AnalyticsReportingRelativeLayout) rootView;

      return new CardViewGameFlowPageBinding((AnalyticsReportingRelativeLayout) rootView,
          flowPreviewText, gameFlowView, graphFrame);
    }
    // Reached only by a break, so id is either flow_preview_text or game_flow_view, whichever was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
