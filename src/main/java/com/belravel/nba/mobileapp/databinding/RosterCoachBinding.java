/*
 * Holds typed references to the name and title FontTextViews and the thumbnail ImageView of the
 * roster_coach layout, whose root is a FrameLayout. The inflate overloads build the tree and call
 * bind, which looks up roster_coach_name, roster_coach_thumb and roster_coach_title in turn and
 * throws at the first missing one. Only after all three are found does the private constructor
 * store them, so no field of a returned binding is null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RosterCoachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView rosterCoachName;

  @NonNull
  public final ImageView rosterCoachThumb;

  @NonNull
  public final FontTextView rosterCoachTitle;

  private RosterCoachBinding(@NonNull FrameLayout rootView, @NonNull FontTextView rosterCoachName,
      @NonNull ImageView rosterCoachThumb, @NonNull FontTextView rosterCoachTitle) {
    this.rootView = rootView;
    this.rosterCoachName = rosterCoachName;
    this.rosterCoachThumb = rosterCoachThumb;
    this.rosterCoachTitle = rosterCoachTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed from View to FrameLayout, so callers can use FrameLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static RosterCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only supplies layout params and is not attached by the inflater.
    View root = inflater.inflate(R.layout.roster_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterCoachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roster_coach_name;
      FontTextView rosterCoachName = ViewBindings.findChildViewById(rootView, id);
      if (rosterCoachName == null) {
        break missingId;
      }

      id = R.id.roster_coach_thumb;
      ImageView rosterCoachThumb = ViewBindings.findChildViewById(rootView, id);
      if (rosterCoachThumb == null) {
        break missingId;
      }

      // If roster_coach_title is missing, the two views found earlier are discarded, since the
      // binding is never constructed.
      id = R.id.roster_coach_title;
      FontTextView rosterCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (rosterCoachTitle == null) {
        break missingId;
      }

      return new RosterCoachBinding((FrameLayout) rootView, rosterCoachName, rosterCoachThumb,
          rosterCoachTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
