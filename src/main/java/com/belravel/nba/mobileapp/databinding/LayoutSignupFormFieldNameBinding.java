/*
 * Binds the signup name field layout: first and last name inputs, a label and a validation text,
 * all under a LinearLayout root. inflate creates the layout and hands its root to bind, which
 * resolves each child by id in a fixed order. It stops at the first one missing and throws an
 * exception that names it. Callers then reach every view through the binding's final fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LayoutSignupFormFieldNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loyaltySignupFirstName;

  @NonNull
  public final EditText loyaltySignupLastName;

  /**
   * Holds the same object as rootView; bind assigns the root to both fields, so there is no
   * separate frame child to look up.
   */
  @NonNull
  public final LinearLayout loyaltySignupNameFrame;

  @NonNull
  public final FontTextView loyaltySignupNameLabel;

  @NonNull
  public final FontTextView loyaltySignupValidateName;

  private LayoutSignupFormFieldNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loyaltySignupFirstName, @NonNull EditText loyaltySignupLastName,
      @NonNull LinearLayout loyaltySignupNameFrame,
      @NonNull FontTextView loyaltySignupNameLabel,
      @NonNull FontTextView loyaltySignupValidateName) {
    this.rootView = rootView;
    this.loyaltySignupFirstName = loyaltySignupFirstName;
    this.loyaltySignupLastName = loyaltySignupLastName;
    this.loyaltySignupNameFrame = loyaltySignupNameFrame;
    this.loyaltySignupNameLabel = loyaltySignupNameLabel;
    this.loyaltySignupValidateName = loyaltySignupValidateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupFormFieldNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupFormFieldNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout itself rather than parent; attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_signup_form_field_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupFormFieldNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first name, last name, label, then validation text; if both last name and label
    // were missing, only last name is reported because the block exits at the first null.
    missingId: {
      id = R.id.loyalty_signup_first_name;
      EditText loyaltySignupFirstName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupFirstName == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_last_name;
      EditText loyaltySignupLastName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupLastName == null) {
        break missingId;
      }

      // No lookup happens here because the frame is the root itself, so this step cannot fail and
      // leaves id unchanged.
      LinearLayout loyaltySignupNameFrame = (LinearLayout) rootView;

      id = R.id.loyalty_signup_name_label;
      FontTextView loyaltySignupNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupNameLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_validate_name;
      FontTextView loyaltySignupValidateName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupValidateName == null) {
        break missingId;
      }

      // Both the root field and the frame field receive rootView cast to LinearLayout; a root of
      // any other type throws ClassCastException.
      return new LayoutSignupFormFieldNameBinding((LinearLayout) rootView, loyaltySignupFirstName,
          loyaltySignupLastName, loyaltySignupNameFrame, loyaltySignupNameLabel,
          loyaltySignupValidateName);
    }
    // The message carries the resource name, e.g. a missing validation view yields a message
    // ending in id/loyalty_signup_validate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
