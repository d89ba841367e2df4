/*
 * Binds the player_vertical_bar_stat_view layout, whose LinearLayout root holds title, average,
 * primary-value, bar_trans and x-label text views plus two LinearLayout frames and a
 * HorizontalScrollView. The two inflate overloads share one path: inflate detached, attach to
 * parent when asked, then hand the root to bind. bind finds all eight child views by id in a fixed
 * order and stops at the first missing one, so a binding exists only when every field is non-null.
 * The frames and the scroll view are exposed as their layout types, so callers can add children or
 * scroll without a cast.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerVerticalBarStatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView average;

  @NonNull
  public final FontTextView barTrans;

  /**
   * Typed as LinearLayout rather than a text view, so bind's lookup of primary_frame fails with
   * ClassCastException if that id belongs to a view of another class.
   */
  @NonNull
  public final LinearLayout primaryFrame;

  @NonNull
  public final FontTextView primaryValue;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout statsFrame;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView xLabel;

  private PlayerVerticalBarStatViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView average, @NonNull FontTextView barTrans,
      @NonNull LinearLayout primaryFrame, @NonNull FontTextView primaryValue,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout statsFrame,
      @NonNull FontTextView title, @NonNull FontTextView xLabel) {
    this.rootView = rootView;
    this.average = average;
    this.barTrans = barTrans;
    this.primaryFrame = primaryFrame;
    this.primaryValue = primaryValue;
    this.scrollView = scrollView;
    this.statsFrame = statsFrame;
    this.title = title;
    this.xLabel = xLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVerticalBarStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVerticalBarStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching waits for the attachToParent check, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.player_vertical_bar_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVerticalBarStatViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Eight lookups run in the order average, bar_trans, primary_frame, primary_value,
    // scroll_view, stats_frame, title, x_label, and the first null breaks out; with title and
    // x_label both missing, the error names only title.
    missingId: {
      id = R.id.average;
      FontTextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.bar_trans;
      FontTextView barTrans = ViewBindings.findChildViewById(rootView, id);
      if (barTrans == null) {
        break missingId;
      }

      id = R.id.primary_frame;
      LinearLayout primaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (primaryFrame == null) {
        break missingId;
      }

      id = R.id.primary_value;
      FontTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stats_frame;
      LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x_label;
      FontTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself must be a LinearLayout or
      // the cast throws.
      return new PlayerVerticalBarStatViewBinding((LinearLayout) rootView, average, barTrans,
          primaryFrame, primaryValue, scrollView, statsFrame, title, xLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
