/*
 * Inflates or wraps the widget_loading_v2 layout, whose RelativeLayout root is also its only
 * exposed view, held both as the private root and as widgetLoadingRoot. Either inflate overload
 * ends in bind, which rejects null, casts the root and builds the holder.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class WidgetLoadingV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetLoadingRoot;

  private WidgetLoadingV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetLoadingRoot) {
    this.rootView = rootView;
    this.widgetLoadingRoot = widgetLoadingRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's own layout attributes take no effect until some later parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading_v2, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the inflated root; a true flag with a null parent
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout widgetLoadingRoot = (RelativeLayout) rootView;

    return new WidgetLoadingV2Binding((RelativeLayout) rootView, widgetLoadingRoot);
  }
}
