/*
 * Holds typed references to every view of the auth_info_gate_login_fragment layout under a
 * FrameLayout root: an alert popover bound as its own nested binding, a background image, three
 * WebViews, two EditText inputs and four FontTextView controls. inflate builds the tree and passes
 * it to bind, which resolves the children in a fixed order. bind then either returns a fully
 * populated instance or throws, naming the first id it could not find. Callers read the public
 * final fields directly, and none of them is reassigned after construction.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class AuthInfoGateLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the PopoverAlertViewBinding built from the alert_view child, so the popover's own
   * views are reached through that object rather than through this class.
   */
  @NonNull
  public final PopoverAlertViewBinding alertView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WebView footerWebview;

  @NonNull
  public final FontTextView forgotPasswd;

  @NonNull
  public final WebView headerWebview;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPasswd;

  @NonNull
  public final FontTextView loginButton;

  @NonNull
  public final FontTextView registerButton;

  @NonNull
  public final FontTextView tAndC;

  @NonNull
  public final WebView tAndCWebview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AuthInfoGateLoginFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PopoverAlertViewBinding alertView, @NonNull ImageView backgroundImage,
      @NonNull WebView footerWebview, @NonNull FontTextView forgotPasswd,
      @NonNull WebView headerWebview, @NonNull EditText inputEmail, @NonNull EditText inputPasswd,
      @NonNull FontTextView loginButton, @NonNull FontTextView registerButton,
      @NonNull FontTextView tAndC, @NonNull WebView tAndCWebview) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.backgroundImage = backgroundImage;
    this.footerWebview = footerWebview;
    this.forgotPasswd = forgotPasswd;
    this.headerWebview = headerWebview;
    this.inputEmail = inputEmail;
    this.inputPasswd = inputPasswd;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.tAndC = tAndC;
    this.tAndCWebview = tAndCWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthInfoGateLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthInfoGateLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled separately below, so
    // the returned root is always the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.auth_info_gate_login_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthInfoGateLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_view;
      // The child is fetched as a plain View and then converted by PopoverAlertViewBinding.bind;
      // only a null lookup takes the missingId exit below.
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      PopoverAlertViewBinding binding_alertView = PopoverAlertViewBinding.bind(alertView);

      // id is reassigned before each lookup so that, on a break, it identifies exactly the view
      // that was not found.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.footer_webview;
      WebView footerWebview = ViewBindings.findChildViewById(rootView, id);
      if (footerWebview == null) {
        break missingId;
      }

      id = R.id.forgot_passwd;
      FontTextView forgotPasswd = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswd == null) {
        break missingId;
      }

      id = R.id.header_webview;
      WebView headerWebview = ViewBindings.findChildViewById(rootView, id);
      if (headerWebview == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_passwd;
      EditText inputPasswd = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswd == null) {
        break missingId;
      }

      id = R.id.login_button;
      FontTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      FontTextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.t_and_c;
      FontTextView tAndC = ViewBindings.findChildViewById(rootView, id);
      if (tAndC == null) {
        break missingId;
      }

      id = R.id.t_and_c_webview;
      WebView tAndCWebview = ViewBindings.findChildViewById(rootView, id);
      if (tAndCWebview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the inflated root to be
      // a FrameLayout.
      return new AuthInfoGateLoginFragmentBinding((FrameLayout) rootView, binding_alertView,
          backgroundImage, footerWebview, forgotPasswd, headerWebview, inputEmail, inputPasswd,
          loginButton, registerButton, tAndC, tAndCWebview);
    }
    // Lookup order decides which id is reported when several are missing: if both input_email and
    // login_button are absent, the message names input_email because it is checked first and the
    // block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
