/*
 * Binds the action form field layout, a LinearLayout with an icon ImageView and a FontTextView
 * title, into a holder with both as typed fields. Callers either inflate it or bind an existing
 * view. bind looks up the icon first and the title second, and builds the holder only when both
 * are found. Because the constructor is private, every instance has both fields set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FormFieldTypeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ssoFormActionIcon;

  @NonNull
  public final FontTextView ssoFormActionTitle;

  private FormFieldTypeActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ssoFormActionIcon, @NonNull FontTextView ssoFormActionTitle) {
    this.rootView = rootView;
    this.ssoFormActionIcon = ssoFormActionIcon;
    this.ssoFormActionTitle = ssoFormActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; the flag is honored by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.form_field_type_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can report the missing
    // one; if both views are absent, the icon id is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.sso_form_action_icon;
      ImageView ssoFormActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormActionIcon == null) {
        break missingId;
      }

      id = R.id.sso_form_action_title;
      FontTextView ssoFormActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormActionTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FormFieldTypeActionBinding((LinearLayout) rootView, ssoFormActionIcon,
          ssoFormActionTitle);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
