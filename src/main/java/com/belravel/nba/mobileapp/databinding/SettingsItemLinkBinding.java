/*
 * Binds the settings_item_link layout, exposing its link text and its LinearLayout root under a
 * second name. Only settings_link_text is looked up, so a missing text view is the only lookup
 * failure reported. The root needs no search because bind uses the passed view itself.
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

public final class SettingsItemLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView settingsLinkText;

  /**
   * Same object as the root returned by getRoot; both fields refer to one view.
   */
  @NonNull
  public final LinearLayout teamNotificationsItem;

  private SettingsItemLinkBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView settingsLinkText, @NonNull LinearLayout teamNotificationsItem) {
    this.rootView = rootView;
    this.settingsLinkText = settingsLinkText;
    this.teamNotificationsItem = teamNotificationsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemLinkBinding bind(@NonNull View rootView) {
    int id = R.id.settings_link_text;
    FontTextView settingsLinkText = ViewBindings.findChildViewById(rootView, id);
    if (settingsLinkText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view behind this field is the root itself. findChildViewById searches only the root's
    // descendants and would not return it, so the root is cast directly. A root that is not a
    // LinearLayout throws ClassCastException at this cast.
    LinearLayout teamNotificationsItem = (LinearLayout) rootView;

    return new SettingsItemLinkBinding((LinearLayout) rootView, settingsLinkText,
        teamNotificationsItem);
  }
}
