/*
 * Binds a player row from R.layout.roster_player_nfl. It holds the root FrameLayout and ten
 * required descendants, including an inner LinearLayout frame, two stat text views and a leader
 * text view. inflate creates the tree and delegates to bind. bind resolves each id in a fixed
 * sequence and builds the binding only when all ten are found; otherwise it throws naming the
 * first one missing. Because the fields are final and assigned once in the private constructor,
 * the only ways to obtain an instance are inflate and bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RosterPlayerNflBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView rosterPlayerCollege;

  @NonNull
  public final LinearLayout rosterPlayerFrame;

  @NonNull
  public final FontTextView rosterPlayerHeight;

  @NonNull
  public final FontTextView rosterPlayerLeaderText;

  @NonNull
  public final FontTextView rosterPlayerName;

  @NonNull
  public final FontTextView rosterPlayerNumber;

  @NonNull
  public final FontTextView rosterPlayerStat1;

  @NonNull
  public final FontTextView rosterPlayerStat2;

  @NonNull
  public final ImageView rosterPlayerThumb;

  @NonNull
  public final FontTextView rosterPlayerWeight;

  private RosterPlayerNflBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView rosterPlayerCollege, @NonNull LinearLayout rosterPlayerFrame,
      @NonNull FontTextView rosterPlayerHeight, @NonNull FontTextView rosterPlayerLeaderText,
      @NonNull FontTextView rosterPlayerName, @NonNull FontTextView rosterPlayerNumber,
      @NonNull FontTextView rosterPlayerStat1, @NonNull FontTextView rosterPlayerStat2,
      @NonNull ImageView rosterPlayerThumb, @NonNull FontTextView rosterPlayerWeight) {
    this.rootView = rootView;
    this.rosterPlayerCollege = rosterPlayerCollege;
    this.rosterPlayerFrame = rosterPlayerFrame;
    this.rosterPlayerHeight = rosterPlayerHeight;
    this.rosterPlayerLeaderText = rosterPlayerLeaderText;
    this.rosterPlayerName = rosterPlayerName;
    this.rosterPlayerNumber = rosterPlayerNumber;
    this.rosterPlayerStat1 = rosterPlayerStat1;
    this.rosterPlayerStat2 = rosterPlayerStat2;
    this.rosterPlayerThumb = rosterPlayerThumb;
    this.rosterPlayerWeight = rosterPlayerWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RosterPlayerNflBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterPlayerNflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the FrameLayout root, which
    // bind must receive. Attachment happens in the next step, and only when requested with a
    // non-null parent.
    View root = inflater.inflate(R.layout.roster_player_nfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterPlayerNflBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so that, on a break, it names the missing view. If
    // stat1 and stat2 are both absent, the message names roster_player_stat1, because its lookup
    // runs first.
    missingId: {
      id = R.id.roster_player_college;
      FontTextView rosterPlayerCollege = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerCollege == null) {
        break missingId;
      }

      id = R.id.roster_player_frame;
      // The search goes beneath rootView, so the frame LinearLayout is found like any other child.
      LinearLayout rosterPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerFrame == null) {
        break missingId;
      }

      id = R.id.roster_player_height;
      FontTextView rosterPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerHeight == null) {
        break missingId;
      }

      id = R.id.roster_player_leader_text;
      FontTextView rosterPlayerLeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerLeaderText == null) {
        break missingId;
      }

      id = R.id.roster_player_name;
      FontTextView rosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerName == null) {
        break missingId;
      }

      id = R.id.roster_player_number;
      FontTextView rosterPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerNumber == null) {
        break missingId;
      }

      id = R.id.roster_player_stat1;
      FontTextView rosterPlayerStat1 = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerStat1 == null) {
        break missingId;
      }

      id = R.id.roster_player_stat2;
      FontTextView rosterPlayerStat2 = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerStat2 == null) {
        break missingId;
      }

      id = R.id.roster_player_thumb;
      ImageView rosterPlayerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerThumb == null) {
        break missingId;
      }

      id = R.id.roster_player_weight;
      FontTextView rosterPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerWeight == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten children have been found, so a root of
      // another type fails here rather than in a lookup.
      return new RosterPlayerNflBinding((FrameLayout) rootView, rosterPlayerCollege,
          rosterPlayerFrame, rosterPlayerHeight, rosterPlayerLeaderText, rosterPlayerName,
          rosterPlayerNumber, rosterPlayerStat1, rosterPlayerStat2, rosterPlayerThumb,
          rosterPlayerWeight);
    }
    // Turns the int id into its package:type/entry resource name for the message; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
