/*
 * Binds a player row from R.layout.roster_player_nhl, holding the root LinearLayout and eight
 * required children: seven FontTextViews and one ImageView. inflate builds the tree and passes it
 * to bind. bind looks up each id in alphabetical order and constructs the binding only when all
 * eight are present. A returned binding therefore has no null fields, while a missing view makes
 * bind throw a NullPointerException naming the first absent id.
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

public final class RosterPlayerNhlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private RosterPlayerNhlBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView rosterPlayerHeight, @NonNull FontTextView rosterPlayerLeaderText,
      @NonNull FontTextView rosterPlayerName, @NonNull FontTextView rosterPlayerNumber,
      @NonNull FontTextView rosterPlayerStat1, @NonNull FontTextView rosterPlayerStat2,
      @NonNull ImageView rosterPlayerThumb, @NonNull FontTextView rosterPlayerWeight) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RosterPlayerNhlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterPlayerNhlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the row root, not the parent, is returned and bound.
    // Attaching is done by addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.roster_player_nhl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterPlayerNhlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits early on the first null lookup, carrying that lookup's id. For example, if
    // only roster_player_thumb is missing, the six earlier lookups succeed, the seventh breaks,
    // and id names the thumb.
    missingId: {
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

      // The root is cast to LinearLayout only here, after every child has been found.
      return new RosterPlayerNhlBinding((LinearLayout) rootView, rosterPlayerHeight,
          rosterPlayerLeaderText, rosterPlayerName, rosterPlayerNumber, rosterPlayerStat1,
          rosterPlayerStat2, rosterPlayerThumb, rosterPlayerWeight);
    }
    // Runs only after a break; getResourceName gives the full resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
