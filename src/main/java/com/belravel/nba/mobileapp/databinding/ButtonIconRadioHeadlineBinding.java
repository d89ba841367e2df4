/*
 * Wraps the radio headline layout in a ViewBinding holding typed references to its LinearLayout
 * root, four ImageViews and a RelativeLayout child. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up each child id in a fixed order and either
 * builds the binding through the private constructor or throws naming the first id it could not
 * find.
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

public final class ButtonIconRadioHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radioButtonBuffer;

  @NonNull
  public final ImageView radioButtonLogo;

  @NonNull
  public final ImageView radioButtonPlay;

  @NonNull
  public final ImageView radioButtonStop;

  @NonNull
  public final RelativeLayout radioTitlebarButton;

  /**
   * Only bind calls this, after it has resolved every view, so no field is ever null.
   */
  private ButtonIconRadioHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView radioButtonBuffer, @NonNull ImageView radioButtonLogo,
      @NonNull ImageView radioButtonPlay, @NonNull ImageView radioButtonStop,
      @NonNull RelativeLayout radioTitlebarButton) {
    this.rootView = rootView;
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
  public static ButtonIconRadioHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonIconRadioHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the view is added below only on request, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.button_icon_radio_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonIconRadioHeadlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order, so when both play and stop are absent, id still holds
    // radio_button_play at the break and that name is reported.
    missingId: {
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
      RelativeLayout radioTitlebarButton = ViewBindings.findChildViewById(rootView, id);
      if (radioTitlebarButton == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ButtonIconRadioHeadlineBinding((LinearLayout) rootView, radioButtonBuffer,
          radioButtonLogo, radioButtonPlay, radioButtonStop, radioTitlebarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
