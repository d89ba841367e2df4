/*
 * Binds the button_headline_upgrade layout, a RelativeLayout root holding a FontTextView for the
 * button text and an ImageView icon. Both entry points follow the same path: inflate builds the
 * root, and bind finds both children and builds the binding. If a child is absent, bind throws a
 * NullPointerException naming the first missing child.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ButtonHeadlineUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonItemBoxText;

  /**
   * The id view_button_titlebar_icon is also bound by ButtonIconHeadlineBinding, so both bindings
   * expose the icon under the same field name.
   */
  @NonNull
  public final ImageView viewButtonTitlebarIcon;

  private ButtonHeadlineUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView buttonItemBoxText, @NonNull ImageView viewButtonTitlebarIcon) {
    this.rootView = rootView;
    this.buttonItemBoxText = buttonItemBoxText;
    this.viewButtonTitlebarIcon = viewButtonTitlebarIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonHeadlineUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonHeadlineUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by inflate, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.button_headline_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonHeadlineUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_item_box_text;
      FontTextView buttonItemBoxText = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxText == null) {
        break missingId;
      }

      id = R.id.view_button_titlebar_icon;
      ImageView viewButtonTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTitlebarIcon == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new ButtonHeadlineUpgradeBinding((RelativeLayout) rootView, buttonItemBoxText,
          viewButtonTitlebarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
