/*
 * Binds the tickets_activity_accept_uri layout, whose root FrameLayout is also published as
 * ticketsClEventTicketsBarcode. The only child bind looks up is the progress bar. inflate creates
 * the tree and passes the root to bind, which builds the instance.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActivityAcceptUriBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketsClEventTicketsBarcode;

  @NonNull
  public final ProgressBar ticketsDualloginProgress;

  private TicketsActivityAcceptUriBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketsClEventTicketsBarcode,
      @NonNull ProgressBar ticketsDualloginProgress) {
    this.rootView = rootView;
    this.ticketsClEventTicketsBarcode = ticketsClEventTicketsBarcode;
    this.ticketsDualloginProgress = ticketsDualloginProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityAcceptUriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityAcceptUriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_activity_accept_uri, parent, false);
    // When true, parent must be non-null since addView is called on it; the view is added after
    // inflation so the layout root, not parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityAcceptUriBinding bind(@NonNull View rootView) {
    // This is the root itself, cast before the lookup, so a non-FrameLayout root throws
    // ClassCastException before the progress bar is checked.
    FrameLayout ticketsClEventTicketsBarcode = (FrameLayout) rootView;

    // With a single required child no labeled block is needed; the null check throws directly,
    // naming the id through getResourceName.
    int id = R.id.tickets_duallogin_progress;
    ProgressBar ticketsDualloginProgress = ViewBindings.findChildViewById(rootView, id);
    if (ticketsDualloginProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TicketsActivityAcceptUriBinding((FrameLayout) rootView,
        ticketsClEventTicketsBarcode, ticketsDualloginProgress);
  }
}
