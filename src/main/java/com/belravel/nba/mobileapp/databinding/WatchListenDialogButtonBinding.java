/*
 * Gives typed access to the watch_listen_dialog_button layout: a RelativeLayout root with a label
 * and a play image. bind looks up the label, then the image, and on success builds the binding
 * with the root itself filling the radioTitlebarButton field. Inflation creates the tree and
 * delegates to bind.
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

public final class WatchListenDialogButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView buttonLabel;

  @NonNull
  public final ImageView radioButtonPlay;

  /**
   * Holds the same object as getRoot(), so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout radioTitlebarButton;

  private WatchListenDialogButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView buttonLabel, @NonNull ImageView radioButtonPlay,
      @NonNull RelativeLayout radioTitlebarButton) {
    this.rootView = rootView;
    this.buttonLabel = buttonLabel;
    this.radioButtonPlay = radioButtonPlay;
    this.radioTitlebarButton = radioTitlebarButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchListenDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchListenDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watch_listen_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListenDialogButtonBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail here; if the label is missing, id is R.id.button_label at the
    // throw and the image is not searched for.
    missingId: {
      id = R.id.button_label;
      FontTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.radio_button_play;
      ImageView radioButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPlay == null) {
        break missingId;
      }

      // No lookup is made, since findChildViewById does not match the root itself; the cast throws
      // a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout radioTitlebarButton = (RelativeLayout) rootView;

      return new WatchListenDialogButtonBinding((RelativeLayout) rootView, buttonLabel,
          radioButtonPlay, radioTitlebarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
