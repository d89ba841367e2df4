/*
 * Binds lines_row_list, a LinearLayout row for one player made of a name FontTextView, two stat
 * FontTextViews and an ImageView thumb. It carries the same views as one slot of the three-slot
 * lines row binding, without slot suffixes. bind resolves the four ids in the order name, stat1,
 * stat2, thumb and throws on the first one absent.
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

public final class LinesRowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView linesPlayerName;

  @NonNull
  public final FontTextView linesPlayerStat1;

  @NonNull
  public final FontTextView linesPlayerStat2;

  @NonNull
  public final ImageView linesPlayerThumb;

  /**
   * Private; bind is the only path that constructs an instance, so no field is ever null.
   */
  private LinesRowListBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView linesPlayerName, @NonNull FontTextView linesPlayerStat1,
      @NonNull FontTextView linesPlayerStat2, @NonNull ImageView linesPlayerThumb) {
    this.rootView = rootView;
    this.linesPlayerName = linesPlayerName;
    this.linesPlayerStat1 = linesPlayerStat1;
    this.linesPlayerStat2 = linesPlayerStat2;
    this.linesPlayerThumb = linesPlayerThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row its parent's layout params without adding it, and
    // returns the row root that bind expects.
    View root = inflater.inflate(R.layout.lines_row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesRowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.lines_player_name;
      FontTextView linesPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerName == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1;
      FontTextView linesPlayerStat1 = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1 == null) {
        break missingId;
      }

      id = R.id.lines_player_stat2;
      FontTextView linesPlayerStat2 = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2 == null) {
        break missingId;
      }

      // Example: with the name and both stats present but lines_player_thumb absent, bind passes
      // three checks and throws naming lines_player_thumb.
      id = R.id.lines_player_thumb;
      ImageView linesPlayerThumb = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumb == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException here,
      // after all four lookups.
      return new LinesRowListBinding((LinearLayout) rootView, linesPlayerName, linesPlayerStat1,
          linesPlayerStat2, linesPlayerThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
