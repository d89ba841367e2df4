/*
 * Inflates or wraps the environment_settings_activity layout and exposes its LinearLayout root
 * plus eight views below it: four Buttons, two EditTexts, a Spinner and a FontTextView. Both
 * inflate overloads end in bind. bind looks the views up one at a time by ID and stops at the
 * first one that is absent, reporting it by resource name. Otherwise it builds the instance
 * through the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class EnvironmentSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseButton;

  @NonNull
  public final Button clearCustomBaseUrl;

  @NonNull
  public final EditText customBaseurl;

  @NonNull
  public final EditText customEndpoint;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Spinner environmentSpinner;

  @NonNull
  public final Button quickChoice;

  @NonNull
  public final FontTextView tv1;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded. Each
   * public field is final, so it stays non-null for the binding's whole life.
   */
  private EnvironmentSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button baseButton, @NonNull Button clearCustomBaseUrl,
      @NonNull EditText customBaseurl, @NonNull EditText customEndpoint,
      @NonNull Button enterButton, @NonNull Spinner environmentSpinner,
      @NonNull Button quickChoice, @NonNull FontTextView tv1) {
    this.rootView = rootView;
    this.baseButton = baseButton;
    this.clearCustomBaseUrl = clearCustomBaseUrl;
    this.customBaseurl = customBaseurl;
    this.customEndpoint = customEndpoint;
    this.enterButton = enterButton;
    this.environmentSpinner = environmentSpinner;
    this.quickChoice = quickChoice;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, but attaching happens separately so
    // that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.environment_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and the first view not found ends the block with id still
    // set to its ID. For example, if custom_baseurl is absent, base_button and clearCustomBaseUrl
    // are found first and the message names custom_baseurl.
    missingId: {
      id = R.id.base_button;
      // findChildViewById searches only below rootView, never rootView itself, so the base_button
      // view must be a descendant of the root.
      Button baseButton = ViewBindings.findChildViewById(rootView, id);
      if (baseButton == null) {
        break missingId;
      }

      id = R.id.clearCustomBaseUrl;
      Button clearCustomBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (clearCustomBaseUrl == null) {
        break missingId;
      }

      id = R.id.custom_baseurl;
      EditText customBaseurl = ViewBindings.findChildViewById(rootView, id);
      if (customBaseurl == null) {
        break missingId;
      }

      id = R.id.custom_endpoint;
      EditText customEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (customEndpoint == null) {
        break missingId;
      }

      id = R.id.enter_button;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.environment_spinner;
      Spinner environmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentSpinner == null) {
        break missingId;
      }

      id = R.id.quickChoice;
      Button quickChoice = ViewBindings.findChildViewById(rootView, id);
      if (quickChoice == null) {
        break missingId;
      }

      id = R.id.tv1;
      FontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new EnvironmentSettingsActivityBinding((LinearLayout) rootView, baseButton,
          clearCustomBaseUrl, customBaseurl, customEndpoint, enterButton, environmentSpinner,
          quickChoice, tv1);
    }
    // Converts the failing int ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
