/*
 * Binds the headline_offseason_tab_r layout: a LinearLayout root with an arrow ImageView and two
 * FontTextView lines. bind looks up score_view_arrow_r, tab_line_1 and tab_line_2 in that order.
 * It returns a binding holding all three, or throws naming the first id it could not find.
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

public final class HeadlineOffseasonTabRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id names with fields in HeadlineOffseasonSlidingViewBinding, but each binding
   * resolves them within its own root, so the two refer to different views when bound to different
   * trees.
   */
  @NonNull
  public final ImageView scoreViewArrowR;

  @NonNull
  public final FontTextView tabLine1;

  @NonNull
  public final FontTextView tabLine2;

  private HeadlineOffseasonTabRBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scoreViewArrowR, @NonNull FontTextView tabLine1,
      @NonNull FontTextView tabLine2) {
    this.rootView = rootView;
    this.scoreViewArrowR = scoreViewArrowR;
    this.tabLine1 = tabLine1;
    this.tabLine2 = tabLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineOffseasonTabRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineOffseasonTabRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_offseason_tab_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineOffseasonTabRBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id precedes its lookup. For example, with the arrow and tab_line_1
      // present but tab_line_2 absent, the third check breaks and the message names tab_line_2.
      id = R.id.score_view_arrow_r;
      ImageView scoreViewArrowR = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewArrowR == null) {
        break missingId;
      }

      id = R.id.tab_line_1;
      FontTextView tabLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLine1 == null) {
        break missingId;
      }

      id = R.id.tab_line_2;
      FontTextView tabLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLine2 == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a mismatch throws
      // ClassCastException here.
      return new HeadlineOffseasonTabRBinding((LinearLayout) rootView, scoreViewArrowR, tabLine1,
          tabLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
