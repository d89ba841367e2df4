/*
 * Wraps the titlebar layout, a RelativeLayout root holding three FrameLayout slots for left,
 * center and right content. Inflate and bind work the same way: bind finds each slot by ID and
 * throws if any slot is missing. A binding is therefore built only when all three containers
 * exist.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titlebarViewCenter;

  @NonNull
  public final FrameLayout titlebarViewLeft;

  @NonNull
  public final FrameLayout titlebarViewRight;

  private TitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titlebarViewCenter, @NonNull FrameLayout titlebarViewLeft,
      @NonNull FrameLayout titlebarViewRight) {
    this.rootView = rootView;
    this.titlebarViewCenter = titlebarViewCenter;
    this.titlebarViewLeft = titlebarViewLeft;
    this.titlebarViewRight = titlebarViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the titlebar root itself, which bind needs for its
    // child lookups and cast. The parent only shapes the layout params, and addView attaches the
    // root when attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    int id;
    // The slots are looked up center, left, right, and id keeps the ID of the current lookup. If
    // the right slot is absent, the first two lookups succeed and the throw names
    // R.id.titlebar_view_right.
    missingId: {
      id = R.id.titlebar_view_center;
      FrameLayout titlebarViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (titlebarViewCenter == null) {
        break missingId;
      }

      id = R.id.titlebar_view_left;
      FrameLayout titlebarViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarViewLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_view_right;
      FrameLayout titlebarViewRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarViewRight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new TitlebarBinding((RelativeLayout) rootView, titlebarViewCenter, titlebarViewLeft,
          titlebarViewRight);
    }
    // Reached only through a break, so id here is always the ID of the slot that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
