/*
 * Wraps one inflated layout with a ConstraintLayout root and holds ten of its child views as
 * public final fields, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves every child in a fixed order. bind either builds the instance through
 * the private constructor or throws at the first absent view. A caller that already holds the
 * inflated view can call bind directly, and nothing is reassigned afterwards.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketAssignInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ticketBtnAssignManage;

  @NonNull
  public final FrameLayout ticketsAssignViewDetailsId;

  @NonNull
  public final LinearLayout ticketsBtnAssignViewBarcode;

  @NonNull
  public final TextView ticketsBtnAssignViewDetails;

  @NonNull
  public final AppCompatTextView ticketsTvAssignOrderNumber;

  @NonNull
  public final AppCompatTextView ticketsTvAssignStatus;

  @NonNull
  public final AppCompatTextView ticketsTvAssignSubtitle;

  @NonNull
  public final AppCompatTextView ticketsTvAssignTitle;

  @NonNull
  public final TextView tvViewBarcodeId;

  @NonNull
  public final ImageView viewBarcodeVectorId;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each final field is set
   * once and none is null.
   */
  private TicketsViewTicketAssignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ticketBtnAssignManage, @NonNull FrameLayout ticketsAssignViewDetailsId,
      @NonNull LinearLayout ticketsBtnAssignViewBarcode, @NonNull TextView ticketsBtnAssignViewDetails,
      @NonNull AppCompatTextView ticketsTvAssignOrderNumber,
      @NonNull AppCompatTextView ticketsTvAssignStatus,
      @NonNull AppCompatTextView ticketsTvAssignSubtitle,
      @NonNull AppCompatTextView ticketsTvAssignTitle, @NonNull TextView tvViewBarcodeId,
      @NonNull ImageView viewBarcodeVectorId) {
    this.rootView = rootView;
    this.ticketBtnAssignManage = ticketBtnAssignManage;
    this.ticketsAssignViewDetailsId = ticketsAssignViewDetailsId;
    this.ticketsBtnAssignViewBarcode = ticketsBtnAssignViewBarcode;
    this.ticketsBtnAssignViewDetails = ticketsBtnAssignViewDetails;
    this.ticketsTvAssignOrderNumber = ticketsTvAssignOrderNumber;
    this.ticketsTvAssignStatus = ticketsTvAssignStatus;
    this.ticketsTvAssignSubtitle = ticketsTvAssignSubtitle;
    this.ticketsTvAssignTitle = ticketsTvAssignTitle;
    this.tvViewBarcodeId = tvViewBarcodeId;
    this.viewBarcodeVectorId = viewBarcodeVectorId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
   * and the view stays detached.
   */
  @NonNull
  public static TicketsViewTicketAssignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketAssignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root from it; the
    // false flag defers attaching, which is done below by hand.
    View root = inflater.inflate(R.layout.tickets_view_ticket_assign_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No partly filled binding is ever returned, because the first failed lookup leaves the labelled
   * block and the method throws. For example, if both the status and title views were absent,
   * status is checked first, so its id is the one reported.
   */
  @NonNull
  public static TicketsViewTicketAssignInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup searches beneath rootView. A found view of an unexpected class fails this
      // assignment with a ClassCastException instead of breaking out.
      id = R.id.ticket_btn_assign_manage;
      TextView ticketBtnAssignManage = ViewBindings.findChildViewById(rootView, id);
      if (ticketBtnAssignManage == null) {
        break missingId;
      }

      id = R.id.tickets_assign_view_details_id;
      FrameLayout ticketsAssignViewDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAssignViewDetailsId == null) {
        break missingId;
      }

      id = R.id.tickets_btn_assign_view_barcode;
      LinearLayout ticketsBtnAssignViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAssignViewBarcode == null) {
        break missingId;
      }

      id = R.id.tickets_btn_assign_view_details;
      TextView ticketsBtnAssignViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAssignViewDetails == null) {
        break missingId;
      }

      id = R.id.tickets_tv_assign_order_number;
      AppCompatTextView ticketsTvAssignOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAssignOrderNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_assign_status;
      AppCompatTextView ticketsTvAssignStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAssignStatus == null) {
        break missingId;
      }

      id = R.id.tickets_tv_assign_subtitle;
      AppCompatTextView ticketsTvAssignSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAssignSubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_tv_assign_title;
      AppCompatTextView ticketsTvAssignTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAssignTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_barcode_id;
      TextView tvViewBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBarcodeId == null) {
        break missingId;
      }

      id = R.id.view_barcode_vector_id;
      ImageView viewBarcodeVectorId = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeVectorId == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new TicketsViewTicketAssignInfoBinding((ConstraintLayout) rootView,
          ticketBtnAssignManage, ticketsAssignViewDetailsId, ticketsBtnAssignViewBarcode,
          ticketsBtnAssignViewDetails, ticketsTvAssignOrderNumber, ticketsTvAssignStatus,
          ticketsTvAssignSubtitle, ticketsTvAssignTitle, tvViewBarcodeId, viewBarcodeVectorId);
    }
    // Only a break leads here, so id still holds the resource id that was not found, and
    // getResourceName expands it to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
