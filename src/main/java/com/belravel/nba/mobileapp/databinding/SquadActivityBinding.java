/*
 * Wraps the squad_activity layout: a ScrollView root holding a roster_frame LinearLayout and an
 * included segmented-button layout. bind finds both under the root and hands the included view to
 * RosterSegmentedLCRBinding.bind, so the nested binding is exposed as a field rather than a raw
 * view.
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

public final class SquadActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same ScrollView as rootView; bind assigns both from the one cast root.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout rosterFrame;

  @NonNull
  public final RosterSegmentedLCRBinding rosterSegButtons;

  private SquadActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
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
  public static SquadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first set, so a non-ScrollView root fails here with
      // ClassCastException rather than the missing-view error.
      ScrollView root = (ScrollView) rootView;

      id = R.id.roster_frame;
      LinearLayout rosterFrame = ViewBindings.findChildViewById(rootView, id);
      if (rosterFrame == null) {
        break missingId;
      }

      id = R.id.roster_seg_buttons;
      // Found as a plain View because its children are resolved by the nested binding on the next
      // lines, which receives this view as its own root.
      View rosterSegButtons = ViewBindings.findChildViewById(rootView, id);
      if (rosterSegButtons == null) {
        break missingId;
      }
      RosterSegmentedLCRBinding binding_rosterSegButtons = RosterSegmentedLCRBinding.bind(rosterSegButtons);

      return new SquadActivityBinding((ScrollView) rootView, root, rosterFrame,
          binding_rosterSegButtons);
    }
    // Reached only by a break, so id is roster_frame or roster_seg_buttons, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
