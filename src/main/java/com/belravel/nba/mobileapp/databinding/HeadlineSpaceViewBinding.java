/*
 * Binds layout headline_space_view to a LinearLayout root and exposes two peek panels as
 * LinearLayouts plus four FontTextViews for the left and right titles and subtitles. inflate
 * produces the tree and passes it to bind. bind resolves the six children by id in a fixed order
 * and builds the binding only when every one was found, so each public field is non-null once a
 * binding exists.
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

public final class HeadlineSpaceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headlinePeekLeft;

  @NonNull
  public final LinearLayout headlinePeekRight;

  @NonNull
  public final FontTextView leftPeekSubtitle;

  @NonNull
  public final FontTextView leftPeekTitle;

  @NonNull
  public final FontTextView rightPeekSubtitle;

  @NonNull
  public final FontTextView rightPeekTitle;

  private HeadlineSpaceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headlinePeekLeft, @NonNull LinearLayout headlinePeekRight,
      @NonNull FontTextView leftPeekSubtitle, @NonNull FontTextView leftPeekTitle,
      @NonNull FontTextView rightPeekSubtitle, @NonNull FontTextView rightPeekTitle) {
    this.rootView = rootView;
    this.headlinePeekLeft = headlinePeekLeft;
    this.headlinePeekRight = headlinePeekRight;
    this.leftPeekSubtitle = leftPeekSubtitle;
    this.leftPeekTitle = leftPeekTitle;
    this.rightPeekSubtitle = rightPeekSubtitle;
    this.rightPeekTitle = rightPeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineSpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout root with parent-derived layout
    // params. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.headline_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineSpaceViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first child view that was not found.
    int id;
    missingId: {
      // Lookup order is both panels, then left subtitle, left title, right subtitle, right title.
      // Only the first miss is reported: with left_peek_title and right_peek_title both absent,
      // the exception names left_peek_title, and the right one is never checked.
      id = R.id.headline_peek_left;
      LinearLayout headlinePeekLeft = ViewBindings.findChildViewById(rootView, id);
      if (headlinePeekLeft == null) {
        break missingId;
      }

      id = R.id.headline_peek_right;
      LinearLayout headlinePeekRight = ViewBindings.findChildViewById(rootView, id);
      if (headlinePeekRight == null) {
        break missingId;
      }

      id = R.id.left_peek_subtitle;
      FontTextView leftPeekSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (leftPeekSubtitle == null) {
        break missingId;
      }

      id = R.id.left_peek_title;
      FontTextView leftPeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftPeekTitle == null) {
        break missingId;
      }

      id = R.id.right_peek_subtitle;
      FontTextView rightPeekSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightPeekSubtitle == null) {
        break missingId;
      }

      id = R.id.right_peek_title;
      FontTextView rightPeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightPeekTitle == null) {
        break missingId;
      }

      // Reached only with all six children found; the cast still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new HeadlineSpaceViewBinding((LinearLayout) rootView, headlinePeekLeft,
          headlinePeekRight, leftPeekSubtitle, leftPeekTitle, rightPeekSubtitle, rightPeekTitle);
    }
    // getResourceName expands the kept id to the package-qualified resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
