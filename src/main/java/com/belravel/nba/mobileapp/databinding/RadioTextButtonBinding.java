/*
 * Typed view holder for the radio_text_button layout, whose LinearLayout root contains buffer,
 * play and stop icons and a text label. inflate inflates the layout without attaching it, adds the
 * root to the parent only when attachToParent is true, and always finishes by calling bind. bind
 * casts the root, looks up the four children in a fixed order and returns a holder only when every
 * one is present. Otherwise it throws a NullPointerException naming the first view that could not
 * be found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RadioTextButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same LinearLayout as the public radioTextButton field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout radioTextButton;

  @NonNull
  public final ImageView radioTextButtonBuffer;

  @NonNull
  public final ImageView radioTextButtonPlay;

  @NonNull
  public final ImageView radioTextButtonStop;

  @NonNull
  public final FontTextView radioTextButtonText;

  private RadioTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout radioTextButton, @NonNull ImageView radioTextButtonBuffer,
      @NonNull ImageView radioTextButtonPlay, @NonNull ImageView radioTextButtonStop,
      @NonNull FontTextView radioTextButtonText) {
    this.rootView = rootView;
    this.radioTextButton = radioTextButton;
    this.radioTextButtonBuffer = radioTextButtonBuffer;
    this.radioTextButtonPlay = radioTextButtonPlay;
    this.radioTextButtonStop = radioTextButtonStop;
    this.radioTextButtonText = radioTextButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result the layout root, so bind receives the
    // LinearLayout and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.radio_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTextButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // The root is also exposed as radioTextButton, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout radioTextButton = (LinearLayout) rootView;

      // Children are looked up in the order buffer, play, stop, text; each id is stored before its
      // lookup so the error path can report it.
      id = R.id.radio_text_button_buffer;
      ImageView radioTextButtonBuffer = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButtonBuffer == null) {
        break missingId;
      }

      id = R.id.radio_text_button_play;
      ImageView radioTextButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButtonPlay == null) {
        break missingId;
      }

      id = R.id.radio_text_button_stop;
      ImageView radioTextButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButtonStop == null) {
        break missingId;
      }

      id = R.id.radio_text_button_text;
      FontTextView radioTextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (radioTextButtonText == null) {
        break missingId;
      }

      // rootView and radioTextButton are the same object, so the holder's two LinearLayout
      // references always agree.
      return new RadioTextButtonBinding((LinearLayout) rootView, radioTextButton,
          radioTextButtonBuffer, radioTextButtonPlay, radioTextButtonStop, radioTextButtonText);
    }
    // Only reachable through a break, so id names the child that was missing; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
