/*
 * Binds the button_icon_headline layout, a RelativeLayout root with a single ImageView icon.
 * Either inflate overload produces the root, and bind checks the one child, so the labeled block
 * has a single way out: a missing icon throws a NullPointerException naming
 * view_button_titlebar_icon.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ButtonIconHeadlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewButtonTitlebarIcon;

  private ButtonIconHeadlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewButtonTitlebarIcon) {
    this.rootView = rootView;
    this.viewButtonTitlebarIcon = viewButtonTitlebarIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIconHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonIconHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching, if asked for, comes from the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.button_icon_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonIconHeadlineBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_button_titlebar_icon;
      ImageView viewButtonTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTitlebarIcon == null) {
        break missingId;
      }

      // The icon is the only required child, so a successful lookup leads straight to
      // construction, with the root cast to RelativeLayout.
      return new ButtonIconHeadlineBinding((RelativeLayout) rootView, viewButtonTitlebarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
