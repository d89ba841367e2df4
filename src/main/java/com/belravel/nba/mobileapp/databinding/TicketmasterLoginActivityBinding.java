/*
 * Binds a login screen layout with a RelativeLayout root. It exposes a forgot-password text view,
 * an input group, a LinearLayout used as the login control, a top-of-page group, and username and
 * password EditTexts. inflate builds the tree and calls bind, which looks up the six children one
 * at a time in a fixed order and stops at the first one that is absent. The binding is built only
 * when every lookup succeeds, so each public field is non-null afterwards.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TicketmasterLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView ticketmasterForgotPassword;

  @NonNull
  public final LinearLayout ticketmasterInputLayout;

  @NonNull
  public final LinearLayout ticketmasterLoginButton;

  @NonNull
  public final EditText ticketmasterLoginInputPassword;

  @NonNull
  public final EditText ticketmasterLoginInputUsername;

  @NonNull
  public final LinearLayout ticketmasterTopOfPage;

  /**
   * Parameter order matches the lookup order in bind, which runs alphabetically by id name; the
   * constructor is private, so bind is the only way to build an instance.
   */
  private TicketmasterLoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView ticketmasterForgotPassword,
      @NonNull LinearLayout ticketmasterInputLayout, @NonNull LinearLayout ticketmasterLoginButton,
      @NonNull EditText ticketmasterLoginInputPassword,
      @NonNull EditText ticketmasterLoginInputUsername,
      @NonNull LinearLayout ticketmasterTopOfPage) {
    this.rootView = rootView;
    this.ticketmasterForgotPassword = ticketmasterForgotPassword;
    this.ticketmasterInputLayout = ticketmasterInputLayout;
    this.ticketmasterLoginButton = ticketmasterLoginButton;
    this.ticketmasterLoginInputPassword = ticketmasterLoginInputPassword;
    this.ticketmasterLoginInputUsername = ticketmasterLoginInputUsername;
    this.ticketmasterTopOfPage = ticketmasterTopOfPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketmasterLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketmasterLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ticketmaster_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketmasterLoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so when a check breaks out, id names that view;
    // for example, if both the password and username views are missing, the password id is
    // reported because it is checked first.
    missingId: {
      id = R.id.ticketmaster_forgot_password;
      FontTextView ticketmasterForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterForgotPassword == null) {
        break missingId;
      }

      id = R.id.ticketmaster_input_layout;
      LinearLayout ticketmasterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterInputLayout == null) {
        break missingId;
      }

      id = R.id.ticketmaster_login_button;
      LinearLayout ticketmasterLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterLoginButton == null) {
        break missingId;
      }

      id = R.id.ticketmaster_login_input_password;
      EditText ticketmasterLoginInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterLoginInputPassword == null) {
        break missingId;
      }

      id = R.id.ticketmaster_login_input_username;
      EditText ticketmasterLoginInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterLoginInputUsername == null) {
        break missingId;
      }

      id = R.id.ticketmaster_top_of_page;
      LinearLayout ticketmasterTopOfPage = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterTopOfPage == null) {
        break missingId;
      }

      // All six lookups passed; the root is cast to RelativeLayout, which throws
      // ClassCastException for a different root type.
      return new TicketmasterLoginActivityBinding((RelativeLayout) rootView,
          ticketmasterForgotPassword, ticketmasterInputLayout, ticketmasterLoginButton,
          ticketmasterLoginInputPassword, ticketmasterLoginInputUsername, ticketmasterTopOfPage);
    }
    // Converts the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
