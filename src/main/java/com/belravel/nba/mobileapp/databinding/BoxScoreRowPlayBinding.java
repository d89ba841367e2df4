/*
 * Binds the box_score_row_play layout, a LinearLayout row with four FontTextViews for a play's
 * score, team, text and time. The inflate methods create the row, optionally adding it to a
 * parent, and then call bind. bind looks up the four labels in that order, stops at the first one
 * missing and names it in a NullPointerException, so a returned binding always has all four set.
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

public final class BoxScoreRowPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView boxScoreRowPlayScore;

  @NonNull
  public final FontTextView boxScoreRowPlayTeam;

  @NonNull
  public final FontTextView boxScoreRowPlayText;

  @NonNull
  public final FontTextView boxScoreRowPlayTime;

  private BoxScoreRowPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxScoreRowPlayScore, @NonNull FontTextView boxScoreRowPlayTeam,
      @NonNull FontTextView boxScoreRowPlayText, @NonNull FontTextView boxScoreRowPlayTime) {
    this.rootView = rootView;
    this.boxScoreRowPlayScore = boxScoreRowPlayScore;
    this.boxScoreRowPlayTeam = boxScoreRowPlayTeam;
    this.boxScoreRowPlayText = boxScoreRowPlayText;
    this.boxScoreRowPlayTime = boxScoreRowPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxScoreRowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreRowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the row can take the parent's layout params;
    // attachToParent true requires a non-null parent, otherwise addView fails.
    View root = inflater.inflate(R.layout.box_score_row_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxScoreRowPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id still holds the id just tried, so the error
    // path can name it.
    missingId: {
      id = R.id.box_score_row_play_score;
      // Returns null when no view below the row has this id; a view of another class under the id
      // fails with a ClassCastException.
      FontTextView boxScoreRowPlayScore = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayScore == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_team;
      FontTextView boxScoreRowPlayTeam = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayTeam == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_text;
      FontTextView boxScoreRowPlayText = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayText == null) {
        break missingId;
      }

      id = R.id.box_score_row_play_time;
      FontTextView boxScoreRowPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowPlayTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the row root to be a
      // LinearLayout.
      return new BoxScoreRowPlayBinding((LinearLayout) rootView, boxScoreRowPlayScore,
          boxScoreRowPlayTeam, boxScoreRowPlayText, boxScoreRowPlayTime);
    }
    // Turns the id of the first missing label into its resource name, for example one ending in
    // id/box_score_row_play_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
