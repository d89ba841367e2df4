/*
 * Binds the filter_media_preset_selector_dropdown_row layout, whose top element is itself a
 * FontTextView, so bind only casts the root and performs no child lookups.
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

public final class FilterMediaPresetSelectorDropdownRowBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final FontTextView filterMediaPresetSelectorDropdownRowText;

  private FilterMediaPresetSelectorDropdownRowBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView filterMediaPresetSelectorDropdownRowText) {
    this.rootView = rootView;
    this.filterMediaPresetSelectorDropdownRowText = filterMediaPresetSelectorDropdownRowText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMediaPresetSelectorDropdownRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMediaPresetSelectorDropdownRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.filter_media_preset_selector_dropdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMediaPresetSelectorDropdownRowBinding bind(@NonNull View rootView) {
    // With no child searches, nothing else would touch rootView before the cast, so null is
    // rejected here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    FontTextView filterMediaPresetSelectorDropdownRowText = (FontTextView) rootView;

    return new FilterMediaPresetSelectorDropdownRowBinding((FontTextView) rootView,
        filterMediaPresetSelectorDropdownRowText);
  }
}
