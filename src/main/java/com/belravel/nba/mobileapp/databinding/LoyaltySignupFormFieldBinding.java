/*
 * Gives typed access to a signup form field layout rooted in a LinearLayout: an EditText input
 * plus three FontTextViews. inflate builds R.layout.loyalty_signup_form_field and always routes
 * through bind. bind resolves the four children by id in a fixed order, and all of them must exist
 * or it throws, so the public fields are never null on a returned binding.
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

public final class LoyaltySignupFormFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loyaltySignupFieldInput;

  @NonNull
  public final FontTextView loyaltySignupFieldLabel;

  @NonNull
  public final FontTextView loyaltySignupFieldText;

  @NonNull
  public final FontTextView loyaltySignupValidateField;

  private LoyaltySignupFormFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loyaltySignupFieldInput, @NonNull FontTextView loyaltySignupFieldLabel,
      @NonNull FontTextView loyaltySignupFieldText,
      @NonNull FontTextView loyaltySignupValidateField) {
    this.rootView = rootView;
    this.loyaltySignupFieldInput = loyaltySignupFieldInput;
    this.loyaltySignupFieldLabel = loyaltySignupFieldLabel;
    this.loyaltySignupFieldText = loyaltySignupFieldText;
    this.loyaltySignupValidateField = loyaltySignupValidateField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySignupFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltySignupFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root; addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_signup_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltySignupFormFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order input, label, text, validate; if both the label and the validate
      // view are absent, only the label's id is reported, because the first failure leaves the
      // block.
      id = R.id.loyalty_signup_field_input;
      EditText loyaltySignupFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupFieldInput == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_field_label;
      FontTextView loyaltySignupFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupFieldLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_field_text;
      FontTextView loyaltySignupFieldText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupFieldText == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_validate_field;
      FontTextView loyaltySignupValidateField = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupValidateField == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the given root to be a
      // LinearLayout, otherwise ClassCastException.
      return new LoyaltySignupFormFieldBinding((LinearLayout) rootView, loyaltySignupFieldInput,
          loyaltySignupFieldLabel, loyaltySignupFieldText, loyaltySignupValidateField);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
