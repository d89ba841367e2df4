/*
 * Binds the side menu header row, a LinearLayout holding a header image, a header label and a logo
 * image. inflate creates the row and bind resolves the three children in that order, stopping at
 * the first one missing, so a returned binding has every field non-null. The label shares its id
 * with NavigationSideMenuDividerBinding, so both rows expose it as navMenuListHeaderLabel.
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

public final class NavigationSideMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navMenuListHeaderImage;

  @NonNull
  public final FontTextView navMenuListHeaderLabel;

  @NonNull
  public final ImageView navigationMenuLogo;

  private NavigationSideMenuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navMenuListHeaderImage, @NonNull FontTextView navMenuListHeaderLabel,
      @NonNull ImageView navigationMenuLogo) {
    this.rootView = rootView;
    this.navMenuListHeaderImage = navMenuListHeaderImage;
    this.navMenuListHeaderLabel = navMenuListHeaderLabel;
    this.navigationMenuLogo = navigationMenuLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.navigation_side_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run image, label, logo. If only the logo is missing, the image and label are found
    // first and the error names navigation_menu_logo; if the image is missing, nothing after it is
    // looked up.
    missingId: {
      id = R.id.nav_menu_list_header_image;
      ImageView navMenuListHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListHeaderImage == null) {
        break missingId;
      }

      id = R.id.nav_menu_list_header_label;
      FontTextView navMenuListHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListHeaderLabel == null) {
        break missingId;
      }

      id = R.id.navigation_menu_logo;
      ImageView navigationMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuLogo == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all three children are found; another root type throws
      // ClassCastException.
      return new NavigationSideMenuHeaderBinding((LinearLayout) rootView, navMenuListHeaderImage,
          navMenuListHeaderLabel, navigationMenuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
