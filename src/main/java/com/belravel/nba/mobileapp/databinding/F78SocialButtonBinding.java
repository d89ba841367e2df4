/*
 * Binds the f78_social_button layout, a FrameLayout root with one ImageView whose id is
 * f78_social_icon. inflate creates the layout and calls bind, or a caller binds an existing root
 * directly. bind throws naming the icon's id when it is absent, and the cast throws when the root
 * is not a FrameLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class F78SocialButtonBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView f78SocialIcon;

  /**
   * Private; only bind constructs it, once the icon has been found.
   */
  private F78SocialButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView f78SocialIcon) {
    this.rootView = rootView;
    this.f78SocialIcon = f78SocialIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F78SocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F78SocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent only supplies layout
    // parameters. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.f78_social_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F78SocialButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // If the icon is missing, the break leaves id set to f78_social_icon for the message below.
    missingId: {
      id = R.id.f78_social_icon;
      ImageView f78SocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (f78SocialIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new F78SocialButtonBinding((FrameLayout) rootView, f78SocialIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
