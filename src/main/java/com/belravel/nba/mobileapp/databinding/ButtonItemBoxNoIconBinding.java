/*
 * Binds the icon-less item box layout, a RelativeLayout root with one FontButton label. inflate
 * creates the tree from the layout resource, and bind confirms the label exists before building
 * the binding.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class ButtonItemBoxNoIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton buttonItemBoxText;

  /**
   * Private; bind is the only caller, and it passes a non-null label.
   */
  private ButtonItemBoxNoIconBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton buttonItemBoxText) {
    this.rootView = rootView;
    this.buttonItemBoxText = buttonItemBoxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBoxNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonItemBoxNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only on request; a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.button_item_box_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonItemBoxNoIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Since only button_item_box_text is looked up, it is the sole id an exception here can name.
    missingId: {
      id = R.id.button_item_box_text;
      FontButton buttonItemBoxText = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxText == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ButtonItemBoxNoIconBinding((RelativeLayout) rootView, buttonItemBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
