/*
 * Binds the sell-series dialog layout, a LinearLayout root with one AppCompatButton, to typed
 * fields. inflate builds the tree from tickets_fragment_sell_series_dialog and passes it to bind,
 * which resolves the single button and either returns a binding or throws naming the missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentSellSeriesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton ticketsBtnOkaySeries;

    private TicketsFragmentSellSeriesDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton ticketsBtnOkaySeries) {
        this.rootView = rootView;
        this.ticketsBtnOkaySeries = ticketsBtnOkaySeries;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentSellSeriesDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentSellSeriesDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, so the inflater only takes layout params from parent, which
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tickets_fragment_sell_series_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentSellSeriesDialogBinding bind(@NonNull View rootView) {
        // With only one view to find, the failure is thrown inline instead of through a labeled
        // block; the message ends in id/tickets_btn_okay_series.
        int id = R.id.tickets_btn_okay_series;
        AppCompatButton ticketsBtnOkaySeries = ViewBindings.findChildViewById(rootView, id);
        if (ticketsBtnOkaySeries == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new TicketsFragmentSellSeriesDialogBinding((LinearLayout) rootView,
                ticketsBtnOkaySeries);
    }
}
