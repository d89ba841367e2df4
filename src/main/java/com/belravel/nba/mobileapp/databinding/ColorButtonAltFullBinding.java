/*
 * Gives typed access to the text view of the button layout R.layout.color_button_alt_full. The
 * inflate overloads inflate that layout and pass it to bind, which finds the single text view by
 * id, throws a NullPointerException naming the id if it is absent, and otherwise wraps root and
 * text in a new instance.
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

public final class ColorButtonAltFullBinding implements ViewBinding {
  /**
   * The button's top view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonText;

  private ColorButtonAltFullBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorButtonAltFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorButtonAltFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.color_button_alt_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorButtonAltFullBinding bind(@NonNull View rootView) {
    // With one required view the lookup and the error share this id, with no labeled block needed.
    int id = R.id.button_text;
    FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The top view must be a RelativeLayout or this cast throws ClassCastException.
    return new ColorButtonAltFullBinding((RelativeLayout) rootView, buttonText);
  }
}
