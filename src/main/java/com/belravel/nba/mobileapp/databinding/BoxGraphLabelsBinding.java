/*
 * Binds the box_graph_labels layout, a RelativeLayout holding two FontTextViews, to typed fields.
 * inflate builds the tree and passes it to bind. bind resolves box_score_graph_away_team and then
 * box_score_graph_home_team by id. It either returns both or throws, naming the first id not
 * found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxGraphLabelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView boxScoreGraphAwayTeam;

  @NonNull
  public final FontTextView boxScoreGraphHomeTeam;

  private BoxGraphLabelsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView boxScoreGraphAwayTeam, @NonNull FontTextView boxScoreGraphHomeTeam) {
    this.rootView = rootView;
    this.boxScoreGraphAwayTeam = boxScoreGraphAwayTeam;
    this.boxScoreGraphHomeTeam = boxScoreGraphHomeTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxGraphLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxGraphLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The addView below attaches the view and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.box_graph_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxGraphLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Away is looked up before home, so if both are absent the exception names
      // box_score_graph_away_team.
      id = R.id.box_score_graph_away_team;
      FontTextView boxScoreGraphAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreGraphAwayTeam == null) {
        break missingId;
      }

      id = R.id.box_score_graph_home_team;
      FontTextView boxScoreGraphHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreGraphHomeTeam == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws a
      // ClassCastException here.
      return new BoxGraphLabelsBinding((RelativeLayout) rootView, boxScoreGraphAwayTeam,
          boxScoreGraphHomeTeam);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
