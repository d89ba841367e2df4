/*
 * Binds the phone entry layout, whose LinearLayout root doubles as the phone grouping, to an
 * EditText for the number and a FontTextView label. The inflate methods build the tree and hand it
 * to bind. bind finds the input before the label and throws with the id of the first missing view.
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

public final class InfoGatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout phoneGrouping;

  @NonNull
  public final FontTextView phoneText;

  private InfoGatePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText inputPhone,
      @NonNull LinearLayout phoneGrouping, @NonNull FontTextView phoneText) {
    this.rootView = rootView;
    this.inputPhone = inputPhone;
    this.phoneGrouping = phoneGrouping;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below; parent still shapes layout parameters and has to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_gate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGatePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // This is the same view as rootView, cast only after input_phone was found, so a wrong root
      // type surfaces as ClassCastException only then.
      LinearLayout phoneGrouping = (LinearLayout) rootView;
      id = R.id.phone_text;
      FontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new InfoGatePhoneBinding((LinearLayout) rootView, inputPhone, phoneGrouping,
          phoneText);
    }
    // If input_phone is absent, the label is never checked and the message names input_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
