/*
 * Binds the draft-page layout, rooted in an AnalyticsReportingSubCardView, to one ImageView and
 * five FontTextViews held in final fields. Callers inflate it through an inflate overload,
 * optionally attaching it to a parent, or bind a root they already have. bind looks up the six
 * children in a fixed order and throws a NullPointerException naming the first absent one, so a
 * returned binding always carries every view.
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

public final class CardViewDraftPageBinding implements ViewBinding {
  /**
   * Unlike the card bindings alongside it, the root here is an AnalyticsReportingSubCardView, and
   * bind casts to that type.
   */
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  @NonNull
  public final ImageView draftPlayerImage;

  @NonNull
  public final FontTextView draftPlayerName;

  @NonNull
  public final FontTextView draftPlayerPick;

  @NonNull
  public final FontTextView draftPlayerPosition;

  @NonNull
  public final FontTextView draftPlayerRound;

  @NonNull
  public final FontTextView draftPlayerUniversity;

  /**
   * The five FontTextView parameters share a type, so their order must match bind's call; a swap
   * would compile and put, for example, the draftPlayerRound view into draftPlayerPick.
   */
  private CardViewDraftPageBinding(@NonNull AnalyticsReportingSubCardView rootView,
      @NonNull ImageView draftPlayerImage, @NonNull FontTextView draftPlayerName,
      @NonNull FontTextView draftPlayerPick, @NonNull FontTextView draftPlayerPosition,
      @NonNull FontTextView draftPlayerRound, @NonNull FontTextView draftPlayerUniversity) {
    this.rootView = rootView;
    this.draftPlayerImage = draftPlayerImage;
    this.draftPlayerName = draftPlayerName;
    this.draftPlayerPick = draftPlayerPick;
    this.draftPlayerPosition = draftPlayerPosition;
    this.draftPlayerRound = draftPlayerRound;
    this.draftPlayerUniversity = draftPlayerUniversity;
  }

  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDraftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDraftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived; attaching happens through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_draft_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDraftPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups go by id anywhere under rootView regardless of nesting depth; each local's
      // declared type is checked on assignment, so a matching id on a different widget class
      // throws ClassCastException.
      id = R.id.draft_player_image;
      ImageView draftPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerImage == null) {
        break missingId;
      }

      id = R.id.draft_player_name;
      FontTextView draftPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerName == null) {
        break missingId;
      }

      id = R.id.draft_player_pick;
      FontTextView draftPlayerPick = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerPick == null) {
        break missingId;
      }

      id = R.id.draft_player_position;
      FontTextView draftPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerPosition == null) {
        break missingId;
      }

      id = R.id.draft_player_round;
      FontTextView draftPlayerRound = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRound == null) {
        break missingId;
      }

      id = R.id.draft_player_university;
      FontTextView draftPlayerUniversity = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerUniversity == null) {
        break missingId;
      }

      return new CardViewDraftPageBinding((AnalyticsReportingSubCardView) rootView, draftPlayerImage,
          draftPlayerName, draftPlayerPick, draftPlayerPosition, draftPlayerRound,
          draftPlayerUniversity);
    }
    // Example: with every view present except draft_player_round, four lookups pass, the fifth
    // fails, draft_player_university is never searched, and the message names draft_player_round's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
