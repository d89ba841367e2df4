/*
 * Binds the birth date entry layout: a LinearLayout root that also acts as the date grouping, a
 * FontTextView label, and three EditText inputs for day, month and year. Both inflate methods
 * produce the view tree and hand it to bind. bind finds each child by id in label, day, month,
 * year order and throws on the first absent one. The fields are final after that.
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

public final class InfoGateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private InfoGateDateBinding(@NonNull LinearLayout rootView,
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
  public static InfoGateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent still supplies layout parameters,
    // and the explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.info_gate_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The grouping is the root cast to LinearLayout, not a separate child, so birthdateGrouping
      // and rootView end up as the same view.
      LinearLayout birthdateGrouping = (LinearLayout) rootView;
      id = R.id.birthday_text;
      FontTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported: with day and year both absent,
      // the message names input_day.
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
      // A type mismatch in the layout shows up here as ClassCastException rather than as the
      // missing-view exception.
      EditText inputYear = ViewBindings.findChildViewById(rootView, id);
      if (inputYear == null) {
        break missingId;
      }

      return new InfoGateDateBinding((LinearLayout) rootView, birthdateGrouping, birthdayText,
          inputDay, inputMonth, inputYear);
    }
    // The stored int id is converted to a resource name, for example one ending in id/input_year,
    // so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
