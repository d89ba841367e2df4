/*
 * Binds schedule_item_tickets_button, a RelativeLayout root holding an ImageView and a FontButton,
 * exposed as buttonItemBoxIcon and buttonItemBoxText. Callers inflate the layout or pass an
 * inflated root to bind. bind checks both children in order and returns a binding holding both, or
 * throws naming the first one missing.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class ScheduleItemTicketsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonItemBoxIcon;

  @NonNull
  public final FontButton buttonItemBoxText;

  private ScheduleItemTicketsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonItemBoxIcon, @NonNull FontButton buttonItemBoxText) {
    this.rootView = rootView;
    this.buttonItemBoxIcon = buttonItemBoxIcon;
    this.buttonItemBoxText = buttonItemBoxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemTicketsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemTicketsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters; the explicit addView below means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_item_tickets_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemTicketsButtonBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the text; if both are absent, id still holds
    // button_item_box_icon at the break, so only the icon is named in the error.
    missingId: {
      id = R.id.button_item_box_icon;
      ImageView buttonItemBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxIcon == null) {
        break missingId;
      }

      id = R.id.button_item_box_text;
      FontButton buttonItemBoxText = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxText == null) {
        break missingId;
      }

      // Reached only when both children are non-null, which is what lets both fields be marked
      // NonNull; the root must be a RelativeLayout or the cast throws.
      return new ScheduleItemTicketsButtonBinding((RelativeLayout) rootView, buttonItemBoxIcon,
          buttonItemBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
