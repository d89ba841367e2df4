/*
 * Binds the fanzone_locator_menu_activity layout to typed fields. The layout is a FrameLayout root
 * holding a reply button, food and beverage label and value texts, a name, a section, an image and
 * a RelativeLayout exposed as menuActivityButton. Either inflate overload passes the root to bind.
 * bind looks up all nine children in the order the fields are declared and builds the binding only
 * when every one is present; the first absent one stops the lookups and triggers a
 * NullPointerException naming its resource ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FanzoneLocatorMenuActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FontButton, so callers get Button behavior along with the FontButton type.
   */
  @NonNull
  public final FontButton buttonReplyText;

  @NonNull
  public final FontTextView menuActivityBeverageLabel;

  @NonNull
  public final FontTextView menuActivityBeverageValue;

  /**
   * Typed as a RelativeLayout rather than a Button, so callers work with a layout container here.
   */
  @NonNull
  public final RelativeLayout menuActivityButton;

  @NonNull
  public final FontTextView menuActivityFoodLabel;

  @NonNull
  public final FontTextView menuActivityFoodValue;

  @NonNull
  public final ImageView menuActivityImage;

  @NonNull
  public final FontTextView menuActivityName;

  @NonNull
  public final FontTextView menuActivitySection;

  private FanzoneLocatorMenuActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FontButton buttonReplyText, @NonNull FontTextView menuActivityBeverageLabel,
      @NonNull FontTextView menuActivityBeverageValue, @NonNull RelativeLayout menuActivityButton,
      @NonNull FontTextView menuActivityFoodLabel, @NonNull FontTextView menuActivityFoodValue,
      @NonNull ImageView menuActivityImage, @NonNull FontTextView menuActivityName,
      @NonNull FontTextView menuActivitySection) {
    this.rootView = rootView;
    this.buttonReplyText = buttonReplyText;
    this.menuActivityBeverageLabel = menuActivityBeverageLabel;
    this.menuActivityBeverageValue = menuActivityBeverageValue;
    this.menuActivityButton = menuActivityButton;
    this.menuActivityFoodLabel = menuActivityFoodLabel;
    this.menuActivityFoodValue = menuActivityFoodValue;
    this.menuActivityImage = menuActivityImage;
    this.menuActivityName = menuActivityName;
    this.menuActivitySection = menuActivitySection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fanzone_locator_menu_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorMenuActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id names the first missing view; for
    // example, if the food label alone is absent, the beverage label, beverage value and button
    // are found and the food label's ID is reported.
    missingId: {
      id = R.id.button_reply_text;
      FontButton buttonReplyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplyText == null) {
        break missingId;
      }

      id = R.id.menu_activity_beverage_label;
      FontTextView menuActivityBeverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityBeverageLabel == null) {
        break missingId;
      }

      id = R.id.menu_activity_beverage_value;
      FontTextView menuActivityBeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityBeverageValue == null) {
        break missingId;
      }

      id = R.id.menu_activity_button;
      // The generic result takes the declared type, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout menuActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityButton == null) {
        break missingId;
      }

      id = R.id.menu_activity_food_label;
      FontTextView menuActivityFoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityFoodLabel == null) {
        break missingId;
      }

      id = R.id.menu_activity_food_value;
      FontTextView menuActivityFoodValue = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityFoodValue == null) {
        break missingId;
      }

      id = R.id.menu_activity_image;
      ImageView menuActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityImage == null) {
        break missingId;
      }

      id = R.id.menu_activity_name;
      FontTextView menuActivityName = ViewBindings.findChildViewById(rootView, id);
      if (menuActivityName == null) {
        break missingId;
      }

      id = R.id.menu_activity_section;
      FontTextView menuActivitySection = ViewBindings.findChildViewById(rootView, id);
      if (menuActivitySection == null) {
        break missingId;
      }

      // The constructor arguments follow field declaration order; the root cast expects a
      // FrameLayout, or it throws ClassCastException.
      return new FanzoneLocatorMenuActivityBinding((FrameLayout) rootView, buttonReplyText,
          menuActivityBeverageLabel, menuActivityBeverageValue, menuActivityButton,
          menuActivityFoodLabel, menuActivityFoodValue, menuActivityImage, menuActivityName,
          menuActivitySection);
    }
    // Turns the numeric ID into its package:id/name form, so the message names which of the nine
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
