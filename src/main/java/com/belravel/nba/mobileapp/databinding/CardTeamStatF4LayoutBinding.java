/*
 * Ties the card_team_stat_f4_layout layout to typed references for its LinearLayout root and five
 * child views: two value containers and three FontTextView labels. Both inflate overloads end in
 * bind, which can also be called on a root that is already inflated. bind resolves every child id
 * and builds the holder through the private constructor, so all fields are final and set once. A
 * layout missing any of the five ids makes bind throw rather than return a partly filled binding.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardTeamStatF4LayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamStatEmptyValueContainer;

  @NonNull
  public final LinearLayout teamStatFillValueContainer;

  @NonNull
  public final FontTextView teamStatStanding;

  @NonNull
  public final FontTextView teamStatTitle;

  @NonNull
  public final FontTextView teamStatValue;

  private CardTeamStatF4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamStatEmptyValueContainer,
      @NonNull LinearLayout teamStatFillValueContainer, @NonNull FontTextView teamStatStanding,
      @NonNull FontTextView teamStatTitle, @NonNull FontTextView teamStatValue) {
    this.rootView = rootView;
    this.teamStatEmptyValueContainer = teamStatEmptyValueContainer;
    this.teamStatFillValueContainer = teamStatFillValueContainer;
    this.teamStatStanding = teamStatStanding;
    this.teamStatTitle = teamStatTitle;
    this.teamStatValue = teamStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTeamStatF4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters and the
   * inflater returns the card root itself; the explicit addView then attaches it when asked. The
   * one-argument form passes a null parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static CardTeamStatF4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_team_stat_f4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTeamStatF4LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup. The first null leaves the block with id
    // still holding that view's id, so if team_stat_standing and team_stat_value are both absent,
    // only team_stat_standing is named.
    missingId: {
      id = R.id.team_stat_empty_value_container;
      LinearLayout teamStatEmptyValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamStatEmptyValueContainer == null) {
        break missingId;
      }

      id = R.id.team_stat_fill_value_container;
      LinearLayout teamStatFillValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamStatFillValueContainer == null) {
        break missingId;
      }

      id = R.id.team_stat_standing;
      FontTextView teamStatStanding = ViewBindings.findChildViewById(rootView, id);
      if (teamStatStanding == null) {
        break missingId;
      }

      id = R.id.team_stat_title;
      FontTextView teamStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamStatTitle == null) {
        break missingId;
      }

      id = R.id.team_stat_value;
      FontTextView teamStatValue = ViewBindings.findChildViewById(rootView, id);
      if (teamStatValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CardTeamStatF4LayoutBinding((LinearLayout) rootView, teamStatEmptyValueContainer,
          teamStatFillValueContainer, teamStatStanding, teamStatTitle, teamStatValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
