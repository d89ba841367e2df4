/*
 * Binds the tickets_fragment_voucher_pager layout, whose root view is itself the ViewPager.
 * inflate inflates the layout detached, adds it to the parent only on request and binds it. bind
 * does no child lookups and simply wraps the root.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;

public final class TicketsFragmentVoucherPagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final ViewPager viewpagerVouchers;

    private TicketsFragmentVoucherPagerBinding(@NonNull ViewPager rootView,
            @NonNull ViewPager viewpagerVouchers) {
        this.rootView = rootView;
        this.viewpagerVouchers = viewpagerVouchers;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentVoucherPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentVoucherPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tickets_fragment_voucher_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentVoucherPagerBinding bind(@NonNull View rootView) {
        // Explicit check so that a null root fails with the message rootView instead of failing at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ViewPager; there is no id lookup, so no
        // missing-view error can occur.
        ViewPager viewpagerVouchers = (ViewPager) rootView;

        return new TicketsFragmentVoucherPagerBinding((ViewPager) rootView, viewpagerVouchers);
    }
}
