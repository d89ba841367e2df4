/*
 * Typed view holder for the qr_activity layout: a RelativeLayout root that contains a button, an
 * icon and a progress spinner. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then calls bind. bind looks up each child by id and builds the
 * holder only if all three are found. If a child is missing it throws a NullPointerException that
 * names the absent view's resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class QrActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton qrActivityButton;

  @NonNull
  public final ImageView qrActivityIcon;

  @NonNull
  public final ProgressBar qrActivitySpinner;

  private QrActivityBinding(@NonNull RelativeLayout rootView, @NonNull FontButton qrActivityButton,
      @NonNull ImageView qrActivityIcon, @NonNull ProgressBar qrActivitySpinner) {
    this.rootView = rootView;
    this.qrActivityButton = qrActivityButton;
    this.qrActivityIcon = qrActivityIcon;
    this.qrActivitySpinner = qrActivitySpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root rather than the parent,
    // which is what bind needs; parent still supplies layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.qr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The labeled block lets any failed lookup break out to the shared error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.qr_activity_button;
      FontButton qrActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (qrActivityButton == null) {
        break missingId;
      }

      id = R.id.qr_activity_icon;
      ImageView qrActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrActivityIcon == null) {
        break missingId;
      }

      id = R.id.qr_activity_spinner;
      ProgressBar qrActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qrActivitySpinner == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException, and this happens only after all three lookups succeed.
      return new QrActivityBinding((RelativeLayout) rootView, qrActivityButton, qrActivityIcon,
          qrActivitySpinner);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
