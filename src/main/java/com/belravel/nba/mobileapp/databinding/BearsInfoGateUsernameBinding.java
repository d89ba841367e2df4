/*
 * Binds the bears_info_gate_username layout, a LinearLayout with one EditText and two
 * FontTextViews, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * input_username, username_text and username_title_text in that order. It returns a complete
 * instance or throws, naming the first id that had no view.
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

public final class BearsInfoGateUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final LinearLayout usernameGrouping;

  @NonNull
  public final FontTextView usernameText;

  @NonNull
  public final FontTextView usernameTitleText;

  private BearsInfoGateUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputUsername, @NonNull LinearLayout usernameGrouping,
      @NonNull FontTextView usernameText, @NonNull FontTextView usernameTitleText) {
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
  public static BearsInfoGateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params matching that container. Attaching is done
    // separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bears_info_gate_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateUsernameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the exception below can name exactly which view was
      // absent.
      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      // usernameGrouping is simply the root cast to LinearLayout. It is always the same object as
      // getRoot and can never be reported missing.
      LinearLayout usernameGrouping = (LinearLayout) rootView;

      id = R.id.username_text;
      FontTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both username_text and username_title_text reports only
      // username_text.
      id = R.id.username_title_text;
      FontTextView usernameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // instead of the missing-view exception.
      return new BearsInfoGateUsernameBinding((LinearLayout) rootView, inputUsername,
          usernameGrouping, usernameText, usernameTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
