/*
 * Gives typed access to the views of one layout with a ScrollView root: a description text, an
 * email input group, a PIN input field and a nested button binding. Callers use inflate to create
 * the hierarchy or bind to wrap an existing one; either way all four children are resolved up
 * front, and a missing one raises NullPointerException instead of returning null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("checkstyle:All")
public final class YcEnterPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final EditText inputPin;

  /**
   * Exposed as a ColorButtonFullBinding, so the button's inner views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ColorButtonFullBinding requestButton;

  private YcEnterPinFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FontTextView description, @NonNull LinearLayout inputEmailGroup,
      @NonNull EditText inputPin, @NonNull ColorButtonFullBinding requestButton) {
    this.rootView = rootView;
    this.description = description;
    this.inputEmailGroup = inputEmailGroup;
    this.inputPin = inputPin;
    this.requestButton = requestButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YcEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens
    // afterwards via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.yc_enter_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcEnterPinFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the constructor, and id then names the view that was not found.
    missingId: {
      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.request_button;
      View requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }
      ColorButtonFullBinding binding_requestButton = ColorButtonFullBinding.bind(requestButton);

      // Reached only when all four lookups are non-null; the root is cast to ScrollView here.
      return new YcEnterPinFragmentBinding((ScrollView) rootView, description, inputEmailGroup,
          inputPin, binding_requestButton);
    }
    // The int ID becomes a readable name, e.g. a missing input_pin yields a message ending in
    // ":id/input_pin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
