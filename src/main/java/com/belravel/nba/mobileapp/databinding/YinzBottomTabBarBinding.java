/*
 * Binds a layout with a LinearLayout root holding a single YinzBottomTabBar child, exposing it
 * through a typed field. The inflate overloads create the hierarchy and defer to bind, which finds
 * the child once and throws NullPointerException naming the ID when it is missing.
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

import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("checkstyle:All")
public final class YinzBottomTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding resolves, looked up under yinz_activity_tab_bar.
   */
  @NonNull
  public final YinzBottomTabBar yinzActivityTabBar;

  private YinzBottomTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull YinzBottomTabBar yinzActivityTabBar) {
    this.rootView = rootView;
    this.yinzActivityTabBar = yinzActivityTabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinzBottomTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinzBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation; when attachToParent is true, addView is called
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.yinz_bottom_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinzBottomTabBarBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.yinz_activity_tab_bar;
      // The lookup result is cast to YinzBottomTabBar at this assignment, so a view of another
      // class under this ID throws ClassCastException.
      YinzBottomTabBar yinzActivityTabBar = ViewBindings.findChildViewById(rootView, id);
      if (yinzActivityTabBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast runs only after the child was found.
      return new YinzBottomTabBarBinding((LinearLayout) rootView, yinzActivityTabBar);
    }
    // id still holds yinz_activity_tab_bar, the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
