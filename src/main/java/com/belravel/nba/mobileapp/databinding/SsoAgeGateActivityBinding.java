/*
 * Wraps the sso_age_gate_activity layout: a LinearLayout root with a DatePicker, a description
 * label and a nested LinearLayout for the birthdate entry area, each a final field. Both inflate
 * overloads pass the new root to bind, which finds the three children in order and throws naming
 * the first one absent; the binding itself reads no dates.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SsoAgeGateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as-is; the binding adds no date accessors, so any date handling goes through this
   * DatePicker.
   */
  @NonNull
  public final DatePicker ssoAgeGateDatePicker;

  @NonNull
  public final FontTextView ssoAgeGateDescription;

  @NonNull
  public final LinearLayout ssoAgeGateEnterBirthdateLayout;

  private SsoAgeGateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker ssoAgeGateDatePicker, @NonNull FontTextView ssoAgeGateDescription,
      @NonNull LinearLayout ssoAgeGateEnterBirthdateLayout) {
    this.rootView = rootView;
    this.ssoAgeGateDatePicker = ssoAgeGateDatePicker;
    this.ssoAgeGateDescription = ssoAgeGateDescription;
    this.ssoAgeGateEnterBirthdateLayout = ssoAgeGateEnterBirthdateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoAgeGateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes; use the three-argument form
    // with the target container when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoAgeGateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sso_age_gate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoAgeGateActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error code after it,
    // with id naming the lookup that failed; the return inside is the only way out on success.
    missingId: {
      id = R.id.sso_age_gate_date_picker;
      DatePicker ssoAgeGateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ssoAgeGateDatePicker == null) {
        break missingId;
      }

      id = R.id.sso_age_gate_description;
      FontTextView ssoAgeGateDescription = ViewBindings.findChildViewById(rootView, id);
      if (ssoAgeGateDescription == null) {
        break missingId;
      }

      id = R.id.sso_age_gate_enter_birthdate_layout;
      LinearLayout ssoAgeGateEnterBirthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssoAgeGateEnterBirthdateLayout == null) {
        break missingId;
      }

      return new SsoAgeGateActivityBinding((LinearLayout) rootView, ssoAgeGateDatePicker,
          ssoAgeGateDescription, ssoAgeGateEnterBirthdateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
