/*
 * Binds the sso_linked_fb_account_entry layout, whose root is a FrameLayout, to typed fields: the
 * root itself, two FontTextView children, an ImageView and a Facebook SDK LoginButton. Callers
 * either inflate through one of the inflate overloads or pass an existing view to bind. bind
 * resolves the four children by ID in a fixed order and throws on the first absent one, so a
 * returned instance never has a null field. accountButton is not looked up at all, because it is
 * the root view itself.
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

import com.facebook.login.widget.LoginButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SsoLinkedFbAccountEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final FrameLayout accountButton;

  @NonNull
  public final FontTextView accountDescription;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final ImageView linkedIcon;

  @NonNull
  public final FontTextView transButton;

  /**
   * Receives the root twice, as rootView and as accountButton; both arguments come from the same
   * view in bind.
   */
  private SsoLinkedFbAccountEntryBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout accountButton, @NonNull final FontTextView accountDescription,
      @NonNull final LoginButton fbLoginButton, @NonNull final ImageView linkedIcon,
      @NonNull final FontTextView transButton) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountDescription = accountDescription;
    this.fbLoginButton = fbLoginButton;
    this.linkedIcon = linkedIcon;
    this.transButton = transButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLinkedFbAccountEntryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLinkedFbAccountEntryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params for the root, while attaching is left to the explicit addView
    // below, which runs only when attachToParent is true.
    final View root = inflater.inflate(R.layout.sso_linked_fb_account_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLinkedFbAccountEntryBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // There is no ID lookup here: the root itself serves as the account button, so this step
      // cannot fail with a missing ID, only with a ClassCastException if the root is not a
      // FrameLayout.
      final FrameLayout accountButton = (FrameLayout) rootView;

      id = R.id.account_description;
      final FontTextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      // LoginButton comes from the Facebook login library, and the layout must declare that class
      // or a subclass under fb_login_button for this assignment to succeed.
      final LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.linked_icon;
      final ImageView linkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedIcon == null) {
        break missingId;
      }

      id = R.id.trans_button;
      final FontTextView transButton = ViewBindings.findChildViewById(rootView, id);
      if (transButton == null) {
        break missingId;
      }

      return new SsoLinkedFbAccountEntryBinding((FrameLayout) rootView, accountButton,
          accountDescription, fbLoginButton, linkedIcon, transButton);
    }
    // Reached only by a break, when id holds whichever of the four IDs failed; for example, it
    // names trans_button when only that view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
