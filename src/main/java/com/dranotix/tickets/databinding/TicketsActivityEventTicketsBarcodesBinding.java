/*
 * Binds the tickets_activity_event_tickets_barcodes layout: its root ConstraintLayout, also
 * exposed as ticketsClEventTicketsBarcode, and the ViewPager child. inflate builds the tree and
 * calls bind, which casts the root, looks the pager up and constructs the instance.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;

public final class TicketsActivityEventTicketsBarcodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ticketsClEventTicketsBarcode;

  @NonNull
  public final ViewPager ticketsVpEventTicketsBarcode;

  private TicketsActivityEventTicketsBarcodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketsClEventTicketsBarcode,
      @NonNull ViewPager ticketsVpEventTicketsBarcode) {
    this.rootView = rootView;
    this.ticketsClEventTicketsBarcode = ticketsClEventTicketsBarcode;
    this.ticketsVpEventTicketsBarcode = ticketsVpEventTicketsBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityEventTicketsBarcodesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityEventTicketsBarcodesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root; parent only helps build
    // its layout params.
    View root = inflater.inflate(R.layout.tickets_activity_event_tickets_barcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityEventTicketsBarcodesBinding bind(@NonNull View rootView) {
    // Same object as rootView, so both fields point at one view; the cast fails before the pager
    // lookup if the root type differs.
    ConstraintLayout ticketsClEventTicketsBarcode = (ConstraintLayout) rootView;

    int id = R.id.tickets_vp_event_tickets_barcode;
    ViewPager ticketsVpEventTicketsBarcode = ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so the missing case throws here, with getResourceName giving the
    // id's readable name.
    if (ticketsVpEventTicketsBarcode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TicketsActivityEventTicketsBarcodesBinding((ConstraintLayout) rootView,
        ticketsClEventTicketsBarcode, ticketsVpEventTicketsBarcode);
  }
}
