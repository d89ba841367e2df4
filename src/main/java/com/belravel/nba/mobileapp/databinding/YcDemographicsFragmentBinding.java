/*
 * Wraps one inflated screen layout, a ScrollView root holding segmented buttons, date and phone
 * input groups, tooltip views and a nested button layout, in an object whose public final fields
 * give typed access to those views. Both inflate overloads end in bind, which resolves every child
 * once, so a returned instance has every field set and no later lookup is needed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("checkstyle:All")
public final class YcDemographicsFragmentBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView only after all lookups succeed, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontButton buttonSegmentedLeft;

  @NonNull
  public final FontButton buttonSegmentedRight;

  @NonNull
  public final ImageView dobTooltip;

  @NonNull
  public final LinearLayout genderGroup;

  @NonNull
  public final LinearLayout inputDobGroup;

  @NonNull
  public final LinearLayout inputPhoneGroup;

  /**
   * Holds a nested binding, not a plain view: the view found under next_button is passed to
   * ColorButtonFullBinding.bind, and its own children are reached through that object.
   */
  @NonNull
  public final ColorButtonFullBinding nextButton;

  @NonNull
  public final ImageView phoneTooltip;

  @NonNull
  public final FontTextView registerInputDob;

  @NonNull
  public final EditText registerInputPhone;

  @NonNull
  public final ImageView tooltipClose;

  @NonNull
  public final FrameLayout tooltipOverlay;

  @NonNull
  public final FontTextView tooltipText;

  /**
   * Private, so bind is the only way to build an instance; it stores references as given and
   * relies on bind having rejected nulls.
   */
  private YcDemographicsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FontButton buttonSegmentedLeft, @NonNull FontButton buttonSegmentedRight,
      @NonNull ImageView dobTooltip, @NonNull LinearLayout genderGroup,
      @NonNull LinearLayout inputDobGroup, @NonNull LinearLayout inputPhoneGroup,
      @NonNull ColorButtonFullBinding nextButton, @NonNull ImageView phoneTooltip,
      @NonNull FontTextView registerInputDob, @NonNull EditText registerInputPhone,
      @NonNull ImageView tooltipClose, @NonNull FrameLayout tooltipOverlay,
      @NonNull FontTextView tooltipText) {
    this.rootView = rootView;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
    this.dobTooltip = dobTooltip;
    this.genderGroup = genderGroup;
    this.inputDobGroup = inputDobGroup;
    this.inputPhoneGroup = inputPhoneGroup;
    this.nextButton = nextButton;
    this.phoneTooltip = phoneTooltip;
    this.registerInputDob = registerInputDob;
    this.registerInputPhone = registerInputPhone;
    this.tooltipClose = tooltipClose;
    this.tooltipOverlay = tooltipOverlay;
    this.tooltipText = tooltipText;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static YcDemographicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, since its third argument is false; the parent only supplies
   * layout parameters. When attachToParent is true the root is added afterwards with addView, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static YcDemographicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yc_demographics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcDemographicsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and leaving id
    // at the value just searched for.
    missingId: {
      id = R.id.button_segmented_left;
      FontButton buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      FontButton buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      id = R.id.dob_tooltip;
      ImageView dobTooltip = ViewBindings.findChildViewById(rootView, id);
      if (dobTooltip == null) {
        break missingId;
      }

      id = R.id.gender_group;
      LinearLayout genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.input_dob_group;
      LinearLayout inputDobGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputDobGroup == null) {
        break missingId;
      }

      id = R.id.input_phone_group;
      LinearLayout inputPhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneGroup == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as next_button is found, before the remaining five
      // lookups; if one of those fails, the throw discards it.
      ColorButtonFullBinding binding_nextButton = ColorButtonFullBinding.bind(nextButton);

      id = R.id.phone_tooltip;
      ImageView phoneTooltip = ViewBindings.findChildViewById(rootView, id);
      if (phoneTooltip == null) {
        break missingId;
      }

      id = R.id.register_input_dob;
      FontTextView registerInputDob = ViewBindings.findChildViewById(rootView, id);
      if (registerInputDob == null) {
        break missingId;
      }

      id = R.id.register_input_phone;
      EditText registerInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerInputPhone == null) {
        break missingId;
      }

      id = R.id.tooltip_close;
      ImageView tooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClose == null) {
        break missingId;
      }

      id = R.id.tooltip_overlay;
      FrameLayout tooltipOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tooltipOverlay == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      FontTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new YcDemographicsFragmentBinding((ScrollView) rootView, buttonSegmentedLeft,
          buttonSegmentedRight, dobTooltip, genderGroup, inputDobGroup, inputPhoneGroup,
          binding_nextButton, phoneTooltip, registerInputDob, registerInputPhone, tooltipClose,
          tooltipOverlay, tooltipText);
    }
    // Example: if tooltip_close is absent, the first ten lookups succeed, id holds
    // R.id.tooltip_close, and the message ends in ":id/tooltip_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
