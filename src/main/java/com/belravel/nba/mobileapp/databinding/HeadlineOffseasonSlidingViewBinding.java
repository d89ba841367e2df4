/*
 * Binds the headline_offseason_sliding_view layout. Its FrameLayout root holds several
 * LinearLayout groups, an arrow image, two FontTextViews, and an included left score view wrapped
 * in a HeadlineScoreViewLBinding. bind checks seven ids in a fixed order and binds the included
 * view as soon as it is found, before checking the rest. Every child is required: the first id not
 * found stops the walk and is named in a NullPointerException. An exception from the nested bind
 * propagates instead.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineOffseasonSlidingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headlineOffseasonView;

  @NonNull
  public final LinearLayout keydateFrame;

  @NonNull
  public final LinearLayout offseasonGroup;

  @NonNull
  public final LinearLayout placeholderGroup;

  /**
   * Nested binding over the placeholder_score_view_left include; its children are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final HeadlineScoreViewLBinding placeholderScoreViewLeft;

  @NonNull
  public final ImageView scoreViewArrowR;

  @NonNull
  public final FontTextView spacerView;

  @NonNull
  public final FontTextView tabLine1;

  private HeadlineOffseasonSlidingViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headlineOffseasonView, @NonNull LinearLayout keydateFrame,
      @NonNull LinearLayout offseasonGroup, @NonNull LinearLayout placeholderGroup,
      @NonNull HeadlineScoreViewLBinding placeholderScoreViewLeft,
      @NonNull ImageView scoreViewArrowR, @NonNull FontTextView spacerView,
      @NonNull FontTextView tabLine1) {
    this.rootView = rootView;
    this.headlineOffseasonView = headlineOffseasonView;
    this.keydateFrame = keydateFrame;
    this.offseasonGroup = offseasonGroup;
    this.placeholderGroup = placeholderGroup;
    this.placeholderScoreViewLeft = placeholderScoreViewLeft;
    this.scoreViewArrowR = scoreViewArrowR;
    this.spacerView = spacerView;
    this.tabLine1 = tabLine1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineOffseasonSlidingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineOffseasonSlidingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, so the FrameLayout root is returned. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.headline_offseason_sliding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineOffseasonSlidingViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. If keydate_frame
    // and tab_line_1 are both absent, only keydate_frame is reported, because the break happens at
    // the first.
    missingId: {
      id = R.id.headline_offseason_view;
      LinearLayout headlineOffseasonView = ViewBindings.findChildViewById(rootView, id);
      if (headlineOffseasonView == null) {
        break missingId;
      }

      id = R.id.keydate_frame;
      LinearLayout keydateFrame = ViewBindings.findChildViewById(rootView, id);
      if (keydateFrame == null) {
        break missingId;
      }

      id = R.id.offseason_group;
      LinearLayout offseasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (offseasonGroup == null) {
        break missingId;
      }

      id = R.id.placeholder_group;
      LinearLayout placeholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeholderGroup == null) {
        break missingId;
      }

      id = R.id.placeholder_score_view_left;
      // Found as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View placeholderScoreViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (placeholderScoreViewLeft == null) {
        break missingId;
      }
      // Runs before score_view_arrow_r and the text views are checked, so an exception from the
      // nested bind surfaces even if a later id is also missing.
      HeadlineScoreViewLBinding binding_placeholderScoreViewLeft = HeadlineScoreViewLBinding.bind(placeholderScoreViewLeft);

      id = R.id.score_view_arrow_r;
      ImageView scoreViewArrowR = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewArrowR == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      FontTextView spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.tab_line_1;
      FontTextView tabLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLine1 == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root. A different root type throws ClassCastException, but
      // only after all lookups have succeeded.
      return new HeadlineOffseasonSlidingViewBinding((FrameLayout) rootView,
          headlineOffseasonView, keydateFrame, offseasonGroup, placeholderGroup,
          binding_placeholderScoreViewLeft, scoreViewArrowR, spacerView, tabLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
