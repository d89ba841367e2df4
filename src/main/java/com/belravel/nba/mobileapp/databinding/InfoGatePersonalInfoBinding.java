/*
 * Binds the personal info layout, a LinearLayout root that also serves as the personal info
 * grouping, to an EditText for gender and a FontTextView label. bind looks up the input first,
 * then the label, and throws naming the first id it fails to find. The inflate methods only create
 * the tree and call bind.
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

public final class InfoGatePersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputGender;

  @NonNull
  public final LinearLayout personalInfoGrouping;

  @NonNull
  public final FontTextView personalText;

  /**
   * The parameter order differs from the other grouping bindings: the input comes before the
   * grouping and the label.
   */
  private InfoGatePersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText inputGender,
      @NonNull LinearLayout personalInfoGrouping, @NonNull FontTextView personalText) {
    this.rootView = rootView;
    this.inputGender = inputGender;
    this.personalInfoGrouping = personalInfoGrouping;
    this.personalText = personalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; addView below attaches when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.info_gate_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGatePersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_gender;
      EditText inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root of the wrong type is detected only after
      // input_gender was found.
      LinearLayout personalInfoGrouping = (LinearLayout) rootView;
      id = R.id.personal_text;
      FontTextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      return new InfoGatePersonalInfoBinding((LinearLayout) rootView, inputGender,
          personalInfoGrouping, personalText);
    }
    // id is R.id.input_gender or R.id.personal_text, depending on which lookup broke out, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
