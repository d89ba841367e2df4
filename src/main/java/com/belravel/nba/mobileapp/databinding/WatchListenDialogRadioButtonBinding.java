/*
 * Gives typed access to the watch_listen_dialog_radio_button layout: a RelativeLayout root with a
 * label, a glow image and a play image. bind resolves those three children by ID in that order.
 * Once all are found, it passes the root itself both as the root and as radioTitlebarButton. The
 * inflate overloads create the tree and delegate to bind.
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

public final class WatchListenDialogRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonLabel;

  /**
   * The glow image is a required child, so a layout variant without it cannot be bound by this
   * class.
   */
  @NonNull
  public final ImageView radioButtonGlow;

  @NonNull
  public final ImageView radioButtonPlay;

  /**
   * Same object as getRoot(); it is taken from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout radioTitlebarButton;

  private WatchListenDialogRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView buttonLabel, @NonNull ImageView radioButtonGlow,
      @NonNull ImageView radioButtonPlay, @NonNull RelativeLayout radioTitlebarButton) {
    this.rootView = rootView;
    this.buttonLabel = buttonLabel;
    this.radioButtonGlow = radioButtonGlow;
    this.radioButtonPlay = radioButtonPlay;
    this.radioTitlebarButton = radioTitlebarButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchListenDialogRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchListenDialogRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watch_listen_dialog_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListenDialogRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run label, glow, play; if the label and glow are found but the play image
    // is not, id is R.id.radio_button_play when the throw is reached.
    missingId: {
      id = R.id.button_label;
      FontTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.radio_button_glow;
      ImageView radioButtonGlow = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGlow == null) {
        break missingId;
      }

      id = R.id.radio_button_play;
      ImageView radioButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPlay == null) {
        break missingId;
      }

      // Cannot fail through a missing ID, only through a ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout radioTitlebarButton = (RelativeLayout) rootView;

      return new WatchListenDialogRadioButtonBinding((RelativeLayout) rootView, buttonLabel,
          radioButtonGlow, radioButtonPlay, radioTitlebarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
