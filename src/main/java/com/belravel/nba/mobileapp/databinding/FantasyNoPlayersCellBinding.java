/*
 * Wraps the root of the fantasy_no_players_cell layout, which has no child views bound by id, so
 * the binding carries only getRoot. inflate creates the layout and calls bind, and bind only
 * checks for null and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class FantasyNoPlayersCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; only bind constructs it.
   */
  private FantasyNoPlayersCellBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyNoPlayersCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyNoPlayersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fantasy_no_players_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyNoPlayersCellBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check is the only validation; it throws
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a RelativeLayout.
    return new FantasyNoPlayersCellBinding((RelativeLayout) rootView);
  }
}
