/*
 * Binds schedule_image_button, a LinearLayout root holding an ImageView and a TextView, exposed as
 * scheduleButtonImage and scheduleButtonTitle. Callers either inflate the layout or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up both children in turn
 * and returns a binding only when both exist.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ScheduleImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scheduleButtonImage;

  @NonNull
  public final TextView scheduleButtonTitle;

  private ScheduleImageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scheduleButtonImage, @NonNull TextView scheduleButtonTitle) {
    this.rootView = rootView;
    this.scheduleButtonImage = scheduleButtonImage;
    this.scheduleButtonTitle = scheduleButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout parameters; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the title; if both are missing, id still holds
    // schedule_button_image when the block breaks, so the message names the image.
    missingId: {
      id = R.id.schedule_button_image;
      ImageView scheduleButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonImage == null) {
        break missingId;
      }

      id = R.id.schedule_button_title;
      TextView scheduleButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only after both children were found, so a
      // missing child is reported before any ClassCastException.
      return new ScheduleImageButtonBinding((LinearLayout) rootView, scheduleButtonImage,
          scheduleButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
