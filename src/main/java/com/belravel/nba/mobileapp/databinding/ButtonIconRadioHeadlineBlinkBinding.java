/*
 * Gives typed access to the blinking radio headline layout: its LinearLayout root, play and stop
 * ImageViews and a RelativeLayout child. inflate builds the view tree from the layout resource and
 * hands it to bind, which resolves the three ids in order and returns the binding or throws naming
 * the first absent one.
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

import com.belravel.nba.mobileapp.R;

public final class ButtonIconRadioHeadlineBlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radioButtonPlay;

  @NonNull
  public final ImageView radioButtonStop;

  @NonNull
  public final RelativeLayout radioTitlebarButton;

  /**
   * Reached only from bind once all three views were found, so each field is non-null for the
   * binding's lifetime.
   */
  private ButtonIconRadioHeadlineBlinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView radioButtonPlay, @NonNull ImageView radioButtonStop,
      @NonNull RelativeLayout radioTitlebarButton) {
    this.rootView = rootView;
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
  public static ButtonIconRadioHeadlineBlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonIconRadioHeadlineBlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the view detached; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_icon_radio_headline_blink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonIconRadioHeadlineBlinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With play present but stop missing, the second break leaves id at radio_button_stop, and its
    // resource name goes into the exception message.
    missingId: {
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
      RelativeLayout radioTitlebarButton = ViewBindings.findChildViewById(rootView, id);
      if (radioTitlebarButton == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the LinearLayout cast comes last and throws
      // ClassCastException for any other root type.
      return new ButtonIconRadioHeadlineBlinkBinding((LinearLayout) rootView, radioButtonPlay,
          radioButtonStop, radioTitlebarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
