/*
 * Binds the divider row of the side menu, a LinearLayout whose only required child is the header
 * label. bind looks the label up by nav_menu_list_header_label, the same id
 * NavigationSideMenuHeaderBinding resolves, so both bindings expose that label under the same
 * field name, navMenuListHeaderLabel. A missing label throws a NullPointerException naming that
 * id.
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

public final class NavigationSideMenuDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView navMenuListHeaderLabel;

  private NavigationSideMenuDividerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView navMenuListHeaderLabel) {
    this.rootView = rootView;
    this.navMenuListHeaderLabel = navMenuListHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without adding it; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_side_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuDividerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Only one lookup, so a failure always reports nav_menu_list_header_label.
    missingId: {
      id = R.id.nav_menu_list_header_label;
      FontTextView navMenuListHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListHeaderLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new NavigationSideMenuDividerBinding((LinearLayout) rootView, navMenuListHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
