/*
 * Binds the card_drives_d35_header_stat layout, a FrameLayout holding two FontTextViews exposed as
 * key and value. Both inflate overloads end in bind. bind needs both children under the root and
 * casts the root to FrameLayout before returning the immutable holder.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardDrivesD35HeaderStatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView key;

  @NonNull
  public final FontTextView value;

  private CardDrivesD35HeaderStatBinding(@NonNull FrameLayout rootView, @NonNull FontTextView key,
      @NonNull FontTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDrivesD35HeaderStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDrivesD35HeaderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own FrameLayout, which is what
    // bind casts. Attaching happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.card_drives_d35_header_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDrivesD35HeaderStatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress: key is tried first, then value. A failed lookup jumps past
    // the return, so the throw reports whichever was missing first. For example, it reports
    // R.id.value when key exists but value does not.
    missingId: {
      id = R.id.key;
      FontTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      FontTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CardDrivesD35HeaderStatBinding((FrameLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
