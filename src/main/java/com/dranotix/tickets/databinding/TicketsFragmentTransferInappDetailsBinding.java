/*
 * Binds the tickets_fragment_transfer_inapp_details layout, a CoordinatorLayout root that holds a
 * toolbar, a NestedScrollView, a card, accept and deny controls, a divider and a set of text and
 * image views. inflate inflates the layout without attaching it, adds the root to the parent only
 * on request and passes it to bind. bind resolves seventeen child views in a fixed order, stops at
 * the first one that is missing and throws a NullPointerException that names that id. The binding
 * keeps only the references it found and holds no other state.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.dranotix.tickets.R;
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite;

public final class TicketsFragmentTransferInappDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Declared as ConstraintLayout, so the view with this id must be one.
     */
    @NonNull
    public final ConstraintLayout ticketsFlTicketContent;

    /**
     * Must be an AppCompatImageView; a plain ImageView with this id fails the cast in bind.
     */
    @NonNull
    public final AppCompatImageView ticketsIvEventImage;

    /**
     * Must be a MaterialToolbar; any other toolbar class with this id fails the assignment in
     * bind.
     */
    @NonNull
    public final MaterialToolbar ticketsTbTransferInappDetails;

    @NonNull
    public final NestedScrollView ticketsTransferContainer;

    /**
     * Typed as the app's ButtonAcceptInvite widget, so the view with this id must be that class or
     * a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ButtonAcceptInvite ticketsTransferInappDetailsAcceptButton;

    @NonNull
    public final MaterialCardView ticketsTransferInappDetailsCv;

    /**
     * Only TextView is required here, so any TextView subclass with this id binds.
     */
    @NonNull
    public final TextView ticketsTransferInappDetailsDenyButton;

    /**
     * Declared as plain View, so the lookup accepts a view of any class with this id.
     */
    @NonNull
    public final View ticketsTransferInappDetailsDivider;

    @NonNull
    public final TextView ticketsTransferInappDetailsLegend;

    @NonNull
    public final TextView ticketsTransferInappDetailsMessage;

    @NonNull
    public final TextView ticketsTransferInappDetailsNote;

    @NonNull
    public final TextView ticketsTransferInappDetailsSubtitle;

    @NonNull
    public final AppCompatTextView ticketsTvEventDate;

    @NonNull
    public final AppCompatTextView ticketsTvEventSecrowseat;

    @NonNull
    public final AppCompatTextView ticketsTvEventTicketsSent;

    @NonNull
    public final AppCompatTextView ticketsTvEventTitle;

    @NonNull
    public final AppCompatTextView ticketsTvEventVenue;

    private TicketsFragmentTransferInappDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout ticketsFlTicketContent,
            @NonNull AppCompatImageView ticketsIvEventImage,
            @NonNull MaterialToolbar ticketsTbTransferInappDetails,
            @NonNull NestedScrollView ticketsTransferContainer,
            @NonNull ButtonAcceptInvite ticketsTransferInappDetailsAcceptButton,
            @NonNull MaterialCardView ticketsTransferInappDetailsCv,
            @NonNull TextView ticketsTransferInappDetailsDenyButton,
            @NonNull View ticketsTransferInappDetailsDivider,
            @NonNull TextView ticketsTransferInappDetailsLegend,
            @NonNull TextView ticketsTransferInappDetailsMessage,
            @NonNull TextView ticketsTransferInappDetailsNote,
            @NonNull TextView ticketsTransferInappDetailsSubtitle,
            @NonNull AppCompatTextView ticketsTvEventDate,
            @NonNull AppCompatTextView ticketsTvEventSecrowseat,
            @NonNull AppCompatTextView ticketsTvEventTicketsSent,
            @NonNull AppCompatTextView ticketsTvEventTitle,
            @NonNull AppCompatTextView ticketsTvEventVenue) {
        // The constructor is private, so only bind creates instances; bind calls it only after
        // every lookup succeeded, which keeps every field non-null.
        this.rootView = rootView;
        this.ticketsFlTicketContent = ticketsFlTicketContent;
        this.ticketsIvEventImage = ticketsIvEventImage;
        this.ticketsTbTransferInappDetails = ticketsTbTransferInappDetails;
        this.ticketsTransferContainer = ticketsTransferContainer;
        this.ticketsTransferInappDetailsAcceptButton = ticketsTransferInappDetailsAcceptButton;
        this.ticketsTransferInappDetailsCv = ticketsTransferInappDetailsCv;
        this.ticketsTransferInappDetailsDenyButton = ticketsTransferInappDetailsDenyButton;
        this.ticketsTransferInappDetailsDivider = ticketsTransferInappDetailsDivider;
        this.ticketsTransferInappDetailsLegend = ticketsTransferInappDetailsLegend;
        this.ticketsTransferInappDetailsMessage = ticketsTransferInappDetailsMessage;
        this.ticketsTransferInappDetailsNote = ticketsTransferInappDetailsNote;
        this.ticketsTransferInappDetailsSubtitle = ticketsTransferInappDetailsSubtitle;
        this.ticketsTvEventDate = ticketsTvEventDate;
        this.ticketsTvEventSecrowseat = ticketsTvEventSecrowseat;
        this.ticketsTvEventTicketsSent = ticketsTvEventTicketsSent;
        this.ticketsTvEventTitle = ticketsTvEventTitle;
        this.ticketsTvEventVenue = ticketsTvEventVenue;
    }

    /**
     * Returns the CoordinatorLayout passed to bind, which is the inflated layout root when the
     * binding was created by inflate.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTransferInappDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentTransferInappDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the root comes back for bind; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.tickets_fragment_transfer_inapp_details, parent, false);
        if (attachToParent) {
            // Manual attach; a null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTransferInappDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Lookups run in declaration order and the first miss wins: if both the accept button and
        // the venue text are absent, the error names tickets_transfer_inapp_details_accept_button,
        // because that break happens first and id never advances to tickets_tv_event_venue.
        missingId: {
            id = R.id.tickets_fl_ticket_content;
            // findChildViewById returns null when no view has this id; a view with the id but of
            // another class throws ClassCastException at this assignment rather than breaking.
            ConstraintLayout ticketsFlTicketContent = ViewBindings.findChildViewById(rootView, id);
            if (ticketsFlTicketContent == null) {
                break missingId;
            }

            id = R.id.tickets_iv_event_image;
            AppCompatImageView ticketsIvEventImage = ViewBindings.findChildViewById(rootView, id);
            if (ticketsIvEventImage == null) {
                break missingId;
            }

            id = R.id.tickets_tb_transfer_inapp_details;
            MaterialToolbar ticketsTbTransferInappDetails = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTbTransferInappDetails == null) {
                break missingId;
            }

            // The scroll container is checked before the accept button, so a layout missing both
            // reports tickets_transfer_container.
            id = R.id.tickets_transfer_container;
            NestedScrollView ticketsTransferContainer = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferContainer == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_accept_button;
            // The most specific type checked here; a plain button with this id would be found but
            // would fail the cast before the null check is reached.
            ButtonAcceptInvite ticketsTransferInappDetailsAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsAcceptButton == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_cv;
            MaterialCardView ticketsTransferInappDetailsCv = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsCv == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_deny_button;
            TextView ticketsTransferInappDetailsDenyButton = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsDenyButton == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_divider;
            // Plain View type, so only absence can make this lookup fail.
            View ticketsTransferInappDetailsDivider = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsDivider == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_legend;
            TextView ticketsTransferInappDetailsLegend = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsLegend == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_message;
            // Message, note and subtitle are typed as TextView and are checked after the legend,
            // in that order.
            TextView ticketsTransferInappDetailsMessage = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsMessage == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_note;
            TextView ticketsTransferInappDetailsNote = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsNote == null) {
                break missingId;
            }

            id = R.id.tickets_transfer_inapp_details_subtitle;
            TextView ticketsTransferInappDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTransferInappDetailsSubtitle == null) {
                break missingId;
            }

            // The five tickets_tv_event_* lookups follow the transfer_inapp_details ones, so their
            // ids appear in an error only once all earlier views were found.
            id = R.id.tickets_tv_event_date;
            AppCompatTextView ticketsTvEventDate = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvEventDate == null) {
                break missingId;
            }

            id = R.id.tickets_tv_event_secrowseat;
            AppCompatTextView ticketsTvEventSecrowseat = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvEventSecrowseat == null) {
                break missingId;
            }

            id = R.id.tickets_tv_event_tickets_sent;
            AppCompatTextView ticketsTvEventTicketsSent = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvEventTicketsSent == null) {
                break missingId;
            }

            id = R.id.tickets_tv_event_title;
            AppCompatTextView ticketsTvEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvEventTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all seventeen views were found.
            id = R.id.tickets_tv_event_venue;
            AppCompatTextView ticketsTvEventVenue = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvEventVenue == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only after every lookup succeeded, so a wrong
            // root type with complete children throws ClassCastException here, while a missing
            // child is reported first.
            return new TicketsFragmentTransferInappDetailsBinding((CoordinatorLayout) rootView,
                    ticketsFlTicketContent, ticketsIvEventImage, ticketsTbTransferInappDetails,
                    ticketsTransferContainer, ticketsTransferInappDetailsAcceptButton,
                    ticketsTransferInappDetailsCv, ticketsTransferInappDetailsDenyButton,
                    ticketsTransferInappDetailsDivider, ticketsTransferInappDetailsLegend,
                    ticketsTransferInappDetailsMessage, ticketsTransferInappDetailsNote,
                    ticketsTransferInappDetailsSubtitle, ticketsTvEventDate,
                    ticketsTvEventSecrowseat, ticketsTvEventTicketsSent, ticketsTvEventTitle,
                    ticketsTvEventVenue);
        }
        // Converts the failing numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with this exception instead of producing a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
