/*
 * Typed view holder for the radio_button layout, whose RelativeLayout root contains buffer, play
 * and stop icons and a text label. inflate inflates the layout without attaching it, adds the root
 * to the parent only when attachToParent is true, and then calls bind. bind casts the root, looks
 * up the four children in a fixed order and builds the holder only when all of them exist. The
 * first missing child aborts with a NullPointerException that names that view's resource.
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

public final class RadioButtonBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the same object as the public radioButton field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout radioButton;

  @NonNull
  public final ImageView radioButtonBuffer;

  @NonNull
  public final ImageView radioButtonPlay;

  @NonNull
  public final ImageView radioButtonStop;

  @NonNull
  public final FontTextView radioButtonText;

  private RadioButtonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout radioButton,
      @NonNull ImageView radioButtonBuffer, @NonNull ImageView radioButtonPlay,
      @NonNull ImageView radioButtonStop, @NonNull FontTextView radioButtonText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioButtonBuffer = radioButtonBuffer;
    this.radioButtonPlay = radioButtonPlay;
    this.radioButtonStop = radioButtonStop;
    this.radioButtonText = radioButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, and parent only
    // provides layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // The root doubles as the radioButton field, so this cast runs before any lookup and a
      // non-RelativeLayout root throws ClassCastException first.
      RelativeLayout radioButton = (RelativeLayout) rootView;

      // Lookups run in the order buffer, play, stop, text, and the first one that comes back null
      // decides which id is reported.
      id = R.id.radio_button_buffer;
      ImageView radioButtonBuffer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBuffer == null) {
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

      id = R.id.radio_button_text;
      FontTextView radioButtonText = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonText == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as radioButton.
      return new RadioButtonBinding((RelativeLayout) rootView, radioButton, radioButtonBuffer,
          radioButtonPlay, radioButtonStop, radioButtonText);
    }
    // Reaching this line means id still holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
