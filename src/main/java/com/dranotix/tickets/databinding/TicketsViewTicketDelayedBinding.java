/*
 * Binds a layout with a ConstraintLayout root and three required children, an image and two text
 * views, held as final fields. inflate creates the view and hands it to bind. bind checks the
 * icon, then the subtitle, then the title, and either builds the binding or throws naming the
 * first one missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketDelayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ticketsTicketDelayedIcon;

  @NonNull
  public final AppCompatTextView ticketsTicketDelayedSubtitle;

  @NonNull
  public final AppCompatTextView ticketsTicketDelayedTitle;

  /**
   * bind is the only caller and passes this only non-null views, so every field is set once and
   * never null.
   */
  private TicketsViewTicketDelayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ticketsTicketDelayedIcon,
      @NonNull AppCompatTextView ticketsTicketDelayedSubtitle,
      @NonNull AppCompatTextView ticketsTicketDelayedTitle) {
    this.rootView = rootView;
    this.ticketsTicketDelayedIcon = ticketsTicketDelayedIcon;
    this.ticketsTicketDelayedSubtitle = ticketsTicketDelayedSubtitle;
    this.ticketsTicketDelayedTitle = ticketsTicketDelayedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketDelayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketDelayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_view_ticket_delayed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: if the subtitle and title were both absent, the subtitle id
   * is named because it is looked up first.
   */
  @NonNull
  public static TicketsViewTicketDelayedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tickets_ticket_delayed_icon;
      AppCompatImageView ticketsTicketDelayedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketDelayedIcon == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_delayed_subtitle;
      AppCompatTextView ticketsTicketDelayedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketDelayedSubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_delayed_title;
      AppCompatTextView ticketsTicketDelayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketDelayedTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new TicketsViewTicketDelayedBinding((ConstraintLayout) rootView,
          ticketsTicketDelayedIcon, ticketsTicketDelayedSubtitle, ticketsTicketDelayedTitle);
    }
    // id still holds the last id tried, the one whose lookup returned null, and is expanded to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
