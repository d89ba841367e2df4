/*
 * Gives typed access to the views of the form_field_type_address layout, so callers never look
 * them up by id themselves. Both inflate overloads build the tree from that layout and pass its
 * root to bind, which also accepts a tree inflated elsewhere. bind looks up fifteen child views by
 * id in a fixed order. Only when every one is found does it hand them and the root to the private
 * constructor; otherwise it throws, naming the first id it could not find. Every field is final,
 * so a binding always points at the views that existed when bind ran.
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

public final class FormFieldTypeAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressEditGroup;

  @NonNull
  public final EditText addressEditInputAddress1;

  @NonNull
  public final EditText addressEditInputAddress2;

  @NonNull
  public final EditText addressEditInputCity;

  /**
   * Typed as FontTextView rather than EditText, unlike the other addressEditInput fields, so only
   * the TextView API applies to it; a view of another type under this id fails when bind assigns
   * it.
   */
  @NonNull
  public final FontTextView addressEditInputState;

  @NonNull
  public final EditText addressEditInputZip;

  @NonNull
  public final FontTextView addressError;

  @NonNull
  public final FontTextView addressInputAddress1;

  @NonNull
  public final FontTextView addressInputAddress2;

  @NonNull
  public final FontTextView addressInputCity;

  @NonNull
  public final FontTextView addressInputCountry;

  @NonNull
  public final FontTextView addressInputState;

  @NonNull
  public final FontTextView addressInputZip;

  @NonNull
  public final FontTextView addressLabel;

  @NonNull
  public final LinearLayout addressTextGroup;

  /**
   * The constructor is private and does no checks, so only bind creates instances, after
   * confirming every argument is non-null.
   */
  private FormFieldTypeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressEditGroup, @NonNull EditText addressEditInputAddress1,
      @NonNull EditText addressEditInputAddress2, @NonNull EditText addressEditInputCity,
      @NonNull FontTextView addressEditInputState, @NonNull EditText addressEditInputZip,
      @NonNull FontTextView addressError, @NonNull FontTextView addressInputAddress1,
      @NonNull FontTextView addressInputAddress2, @NonNull FontTextView addressInputCity,
      @NonNull FontTextView addressInputCountry, @NonNull FontTextView addressInputState,
      @NonNull FontTextView addressInputZip, @NonNull FontTextView addressLabel,
      @NonNull LinearLayout addressTextGroup) {
    this.rootView = rootView;
    this.addressEditGroup = addressEditGroup;
    this.addressEditInputAddress1 = addressEditInputAddress1;
    this.addressEditInputAddress2 = addressEditInputAddress2;
    this.addressEditInputCity = addressEditInputCity;
    this.addressEditInputState = addressEditInputState;
    this.addressEditInputZip = addressEditInputZip;
    this.addressError = addressError;
    this.addressInputAddress1 = addressInputAddress1;
    this.addressInputAddress2 = addressInputAddress2;
    this.addressInputCity = addressInputCity;
    this.addressInputCountry = addressInputCountry;
    this.addressInputState = addressInputState;
    this.addressInputZip = addressInputZip;
    this.addressLabel = addressLabel;
    this.addressTextGroup = addressTextGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout's root gets no layout params resolved against a container and is
   * attached nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FormFieldTypeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root. Attaching here instead would make
    // inflate return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.form_field_type_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is that rootView is this layout's LinearLayout root and all fifteen ids sit
   * below it.
   */
  @NonNull
  public static FormFieldTypeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // Lookups stop at the first miss, so later ids are never checked. For example, if
    // address_input_city and address_input_zip are both absent, the block exits after the city
    // lookup with id still set to address_input_city, and only that name is reported.
    missingId: {
      id = R.id.address_edit_group;
      LinearLayout addressEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressEditGroup == null) {
        break missingId;
      }

      id = R.id.address_edit_input_address1;
      EditText addressEditInputAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputAddress1 == null) {
        break missingId;
      }

      id = R.id.address_edit_input_address2;
      EditText addressEditInputAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputAddress2 == null) {
        break missingId;
      }

      id = R.id.address_edit_input_city;
      EditText addressEditInputCity = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputCity == null) {
        break missingId;
      }

      id = R.id.address_edit_input_state;
      FontTextView addressEditInputState = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputState == null) {
        break missingId;
      }

      id = R.id.address_edit_input_zip;
      EditText addressEditInputZip = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputZip == null) {
        break missingId;
      }

      id = R.id.address_error;
      FontTextView addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.address_input_address1;
      FontTextView addressInputAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (addressInputAddress1 == null) {
        break missingId;
      }

      id = R.id.address_input_address2;
      FontTextView addressInputAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (addressInputAddress2 == null) {
        break missingId;
      }

      id = R.id.address_input_city;
      FontTextView addressInputCity = ViewBindings.findChildViewById(rootView, id);
      if (addressInputCity == null) {
        break missingId;
      }

      id = R.id.address_input_country;
      FontTextView addressInputCountry = ViewBindings.findChildViewById(rootView, id);
      if (addressInputCountry == null) {
        break missingId;
      }

      id = R.id.address_input_state;
      FontTextView addressInputState = ViewBindings.findChildViewById(rootView, id);
      if (addressInputState == null) {
        break missingId;
      }

      id = R.id.address_input_zip;
      FontTextView addressInputZip = ViewBindings.findChildViewById(rootView, id);
      if (addressInputZip == null) {
        break missingId;
      }

      id = R.id.address_label;
      FontTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_text_group;
      LinearLayout addressTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressTextGroup == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is any other view type.
      return new FormFieldTypeAddressBinding((LinearLayout) rootView, addressEditGroup,
          addressEditInputAddress1, addressEditInputAddress2, addressEditInputCity,
          addressEditInputState, addressEditInputZip, addressError, addressInputAddress1,
          addressInputAddress2, addressInputCity, addressInputCountry, addressInputState,
          addressInputZip, addressLabel, addressTextGroup);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a dedicated type, so a caller that wants
    // to recover from a mismatched layout must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
