/*
 * Wraps the single FontTextView that makes up the whole item_spinner_schedulearchive layout, so
 * the root and text1 are the same view. inflate creates the view and then hands it to bind, which
 * wraps a view that already exists.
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

public final class ItemSpinnerSchedulearchiveBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView text1;

  private ItemSpinnerSchedulearchiveBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSchedulearchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSchedulearchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout parameters and addView attaches the view afterwards. With attachToParent
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_spinner_schedulearchive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSchedulearchiveBinding bind(@NonNull View rootView) {
    // Fails at once with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the text view. The cast throws
    // ClassCastException if the root is another type.
    FontTextView text1 = (FontTextView) rootView;

    return new ItemSpinnerSchedulearchiveBinding((FontTextView) rootView, text1);
  }
}
