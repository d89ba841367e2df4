/*
 * Binds the dleague_player_list_item layout: a LinearLayout root with one required FontTextView
 * for the player name. inflate creates the view tree and passes it to bind. bind looks up that
 * text view by id and throws with its resource name if it is absent.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DleaguePlayerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.player_name under the root; it is never null once the binding exists.
   */
  @NonNull
  public final FontTextView playerName;

  private DleaguePlayerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView playerName) {
    this.rootView = rootView;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DleaguePlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DleaguePlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the item root is returned; attaching with addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dleague_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DleaguePlayerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the error path can only report R.id.player_name.
    missingId: {
      id = R.id.player_name;
      FontTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DleaguePlayerListItemBinding((LinearLayout) rootView, playerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
