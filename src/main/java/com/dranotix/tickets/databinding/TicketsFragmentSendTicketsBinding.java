/*
 * Wraps a ticket-sending form layout whose root is a ScrollView, giving typed, non-null references
 * to its EditText inputs, its error and label TextViews, its reset ImageButtons, a divider and a
 * ConstraintLayout container. Callers either use inflate, which builds the tree from the layout
 * resource and hands its root to bind, or call bind on a tree inflated elsewhere. bind resolves
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only a pass where all lookups succeed reaches the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The constructor is private, so bind is the only way to get an instance. All fields are final, so
 * a binding keeps the view references found at bind time even if views are later removed or
 * replaced in the tree.
 */
public final class TicketsFragmentSendTicketsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so any view class under tickets_send_divider satisfies it. The
   * narrower fields fail with ClassCastException in bind when their id holds a view of another
   * class, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final View ticketsSendDivider;

  @NonNull
  public final ImageButton ticketsSendEmailOrMobReset;

  @NonNull
  public final TextView ticketsSendEmailOrMobileError;

  /**
   * The EditText fields hold live widgets rather than values, so reading their text gives whatever
   * is entered at that moment.
   */
  @NonNull
  public final EditText ticketsSendFirstName;

  @NonNull
  public final TextView ticketsSendFirstNameError;

  @NonNull
  public final ImageButton ticketsSendFirstNameReset;

  @NonNull
  public final EditText ticketsSendLastName;

  @NonNull
  public final TextView ticketsSendLastNameError;

  @NonNull
  public final ImageButton ticketsSendLastNameReset;

  @NonNull
  public final EditText ticketsSendMailOrMobile;

  @NonNull
  public final EditText ticketsSendNote;

  @NonNull
  public final TextView ticketsSendTicketsRow;

  @NonNull
  public final TextView ticketsSendTicketsRowLabel;

  @NonNull
  public final TextView ticketsSendTicketsSeatLabel;

  @NonNull
  public final TextView ticketsSendTicketsSeats;

  @NonNull
  public final TextView ticketsSendTicketsSection;

  @NonNull
  public final TextView ticketsSendTicketsSectionLabel;

  /**
   * Looked up from the root like every other field; bind does not use it as a starting point for
   * further lookups.
   */
  @NonNull
  public final ConstraintLayout ticketsSendTicketsSectionLabelContainer;

  @NonNull
  public final TextView ticketsSendTicketsSelected;

  @NonNull
  public final TextView ticketsSendTicketsTitle;

  @NonNull
  public final TextView ticketsTransferEmailNameLabel;

  @NonNull
  public final TextView ticketsTransferFirstNameLabel;

  @NonNull
  public final TextView ticketsTransferLastNameLabel;

  @NonNull
  public final TextView ticketsTransferNoteLabel;

  /**
   * Same object as rootView, not a separate child: bind casts the root itself for this field, so
   * no id check covers it.
   */
  @NonNull
  public final ScrollView ticketsTransferScroll;

  /**
   * Only stores the views bind has already found and checked, with no lookups or null checks of
   * its own. Argument order must match bind's call, because many neighbouring parameters share a
   * type (TextView, EditText) and a swap would still compile.
   */
  private TicketsFragmentSendTicketsBinding(@NonNull ScrollView rootView,
      @NonNull View ticketsSendDivider, @NonNull ImageButton ticketsSendEmailOrMobReset,
      @NonNull TextView ticketsSendEmailOrMobileError, @NonNull EditText ticketsSendFirstName,
      @NonNull TextView ticketsSendFirstNameError, @NonNull ImageButton ticketsSendFirstNameReset,
      @NonNull EditText ticketsSendLastName, @NonNull TextView ticketsSendLastNameError,
      @NonNull ImageButton ticketsSendLastNameReset, @NonNull EditText ticketsSendMailOrMobile,
      @NonNull EditText ticketsSendNote, @NonNull TextView ticketsSendTicketsRow,
      @NonNull TextView ticketsSendTicketsRowLabel, @NonNull TextView ticketsSendTicketsSeatLabel,
      @NonNull TextView ticketsSendTicketsSeats, @NonNull TextView ticketsSendTicketsSection,
      @NonNull TextView ticketsSendTicketsSectionLabel,
      @NonNull ConstraintLayout ticketsSendTicketsSectionLabelContainer,
      @NonNull TextView ticketsSendTicketsSelected, @NonNull TextView ticketsSendTicketsTitle,
      @NonNull TextView ticketsTransferEmailNameLabel,
      @NonNull TextView ticketsTransferFirstNameLabel,
      @NonNull TextView ticketsTransferLastNameLabel, @NonNull TextView ticketsTransferNoteLabel,
      @NonNull ScrollView ticketsTransferScroll) {
    this.rootView = rootView;
    this.ticketsSendDivider = ticketsSendDivider;
    this.ticketsSendEmailOrMobReset = ticketsSendEmailOrMobReset;
    this.ticketsSendEmailOrMobileError = ticketsSendEmailOrMobileError;
    this.ticketsSendFirstName = ticketsSendFirstName;
    this.ticketsSendFirstNameError = ticketsSendFirstNameError;
    this.ticketsSendFirstNameReset = ticketsSendFirstNameReset;
    this.ticketsSendLastName = ticketsSendLastName;
    this.ticketsSendLastNameError = ticketsSendLastNameError;
    this.ticketsSendLastNameReset = ticketsSendLastNameReset;
    this.ticketsSendMailOrMobile = ticketsSendMailOrMobile;
    this.ticketsSendNote = ticketsSendNote;
    this.ticketsSendTicketsRow = ticketsSendTicketsRow;
    this.ticketsSendTicketsRowLabel = ticketsSendTicketsRowLabel;
    this.ticketsSendTicketsSeatLabel = ticketsSendTicketsSeatLabel;
    this.ticketsSendTicketsSeats = ticketsSendTicketsSeats;
    this.ticketsSendTicketsSection = ticketsSendTicketsSection;
    this.ticketsSendTicketsSectionLabel = ticketsSendTicketsSectionLabel;
    this.ticketsSendTicketsSectionLabelContainer = ticketsSendTicketsSectionLabelContainer;
    this.ticketsSendTicketsSelected = ticketsSendTicketsSelected;
    this.ticketsSendTicketsTitle = ticketsSendTicketsTitle;
    this.ticketsTransferEmailNameLabel = ticketsTransferEmailNameLabel;
    this.ticketsTransferFirstNameLabel = ticketsTransferFirstNameLabel;
    this.ticketsTransferLastNameLabel = ticketsTransferLastNameLabel;
    this.ticketsTransferNoteLabel = ticketsTransferNoteLabel;
    this.ticketsTransferScroll = ticketsTransferScroll;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView and returns the stored root, which is also
   * ticketsTransferScroll.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root layout_* attributes have no parent to build layout
   * params from, and the root stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static TicketsFragmentSendTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentSendTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The inflater still uses
    // parent to build layout params for the root, while the attach itself is done by addView
    // below.
    View root = inflater.inflate(R.layout.tickets_fragment_send_tickets, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so when a child id is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView containing every listed id. The lookups search
   * below rootView, and nothing here checks that the tree came from tickets_fragment_send_tickets.
   */
  @NonNull
  public static TicketsFragmentSendTicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all failed lookups: break skips the return and falls
    // through to the throw, with id still holding the id just tried.
    missingId: {
      // Lookups run in this fixed order, which decides what is reported when several views are
      // missing. For example, with tickets_send_first_name and tickets_send_note both absent, the
      // fourth lookup breaks first and the message names tickets_send_first_name.
      id = R.id.tickets_send_divider;
      View ticketsSendDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendDivider == null) {
        break missingId;
      }

      id = R.id.tickets_send_email_or_mob_reset;
      ImageButton ticketsSendEmailOrMobReset = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendEmailOrMobReset == null) {
        break missingId;
      }

      id = R.id.tickets_send_email_or_mobile_error;
      TextView ticketsSendEmailOrMobileError = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendEmailOrMobileError == null) {
        break missingId;
      }

      id = R.id.tickets_send_first_name;
      EditText ticketsSendFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendFirstName == null) {
        break missingId;
      }

      id = R.id.tickets_send_first_name_error;
      TextView ticketsSendFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendFirstNameError == null) {
        break missingId;
      }

      id = R.id.tickets_send_first_name_reset;
      ImageButton ticketsSendFirstNameReset = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendFirstNameReset == null) {
        break missingId;
      }

      id = R.id.tickets_send_last_name;
      EditText ticketsSendLastName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendLastName == null) {
        break missingId;
      }

      id = R.id.tickets_send_last_name_error;
      TextView ticketsSendLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendLastNameError == null) {
        break missingId;
      }

      id = R.id.tickets_send_last_name_reset;
      ImageButton ticketsSendLastNameReset = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendLastNameReset == null) {
        break missingId;
      }

      id = R.id.tickets_send_mail_or_mobile;
      EditText ticketsSendMailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendMailOrMobile == null) {
        break missingId;
      }

      id = R.id.tickets_send_note;
      EditText ticketsSendNote = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendNote == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_row;
      TextView ticketsSendTicketsRow = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsRow == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_row_label;
      TextView ticketsSendTicketsRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsRowLabel == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_seat_label;
      TextView ticketsSendTicketsSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSeatLabel == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_seats;
      TextView ticketsSendTicketsSeats = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSeats == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_section;
      TextView ticketsSendTicketsSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSection == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_section_label;
      TextView ticketsSendTicketsSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSectionLabel == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_section_label_container;
      ConstraintLayout ticketsSendTicketsSectionLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSectionLabelContainer == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_selected;
      TextView ticketsSendTicketsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsSelected == null) {
        break missingId;
      }

      id = R.id.tickets_send_tickets_title;
      TextView ticketsSendTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendTicketsTitle == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_email_name_label;
      TextView ticketsTransferEmailNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferEmailNameLabel == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_first_name_label;
      TextView ticketsTransferFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_last_name_label;
      TextView ticketsTransferLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_note_label;
      TextView ticketsTransferNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferNoteLabel == null) {
        break missingId;
      }

      // The root doubles as this field. A root of another type fails here with ClassCastException
      // instead of the missing-view exception, and only after all 24 child lookups have succeeded.
      ScrollView ticketsTransferScroll = (ScrollView) rootView;

      // rootView is cast again for the first argument, so the rootView and ticketsTransferScroll
      // fields end up referencing one object.
      return new TicketsFragmentSendTicketsBinding((ScrollView) rootView, ticketsSendDivider,
          ticketsSendEmailOrMobReset, ticketsSendEmailOrMobileError, ticketsSendFirstName,
          ticketsSendFirstNameError, ticketsSendFirstNameReset, ticketsSendLastName,
          ticketsSendLastNameError, ticketsSendLastNameReset, ticketsSendMailOrMobile,
          ticketsSendNote, ticketsSendTicketsRow, ticketsSendTicketsRowLabel,
          ticketsSendTicketsSeatLabel, ticketsSendTicketsSeats, ticketsSendTicketsSection,
          ticketsSendTicketsSectionLabel, ticketsSendTicketsSectionLabelContainer,
          ticketsSendTicketsSelected, ticketsSendTicketsTitle, ticketsTransferEmailNameLabel,
          ticketsTransferFirstNameLabel, ticketsTransferLastNameLabel, ticketsTransferNoteLabel,
          ticketsTransferScroll);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, for example one ending in id/tickets_send_note, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and it
    // propagates to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
