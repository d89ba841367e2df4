/*
 * Gives typed access to an alert layout's close button image, text view and frame beneath a
 * LinearLayout root. The inflate methods produce the view tree and defer to bind, which resolves
 * the three children in a fixed order and throws on the first one it cannot find. The returned
 * instance keeps those same view objects for its lifetime.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `popover_alert_view.xml` layout.
 */
public final class PopoverAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, as are the other two child fields, because bind never constructs
   * the binding with a missing view.
   */
  @NonNull
  public final ImageView alertButtonClose;

  @NonNull
  public final FontTextView alertText;

  @NonNull
  public final FrameLayout amexAlertFrame;

  private PopoverAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertButtonClose, @NonNull FontTextView alertText,
      @NonNull FrameLayout amexAlertFrame) {
    this.rootView = rootView;
    this.alertButtonClose = alertButtonClose;
    this.alertText = alertText;
    this.amexAlertFrame = amexAlertFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root, then adds it to
    // parent only when asked; a true flag with no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popover_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverAlertViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run close button, text, frame; if both the text and the frame were absent, only
    // alert_text would be reported because the block exits at the first null.
    missingId: {
      id = R.id.alert_button_close;
      ImageView alertButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonClose == null) {
        break missingId;
      }

      id = R.id.alert_text;
      FontTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.amex_alert_frame;
      FrameLayout amexAlertFrame = ViewBindings.findChildViewById(rootView, id);
      if (amexAlertFrame == null) {
        break missingId;
      }

      return new PopoverAlertViewBinding((LinearLayout) rootView, alertButtonClose, alertText,
          amexAlertFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
