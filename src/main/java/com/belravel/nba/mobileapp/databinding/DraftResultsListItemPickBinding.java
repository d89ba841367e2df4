/*
 * Binds the draft_results_list_item_pick layout: a FrameLayout root with round and overall pick
 * text views, a second text line, a team label, a logo image inside its own frame, and an included
 * rating block wrapped through DraftPickRatingBinding. Callers either inflate a fresh tree or bind
 * an existing view, and both paths end in bind. bind checks the seven children in declaration
 * order and fails with a NullPointerException naming the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DraftResultsListItemPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView draftPickInRound;

  @NonNull
  public final FontTextView draftPickListItemLine2;

  @NonNull
  public final ImageView draftPickListItemLogo;

  @NonNull
  public final FrameLayout draftPickListItemLogoFrame;

  @NonNull
  public final FontTextView draftPickListItemTeam;

  @NonNull
  public final FontTextView draftPickOverall;

  /**
   * A nested binding for the included rating view rather than a plain view; callers reach its
   * children through this object.
   */
  @NonNull
  public final DraftPickRatingBinding draftPickRatingAverage;

  private DraftResultsListItemPickBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView draftPickInRound, @NonNull FontTextView draftPickListItemLine2,
      @NonNull ImageView draftPickListItemLogo, @NonNull FrameLayout draftPickListItemLogoFrame,
      @NonNull FontTextView draftPickListItemTeam, @NonNull FontTextView draftPickOverall,
      @NonNull DraftPickRatingBinding draftPickRatingAverage) {
    this.rootView = rootView;
    this.draftPickInRound = draftPickInRound;
    this.draftPickListItemLine2 = draftPickListItemLine2;
    this.draftPickListItemLogo = draftPickListItemLogo;
    this.draftPickListItemLogoFrame = draftPickListItemLogoFrame;
    this.draftPickListItemTeam = draftPickListItemTeam;
    this.draftPickOverall = draftPickOverall;
    this.draftPickRatingAverage = draftPickRatingAverage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftResultsListItemPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving layout params unset until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftResultsListItemPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here. The explicit addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.draft_results_list_item_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftResultsListItemPickBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.draft_pick_in_round;
      FontTextView draftPickInRound = ViewBindings.findChildViewById(rootView, id);
      if (draftPickInRound == null) {
        break missingId;
      }

      id = R.id.draft_pick_list_item_line2;
      FontTextView draftPickListItemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (draftPickListItemLine2 == null) {
        break missingId;
      }

      id = R.id.draft_pick_list_item_logo;
      ImageView draftPickListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (draftPickListItemLogo == null) {
        break missingId;
      }

      id = R.id.draft_pick_list_item_logo_frame;
      FrameLayout draftPickListItemLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (draftPickListItemLogoFrame == null) {
        break missingId;
      }

      id = R.id.draft_pick_list_item_team;
      FontTextView draftPickListItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (draftPickListItemTeam == null) {
        break missingId;
      }

      id = R.id.draft_pick_overall;
      FontTextView draftPickOverall = ViewBindings.findChildViewById(rootView, id);
      if (draftPickOverall == null) {
        break missingId;
      }

      id = R.id.draft_pick_rating_average;
      // Looked up as a plain View because it is the root of an included layout, which
      // DraftPickRatingBinding.bind then wraps.
      View draftPickRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (draftPickRatingAverage == null) {
        break missingId;
      }
      // Runs only after all seven lookups succeed. An exception thrown by the nested bind is not
      // caught here and passes to the caller.
      DraftPickRatingBinding binding_draftPickRatingAverage = DraftPickRatingBinding.bind(draftPickRatingAverage);

      return new DraftResultsListItemPickBinding((FrameLayout) rootView, draftPickInRound,
          draftPickListItemLine2, draftPickListItemLogo, draftPickListItemLogoFrame,
          draftPickListItemTeam, draftPickOverall, binding_draftPickRatingAverage);
    }
    // id is the last value assigned before the break; for example, draft_pick_list_item_logo_frame
    // if the logo was found but its frame was not. getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
