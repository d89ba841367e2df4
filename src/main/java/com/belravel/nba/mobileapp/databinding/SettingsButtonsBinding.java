/*
 * Binds the settings_buttons layout, exposing an app version text, feedback and privacy
 * containers, and a notifications text view. bind checks the four ids in the order app_version,
 * feedback_button, notifications_button, privacy_button. If both feedback_button and
 * privacy_button are absent, only feedback_button is reported, because the search stops at the
 * first gap. All fields are final and set once, so a holder never refers to a partly bound layout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SettingsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView appVersion;

  /**
   * Typed as LinearLayout, so the view carrying feedback_button must be a LinearLayout, or the
   * assignment after the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final FontTextView notificationsButton;

  @NonNull
  public final LinearLayout privacyButton;

  private SettingsButtonsBinding(@NonNull LinearLayout rootView, @NonNull FontTextView appVersion,
      @NonNull LinearLayout feedbackButton, @NonNull FontTextView notificationsButton,
      @NonNull LinearLayout privacyButton) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.feedbackButton = feedbackButton;
    this.notificationsButton = notificationsButton;
    this.privacyButton = privacyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_version;
      FontTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      FontTextView notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      return new SettingsButtonsBinding((LinearLayout) rootView, appVersion, feedbackButton,
          notificationsButton, privacyButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
