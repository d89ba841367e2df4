/*
 * Binds the delivery-option ticket layout, whose root is a ScrollView. inflate hands the root to
 * bind, which finds sixteen required child views one by one, in alphabetical order of their field
 * names. bind passes them all to the private constructor, which stores each in a public final
 * field. No child is optional, so a layout lacking any of these IDs cannot be bound at all. The
 * first absent ID in lookup order is named in the NullPointerException.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTicketWithDeliveryOptionBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot returns it with that type and callers need no cast for ScrollView
   * methods.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ticketsClBarcode;

  @NonNull
  public final ConstraintLayout ticketsClTicketInfoWrapper;

  @NonNull
  public final FrameLayout ticketsFlBarcodeWrapper;

  @NonNull
  public final TextView ticketsGeneralAdmissionLabel;

  @NonNull
  public final ProgressBar ticketsProgressBar;

  @NonNull
  public final LinearLayout ticketsSeatData;

  @NonNull
  public final TextView ticketsTitleCenterBar;

  @NonNull
  public final TextView ticketsTitleLeftBar;

  @NonNull
  public final TextView ticketsTitleRightBar;

  @NonNull
  public final TextView ticketsTvCustomerReferenceNumber;

  @NonNull
  public final TextView ticketsTvSeatType;

  @NonNull
  public final TextView ticketsTvTicketBarcodeGate;

  @NonNull
  public final TextView ticketsTvValueRowBarcode;

  @NonNull
  public final TextView ticketsTvValueSeatBarcode;

  @NonNull
  public final TextView ticketsTvValueSectionBarcode;

  @NonNull
  public final TextView ticketsTvVipText;

  /**
   * Private, and eleven of its sixteen view parameters are TextView; a reordered argument list in
   * bind would compile but put text views in the wrong fields.
   */
  private TicketsFragmentTicketWithDeliveryOptionBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ticketsClBarcode,
      @NonNull ConstraintLayout ticketsClTicketInfoWrapper,
      @NonNull FrameLayout ticketsFlBarcodeWrapper,
      @NonNull TextView ticketsGeneralAdmissionLabel, @NonNull ProgressBar ticketsProgressBar,
      @NonNull LinearLayout ticketsSeatData, @NonNull TextView ticketsTitleCenterBar,
      @NonNull TextView ticketsTitleLeftBar, @NonNull TextView ticketsTitleRightBar,
      @NonNull TextView ticketsTvCustomerReferenceNumber, @NonNull TextView ticketsTvSeatType,
      @NonNull TextView ticketsTvTicketBarcodeGate, @NonNull TextView ticketsTvValueRowBarcode,
      @NonNull TextView ticketsTvValueSeatBarcode, @NonNull TextView ticketsTvValueSectionBarcode,
      @NonNull TextView ticketsTvVipText) {
    this.rootView = rootView;
    this.ticketsClBarcode = ticketsClBarcode;
    this.ticketsClTicketInfoWrapper = ticketsClTicketInfoWrapper;
    this.ticketsFlBarcodeWrapper = ticketsFlBarcodeWrapper;
    this.ticketsGeneralAdmissionLabel = ticketsGeneralAdmissionLabel;
    this.ticketsProgressBar = ticketsProgressBar;
    this.ticketsSeatData = ticketsSeatData;
    this.ticketsTitleCenterBar = ticketsTitleCenterBar;
    this.ticketsTitleLeftBar = ticketsTitleLeftBar;
    this.ticketsTitleRightBar = ticketsTitleRightBar;
    this.ticketsTvCustomerReferenceNumber = ticketsTvCustomerReferenceNumber;
    this.ticketsTvSeatType = ticketsTvSeatType;
    this.ticketsTvTicketBarcodeGate = ticketsTvTicketBarcodeGate;
    this.ticketsTvValueRowBarcode = ticketsTvValueRowBarcode;
    this.ticketsTvValueSeatBarcode = ticketsTvValueSeatBarcode;
    this.ticketsTvValueSectionBarcode = ticketsTvValueSectionBarcode;
    this.ticketsTvVipText = ticketsTvVipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static TicketsFragmentTicketWithDeliveryOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentTicketWithDeliveryOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; with attachment the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.tickets_fragment_ticket_with_delivery_option, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentTicketWithDeliveryOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its ID.
    int id;
    // Each failed check leaves this block with id set to the ID that was not found, so the code
    // after the block can name it.
    missingId: {
      id = R.id.tickets_cl_barcode;
      // The variable's type fixes what findChildViewById returns, so a view here that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout ticketsClBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsClBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_cl_ticket_info_wrapper;
      ConstraintLayout ticketsClTicketInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsClTicketInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_fl_barcode_wrapper;
      FrameLayout ticketsFlBarcodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlBarcodeWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_general_admission_label;
      TextView ticketsGeneralAdmissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsGeneralAdmissionLabel == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both tickets_progress_bar and
      // tickets_tv_vip_text are absent, the message names tickets_progress_bar, because it is
      // checked earlier.
      id = R.id.tickets_progress_bar;
      ProgressBar ticketsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsProgressBar == null) {
        break missingId;
      }

      id = R.id.tickets_seat_data;
      LinearLayout ticketsSeatData = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatData == null) {
        break missingId;
      }

      // The three title text views are fetched center, left, right, which is alphabetical; the
      // order only changes which ID an error names.
      id = R.id.tickets_title_center_bar;
      TextView ticketsTitleCenterBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleCenterBar == null) {
        break missingId;
      }

      id = R.id.tickets_title_left_bar;
      TextView ticketsTitleLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleLeftBar == null) {
        break missingId;
      }

      id = R.id.tickets_title_right_bar;
      TextView ticketsTitleRightBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitleRightBar == null) {
        break missingId;
      }

      id = R.id.tickets_tv_customer_reference_number;
      TextView ticketsTvCustomerReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvCustomerReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_seat_type;
      TextView ticketsTvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvSeatType == null) {
        break missingId;
      }

      id = R.id.tickets_tv_ticket_barcode_gate;
      TextView ticketsTvTicketBarcodeGate = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTicketBarcodeGate == null) {
        break missingId;
      }

      // Row, seat and section values are checked in that order; if only the section view is
      // absent, the row and seat lookups succeed before the break.
      id = R.id.tickets_tv_value_row_barcode;
      TextView ticketsTvValueRowBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvValueRowBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_tv_value_seat_barcode;
      TextView ticketsTvValueSeatBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvValueSeatBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_tv_value_section_barcode;
      TextView ticketsTvValueSectionBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvValueSectionBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_tv_vip_text;
      TextView ticketsTvVipText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvVipText == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, even after all
      // sixteen lookups have passed.
      return new TicketsFragmentTicketWithDeliveryOptionBinding((ScrollView) rootView,
          ticketsClBarcode, ticketsClTicketInfoWrapper, ticketsFlBarcodeWrapper,
          ticketsGeneralAdmissionLabel, ticketsProgressBar, ticketsSeatData, ticketsTitleCenterBar,
          ticketsTitleLeftBar, ticketsTitleRightBar, ticketsTvCustomerReferenceNumber,
          ticketsTvSeatType, ticketsTvTicketBarcodeGate, ticketsTvValueRowBarcode,
          ticketsTvValueSeatBarcode, ticketsTvValueSectionBarcode, ticketsTvVipText);
    }
    // Converts the stored ID into its resource name, so the message names the entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
