/*
 * Binds the facebook_login_button layout, whose LinearLayout root holds the Facebook SDK
 * LoginButton with id fb_login_button. Callers get an instance from inflate, which inflates the
 * layout and calls bind, or bind it to a root they already hold. bind throws with the id's
 * resource name when the button is absent, and a cast throws when the root is not a LinearLayout.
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

import com.facebook.login.widget.LoginButton;
import com.belravel.nba.mobileapp.R;

public final class FacebookLoginButtonBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LoginButton class comes from the Facebook SDK's login widget package, so the layout
   * inflates only with that SDK on the classpath.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  /**
   * Private; bind is the only caller, after the button lookup succeeds.
   */
  private FacebookLoginButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton fbLoginButton) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. Attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.facebook_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookLoginButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // A missing button breaks out of this block with id still set to fb_login_button.
    missingId: {
      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new FacebookLoginButtonBinding((LinearLayout) rootView, fbLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
