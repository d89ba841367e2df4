/*
 * Wraps the inflated box_score_row_stat layout, a RelativeLayout root with three FontTextView
 * children for the away, home and name cells, and exposes those children as final fields so
 * callers do not repeat view lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an existing root view straight to bind. bind looks up every child once
 * and throws a NullPointerException naming the first absent id, so a constructed binding always
 * holds non-null references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BoxScoreRowStatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView boxScoreRowStatAway;

  @NonNull
  public final FontTextView boxScoreRowStatHome;

  @NonNull
  public final FontTextView boxScoreRowStatName;

  private BoxScoreRowStatBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView boxScoreRowStatAway, @NonNull FontTextView boxScoreRowStatHome,
      @NonNull FontTextView boxScoreRowStatName) {
    this.rootView = rootView;
    this.boxScoreRowStatAway = boxScoreRowStatAway;
    this.boxScoreRowStatHome = boxScoreRowStatHome;
    this.boxScoreRowStatName = boxScoreRowStatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxScoreRowStatBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the returned root gets
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxScoreRowStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params match the parent's type, but attaching
    // is left to the explicit addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.box_score_row_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxScoreRowStatBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_score_row_stat_away;
      FontTextView boxScoreRowStatAway = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowStatAway == null) {
        break missingId;
      }

      id = R.id.box_score_row_stat_home;
      FontTextView boxScoreRowStatHome = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowStatHome == null) {
        break missingId;
      }

      id = R.id.box_score_row_stat_name;
      FontTextView boxScoreRowStatName = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreRowStatName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BoxScoreRowStatBinding((RelativeLayout) rootView, boxScoreRowStatAway,
          boxScoreRowStatHome, boxScoreRowStatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
