/*
 * Binds the headline_alert layout, a LinearLayout root with three text views under the
 * dismiss-button, open-button and alert-text IDs. Both inflate overloads end in bind, which looks
 * up each child by ID in that order. Bind creates the instance only when all three are present and
 * the root is a LinearLayout; otherwise it throws naming the first ID not found.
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

public final class HeadlineAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView nbaHomeAlertDismissButton;

  @NonNull
  public final FontTextView nbaHomeAlertOpenButton;

  @NonNull
  public final FontTextView nbaHomeAlertText;

  private HeadlineAlertBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView nbaHomeAlertDismissButton, @NonNull FontTextView nbaHomeAlertOpenButton,
      @NonNull FontTextView nbaHomeAlertText) {
    this.rootView = rootView;
    this.nbaHomeAlertDismissButton = nbaHomeAlertDismissButton;
    this.nbaHomeAlertOpenButton = nbaHomeAlertOpenButton;
    this.nbaHomeAlertText = nbaHomeAlertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated view rather than parent. Parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.headline_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineAlertBinding bind(@NonNull View rootView) {
    int id;
    // Because the dismiss-button ID is looked up first, a layout missing all three children
    // reports only that ID.
    missingId: {
      id = R.id.nba_home_alert_dismiss_button;
      FontTextView nbaHomeAlertDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (nbaHomeAlertDismissButton == null) {
        break missingId;
      }

      id = R.id.nba_home_alert_open_button;
      FontTextView nbaHomeAlertOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (nbaHomeAlertOpenButton == null) {
        break missingId;
      }

      id = R.id.nba_home_alert_text;
      FontTextView nbaHomeAlertText = ViewBindings.findChildViewById(rootView, id);
      if (nbaHomeAlertText == null) {
        break missingId;
      }

      return new HeadlineAlertBinding((LinearLayout) rootView, nbaHomeAlertDismissButton,
          nbaHomeAlertOpenButton, nbaHomeAlertText);
    }
    // Example: if the dismiss and open views are found but the text view is missing, id is left at
    // the alert text's ID and the message ends in its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
