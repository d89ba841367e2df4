/*
 * Binds the tickets_fragment_ticketdetailsitem_host_usca_ga layout, a ConstraintLayout root that
 * holds the TextViews tvGa, tvSecTitle and tvSecValue. inflate inflates the layout detached, adds
 * it to the parent only on request, then hands the root to bind. bind looks the three views up in
 * that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketdetailsitemHostUscaGaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGa;

    @NonNull
    public final TextView tvSecTitle;

    @NonNull
    public final TextView tvSecValue;

    private TicketsFragmentTicketdetailsitemHostUscaGaBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvGa, @NonNull TextView tvSecTitle, @NonNull TextView tvSecValue) {
        this.rootView = rootView;
        this.tvGa = tvGa;
        this.tvSecTitle = tvSecTitle;
        this.tvSecValue = tvSecValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemHostUscaGaBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemHostUscaGaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the root itself comes back for binding while the
        // parent still supplies layout params; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_host_usca_ga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTicketdetailsitemHostUscaGaBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // A break jumps past the return with id still set to the lookup that failed, e.g. a
        // missing tv_sec_title leaves id at R.id.tv_sec_title, which the error then names.
        missingId: {
            id = R.id.tv_ga;
            TextView tvGa = ViewBindings.findChildViewById(rootView, id);
            if (tvGa == null) {
                break missingId;
            }

            id = R.id.tv_sec_title;
            TextView tvSecTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecTitle == null) {
                break missingId;
            }

            id = R.id.tv_sec_value;
            TextView tvSecValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSecValue == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new TicketsFragmentTicketdetailsitemHostUscaGaBinding((ConstraintLayout) rootView,
                    tvGa, tvSecTitle, tvSecValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
