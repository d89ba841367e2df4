/*
 * Binds the tickets_fragment_ticketdetailsitem_price_item layout into an existing parent rather
 * than as a standalone view. inflate adds the layout's contents straight into the given parent and
 * then binds that parent, so the binding's root is the caller's ViewGroup. bind finds the
 * description and value text views in that order and throws a NullPointerException naming the
 * first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketdetailsitemPriceItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the content was inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView ticketsTvPriceDescription;

    @NonNull
    public final AppCompatTextView ticketsTvPriceValue;

    private TicketsFragmentTicketdetailsitemPriceItemBinding(@NonNull View rootView,
            @NonNull AppCompatTextView ticketsTvPriceDescription,
            @NonNull AppCompatTextView ticketsTvPriceValue) {
        this.rootView = rootView;
        this.ticketsTvPriceDescription = ticketsTvPriceDescription;
        this.ticketsTvPriceValue = ticketsTvPriceValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemPriceItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly so that a null parent fails here, with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views land inside parent; the return
        // value is ignored and parent itself is bound.
        inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_price_item, parent);
        return bind(parent);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemPriceItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.tickets_tv_price_description;
            AppCompatTextView ticketsTvPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceDescription == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_value;
            AppCompatTextView ticketsTvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceValue == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new TicketsFragmentTicketdetailsitemPriceItemBinding(rootView,
                    ticketsTvPriceDescription, ticketsTvPriceValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
