/*
 * Binds the tickets_fragment_ticketdetailsitem_price layout, whose root is a LinearLayout holding
 * a second LinearLayout, ticketsPriceLayout, and an AppCompatTextView key. Callers either inflate,
 * which inflates detached and binds the root, or call bind directly on a matching view. bind
 * resolves both children in order and throws a NullPointerException naming the first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketdetailsitemPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ticketsPriceLayout;

    @NonNull
    public final AppCompatTextView ticketsTicketDetailAttributeKey;

    private TicketsFragmentTicketdetailsitemPriceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ticketsPriceLayout,
            @NonNull AppCompatTextView ticketsTicketDetailAttributeKey) {
        this.rootView = rootView;
        this.ticketsPriceLayout = ticketsPriceLayout;
        this.ticketsTicketDetailAttributeKey = ticketsTicketDetailAttributeKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemPriceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemPriceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; passing false keeps the returned view as
        // the layout root, so bind receives it.
        View root = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_price, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemPriceBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Breaking out with id unchanged lets the message below report exactly which lookup
        // failed, e.g. tickets_price_layout if the first one misses.
        missingId: {
            id = R.id.tickets_price_layout;
            LinearLayout ticketsPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketsPriceLayout == null) {
                break missingId;
            }

            id = R.id.tickets_ticket_detail_attribute_key;
            AppCompatTextView ticketsTicketDetailAttributeKey = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTicketDetailAttributeKey == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TicketsFragmentTicketdetailsitemPriceBinding((LinearLayout) rootView,
                    ticketsPriceLayout, ticketsTicketDetailAttributeKey);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
