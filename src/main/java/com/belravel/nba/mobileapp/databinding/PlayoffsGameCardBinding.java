/*
 * Binds the playoffs_game_card layout, whose root is an AnalyticsReportingSubCardView holding a
 * date, a game number, a time and TV text, plus a logo, a score and a team text for a left side
 * and a right side. The inflate overloads inflate the layout detached, attach it to parent only on
 * request, and pass the root to bind. bind looks up the ten children by id in a fixed order,
 * leaves on the first miss to throw with that id's resource name, and otherwise hands all ten to
 * the private constructor. getRoot returns the card view typed as its own class, so callers reach
 * its methods without a cast.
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

public final class PlayoffsGameCardBinding implements ViewBinding {
  /**
   * Kept as the card's own type, so getRoot exposes that class's methods; bind sets it by casting
   * the inflated root.
   */
  @NonNull
  private final AnalyticsReportingSubCardView rootView;

  @NonNull
  public final FontTextView playoffsGameDate;

  /**
   * Left and right views come in matching sets of logo, score and team, and each side's three ids
   * share the playoffs_game_left or playoffs_game_right prefix.
   */
  @NonNull
  public final ImageView playoffsGameLeftLogo;

  @NonNull
  public final FontTextView playoffsGameLeftScore;

  @NonNull
  public final FontTextView playoffsGameLeftTeam;

  @NonNull
  public final FontTextView playoffsGameNumber;

  @NonNull
  public final ImageView playoffsGameRightLogo;

  @NonNull
  public final FontTextView playoffsGameRightScore;

  @NonNull
  public final FontTextView playoffsGameRightTeam;

  @NonNull
  public final FontTextView playoffsGameTime;

  @NonNull
  public final FontTextView playoffsGameTvText;

  private PlayoffsGameCardBinding(@NonNull AnalyticsReportingSubCardView rootView,
      @NonNull FontTextView playoffsGameDate, @NonNull ImageView playoffsGameLeftLogo,
      @NonNull FontTextView playoffsGameLeftScore, @NonNull FontTextView playoffsGameLeftTeam,
      @NonNull FontTextView playoffsGameNumber, @NonNull ImageView playoffsGameRightLogo,
      @NonNull FontTextView playoffsGameRightScore, @NonNull FontTextView playoffsGameRightTeam,
      @NonNull FontTextView playoffsGameTime, @NonNull FontTextView playoffsGameTvText) {
    this.rootView = rootView;
    this.playoffsGameDate = playoffsGameDate;
    this.playoffsGameLeftLogo = playoffsGameLeftLogo;
    this.playoffsGameLeftScore = playoffsGameLeftScore;
    this.playoffsGameLeftTeam = playoffsGameLeftTeam;
    this.playoffsGameNumber = playoffsGameNumber;
    this.playoffsGameRightLogo = playoffsGameRightLogo;
    this.playoffsGameRightScore = playoffsGameRightScore;
    this.playoffsGameRightTeam = playoffsGameRightTeam;
    this.playoffsGameTime = playoffsGameTime;
    this.playoffsGameTvText = playoffsGameTvText;
  }

  @Override
  @NonNull
  public AnalyticsReportingSubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffsGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayoffsGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the card root rather than parent, which bind needs; any
    // attaching happens below.
    View root = inflater.inflate(R.layout.playoffs_game_card, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayoffsGameCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run date, left logo, left score, left team, number, right logo, right score, right
    // team, time, TV text; if only the right score and the time are missing, the error names
    // playoffs_game_right_score because that check comes first.
    missingId: {
      id = R.id.playoffs_game_date;
      FontTextView playoffsGameDate = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameDate == null) {
        break missingId;
      }

      id = R.id.playoffs_game_left_logo;
      ImageView playoffsGameLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameLeftLogo == null) {
        break missingId;
      }

      id = R.id.playoffs_game_left_score;
      FontTextView playoffsGameLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameLeftScore == null) {
        break missingId;
      }

      id = R.id.playoffs_game_left_team;
      FontTextView playoffsGameLeftTeam = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameLeftTeam == null) {
        break missingId;
      }

      id = R.id.playoffs_game_number;
      FontTextView playoffsGameNumber = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameNumber == null) {
        break missingId;
      }

      id = R.id.playoffs_game_right_logo;
      ImageView playoffsGameRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameRightLogo == null) {
        break missingId;
      }

      id = R.id.playoffs_game_right_score;
      FontTextView playoffsGameRightScore = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameRightScore == null) {
        break missingId;
      }

      id = R.id.playoffs_game_right_team;
      FontTextView playoffsGameRightTeam = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameRightTeam == null) {
        break missingId;
      }

      id = R.id.playoffs_game_time;
      FontTextView playoffsGameTime = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameTime == null) {
        break missingId;
      }

      id = R.id.playoffs_game_tv_text;
      FontTextView playoffsGameTvText = ViewBindings.findChildViewById(rootView, id);
      if (playoffsGameTvText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not an
      // AnalyticsReportingSubCardView, even though all ten children were found.
      return new PlayoffsGameCardBinding((AnalyticsReportingSubCardView) rootView, playoffsGameDate,
          playoffsGameLeftLogo, playoffsGameLeftScore, playoffsGameLeftTeam, playoffsGameNumber,
          playoffsGameRightLogo, playoffsGameRightScore, playoffsGameRightTeam, playoffsGameTime,
          playoffsGameTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
