/*
 * Binds the tickets_fragment_tickettermsitem layout, a ConstraintLayout with a title
 * AppCompatTextView and a value AppCompatTextView. inflate inflates the layout detached, adds the
 * root to the parent only when asked, and binds it. bind looks up the title and then the value,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTickettermsitemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView ticketsTicketTermsTitle;

    @NonNull
    public final AppCompatTextView ticketsTicketTermsValue;

    private TicketsFragmentTickettermsitemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView ticketsTicketTermsTitle,
            @NonNull AppCompatTextView ticketsTicketTermsValue) {
        this.rootView = rootView;
        this.ticketsTicketTermsTitle = ticketsTicketTermsTitle;
        this.ticketsTicketTermsValue = ticketsTicketTermsValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTickettermsitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller receives a root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentTickettermsitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the root as the return value for bind; attaching follows separately and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.tickets_fragment_tickettermsitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTickettermsitemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Every failed lookup breaks here with id still pointing at the missing view, so a missing
        // value view reports tickets_ticket_terms_value even though the title was found.
        missingId: {
            id = R.id.tickets_ticket_terms_title;
            AppCompatTextView ticketsTicketTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTicketTermsTitle == null) {
                break missingId;
            }

            id = R.id.tickets_ticket_terms_value;
            AppCompatTextView ticketsTicketTermsValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTicketTermsValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TicketsFragmentTickettermsitemBinding((ConstraintLayout) rootView,
                    ticketsTicketTermsTitle, ticketsTicketTermsValue);
        }
        // getResourceName maps the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
