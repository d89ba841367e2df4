/*
 * Binds a form layout whose root is a ScrollView and exposes eighteen child views: five EditText
 * inputs, ten FontTextView texts, two Buttons and one LinearLayout. Both inflate overloads inflate
 * the layout and call bind. bind resolves each child by resource id in a fixed order and hands all
 * eighteen to the private constructor only if none is missing. The result is a holder of non-null
 * references with no other state, and getRoot returns the ScrollView that bind received.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LoginAtivityBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot exposes it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Button createButton;

  @NonNull
  public final EditText createPassword;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final FontTextView emailError;

  @NonNull
  public final FontTextView firstError;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final FontTextView lastError;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout loginActivityButtonFrame;

  @NonNull
  public final FontTextView loginActivityCreateText;

  @NonNull
  public final FontTextView loginActivityIntroText;

  @NonNull
  public final FontTextView passError1;

  @NonNull
  public final FontTextView passError2;

  @NonNull
  public final FontTextView passMatchError1;

  @NonNull
  public final FontTextView passMatchError2;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final FontTextView privacyText;

  /**
   * Private: the only caller is bind, after all eighteen lookups succeeded, so the constructor
   * does no checks of its own. The field order here must match the argument order in bind's
   * return.
   */
  private LoginAtivityBinding(@NonNull ScrollView rootView, @NonNull EditText confirmPassword,
      @NonNull Button createButton, @NonNull EditText createPassword,
      @NonNull EditText emailAddress, @NonNull FontTextView emailError,
      @NonNull FontTextView firstError, @NonNull EditText firstName,
      @NonNull FontTextView lastError, @NonNull EditText lastName,
      @NonNull LinearLayout loginActivityButtonFrame,
      @NonNull FontTextView loginActivityCreateText,
      @NonNull FontTextView loginActivityIntroText, @NonNull FontTextView passError1,
      @NonNull FontTextView passError2, @NonNull FontTextView passMatchError1,
      @NonNull FontTextView passMatchError2, @NonNull Button privacyButton,
      @NonNull FontTextView privacyText) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.createButton = createButton;
    this.createPassword = createPassword;
    this.emailAddress = emailAddress;
    this.emailError = emailError;
    this.firstError = firstError;
    this.firstName = firstName;
    this.lastError = lastError;
    this.lastName = lastName;
    this.loginActivityButtonFrame = loginActivityButtonFrame;
    this.loginActivityCreateText = loginActivityCreateText;
    this.loginActivityIntroText = loginActivityIntroText;
    this.passError1 = passError1;
    this.passError2 = passError2;
    this.passMatchError1 = passMatchError1;
    this.passMatchError2 = passMatchError2;
    this.privacyButton = privacyButton;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, for callers that place getRoot() into a view tree themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the ScrollView root itself. When attachToParent
    // is true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.login_ativity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAtivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and each writes id before searching, so a break always
    // leaves id on the first missing view. Example: if pass_error_2 is absent, the first thirteen
    // lookups succeed and id becomes the pass_error_2 id. pass_match_error_1 and the later views
    // are never searched.
    missingId: {
      id = R.id.confirm_password;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but the wrong class throws ClassCastException here instead of taking the
      // break.
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_password;
      EditText createPassword = ViewBindings.findChildViewById(rootView, id);
      if (createPassword == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_error;
      FontTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.first_error;
      FontTextView firstError = ViewBindings.findChildViewById(rootView, id);
      if (firstError == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_error;
      FontTextView lastError = ViewBindings.findChildViewById(rootView, id);
      if (lastError == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.login_activity_button_frame;
      LinearLayout loginActivityButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityButtonFrame == null) {
        break missingId;
      }

      id = R.id.login_activity_create_text;
      FontTextView loginActivityCreateText = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityCreateText == null) {
        break missingId;
      }

      id = R.id.login_activity_intro_text;
      FontTextView loginActivityIntroText = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityIntroText == null) {
        break missingId;
      }

      id = R.id.pass_error_1;
      FontTextView passError1 = ViewBindings.findChildViewById(rootView, id);
      if (passError1 == null) {
        break missingId;
      }

      id = R.id.pass_error_2;
      FontTextView passError2 = ViewBindings.findChildViewById(rootView, id);
      if (passError2 == null) {
        break missingId;
      }

      id = R.id.pass_match_error_1;
      FontTextView passMatchError1 = ViewBindings.findChildViewById(rootView, id);
      if (passMatchError1 == null) {
        break missingId;
      }

      id = R.id.pass_match_error_2;
      FontTextView passMatchError2 = ViewBindings.findChildViewById(rootView, id);
      if (passMatchError2 == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      FontTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The ScrollView cast is the last check. Argument order must follow the constructor's
      // parameter order: many neighbouring parameters share a type, so a swap would still compile.
      return new LoginAtivityBinding((ScrollView) rootView, confirmPassword, createButton,
          createPassword, emailAddress, emailError, firstError, firstName, lastError, lastName,
          loginActivityButtonFrame, loginActivityCreateText, loginActivityIntroText, passError1,
          passError2, passMatchError1, passMatchError2, privacyButton, privacyText);
    }
    // Only one missing id is ever reported, even if several views are absent, because the first
    // break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
