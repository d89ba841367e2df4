/*
 * Gives typed access to the yinz_menu_activity layout: a RelativeLayout root with a content frame,
 * a titlebar, and a spinner inside its own RelativeLayout frame. inflate builds the tree and
 * passes its root to bind. bind resolves four children by id, takes the root field from rootView
 * itself, and returns the binding or throws naming the first missing view.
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

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.nba.mobileapp.R;

/**
 * View binding for the yinz_menu_activity layout.
 */
public final class YinzMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout yinzMenuActivityFrame;

  @NonNull
  public final RelativeLayout yinzMenuActivityRoot;

  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  @NonNull
  public final Titlebar yinzMenuActivityTitlebar;

  /**
   * rootView and yinzMenuActivityRoot receive the same object from bind; both are kept so either
   * name reaches the root.
   */
  private YinzMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout yinzMenuActivityFrame, @NonNull RelativeLayout yinzMenuActivityRoot,
      @NonNull ProgressSpinner yinzMenuActivitySpinner,
      @NonNull RelativeLayout yinzMenuActivitySpinnerFrame,
      @NonNull Titlebar yinzMenuActivityTitlebar) {
    this.rootView = rootView;
    this.yinzMenuActivityFrame = yinzMenuActivityFrame;
    this.yinzMenuActivityRoot = yinzMenuActivityRoot;
    this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
    this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
    this.yinzMenuActivityTitlebar = yinzMenuActivityTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinzMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinzMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when given, only shapes the layout params, and
    // attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.yinz_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinzMenuActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break here carries the id of the view that failed its lookup down to the error message.
    missingId: {
      id = R.id.yinz_menu_activity_frame;
      FrameLayout yinzMenuActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFrame == null) {
        break missingId;
      }

      // The root is taken from rootView directly rather than searched for, because the child
      // lookup looks only below rootView; no null check is needed.
      RelativeLayout yinzMenuActivityRoot = (RelativeLayout) rootView;

      // This assignment also moves id past the frame, so a failure from here on is reported
      // against the spinner and not the frame.
      id = R.id.yinz_menu_activity_spinner;
      ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinner == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_frame;
      RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_titlebar;
      Titlebar yinzMenuActivityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityTitlebar == null) {
        break missingId;
      }

      // The same cast as the root field above; a root that is not a RelativeLayout throws
      // ClassCastException at that earlier line.
      return new YinzMenuActivityBinding((RelativeLayout) rootView, yinzMenuActivityFrame,
          yinzMenuActivityRoot, yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame,
          yinzMenuActivityTitlebar);
    }
    // A missing titlebar, for example, yields a message ending in
    // ":id/yinz_menu_activity_titlebar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
