/*
 * Binds the dleague_player_list layout, whose FrameLayout root is exposed both through getRoot and
 * through the public rootView field. inflate creates the tree and passes it to bind, which checks
 * for null and casts the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class DleaguePlayerListBinding implements ViewBinding {
  /**
   * Uses a trailing underscore because the public field already takes the name rootView; bind
   * passes the same FrameLayout for both fields.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private DleaguePlayerListBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DleaguePlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DleaguePlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dleague_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DleaguePlayerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself is the view behind the public field, so the one cast result is passed
    // for both constructor arguments.
    FrameLayout rootView0 = (FrameLayout) rootView;

    return new DleaguePlayerListBinding((FrameLayout) rootView, rootView0);
  }
}
