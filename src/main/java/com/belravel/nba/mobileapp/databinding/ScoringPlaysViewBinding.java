/*
 * Wraps an inflated scoring_plays_view layout whose root is a CardView, exposing two LinearLayout
 * descendants and the card itself. bind looks up the two frames, reuses the root for the card
 * field, and throws naming the first frame ID it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ScoringPlaysViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout penaltyPlaysFrame;

  @NonNull
  public final CardView scoringPlaysCard;

  @NonNull
  public final LinearLayout scoringPlaysFrame;

  /**
   * bind passes the same object as rootView and scoringPlaysCard, so getRoot and the card field
   * refer to one view.
   */
  private ScoringPlaysViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout penaltyPlaysFrame, @NonNull CardView scoringPlaysCard,
      @NonNull LinearLayout scoringPlaysFrame) {
    this.rootView = rootView;
    this.penaltyPlaysFrame = penaltyPlaysFrame;
    this.scoringPlaysCard = scoringPlaysCard;
    this.scoringPlaysFrame = scoringPlaysFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoringPlaysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoringPlaysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the returned view is the card root
    // that bind needs.
    View root = inflater.inflate(R.layout.scoring_plays_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoringPlaysViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the missing frame.
    missingId: {
      id = R.id.penalty_plays_frame;
      LinearLayout penaltyPlaysFrame = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPlaysFrame == null) {
        break missingId;
      }

      // This field is not looked up: the root itself is used, so it can never be missing. The cast
      // runs before the scoring_plays_frame lookup, so a root that is not a CardView throws
      // ClassCastException even when that frame is absent.
      CardView scoringPlaysCard = (CardView) rootView;

      id = R.id.scoring_plays_frame;
      LinearLayout scoringPlaysFrame = ViewBindings.findChildViewById(rootView, id);
      if (scoringPlaysFrame == null) {
        break missingId;
      }

      return new ScoringPlaysViewBinding((CardView) rootView, penaltyPlaysFrame, scoringPlaysCard,
          scoringPlaysFrame);
    }
    // Converts the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
