/*
 * Wraps the inflated headline alert layout and exposes its three FontTextView children as final
 * fields on a LinearLayout root. Both inflate overloads end in bind, which can also be given a
 * root inflated elsewhere. bind looks up each child by ID and builds the instance only when all
 * three are found. Otherwise it throws and names the first missing ID, so a returned binding never
 * holds a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView alertButtonDismiss;

  @NonNull
  public final FontTextView alertButtonOpen;

  @NonNull
  public final FontTextView alertText;

  private HeadlineAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView alertButtonDismiss, @NonNull FontTextView alertButtonOpen,
      @NonNull FontTextView alertText) {
    this.rootView = rootView;
    this.alertButtonDismiss = alertButtonDismiss;
    this.alertButtonOpen = alertButtonOpen;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the root's layout parameters
    // while the flag alone decides attachment; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.headline_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent view's ID for the message below.
    missingId: {
      id = R.id.alert_button_dismiss;
      FontTextView alertButtonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonDismiss == null) {
        break missingId;
      }

      id = R.id.alert_button_open;
      FontTextView alertButtonOpen = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonOpen == null) {
        break missingId;
      }

      id = R.id.alert_text;
      FontTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      return new HeadlineAlertViewBinding((LinearLayout) rootView, alertButtonDismiss,
          alertButtonOpen, alertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
