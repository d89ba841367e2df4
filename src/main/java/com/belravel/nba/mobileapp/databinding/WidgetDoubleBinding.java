/*
 * Binds the widget_double layout: a LinearLayout root holding two FrameLayout slots, top and
 * bottom. bind looks up the bottom slot, casts the root, then looks up the top slot. The private
 * constructor stores all three, and the root is also kept for getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WidgetDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout widgetBottomItem;

  /**
   * Refers to the root LinearLayout itself, so widgetContainer and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final FrameLayout widgetTopItem;

  private WidgetDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout widgetBottomItem, @NonNull LinearLayout widgetContainer,
      @NonNull FrameLayout widgetTopItem) {
    this.rootView = rootView;
    this.widgetBottomItem = widgetBottomItem;
    this.widgetContainer = widgetContainer;
    this.widgetTopItem = widgetTopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDoubleBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.widget_bottom_item;
      FrameLayout widgetBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (widgetBottomItem == null) {
        break missingId;
      }

      // This cast between the two lookups does not touch id; if the root is not a LinearLayout,
      // ClassCastException is thrown before widget_top_item is checked.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      // Every break follows an assignment to id, which keeps id definitely assigned on the error
      // path; any new lookup must set id before its null check.
      id = R.id.widget_top_item;
      FrameLayout widgetTopItem = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopItem == null) {
        break missingId;
      }

      return new WidgetDoubleBinding((LinearLayout) rootView, widgetBottomItem, widgetContainer,
          widgetTopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
