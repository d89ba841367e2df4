/*
 * Binds the radio child row layout, a LinearLayout root, to six typed children: a FontTextView
 * name, four ImageViews (buffer, logo, play, stop) and a RelativeLayout title-bar button. It
 * matches the radio row binding except that it has no item icon. The inflate overloads inflate the
 * layout without attaching, add it to the parent if requested, and pass the root to bind. bind
 * checks the children by id in a fixed order and throws, naming the first missing one, before any
 * instance is created.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class NavigationSideMenuItemRadioChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView navMenuListItemName;

  @NonNull
  public final ImageView radioButtonBuffer;

  @NonNull
  public final ImageView radioButtonLogo;

  @NonNull
  public final ImageView radioButtonPlay;

  @NonNull
  public final ImageView radioButtonStop;

  /**
   * This field is a RelativeLayout, so the view under radio_titlebar_button in this layout must be
   * one.
   */
  @NonNull
  public final RelativeLayout radioTitlebarButton;

  private NavigationSideMenuItemRadioChildBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView navMenuListItemName, @NonNull ImageView radioButtonBuffer,
      @NonNull ImageView radioButtonLogo, @NonNull ImageView radioButtonPlay,
      @NonNull ImageView radioButtonStop, @NonNull RelativeLayout radioTitlebarButton) {
    this.rootView = rootView;
    this.navMenuListItemName = navMenuListItemName;
    this.radioButtonBuffer = radioButtonBuffer;
    this.radioButtonLogo = radioButtonLogo;
    this.radioButtonPlay = radioButtonPlay;
    this.radioButtonStop = radioButtonStop;
    this.radioTitlebarButton = radioTitlebarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSideMenuItemRadioChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSideMenuItemRadioChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed here, so the value bound is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.navigation_side_menu_item_radio_child, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSideMenuItemRadioChildBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      // The name lookup comes first here because this layout has no item icon to check. If the
      // name and the stop button are both absent, the message names nav_menu_list_item_name.
      id = R.id.nav_menu_list_item_name;
      FontTextView navMenuListItemName = ViewBindings.findChildViewById(rootView, id);
      if (navMenuListItemName == null) {
        break missingId;
      }

      id = R.id.radio_button_buffer;
      ImageView radioButtonBuffer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBuffer == null) {
        break missingId;
      }

      id = R.id.radio_button_logo;
      ImageView radioButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLogo == null) {
        break missingId;
      }

      id = R.id.radio_button_play;
      ImageView radioButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPlay == null) {
        break missingId;
      }

      id = R.id.radio_button_stop;
      ImageView radioButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStop == null) {
        break missingId;
      }

      id = R.id.radio_titlebar_button;
      // A view of another class under this id passes the null check and then fails with a
      // ClassCastException at this assignment.
      RelativeLayout radioTitlebarButton = ViewBindings.findChildViewById(rootView, id);
      if (radioTitlebarButton == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; all six children are non-null by this point.
      return new NavigationSideMenuItemRadioChildBinding((LinearLayout) rootView, navMenuListItemName,
          radioButtonBuffer, radioButtonLogo, radioButtonPlay, radioButtonStop, radioTitlebarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
