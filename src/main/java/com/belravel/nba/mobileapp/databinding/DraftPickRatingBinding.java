/*
 * Binds the draft_pick_rating layout, a LinearLayout root holding a votes text view and five star
 * images numbered one to five. inflate builds the view tree and hands its root to bind. bind
 * checks each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root is exposed twice, privately through getRoot and publicly as
 * draftPickRatingAverage, and both refer to the same object.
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
import com.belravel.nba.mobileapp.R;

public final class DraftPickRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout draftPickRatingAverage;

  @NonNull
  public final FontTextView draftPickRatingVotes;

  @NonNull
  public final ImageView draftPlayerRowStarAvg1;

  @NonNull
  public final ImageView draftPlayerRowStarAvg2;

  @NonNull
  public final ImageView draftPlayerRowStarAvg3;

  @NonNull
  public final ImageView draftPlayerRowStarAvg4;

  @NonNull
  public final ImageView draftPlayerRowStarAvg5;

  private DraftPickRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftPickRatingAverage, @NonNull FontTextView draftPickRatingVotes,
      @NonNull ImageView draftPlayerRowStarAvg1, @NonNull ImageView draftPlayerRowStarAvg2,
      @NonNull ImageView draftPlayerRowStarAvg3, @NonNull ImageView draftPlayerRowStarAvg4,
      @NonNull ImageView draftPlayerRowStarAvg5) {
    this.rootView = rootView;
    this.draftPickRatingAverage = draftPickRatingAverage;
    this.draftPickRatingVotes = draftPickRatingVotes;
    this.draftPlayerRowStarAvg1 = draftPlayerRowStarAvg1;
    this.draftPlayerRowStarAvg2 = draftPlayerRowStarAvg2;
    this.draftPlayerRowStarAvg3 = draftPlayerRowStarAvg3;
    this.draftPlayerRowStarAvg4 = draftPlayerRowStarAvg4;
    this.draftPlayerRowStarAvg5 = draftPlayerRowStarAvg5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers that will attach the returned root to a container themselves.
   */
  @NonNull
  public static DraftPickRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftPickRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching inside the inflater makes it return the layout root rather than the parent,
    // so bind always receives the LinearLayout it casts. Attachment then follows attachToParent,
    // which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.draft_pick_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftPickRatingBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is used directly for this field because the child lookup searches only the root's
      // descendants and would not match the root's own id. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout draftPickRatingAverage = (LinearLayout) rootView;

      // Each star lookup below uses the same pattern of storing the id and then checking. If stars
      // 1 and 2 are present but star 3 is missing, the block exits with id holding
      // draft_player_row_star_avg_3.
      id = R.id.draft_pick_rating_votes;
      FontTextView draftPickRatingVotes = ViewBindings.findChildViewById(rootView, id);
      if (draftPickRatingVotes == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_avg_1;
      ImageView draftPlayerRowStarAvg1 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarAvg1 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_avg_2;
      ImageView draftPlayerRowStarAvg2 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarAvg2 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_avg_3;
      ImageView draftPlayerRowStarAvg3 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarAvg3 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_avg_4;
      ImageView draftPlayerRowStarAvg4 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarAvg4 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_avg_5;
      ImageView draftPlayerRowStarAvg5 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarAvg5 == null) {
        break missingId;
      }

      // All six lookups succeeded; rootView is passed both as the root and as
      // draftPickRatingAverage.
      return new DraftPickRatingBinding((LinearLayout) rootView, draftPickRatingAverage,
          draftPickRatingVotes, draftPlayerRowStarAvg1, draftPlayerRowStarAvg2,
          draftPlayerRowStarAvg3, draftPlayerRowStarAvg4, draftPlayerRowStarAvg5);
    }
    // Only reached through a break, so id always holds one of the child ids assigned above and is
    // never left unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
