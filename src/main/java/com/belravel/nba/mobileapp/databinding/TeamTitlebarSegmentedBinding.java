/*
 * Wraps the team_titlebar_segmented layout, a LinearLayout root holding two FontButtons, so
 * callers reach both buttons through final fields instead of looking them up each time. Both
 * inflate overloads end in bind, which finds each required child by id. It either builds the
 * binding or throws, naming the first id it could not find.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class TeamTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left and right segment buttons, set once in the constructor and non-null for any binding that
   * bind returns.
   */
  @NonNull
  public final FontButton teamTitlebarSegmentedLeft;

  @NonNull
  public final FontButton teamTitlebarSegmentedRight;

  private TeamTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton teamTitlebarSegmentedLeft,
      @NonNull FontButton teamTitlebarSegmentedRight) {
    this.rootView = rootView;
    this.teamTitlebarSegmentedLeft = teamTitlebarSegmentedLeft;
    this.teamTitlebarSegmentedRight = teamTitlebarSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left to the step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.team_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return, so control falls to the exception below
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.team_titlebar_segmented_left;
      FontButton teamTitlebarSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (teamTitlebarSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.team_titlebar_segmented_right;
      FontButton teamTitlebarSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (teamTitlebarSegmentedRight == null) {
        break missingId;
      }

      return new TeamTitlebarSegmentedBinding((LinearLayout) rootView, teamTitlebarSegmentedLeft,
          teamTitlebarSegmentedRight);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing left
    // button yields a message ending in id/team_titlebar_segmented_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
