/*
 * Binds one row of an order-selection layout. The row holds order id, section and seat texts, a
 * ticket image, an arrow image, a divider and a container for further sections. inflate creates
 * the row detached and can attach it, then bind resolves all seven children so that callers can
 * set content through the fields without further lookups. Any absent child makes bind throw an
 * exception naming it, so a constructed binding has no null fields.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsSelectOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ticketsDivider;

  @NonNull
  public final ImageView ticketsGreyRightRow;

  @NonNull
  public final TextView ticketsOrderId;

  @NonNull
  public final LinearLayout ticketsOtherSections;

  @NonNull
  public final TextView ticketsSeat;

  @NonNull
  public final TextView ticketsSection;

  @NonNull
  public final ImageView ticketsTicketImage;

  private TicketsSelectOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ticketsDivider, @NonNull ImageView ticketsGreyRightRow,
      @NonNull TextView ticketsOrderId, @NonNull LinearLayout ticketsOtherSections,
      @NonNull TextView ticketsSeat, @NonNull TextView ticketsSection,
      @NonNull ImageView ticketsTicketImage) {
    this.rootView = rootView;
    this.ticketsDivider = ticketsDivider;
    this.ticketsGreyRightRow = ticketsGreyRightRow;
    this.ticketsOrderId = ticketsOrderId;
    this.ticketsOtherSections = ticketsOtherSections;
    this.ticketsSeat = ticketsSeat;
    this.ticketsSection = ticketsSection;
    this.ticketsTicketImage = ticketsTicketImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsSelectOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsSelectOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the same path serves both attached and detached use.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_select_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsSelectOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // The seven lookups run in field order. For example, if only tickets_seat is missing, the
    // first four lookups succeed and id is left at R.id.tickets_seat for the message.
    missingId: {
      id = R.id.tickets_divider;
      View ticketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDivider == null) {
        break missingId;
      }

      id = R.id.tickets_grey_right_row;
      ImageView ticketsGreyRightRow = ViewBindings.findChildViewById(rootView, id);
      if (ticketsGreyRightRow == null) {
        break missingId;
      }

      id = R.id.tickets_order_id;
      TextView ticketsOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsOrderId == null) {
        break missingId;
      }

      id = R.id.tickets_other_sections;
      LinearLayout ticketsOtherSections = ViewBindings.findChildViewById(rootView, id);
      if (ticketsOtherSections == null) {
        break missingId;
      }

      id = R.id.tickets_seat;
      TextView ticketsSeat = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeat == null) {
        break missingId;
      }

      id = R.id.tickets_section;
      TextView ticketsSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSection == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_image;
      ImageView ticketsTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketImage == null) {
        break missingId;
      }

      return new TicketsSelectOrderItemBinding((ConstraintLayout) rootView, ticketsDivider,
          ticketsGreyRightRow, ticketsOrderId, ticketsOtherSections, ticketsSeat, ticketsSection,
          ticketsTicketImage);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
