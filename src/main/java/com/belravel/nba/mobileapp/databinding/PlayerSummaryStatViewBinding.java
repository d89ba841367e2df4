/*
 * Wraps the player_summary_stat_view layout, a FrameLayout holding two text views, one found by
 * summary_stat_view_label and one by summary_stat_view_stat. inflate creates the layout without
 * attaching, adds it to parent only when asked, and passes the root to bind; bind resolves the
 * label first, then the stat, and returns a binding only when both are present.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerSummaryStatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView summaryStatViewLabel;

  @NonNull
  public final FontTextView summaryStatViewStat;

  private PlayerSummaryStatViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView summaryStatViewLabel, @NonNull FontTextView summaryStatViewStat) {
    this.rootView = rootView;
    this.summaryStatViewLabel = summaryStatViewLabel;
    this.summaryStatViewStat = summaryStatViewStat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSummaryStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSummaryStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from that parent; the
    // addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.player_summary_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSummaryStatViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.summary_stat_view_label;
      FontTextView summaryStatViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryStatViewLabel == null) {
        break missingId;
      }

      id = R.id.summary_stat_view_stat;
      FontTextView summaryStatViewStat = ViewBindings.findChildViewById(rootView, id);
      if (summaryStatViewStat == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type fails here with
      // ClassCastException.
      return new PlayerSummaryStatViewBinding((FrameLayout) rootView, summaryStatViewLabel,
          summaryStatViewStat);
    }
    // The message carries the full resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
