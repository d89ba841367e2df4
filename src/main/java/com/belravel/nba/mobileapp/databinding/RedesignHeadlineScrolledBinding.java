/*
 * Holds typed references to the eight child views of the scrolled headline layout under a
 * LinearLayout root: four ImageViews and four FontTextViews. The inflate overloads create the tree
 * from R.layout.redesign_headline_scrolled and delegate to bind. bind resolves the children in a
 * fixed order and either constructs the object or throws, naming the first id it could not find.
 * Because the constructor is private, every instance comes from bind and each public field is
 * non-null.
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

public final class RedesignHeadlineScrolledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayPossessionFrame;

  @NonNull
  public final FontTextView headlineAwayInfo;

  @NonNull
  public final ImageView headlineAwayLogo;

  @NonNull
  public final FontTextView headlineCenterBottom;

  @NonNull
  public final FontTextView headlineCenterTop;

  @NonNull
  public final FontTextView headlineHomeInfo;

  @NonNull
  public final ImageView headlineHomeLogo;

  @NonNull
  public final ImageView homePossessionFrame;

  /**
   * Only bind calls this, after each argument has passed its null check, so the fields need no
   * further checks.
   */
  private RedesignHeadlineScrolledBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayPossessionFrame, @NonNull FontTextView headlineAwayInfo,
      @NonNull ImageView headlineAwayLogo, @NonNull FontTextView headlineCenterBottom,
      @NonNull FontTextView headlineCenterTop, @NonNull FontTextView headlineHomeInfo,
      @NonNull ImageView headlineHomeLogo, @NonNull ImageView homePossessionFrame) {
    this.rootView = rootView;
    this.awayPossessionFrame = awayPossessionFrame;
    this.headlineAwayInfo = headlineAwayInfo;
    this.headlineAwayLogo = headlineAwayLogo;
    this.headlineCenterBottom = headlineCenterBottom;
    this.headlineCenterTop = headlineCenterTop;
    this.headlineHomeInfo = headlineHomeInfo;
    this.headlineHomeLogo = headlineHomeLogo;
    this.homePossessionFrame = homePossessionFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignHeadlineScrolledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignHeadlineScrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout itself; the parent, when given, still
    // supplies its layout parameters, and addView then attaches the view by hand.
    View root = inflater.inflate(R.layout.redesign_headline_scrolled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignHeadlineScrolledBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so if both
      // headline_center_top and home_possession_frame are absent, the error names only
      // headline_center_top.
      id = R.id.away_possession_frame;
      // ViewBindings.findChildViewById searches below the root rather than matching the root's own
      // id, and returns null when nothing matches.
      ImageView awayPossessionFrame = ViewBindings.findChildViewById(rootView, id);
      if (awayPossessionFrame == null) {
        break missingId;
      }

      id = R.id.headline_away_info;
      FontTextView headlineAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayInfo == null) {
        break missingId;
      }

      id = R.id.headline_away_logo;
      ImageView headlineAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLogo == null) {
        break missingId;
      }

      id = R.id.headline_center_bottom;
      FontTextView headlineCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (headlineCenterBottom == null) {
        break missingId;
      }

      id = R.id.headline_center_top;
      FontTextView headlineCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (headlineCenterTop == null) {
        break missingId;
      }

      id = R.id.headline_home_info;
      FontTextView headlineHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeInfo == null) {
        break missingId;
      }

      id = R.id.headline_home_logo;
      ImageView headlineHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLogo == null) {
        break missingId;
      }

      id = R.id.home_possession_frame;
      ImageView homePossessionFrame = ViewBindings.findChildViewById(rootView, id);
      if (homePossessionFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with ClassCastException, and only after all eight lookups have passed.
      return new RedesignHeadlineScrolledBinding((LinearLayout) rootView, awayPossessionFrame,
          headlineAwayInfo, headlineAwayLogo, headlineCenterBottom, headlineCenterTop,
          headlineHomeInfo, headlineHomeLogo, homePossessionFrame);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
