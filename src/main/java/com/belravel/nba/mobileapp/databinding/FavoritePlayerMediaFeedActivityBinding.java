/*
 * Binds the favorite_player_media_feed_activity layout: a ConstraintLayout root with one
 * RecyclerView, players_item_recycler_view. The inflate overloads create the view tree and pass it
 * to bind, which checks that the RecyclerView exists before building the binding. A binding
 * therefore always holds a non-null list view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FavoritePlayerMediaFeedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. No adapter or layout manager is set here, so the caller must supply
   * them before any items can show.
   */
  @NonNull
  public final RecyclerView playersItemRecyclerView;

  private FavoritePlayerMediaFeedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playersItemRecyclerView) {
    this.rootView = rootView;
    this.playersItemRecyclerView = playersItemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the result is detached.
   */
  @NonNull
  public static FavoritePlayerMediaFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePlayerMediaFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_player_media_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePlayerMediaFeedActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.players_item_recycler_view;
      RecyclerView playersItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playersItemRecyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FavoritePlayerMediaFeedActivityBinding((ConstraintLayout) rootView,
          playersItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
