/*
 * Wraps a layout whose root view is itself a single FontTextView with no child views to look up.
 * The inflate overloads create that view, optionally add it to a parent, and pass it to bind,
 * which only checks and casts the root.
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

public final class InfoGateSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private InfoGateSpinnerItemBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_gate_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView; a root of any other
    // class fails the FontTextView cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfoGateSpinnerItemBinding((FontTextView) rootView);
  }
}
