/*
 * Gives typed access to the five views of the card_device_profile_g44 layout: a ConstraintLayout
 * container, an EditText input, two FontTextViews and an AutoResizeFontTextView named
 * validationError. Both inflate overloads finish in bind, which resolves every view by ID before
 * the private constructor runs. The root is cast to AnalyticsReportingCardView, so the layout's
 * top-level element must be that type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardDeviceProfileG44Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final EditText deviceProfileInput;

  @NonNull
  public final FontTextView deviceProfileText;

  /**
   * saveBtn is typed as FontTextView, not as a Button, so only TextView and View methods are
   * available on it through this field.
   */
  @NonNull
  public final FontTextView saveBtn;

  @NonNull
  public final AutoResizeFontTextView validationError;

  private CardDeviceProfileG44Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull EditText deviceProfileInput,
      @NonNull FontTextView deviceProfileText, @NonNull FontTextView saveBtn,
      @NonNull AutoResizeFontTextView validationError) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.deviceProfileInput = deviceProfileInput;
    this.deviceProfileText = deviceProfileText;
    this.saveBtn = saveBtn;
    this.validationError = validationError;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDeviceProfileG44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDeviceProfileG44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params while leaving it
    // detached. When attachToParent is true, the root is added after inflation, and a null parent
    // then throws at addView.
    View root = inflater.inflate(R.layout.card_device_profile_g44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDeviceProfileG44Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one, so a break always
    // leaves id at the first missing view. For example, if card_parent_container and
    // device_profile_input exist but device_profile_text does not, id equals
    // R.id.device_profile_text at the break. The save_btn and validation_error lookups then never
    // run.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.device_profile_input;
      EditText deviceProfileInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceProfileInput == null) {
        break missingId;
      }

      id = R.id.device_profile_text;
      FontTextView deviceProfileText = ViewBindings.findChildViewById(rootView, id);
      if (deviceProfileText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      FontTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.validation_error;
      AutoResizeFontTextView validationError = ViewBindings.findChildViewById(rootView, id);
      if (validationError == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws ClassCastException
      // if the root is of another type.
      return new CardDeviceProfileG44Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, deviceProfileInput, deviceProfileText, saveBtn, validationError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
