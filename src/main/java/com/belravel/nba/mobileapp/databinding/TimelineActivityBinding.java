/*
 * Binds the timeline_activity layout, a LinearLayout root holding away and home team logos and
 * names plus a timelineFrame LinearLayout. bind looks up five children in order and then exposes
 * the root itself as timelineRoot, so getRoot and timelineRoot refer to the same view. Any missing
 * child stops the process with an exception naming the first id not found.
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

public final class TimelineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The away-side logo and name, paired with the home-side logo and name below; each is found by
   * its own id.
   */
  @NonNull
  public final ImageView timelineAwayLogo;

  @NonNull
  public final FontTextView timelineAwayTeamName;

  /**
   * A LinearLayout inside the root, found under timeline_frame and distinct from timelineRoot.
   */
  @NonNull
  public final LinearLayout timelineFrame;

  @NonNull
  public final ImageView timelineHomeLogo;

  @NonNull
  public final FontTextView timelineHomeTeamName;

  /**
   * The same object as rootView; it is never searched for by id.
   */
  @NonNull
  public final LinearLayout timelineRoot;

  private TimelineActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timelineAwayLogo, @NonNull FontTextView timelineAwayTeamName,
      @NonNull LinearLayout timelineFrame, @NonNull ImageView timelineHomeLogo,
      @NonNull FontTextView timelineHomeTeamName, @NonNull LinearLayout timelineRoot) {
    this.rootView = rootView;
    this.timelineAwayLogo = timelineAwayLogo;
    this.timelineAwayTeamName = timelineAwayTeamName;
    this.timelineFrame = timelineFrame;
    this.timelineHomeLogo = timelineHomeLogo;
    this.timelineHomeTeamName = timelineHomeTeamName;
    this.timelineRoot = timelineRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run away logo, away name, frame, home logo, home name; for example, with
    // both home views absent the message names timeline_home_logo.
    missingId: {
      id = R.id.timeline_away_logo;
      ImageView timelineAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (timelineAwayLogo == null) {
        break missingId;
      }

      id = R.id.timeline_away_team_name;
      FontTextView timelineAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (timelineAwayTeamName == null) {
        break missingId;
      }

      id = R.id.timeline_frame;
      LinearLayout timelineFrame = ViewBindings.findChildViewById(rootView, id);
      if (timelineFrame == null) {
        break missingId;
      }

      id = R.id.timeline_home_logo;
      ImageView timelineHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (timelineHomeLogo == null) {
        break missingId;
      }

      id = R.id.timeline_home_team_name;
      FontTextView timelineHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (timelineHomeTeamName == null) {
        break missingId;
      }

      // The root is not looked up by id because the search covers only its descendants, so it is
      // cast directly; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout timelineRoot = (LinearLayout) rootView;

      return new TimelineActivityBinding((LinearLayout) rootView, timelineAwayLogo,
          timelineAwayTeamName, timelineFrame, timelineHomeLogo, timelineHomeTeamName,
          timelineRoot);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
