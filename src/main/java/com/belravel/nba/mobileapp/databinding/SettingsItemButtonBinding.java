/*
 * Binds the settings_item_button layout, which nests another layout under the id button next to a
 * setting label. bind first finds the nested root and wraps it with ButtonPageFullBinding.bind so
 * its own children are typed too. It then finds the label. A missing button or label stops binding
 * with a NullPointerException naming that id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SettingsItemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPageFullBinding button;

  @NonNull
  public final FontTextView settingLabel;

  private SettingsItemButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPageFullBinding button, @NonNull FontTextView settingLabel) {
    this.rootView = rootView;
    this.button = button;
    this.settingLabel = settingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // Found as a plain View because only the nested binding needs its concrete type.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Runs before setting_label is looked up. Any exception thrown while binding the nested
      // layout therefore propagates first, and the missingId path below is never reached for it.
      ButtonPageFullBinding binding_button = ButtonPageFullBinding.bind(button);

      id = R.id.setting_label;
      FontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      return new SettingsItemButtonBinding((LinearLayout) rootView, binding_button, settingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
