/*
 * Inflates the color_button_facebook_full layout, or wraps a view inflated elsewhere, and exposes
 * its RelativeLayout root and its button_text child as typed references. Both inflate overloads
 * end in bind. bind looks up the one required child and either builds the binding or throws with
 * the missing ID's resource name, so callers never receive a binding with a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for the color_button_facebook_full XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class ColorButtonFacebookFullBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, and typed RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonText;

  private ColorButtonFacebookFullBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FontTextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorButtonFacebookFullBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorButtonFacebookFullBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the container without
    // attaching. Attaching happens below only on request, so a true flag with a null parent fails
    // at addView.
    final View root = inflater.inflate(R.layout.color_button_facebook_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorButtonFacebookFullBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_text;
      final FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ColorButtonFacebookFullBinding((RelativeLayout) rootView, buttonText);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
