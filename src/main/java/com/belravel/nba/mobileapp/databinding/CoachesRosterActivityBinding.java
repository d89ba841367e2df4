/*
 * Gives typed access to the coaches roster layout R.layout.coaches_roster_activity: a ScrollView
 * root, a LinearLayout frame and an included segmented button group with its own binding. The
 * inflate overloads build the tree and pass it to bind, which finds the frame, then finds the
 * button group as a plain View and binds it with RosterSegmentedLCRBinding.bind. A missing frame
 * or group throws a NullPointerException naming its id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CoachesRosterActivityBinding implements ViewBinding {
  /**
   * Same object as root; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled by casting the top view, not by id lookup, so it always equals rootView.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout rosterFrame;

  /**
   * Binding of an included layout, not a view; its own fields reach the buttons inside.
   */
  @NonNull
  public final RosterSegmentedLCRBinding rosterSegButtons;

  private CoachesRosterActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull LinearLayout rosterFrame, @NonNull RosterSegmentedLCRBinding rosterSegButtons) {
    this.rootView = rootView;
    this.root = root;
    this.rosterFrame = rosterFrame;
    this.rosterSegButtons = rosterSegButtons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachesRosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachesRosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.coaches_roster_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachesRosterActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The top view must be a ScrollView or this cast throws ClassCastException before any
      // lookup.
      ScrollView root = (ScrollView) rootView;

      id = R.id.roster_frame;
      LinearLayout rosterFrame = ViewBindings.findChildViewById(rootView, id);
      if (rosterFrame == null) {
        break missingId;
      }

      id = R.id.roster_seg_buttons;
      // Kept as a plain View because it is handed whole to the nested binding rather than used
      // directly.
      View rosterSegButtons = ViewBindings.findChildViewById(rootView, id);
      if (rosterSegButtons == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged; the missing-id path
      // here only covers the two lookups above.
      RosterSegmentedLCRBinding binding_rosterSegButtons = RosterSegmentedLCRBinding.bind(rosterSegButtons);

      return new CoachesRosterActivityBinding((ScrollView) rootView, root, rosterFrame,
          binding_rosterSegButtons);
    }
    // id names whichever of roster_frame or roster_seg_buttons was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
