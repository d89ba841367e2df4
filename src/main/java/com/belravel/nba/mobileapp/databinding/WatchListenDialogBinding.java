/*
 * Gives typed access to the watch_listen_dialog layout, whose root is a FrameLayout holding a
 * button container, a message label and a title label. bind requires all three children, looked up
 * in that order, and throws when one is missing. The inflate overloads create the tree and
 * delegate to bind, so every returned binding has all fields set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WatchListenDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only this container is bound; the binding has no fields for any views it may hold.
   */
  @NonNull
  public final LinearLayout buttonFrame;

  @NonNull
  public final FontTextView dialogMessage;

  @NonNull
  public final FontTextView dialogTitle;

  private WatchListenDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonFrame, @NonNull FontTextView dialogMessage,
      @NonNull FontTextView dialogTitle) {
    this.rootView = rootView;
    this.buttonFrame = buttonFrame;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchListenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchListenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is made without attaching; it is added to parent only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.watch_listen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListenDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_frame;
      LinearLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      FontTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      FontTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view has another class fails here
      // with a ClassCastException.
      return new WatchListenDialogBinding((FrameLayout) rootView, buttonFrame, dialogMessage,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
