/*
 * Wraps the view tree of layout headline_score_view_l in an object with typed references to its
 * three required child views. Both inflate overloads build the tree and hand it to bind, which can
 * also be called directly on an existing root. bind looks up each child by id and calls the
 * private constructor only when all are present; otherwise it throws before any binding exists.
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

public final class HeadlineScoreViewLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreViewArrowL;

  @NonNull
  public final FontTextView scoreViewDescription;

  @NonNull
  public final FontTextView scoreViewTeams;

  private HeadlineScoreViewLBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scoreViewArrowL, @NonNull FontTextView scoreViewDescription,
      @NonNull FontTextView scoreViewTeams) {
    this.rootView = rootView;
    this.scoreViewArrowL = scoreViewArrowL;
    this.scoreViewDescription = scoreViewDescription;
    this.scoreViewTeams = scoreViewTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineScoreViewLBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineScoreViewLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so inflate returns the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.headline_score_view_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineScoreViewLBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.score_view_arrow_l;
      ImageView scoreViewArrowL = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewArrowL == null) {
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

      return new HeadlineScoreViewLBinding((LinearLayout) rootView, scoreViewArrowL,
          scoreViewDescription, scoreViewTeams);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
