/*
 * Wraps the widget_single layout, whose LinearLayout root is exposed twice, as getRoot and as
 * widgetContainer; nothing beneath it is looked up, so bind only null-checks and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class WidgetSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetContainer;

  private WidgetSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView below requires it to
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout widgetContainer = (LinearLayout) rootView;

    return new WidgetSingleBinding((LinearLayout) rootView, widgetContainer);
  }
}
