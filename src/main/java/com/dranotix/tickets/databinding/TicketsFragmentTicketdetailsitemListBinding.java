/*
 * Binds the tickets_fragment_ticketdetailsitem_list layout, a CoordinatorLayout root containing a
 * Toolbar and a RecyclerView. inflate creates the root without attaching it, adds it to the parent
 * only on request and passes it to bind. bind finds the toolbar and then the list, and throws a
 * NullPointerException naming the first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketdetailsitemListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar ticketsTbTicketDetails;

    @NonNull
    public final RecyclerView ticketsTicketDetailsList;

    private TicketsFragmentTicketdetailsitemListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Toolbar ticketsTbTicketDetails,
            @NonNull RecyclerView ticketsTicketDetailsList) {
        this.rootView = rootView;
        this.ticketsTbTicketDetails = ticketsTbTicketDetails;
        this.ticketsTicketDetailsList = ticketsTicketDetailsList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_list, parent, false);
        // Added by hand because the inflate call above never attaches; parent must be non-null
        // when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // The toolbar is checked before the list, so when both ids are absent the error names
        // tickets_tb_ticket_details.
        missingId: {
            id = R.id.tickets_tb_ticket_details;
            // findChildViewById returns null when nothing matches; a view with this id but of
            // another class fails with ClassCastException at this assignment instead of breaking.
            Toolbar ticketsTbTicketDetails = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTbTicketDetails == null) {
                break missingId;
            }

            id = R.id.tickets_ticket_details_list;
            RecyclerView ticketsTicketDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTicketDetailsList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new TicketsFragmentTicketdetailsitemListBinding((CoordinatorLayout) rootView,
                    ticketsTbTicketDetails, ticketsTicketDetailsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
