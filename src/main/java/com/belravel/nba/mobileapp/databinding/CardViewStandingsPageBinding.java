/*
 * Binds the views of the card_view_standings_page layout so callers reach its two LinearLayout
 * frames as typed fields instead of repeating id lookups. Both inflate overloads end in bind,
 * which looks up each required child by id and builds the holder only when all of them are found.
 * A missing child instead raises a NullPointerException that names its resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewStandingsPageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingLinearLayout rootView;

  @NonNull
  public final LinearLayout standingsFrame;

  @NonNull
  public final LinearLayout standingsScrollFrame;

  private CardViewStandingsPageBinding(@NonNull AnalyticsReportingLinearLayout rootView,
      @NonNull LinearLayout standingsFrame, @NonNull LinearLayout standingsScrollFrame) {
    this.rootView = rootView;
    this.standingsFrame = standingsFrame;
    this.standingsScrollFrame = standingsScrollFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewStandingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewStandingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the next step, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.card_view_standings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewStandingsPageBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a failed lookup leaves it on the
    // missing view; a layout without standings_scroll_frame reaches the throw with id still set to
    // R.id.standings_scroll_frame.
    int id;
    missingId: {
      id = R.id.standings_frame;
      LinearLayout standingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsFrame == null) {
        break missingId;
      }

      id = R.id.standings_scroll_frame;
      LinearLayout standingsScrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (standingsScrollFrame == null) {
        break missingId;
      }

      // The root must be an AnalyticsReportingLinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new CardViewStandingsPageBinding((AnalyticsReportingLinearLayout) rootView,
          standingsFrame, standingsScrollFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
