/*
 * Gives typed access to the username layout: a LinearLayout root holding an EditText for the
 * username and two FontTextView labels. Both inflate overloads build the view tree and hand it to
 * bind, which resolves the children in order and stops at the first absent one with a
 * NullPointerException naming its resource. A successful bind therefore yields a binding whose
 * fields are all non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InfoGateUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputUsername;

  /**
   * usernameGrouping is the root cast to LinearLayout rather than a looked-up child, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout usernameGrouping;

  @NonNull
  public final FontTextView usernameText;

  @NonNull
  public final FontTextView usernameTitleText;

  private InfoGateUsernameBinding(@NonNull LinearLayout rootView, @NonNull EditText inputUsername,
      @NonNull LinearLayout usernameGrouping, @NonNull FontTextView usernameText,
      @NonNull FontTextView usernameTitleText) {
    this.rootView = rootView;
    this.inputUsername = inputUsername;
    this.usernameGrouping = usernameGrouping;
    this.usernameText = usernameText;
    this.usernameTitleText = usernameTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_gate_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateUsernameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      LinearLayout usernameGrouping = (LinearLayout) rootView;

      id = R.id.username_text;
      FontTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.username_title_text;
      FontTextView usernameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitleText == null) {
        break missingId;
      }

      return new InfoGateUsernameBinding((LinearLayout) rootView, inputUsername, usernameGrouping,
          usernameText, usernameTitleText);
    }
    // Reached only by a break, with id set to the lookup that failed; getResourceName turns that
    // number into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
