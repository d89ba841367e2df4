/*
 * Wraps the inflated soccer_play layout, a RelativeLayout with home and away icons, titles and
 * subtitles and a time label, and exposes each child as a final field so callers skip their own
 * lookups. Both inflate overloads end in bind, which builds an instance only when all seven
 * children are found under the root, and otherwise throws naming the first id that failed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SoccerPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView soccerPlayAwayIcon;

  @NonNull
  public final FontTextView soccerPlayAwaySubtitle;

  @NonNull
  public final FontTextView soccerPlayAwayTitle;

  @NonNull
  public final ImageView soccerPlayHomeIcon;

  @NonNull
  public final FontTextView soccerPlayHomeSubtitle;

  @NonNull
  public final FontTextView soccerPlayHomeTitle;

  @NonNull
  public final FontTextView soccerPlayTime;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private SoccerPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView soccerPlayAwayIcon, @NonNull FontTextView soccerPlayAwaySubtitle,
      @NonNull FontTextView soccerPlayAwayTitle, @NonNull ImageView soccerPlayHomeIcon,
      @NonNull FontTextView soccerPlayHomeSubtitle, @NonNull FontTextView soccerPlayHomeTitle,
      @NonNull FontTextView soccerPlayTime) {
    this.rootView = rootView;
    this.soccerPlayAwayIcon = soccerPlayAwayIcon;
    this.soccerPlayAwaySubtitle = soccerPlayAwaySubtitle;
    this.soccerPlayAwayTitle = soccerPlayAwayTitle;
    this.soccerPlayHomeIcon = soccerPlayHomeIcon;
    this.soccerPlayHomeSubtitle = soccerPlayHomeSubtitle;
    this.soccerPlayHomeTitle = soccerPlayHomeTitle;
    this.soccerPlayTime = soccerPlayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
   * must attach and size the returned root.
   */
  @NonNull
  public static SoccerPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoccerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent is passed only so the inflater can
    // build matching layout params, and the add is done just below so bind still gets the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.soccer_play, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoccerPlayBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so a break out of the labeled block leaves it
    // naming the missing view; if the home icon is absent, id is R.id.soccer_play_home_icon and
    // the three later lookups never run.
    int id;
    missingId: {
      id = R.id.soccer_play_away_icon;
      // The lookup is generic, so a view with this id but another class fails with
      // ClassCastException, not the missing-view error.
      ImageView soccerPlayAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayAwayIcon == null) {
        break missingId;
      }

      id = R.id.soccer_play_away_subtitle;
      FontTextView soccerPlayAwaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayAwaySubtitle == null) {
        break missingId;
      }

      id = R.id.soccer_play_away_title;
      FontTextView soccerPlayAwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayAwayTitle == null) {
        break missingId;
      }

      id = R.id.soccer_play_home_icon;
      ImageView soccerPlayHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayHomeIcon == null) {
        break missingId;
      }

      id = R.id.soccer_play_home_subtitle;
      FontTextView soccerPlayHomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayHomeSubtitle == null) {
        break missingId;
      }

      id = R.id.soccer_play_home_title;
      FontTextView soccerPlayHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayHomeTitle == null) {
        break missingId;
      }

      id = R.id.soccer_play_time;
      FontTextView soccerPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SoccerPlayBinding((RelativeLayout) rootView, soccerPlayAwayIcon,
          soccerPlayAwaySubtitle, soccerPlayAwayTitle, soccerPlayHomeIcon, soccerPlayHomeSubtitle,
          soccerPlayHomeTitle, soccerPlayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
