/*
 * Gives typed access to the views of the button_transparent layout, whose root is a LinearLayout.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each required
 * child by id and casts the root, then either returns a binding holding them all or throws naming
 * the first id it could not find.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ButtonTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FontTextView buttonHeading;

  /**
   * Holds the same object as rootView, taken from the root itself rather than found by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FontTextView buttonText;

  private ButtonTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull FontTextView buttonHeading,
      @NonNull LinearLayout buttonLayout, @NonNull FontTextView buttonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonHeading = buttonHeading;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, which bind needs;
    // passing parent still lets its layout params apply. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.button_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTransparentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_heading;
      FontTextView buttonHeading = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeading == null) {
        break missingId;
      }

      // This cast runs before button_text is looked up, so a root that is not a LinearLayout
      // throws ClassCastException here even if button_text is also missing.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      id = R.id.button_text;
      FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonTransparentBinding((LinearLayout) rootView, buttonContainer, buttonHeading,
          buttonLayout, buttonText);
    }
    // Reached only through a break, with id still set to the failed lookup; for example, a missing
    // button_heading leaves id as R.id.button_heading, whose full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
