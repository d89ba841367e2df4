/*
 * Exposes the bears_info_gate_address layout as typed fields: a FontTextView label and six
 * EditText inputs for two address lines, city, country, state and zip. They sit inside a
 * LinearLayout root that is also published as addressGrouping. inflate builds the tree and hands
 * it to bind, which resolves the seven children in a fixed order. bind either returns a complete
 * instance or throws, naming the first id that was absent.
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

public final class BearsInfoGateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addressGrouping and the private rootView are the same LinearLayout, so changes made through
   * either field affect one view.
   */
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
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private BearsInfoGateAddressBinding(@NonNull LinearLayout rootView,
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
  public static BearsInfoGateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params, so bind always gets the address layout's own
    // root.
    View root = inflater.inflate(R.layout.bears_info_gate_address, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-view exit; id is
      // still unset at this point, which is harmless because no break can occur before a lookup
      // assigns it.
      LinearLayout addressGrouping = (LinearLayout) rootView;

      id = R.id.address_text;
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The lookups run in a fixed sequence; with input_city and input_zip both absent, the
      // exception names input_city, the earlier of the two.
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

      id = R.id.input_zip;
      EditText inputZip = ViewBindings.findChildViewById(rootView, id);
      if (inputZip == null) {
        break missingId;
      }

      // Only reached after every lookup returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new BearsInfoGateAddressBinding((LinearLayout) rootView, addressGrouping, addressText,
          inputAddress1, inputAddress2, inputCity, inputCountry, inputState, inputZip);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
