/*
 * Binds the tickets_view_ticket_third_party layout to final typed fields: two text views, a button
 * and the root. inflate builds the tree and bind resolves the three children by id. If one is
 * missing, bind throws a NullPointerException naming it. The ConstraintLayout root is stored
 * twice, once privately for getRoot and once as a public field.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketThirdPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsTicketThirdPartyMessage;

  @NonNull
  public final AppCompatTextView ticketsTvEntryDescription;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  /**
   * This is the same view as rootView. bind assigns it by casting the root, not through an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout ticketsVoidedOrderLayout;

  private TicketsViewTicketThirdPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsTicketThirdPartyMessage,
      @NonNull AppCompatTextView ticketsTvEntryDescription,
      @NonNull AppCompatButton ticketsViewCaptionBar,
      @NonNull ConstraintLayout ticketsVoidedOrderLayout) {
    this.rootView = rootView;
    this.ticketsTicketThirdPartyMessage = ticketsTicketThirdPartyMessage;
    this.ticketsTvEntryDescription = ticketsTvEntryDescription;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.ticketsVoidedOrderLayout = ticketsVoidedOrderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and addView below does that, so a null parent
    // combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tickets_ticket_third_party_message;
      AppCompatTextView ticketsTicketThirdPartyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketThirdPartyMessage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_entry_description;
      AppCompatTextView ticketsTvEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEntryDescription == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      // Other layouts may use the same id. This lookup only searches beneath this root, so the
      // button found always belongs to this tree.
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a missing child is reported before a root of
      // the wrong type shows up as ClassCastException.
      ConstraintLayout ticketsVoidedOrderLayout = (ConstraintLayout) rootView;

      return new TicketsViewTicketThirdPartyBinding((ConstraintLayout) rootView,
          ticketsTicketThirdPartyMessage, ticketsTvEntryDescription, ticketsViewCaptionBar,
          ticketsVoidedOrderLayout);
    }
    // This line is reached only through a break, with id holding the failed lookup. For example,
    // if only the caption bar is absent, its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
