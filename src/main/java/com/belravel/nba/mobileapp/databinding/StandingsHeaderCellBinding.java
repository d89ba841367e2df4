/*
 * Binds the standings_header_cell layout: a LinearLayout root with a single FontTextView child.
 * inflate creates the view, optionally attaches it to a parent and calls bind. bind looks up the
 * one child and either returns a binding holding both views or throws an exception naming the
 * missing ID.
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

public final class StandingsHeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed instance, since bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final FontTextView standingsHeaderCellText;

  private StandingsHeaderCellBinding(@NonNull final LinearLayout rootView,
      @NonNull final FontTextView standingsHeaderCellText) {
    this.rootView = rootView;
    this.standingsHeaderCellText = standingsHeaderCellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsHeaderCellBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsHeaderCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.standings_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsHeaderCellBinding bind(@NonNull final View rootView) {
    // With only one required view there is no labeled block; the failure is handled right after
    // the lookup.
    final int id = R.id.standings_header_cell_text;
    final FontTextView standingsHeaderCellText = ViewBindings.findChildViewById(rootView, id);
    if (standingsHeaderCellText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the layout root is a LinearLayout.
    return new StandingsHeaderCellBinding((LinearLayout) rootView, standingsHeaderCellText);
  }
}
