/*
 * Gives typed access to the signup form's views: name, email, password and confirm inputs,
 * show-password and create-account controls, a title, detail copy, a top image and a plain View.
 * Unlike the personalization bindings it declares no bindable variable, so it only carries views.
 * Static inflate and bind resolve layout_sso_signup through ViewDataBinding and cast the result.
 * LayoutSsoSignupBindingImpl fills these fields from the inflated tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public abstract class LayoutSsoSignupBinding extends ViewDataBinding {
  @NonNull
  public final EditText signupConfirmPassword;

  @NonNull
  public final FontTextView signupCreateAccountButton;

  @NonNull
  public final FontTextView signupDetailCopy;

  @NonNull
  public final EditText signupEmail;

  @NonNull
  public final EditText signupFirstName;

  @NonNull
  public final EditText signupLastName;

  @NonNull
  public final EditText signupPassword;

  @NonNull
  public final FontTextView signupShowPassword;

  @NonNull
  public final FontTextView signupTitle;

  /**
   * Despite its name this field holds an ImageView, not a URL string.
   */
  @NonNull
  public final ImageView topImageUrl;

  /**
   * Typed only as View, so the layout element with id view offers no widget-specific methods
   * through this field.
   */
  @NonNull
  public final View view;

  /**
   * _localFieldCount is forwarded unchanged; LayoutSsoSignupBindingImpl passes 0 since it observes
   * no fields.
   */
  protected LayoutSsoSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText signupConfirmPassword, FontTextView signupCreateAccountButton,
      FontTextView signupDetailCopy, EditText signupEmail, EditText signupFirstName,
      EditText signupLastName, EditText signupPassword, FontTextView signupShowPassword,
      FontTextView signupTitle, ImageView topImageUrl, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupConfirmPassword = signupConfirmPassword;
    this.signupCreateAccountButton = signupCreateAccountButton;
    this.signupDetailCopy = signupDetailCopy;
    this.signupEmail = signupEmail;
    this.signupFirstName = signupFirstName;
    this.signupLastName = signupLastName;
    this.signupPassword = signupPassword;
    this.signupShowPassword = signupShowPassword;
    this.signupTitle = signupTitle;
    this.topImageUrl = topImageUrl;
    this.view = view;
  }

  @NonNull
  public static LayoutSsoSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, which then must be non-null.
    return ViewDataBinding.<LayoutSsoSignupBinding>inflateInternal(inflater, R.layout.layout_sso_signup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSsoSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root view to a container later.
    return ViewDataBinding.<LayoutSsoSignupBinding>inflateInternal(inflater, R.layout.layout_sso_signup, null, false, component);
  }

  public static LayoutSsoSignupBinding bind(@NonNull View view) {
    // Fills in the default component before the deprecated bind overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsoSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_sso_signup; the layout id tells the library
    // which binding to build.
    return (LayoutSsoSignupBinding)bind(component, view, R.layout.layout_sso_signup);
  }
}
