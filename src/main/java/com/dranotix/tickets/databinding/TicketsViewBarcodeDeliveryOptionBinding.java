/*
 * Gives typed access to the tickets_view_barcode_delivery_option layout: an image and three text
 * views under a ConstraintLayout root. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first one absent, so a constructed instance holds five non-null views. Unlike the
 * delayed-ticket bindings, the root is not stored under a second field name.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewBarcodeDeliveryOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns straight to this type, so a view under this id that is not an
   * AppCompatImageView fails in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView ticketsIvNonMobileDelivery;

  @NonNull
  public final AppCompatTextView ticketsTvHowToGetIntoEvent;

  @NonNull
  public final AppCompatTextView ticketsTvNonMobileDeliveryDescription;

  @NonNull
  public final AppCompatTextView ticketsTvNonMobileDeliveryName;

  private TicketsViewBarcodeDeliveryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ticketsIvNonMobileDelivery,
      @NonNull AppCompatTextView ticketsTvHowToGetIntoEvent,
      @NonNull AppCompatTextView ticketsTvNonMobileDeliveryDescription,
      @NonNull AppCompatTextView ticketsTvNonMobileDeliveryName) {
    this.rootView = rootView;
    this.ticketsIvNonMobileDelivery = ticketsIvNonMobileDelivery;
    this.ticketsTvHowToGetIntoEvent = ticketsTvHowToGetIntoEvent;
    this.ticketsTvNonMobileDeliveryDescription = ticketsTvNonMobileDeliveryDescription;
    this.ticketsTvNonMobileDeliveryName = ticketsTvNonMobileDeliveryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewBarcodeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewBarcodeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, while addView below performs the attachment. A
    // true attachToParent with a null parent therefore throws a NullPointerException there.
    View root = inflater.inflate(R.layout.tickets_view_barcode_delivery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewBarcodeDeliveryOptionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it pointing at the view that could not be
    // found.
    missingId: {
      id = R.id.tickets_iv_non_mobile_delivery;
      AppCompatImageView ticketsIvNonMobileDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvNonMobileDelivery == null) {
        break missingId;
      }

      id = R.id.tickets_tv_how_to_get_into_event;
      AppCompatTextView ticketsTvHowToGetIntoEvent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvHowToGetIntoEvent == null) {
        break missingId;
      }

      id = R.id.tickets_tv_non_mobile_delivery_description;
      AppCompatTextView ticketsTvNonMobileDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvNonMobileDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tickets_tv_non_mobile_delivery_name;
      AppCompatTextView ticketsTvNonMobileDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvNonMobileDeliveryName == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TicketsViewBarcodeDeliveryOptionBinding((ConstraintLayout) rootView,
          ticketsIvNonMobileDelivery, ticketsTvHowToGetIntoEvent,
          ticketsTvNonMobileDeliveryDescription, ticketsTvNonMobileDeliveryName);
    }
    // For example, if the description view is absent, the first two checks pass, id holds
    // R.id.tickets_tv_non_mobile_delivery_description, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
