/*
 * Binds the special-event ticket layout. It has an icon, several labelled texts and an included
 * section/row/seat sub-layout, which gets its own nested binding object. The inflate overloads
 * inflate unattached, optionally add the view to a parent, and pass the root to bind. bind finds
 * the included view first and wraps it by calling that sub-layout's bind, then finds the six
 * remaining children in declared order. If any direct lookup returns null, it stops and throws a
 * NullPointerException built from that ID's resource name. On success it builds one holder whose
 * fields reference the nested binding and the found views.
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

public final class TicketsViewSuperbowlTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object for an included layout, so its inner
   * views are reached through it rather than directly.
   */
  @NonNull
  public final TicketsLayoutSectionRowSeatBinding sectionRowSeatView;

  @NonNull
  public final AppCompatImageView ticketsTicketViewSuperbowlIcon;

  @NonNull
  public final AppCompatTextView ticketsTicketViewSuperbowlLabel1;

  @NonNull
  public final AppCompatTextView ticketsTicketViewSuperbowlLabel2;

  @NonNull
  public final AppCompatTextView ticketsTicketViewSuperbowlLocation;

  @NonNull
  public final AppCompatTextView ticketsTicketViewSuperbowlLocationLabel;

  @NonNull
  public final AppCompatTextView ticketsTicketViewSuperbowlText;

  private TicketsViewSuperbowlTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TicketsLayoutSectionRowSeatBinding sectionRowSeatView,
      @NonNull AppCompatImageView ticketsTicketViewSuperbowlIcon,
      @NonNull AppCompatTextView ticketsTicketViewSuperbowlLabel1,
      @NonNull AppCompatTextView ticketsTicketViewSuperbowlLabel2,
      @NonNull AppCompatTextView ticketsTicketViewSuperbowlLocation,
      @NonNull AppCompatTextView ticketsTicketViewSuperbowlLocationLabel,
      @NonNull AppCompatTextView ticketsTicketViewSuperbowlText) {
    this.rootView = rootView;
    this.sectionRowSeatView = sectionRowSeatView;
    this.ticketsTicketViewSuperbowlIcon = ticketsTicketViewSuperbowlIcon;
    this.ticketsTicketViewSuperbowlLabel1 = ticketsTicketViewSuperbowlLabel1;
    this.ticketsTicketViewSuperbowlLabel2 = ticketsTicketViewSuperbowlLabel2;
    this.ticketsTicketViewSuperbowlLocation = ticketsTicketViewSuperbowlLocation;
    this.ticketsTicketViewSuperbowlLocationLabel = ticketsTicketViewSuperbowlLocationLabel;
    this.ticketsTicketViewSuperbowlText = ticketsTicketViewSuperbowlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewSuperbowlTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewSuperbowlTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout root. The parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.tickets_view_superbowl_ticket, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewSuperbowlTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break always reports the ID of the view that was
    // not found.
    missingId: {
      id = R.id.section_row_seat_view;
      // The included view is fetched as a plain View because its own binding, not this class,
      // knows its concrete type and children.
      View sectionRowSeatView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowSeatView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before the remaining checks. Any failure
      // inside the nested bind therefore occurs before this method looks for the icon and text
      // views.
      TicketsLayoutSectionRowSeatBinding binding_sectionRowSeatView = TicketsLayoutSectionRowSeatBinding.bind(sectionRowSeatView);

      // The remaining six lookups follow one pattern: search by ID, and break out on null.
      id = R.id.tickets_ticket_view_superbowl_icon;
      AppCompatImageView ticketsTicketViewSuperbowlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlIcon == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_label1;
      AppCompatTextView ticketsTicketViewSuperbowlLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlLabel1 == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_label2;
      AppCompatTextView ticketsTicketViewSuperbowlLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlLabel2 == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_location;
      AppCompatTextView ticketsTicketViewSuperbowlLocation = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlLocation == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_location_label;
      AppCompatTextView ticketsTicketViewSuperbowlLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlLocationLabel == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_text;
      AppCompatTextView ticketsTicketViewSuperbowlText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlText == null) {
        break missingId;
      }

      // The constructor receives the nested binding instead of the raw included view, matching the
      // field's type.
      return new TicketsViewSuperbowlTicketBinding((ConstraintLayout) rootView,
          binding_sectionRowSeatView, ticketsTicketViewSuperbowlIcon,
          ticketsTicketViewSuperbowlLabel1, ticketsTicketViewSuperbowlLabel2,
          ticketsTicketViewSuperbowlLocation, ticketsTicketViewSuperbowlLocationLabel,
          ticketsTicketViewSuperbowlText);
    }
    // Reached only through a break. The name of the missing view's ID replaces the bare number in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
