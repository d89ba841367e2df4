/*
 * Wraps the card_view_score layout, whose CardView root contains a single child with ID
 * score_view. bind finds that child and hands it to ScoreViewBinding.bind, which supplies the
 * nested binding for the score view's own children. Only the score_view lookup itself is reported
 * through the missing-ID message.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardViewScoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScoreViewBinding scoreView;

  private CardViewScoreBinding(@NonNull CardView rootView, @NonNull ScoreViewBinding scoreView) {
    this.rootView = rootView;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.score_view;
      // Kept as a plain View because it is only handed to the nested binding, not stored directly.
      View scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }
      // The nested binding becomes the scoreView field, so callers reach the score's children
      // through scoreView rather than through fields on this class.
      ScoreViewBinding binding_scoreView = ScoreViewBinding.bind(scoreView);

      return new CardViewScoreBinding((CardView) rootView, binding_scoreView);
    }
    // Only reachable when score_view was missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
