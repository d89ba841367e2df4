/*
 * Holds typed references into the headline_score_view_r layout: the arrow image scoreViewArrowR
 * plus the description and teams texts. inflate creates the tree and delegates to bind. bind
 * checks that all three children exist under the root before constructing, so a returned binding
 * never holds a null field.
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

public final class HeadlineScoreViewRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreViewArrowR;

  @NonNull
  public final FontTextView scoreViewDescription;

  @NonNull
  public final FontTextView scoreViewTeams;

  private HeadlineScoreViewRBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scoreViewArrowR, @NonNull FontTextView scoreViewDescription,
      @NonNull FontTextView scoreViewTeams) {
    this.rootView = rootView;
    this.scoreViewArrowR = scoreViewArrowR;
    this.scoreViewDescription = scoreViewDescription;
    this.scoreViewTeams = scoreViewTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineScoreViewRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineScoreViewRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from the parent, while the
    // false flag keeps the returned view the layout root. Attaching happens next and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.headline_score_view_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineScoreViewRBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first child view that was not found.
    int id;
    missingId: {
      // Lookups run arrow, description, teams. If both the arrow and the teams view were missing,
      // the message would name score_view_arrow_r, since the first miss breaks out.
      id = R.id.score_view_arrow_r;
      ImageView scoreViewArrowR = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewArrowR == null) {
        break missingId;
      }

      id = R.id.score_view_description;
      FontTextView scoreViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewDescription == null) {
        break missingId;
      }

      id = R.id.score_view_teams;
      FontTextView scoreViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewTeams == null) {
        break missingId;
      }

      // The root itself is never looked up; this cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new HeadlineScoreViewRBinding((LinearLayout) rootView, scoreViewArrowR,
          scoreViewDescription, scoreViewTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
