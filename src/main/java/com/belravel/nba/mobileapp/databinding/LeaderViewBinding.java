/*
 * Binds one leader panel: category, player name, primary and secondary stat texts, and a thumbnail
 * image inside a FrameLayout root. It is used alone through inflate, or by LeaderRowBinding, which
 * passes each included panel's view to bind. bind resolves the five children in a fixed order and
 * throws, naming the first missing id, when any is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView leaderViewCategory;

  @NonNull
  public final FontTextView leaderViewPlayerName;

  @NonNull
  public final FontTextView leaderViewStatPrimary;

  @NonNull
  public final FontTextView leaderViewStatSecondary;

  @NonNull
  public final ImageView leaderViewThumb;

  private LeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView leaderViewCategory, @NonNull FontTextView leaderViewPlayerName,
      @NonNull FontTextView leaderViewStatPrimary, @NonNull FontTextView leaderViewStatSecondary,
      @NonNull ImageView leaderViewThumb) {
    this.rootView = rootView;
    this.leaderViewCategory = leaderViewCategory;
    this.leaderViewPlayerName = leaderViewPlayerName;
    this.leaderViewStatPrimary = leaderViewStatPrimary;
    this.leaderViewStatSecondary = leaderViewStatSecondary;
    this.leaderViewThumb = leaderViewThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the panel itself; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.leader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is category, player name, primary stat, secondary stat, thumbnail; e.g. if the
    // category view is present but the player name is not, id is R.id.leader_view_player_name when
    // the block exits.
    missingId: {
      id = R.id.leader_view_category;
      FontTextView leaderViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewCategory == null) {
        break missingId;
      }

      id = R.id.leader_view_player_name;
      FontTextView leaderViewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewPlayerName == null) {
        break missingId;
      }

      id = R.id.leader_view_stat_primary;
      FontTextView leaderViewStatPrimary = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewStatPrimary == null) {
        break missingId;
      }

      id = R.id.leader_view_stat_secondary;
      FontTextView leaderViewStatSecondary = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewStatSecondary == null) {
        break missingId;
      }

      id = R.id.leader_view_thumb;
      ImageView leaderViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewThumb == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws; when called from LeaderRowBinding it
      // is the included leader_away or leader_home view.
      return new LeaderViewBinding((FrameLayout) rootView, leaderViewCategory, leaderViewPlayerName,
          leaderViewStatPrimary, leaderViewStatSecondary, leaderViewThumb);
    }
    // The resource name makes the message name the missing child, e.g. one ending in
    // id/leader_view_thumb when only the thumbnail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
