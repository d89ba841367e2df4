/*
 * Binds the fixed-price resale layout to typed fields: a RelativeLayout root, a LinearLayout
 * description wrapper and four TextViews for titles, description and value. inflate builds the
 * view tree from tickets_fragment_resale_fixed_price and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves every child by id and either returns a fully
 * populated instance or throws naming the first id it could not find, so no field of a returned
 * binding is null.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentResaleFixedPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ticketsClPriceDescriptionWrapper;

    @NonNull
    public final TextView ticketsTvPriceDescription;

    @NonNull
    public final TextView ticketsTvPriceDescriptionTitle;

    @NonNull
    public final TextView ticketsTvPriceTitle;

    @NonNull
    public final TextView ticketsTvPriceValue;

    /**
     * Private, so each instance passes through bind, which has already resolved every view.
     */
    private TicketsFragmentResaleFixedPriceBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ticketsClPriceDescriptionWrapper,
            @NonNull TextView ticketsTvPriceDescription,
            @NonNull TextView ticketsTvPriceDescriptionTitle,
            @NonNull TextView ticketsTvPriceTitle, @NonNull TextView ticketsTvPriceValue) {
        this.rootView = rootView;
        this.ticketsClPriceDescriptionWrapper = ticketsClPriceDescriptionWrapper;
        this.ticketsTvPriceDescription = ticketsTvPriceDescription;
        this.ticketsTvPriceDescriptionTitle = ticketsTvPriceDescriptionTitle;
        this.ticketsTvPriceTitle = ticketsTvPriceTitle;
        this.ticketsTvPriceValue = ticketsTvPriceValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentResaleFixedPriceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root receives no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentResaleFixedPriceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and attaching happens below, so parent here only supplies layout
        // params for the root; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.tickets_fragment_resale_fixed_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentResaleFixedPriceBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception below.
        missingId:
        {
            // id is assigned before each lookup, so after a break it still holds the id that
            // failed.
            id = R.id.tickets_cl_price_description_wrapper;
            LinearLayout ticketsClPriceDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ticketsClPriceDescriptionWrapper == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_description;
            TextView ticketsTvPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceDescription == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_description_title;
            TextView ticketsTvPriceDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_title;
            TextView ticketsTvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_value;
            TextView ticketsTvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceValue == null) {
                break missingId;
            }

            return new TicketsFragmentResaleFixedPriceBinding((RelativeLayout) rootView,
                    ticketsClPriceDescriptionWrapper, ticketsTvPriceDescription,
                    ticketsTvPriceDescriptionTitle, ticketsTvPriceTitle, ticketsTvPriceValue);
        }
        // getResourceName turns the numeric id into package:type/entry form; for example, a
        // missing price title yields a message ending in id/tickets_tv_price_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
