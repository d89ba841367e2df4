/*
 * Binds the box_players_fragment layout: a ScrollView holding away and home stats frames, a
 * no-stats label and an included segmented-button row. The included row is bound by passing its
 * view to BoxPlayersSegmentedLRBinding.bind, so its two buttons are reached through
 * boxPlayersSegButtons rather than as fields here. Both inflate methods end in bind, which looks
 * the children up in order and throws a NullPointerException naming the first missing id.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxPlayersFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout awayStatsFrame;

  @NonNull
  public final FontTextView boxPlayersNoStats;

  /**
   * Nested binding for the included row; its root is the view found under box_players_seg_buttons.
   */
  @NonNull
  public final BoxPlayersSegmentedLRBinding boxPlayersSegButtons;

  @NonNull
  public final LinearLayout homeStatsFrame;

  private BoxPlayersFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout awayStatsFrame, @NonNull FontTextView boxPlayersNoStats,
      @NonNull BoxPlayersSegmentedLRBinding boxPlayersSegButtons,
      @NonNull LinearLayout homeStatsFrame) {
    this.rootView = rootView;
    this.awayStatsFrame = awayStatsFrame;
    this.boxPlayersNoStats = boxPlayersNoStats;
    this.boxPlayersSegButtons = boxPlayersSegButtons;
    this.homeStatsFrame = homeStatsFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxPlayersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxPlayersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root can take the parent's layout params;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.box_players_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxPlayersFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.away_stats_frame;
      LinearLayout awayStatsFrame = ViewBindings.findChildViewById(rootView, id);
      if (awayStatsFrame == null) {
        break missingId;
      }

      id = R.id.box_players_no_stats;
      FontTextView boxPlayersNoStats = ViewBindings.findChildViewById(rootView, id);
      if (boxPlayersNoStats == null) {
        break missingId;
      }

      id = R.id.box_players_seg_buttons;
      // Found as a plain View because it is only passed on to the nested bind.
      View boxPlayersSegButtons = ViewBindings.findChildViewById(rootView, id);
      if (boxPlayersSegButtons == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own error, naming the button id, if
      // the row lacks one; it also requires the row root to be a LinearLayout.
      BoxPlayersSegmentedLRBinding binding_boxPlayersSegButtons = BoxPlayersSegmentedLRBinding.bind(boxPlayersSegButtons);

      id = R.id.home_stats_frame;
      LinearLayout homeStatsFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeStatsFrame == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires the root to be a ScrollView.
      return new BoxPlayersFragmentBinding((ScrollView) rootView, awayStatsFrame, boxPlayersNoStats,
          binding_boxPlayersSegButtons, homeStatsFrame);
    }
    // id still holds the last id tried, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
