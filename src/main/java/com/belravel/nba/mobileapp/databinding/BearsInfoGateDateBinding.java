/*
 * Provides typed references for bears_info_gate_date: a FontTextView label and three EditText
 * inputs for day, month and year, under a LinearLayout root that is also exposed as
 * birthdateGrouping. inflate creates the tree and calls bind, which resolves the four children in
 * order. bind either returns a complete instance or throws, naming the first id it could not find.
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

public final class BearsInfoGateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as the private rootView, so both name one view.
   */
  @NonNull
  public final LinearLayout birthdateGrouping;

  @NonNull
  public final FontTextView birthdayText;

  @NonNull
  public final EditText inputDay;

  @NonNull
  public final EditText inputMonth;

  @NonNull
  public final EditText inputYear;

  /**
   * Private, so only bind, after its checks, can create an instance.
   */
  private BearsInfoGateDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birthdateGrouping, @NonNull FontTextView birthdayText,
      @NonNull EditText inputDay, @NonNull EditText inputMonth, @NonNull EditText inputYear) {
    this.rootView = rootView;
    this.birthdateGrouping = birthdateGrouping;
    this.birthdayText = birthdayText;
    this.inputDay = inputDay;
    this.inputMonth = inputMonth;
    this.inputYear = inputYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearsInfoGateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the date layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.bears_info_gate_date, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root without searching, so this field can never cause the missing-view
      // exception.
      LinearLayout birthdateGrouping = (LinearLayout) rootView;

      id = R.id.birthday_text;
      FontTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      // The inputs are checked as day, then month, then year; if input_month and input_year are
      // both missing, the message names input_month.
      id = R.id.input_day;
      EditText inputDay = ViewBindings.findChildViewById(rootView, id);
      if (inputDay == null) {
        break missingId;
      }

      id = R.id.input_month;
      EditText inputMonth = ViewBindings.findChildViewById(rootView, id);
      if (inputMonth == null) {
        break missingId;
      }

      id = R.id.input_year;
      EditText inputYear = ViewBindings.findChildViewById(rootView, id);
      if (inputYear == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; the root cast fails if the layout root is
      // not a LinearLayout.
      return new BearsInfoGateDateBinding((LinearLayout) rootView, birthdateGrouping, birthdayText,
          inputDay, inputMonth, inputYear);
    }
    // id holds the failing lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
