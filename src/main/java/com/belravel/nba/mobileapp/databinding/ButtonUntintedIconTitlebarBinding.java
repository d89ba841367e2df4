/*
 * Gives typed access to the single image view inside the button_untinted_icon_titlebar layout,
 * whose root is a RelativeLayout. The inflate overloads create the tree and hand its root to bind,
 * which either returns a binding or throws naming the missing id.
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

public final class ButtonUntintedIconTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewButtonTitlebarUntintedIcon;

  private ButtonUntintedIconTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewButtonTitlebarUntintedIcon) {
    this.rootView = rootView;
    this.viewButtonTitlebarUntintedIcon = viewButtonTitlebarUntintedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonUntintedIconTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonUntintedIconTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // attaching, when asked for, happens by hand on the next line, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.button_untinted_icon_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonUntintedIconTitlebarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.view_button_titlebar_untinted_icon;
      ImageView viewButtonTitlebarUntintedIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTitlebarUntintedIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout;
      // the icon is checked first, so a missing icon is reported before any cast is tried.
      return new ButtonUntintedIconTitlebarBinding((RelativeLayout) rootView,
          viewButtonTitlebarUntintedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
