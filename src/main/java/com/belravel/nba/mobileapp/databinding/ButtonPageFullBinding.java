/*
 * Binds the full page button layout, whose root view is itself the FontTextView, so no child
 * lookup is needed; inflate creates it from the layout resource and bind wraps it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ButtonPageFullBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView buttonFullText;

  private ButtonPageFullBinding(@NonNull FontTextView rootView, @NonNull FontTextView buttonFullText) {
    this.rootView = rootView;
    this.buttonFullText = buttonFullText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_page_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPageFullBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports by itself; there is no id search, so a root of the
    // wrong type surfaces as ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView buttonFullText = (FontTextView) rootView;

    // rootView and buttonFullText end up as the same object, so getRoot() and the field are
    // interchangeable.
    return new ButtonPageFullBinding((FontTextView) rootView, buttonFullText);
  }
}
