/*
 * Wraps the spinner_text_item layout, whose root is itself a TextView with no children, so the
 * binding holds only that root and bind does no id lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class SpinnerTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerTextItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextItemBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root fails with a NullPointerException whose message is
    // just rootView, and a root that is not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerTextItemBinding((TextView) rootView);
  }
}
