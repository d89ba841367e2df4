/*
 * Binds the multi-factor layout, which holds a progress bar and a WebView, to typed references.
 * inflate expands R.layout.tickets_mfa_layout and passes the root to bind. bind requires both
 * children, returns an instance holding them, and throws naming the first one it cannot find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsMfaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ticketsMfaProgress;

  @NonNull
  public final WebView ticketsMfaWebview;

  private TicketsMfaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ticketsMfaProgress, @NonNull WebView ticketsMfaWebview) {
    this.rootView = rootView;
    this.ticketsMfaProgress = ticketsMfaProgress;
    this.ticketsMfaWebview = ticketsMfaWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsMfaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsMfaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the root returned is the layout's own
    // root. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tickets_mfa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsMfaLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // The progress bar is checked before the WebView. If both are missing, the message names
      // tickets_mfa_progress.
      id = R.id.tickets_mfa_progress;
      ProgressBar ticketsMfaProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsMfaProgress == null) {
        break missingId;
      }

      id = R.id.tickets_mfa_webview;
      WebView ticketsMfaWebview = ViewBindings.findChildViewById(rootView, id);
      if (ticketsMfaWebview == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new TicketsMfaLayoutBinding((ConstraintLayout) rootView, ticketsMfaProgress,
          ticketsMfaWebview);
    }
    // Reached only through a break. It reports the id that was being looked up when the search
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
