/*
 * Gives typed access to the yinz_bottom_tab_pill layout: a LinearLayout root with a container, an
 * icon and a label. inflate creates the view tree and passes its root to bind. bind finds the
 * three children by id and builds the binding, or throws naming the first view it could not find.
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
 * View binding for the yinz_bottom_tab_pill layout.
 */
public final class YinzBottomTabPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final FontTextView tabLabel;

  /**
   * Private, so every instance holds views that bind has already verified as non-null.
   */
  private YinzBottomTabPillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull ImageView tabIcon,
      @NonNull FontTextView tabLabel) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinzBottomTabPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinzBottomTabPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.yinz_bottom_tab_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinzBottomTabPillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first, so only the first absent view is reported even
    // if several are missing.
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

      // Requires the layout root to be a LinearLayout, because the cast is unchecked.
      return new YinzBottomTabPillBinding((LinearLayout) rootView, tabContainer, tabIcon,
          tabLabel);
    }
    // For a missing tab_label, id equals R.id.tab_label here, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
