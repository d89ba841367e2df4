/*
 * Gives typed access to the views of the yinz_bottom_tab layout: a LinearLayout root holding a
 * container, an icon, a text label and a line view. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind looks up each child by id and either returns
 * a binding holding all four views or throws, naming the first one it could not find.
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

/**
 * View binding for the yinz_bottom_tab layout.
 */
public final class YinzBottomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final FontTextView tabLabel;

  @NonNull
  public final View tabLine;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private YinzBottomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabContainer,
      @NonNull ImageView tabIcon, @NonNull FontTextView tabLabel, @NonNull View tabLine) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
    this.tabLine = tabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinzBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinzBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and addView
    // below does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yinz_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinzBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the resource id of the
    // first missing view, checked in field order.
    missingId: {
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_label;
      FontTextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new YinzBottomTabBinding((LinearLayout) rootView, tabContainer, tabIcon, tabLabel,
          tabLine);
    }
    // If tab_icon is absent, id still holds R.id.tab_icon, and the message ends with the full
    // resource name such as "com.belravel.nba.mobileapp:id/tab_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
