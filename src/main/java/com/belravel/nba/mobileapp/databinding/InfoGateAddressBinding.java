/*
 * Binds the address entry layout: a LinearLayout root that doubles as the address grouping, one
 * FontTextView label, and six EditText inputs for two address lines, city, country, state and zip.
 * The inflate methods create the view tree and pass it on. bind resolves each child by id in a
 * fixed order and stops at the first one it cannot find. All fields are final, so a binding
 * reflects exactly the views found at bind time.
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

public final class InfoGateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressGrouping;

  @NonNull
  public final FontTextView addressText;

  @NonNull
  public final EditText inputAddress1;

  @NonNull
  public final EditText inputAddress2;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputCountry;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final EditText inputZip;

  /**
   * Every argument is stored as given; addressGrouping and rootView receive the same object from
   * bind.
   */
  private InfoGateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressGrouping, @NonNull FontTextView addressText,
      @NonNull EditText inputAddress1, @NonNull EditText inputAddress2, @NonNull EditText inputCity,
      @NonNull EditText inputCountry, @NonNull EditText inputState, @NonNull EditText inputZip) {
    this.rootView = rootView;
    this.addressGrouping = addressGrouping;
    this.addressText = addressText;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputState = inputState;
    this.inputZip = inputZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater uses parent only for layout
    // parameters; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_gate_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as the grouping, so a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout addressGrouping = (LinearLayout) rootView;
      // Each lookup first stores its id, so on a miss the code after the labeled block names that
      // id.
      id = R.id.address_text;
      // findChildViewById returns null when no child view has the id; a match of another view type
      // fails on the assignment with ClassCastException.
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.input_address1;
      EditText inputAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress1 == null) {
        break missingId;
      }

      id = R.id.input_address2;
      EditText inputAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress2 == null) {
        break missingId;
      }

      id = R.id.input_city;
      EditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_country;
      EditText inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_state;
      EditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      // Lookups run in field order, so if both input_state and input_zip are absent, the error
      // names input_state, the first missing one.
      id = R.id.input_zip;
      EditText inputZip = ViewBindings.findChildViewById(rootView, id);
      if (inputZip == null) {
        break missingId;
      }

      return new InfoGateAddressBinding((LinearLayout) rootView, addressGrouping, addressText,
          inputAddress1, inputAddress2, inputCity, inputCountry, inputState, inputZip);
    }
    // Reached only through a break; for example, a missing input_city leaves id at
    // R.id.input_city, and the message ends with id/input_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
