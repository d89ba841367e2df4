/*
 * Inflates or wraps the view_text_field_s layout, whose root must be a FrameLayout, and looks up
 * no child views, so getRoot is the only access it offers. Both inflate overloads route through
 * bind, which checks the argument and builds the instance.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ViewTextFieldSBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewTextFieldSBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFieldSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFieldSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params fit it, and attaching is done by
    // addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_field_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFieldSBinding bind(@NonNull View rootView) {
    // With no child lookup to catch a bad argument, this explicit check is the only validation in
    // bind. It fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ViewTextFieldSBinding((FrameLayout) rootView);
  }
}
