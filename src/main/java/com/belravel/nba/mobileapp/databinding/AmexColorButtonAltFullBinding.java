/*
 * Wraps a layout whose RelativeLayout root must contain a FontTextView with id button_text, so
 * after inflate or bind callers reach that text view through buttonText.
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

public final class AmexColorButtonAltFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonText;

  private AmexColorButtonAltFullBinding(@NonNull RelativeLayout rootView,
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
  public static AmexColorButtonAltFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are made for the root, so its layout params come from the
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmexColorButtonAltFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amex_color_button_alt_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmexColorButtonAltFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_text;
      FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // buttonText is non-null here, but a root that is not a RelativeLayout still fails at the
      // cast with ClassCastException.
      return new AmexColorButtonAltFullBinding((RelativeLayout) rootView, buttonText);
    }
    // The message is the fixed prefix followed by the full resource name of button_text, the only
    // id that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
