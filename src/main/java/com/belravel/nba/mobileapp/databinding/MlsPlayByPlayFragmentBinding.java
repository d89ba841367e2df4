/*
 * Wraps the play-by-play layout's LinearLayout root and keeps direct references to its two team
 * logos, two team name labels, the plays RecyclerView and the unavailable-message label, so
 * callers do not repeat view lookups. Both inflate overloads lead into bind. bind looks up every
 * child by id and builds an instance only once all six are found. The first id it cannot find
 * stops binding with a NullPointerException naming that resource, so a returned instance never
 * holds a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class MlsPlayByPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playByPlayAwayLogo;

  @NonNull
  public final FontTextView playByPlayAwayTeam;

  @NonNull
  public final ImageView playByPlayHomeLogo;

  @NonNull
  public final FontTextView playByPlayHomeTeam;

  @NonNull
  public final RecyclerView playByPlayPlaysList;

  @NonNull
  public final FontTextView playByPlayUnavailable;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private MlsPlayByPlayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playByPlayAwayLogo, @NonNull FontTextView playByPlayAwayTeam,
      @NonNull ImageView playByPlayHomeLogo, @NonNull FontTextView playByPlayHomeTeam,
      @NonNull RecyclerView playByPlayPlaysList, @NonNull FontTextView playByPlayUnavailable) {
    this.rootView = rootView;
    this.playByPlayAwayLogo = playByPlayAwayLogo;
    this.playByPlayAwayTeam = playByPlayAwayTeam;
    this.playByPlayHomeLogo = playByPlayHomeLogo;
    this.playByPlayHomeTeam = playByPlayHomeTeam;
    this.playByPlayPlaysList = playByPlayPlaysList;
    this.playByPlayUnavailable = playByPlayUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlsPlayByPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlsPlayByPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the add happens below, so attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.mls_play_by_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlsPlayByPlayFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order and stop at the first miss. For example, if both the home logo and
    // the plays list were absent, id still holds play_by_play_home_logo when the block breaks, so
    // only that name is reported and the list is never looked up.
    missingId: {
      id = R.id.play_by_play_away_logo;
      ImageView playByPlayAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayAwayLogo == null) {
        break missingId;
      }

      id = R.id.play_by_play_away_team;
      FontTextView playByPlayAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayAwayTeam == null) {
        break missingId;
      }

      id = R.id.play_by_play_home_logo;
      ImageView playByPlayHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayHomeLogo == null) {
        break missingId;
      }

      id = R.id.play_by_play_home_team;
      FontTextView playByPlayHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayHomeTeam == null) {
        break missingId;
      }

      id = R.id.play_by_play_plays_list;
      RecyclerView playByPlayPlaysList = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayPlaysList == null) {
        break missingId;
      }

      id = R.id.play_by_play_unavailable;
      FontTextView playByPlayUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayUnavailable == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout, and any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new MlsPlayByPlayFragmentBinding((LinearLayout) rootView, playByPlayAwayLogo,
          playByPlayAwayTeam, playByPlayHomeLogo, playByPlayHomeTeam, playByPlayPlaysList,
          playByPlayUnavailable);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
