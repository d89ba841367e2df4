/*
 * Binds an inflated layout whose root is a ConstraintLayout and holds eight required children as
 * final fields. Among them are a progress bar, two buttons and two nested layouts. The inflate
 * overloads funnel into bind, which looks each child up in turn and either returns a complete
 * binding or throws naming the first absent id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketAvailableBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found beneath it, never this view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressViewTicketId;

  @NonNull
  public final LinearLayout ticketsLlButtonWrapper;

  @NonNull
  public final TextView ticketsTvEntryDescription;

  @NonNull
  public final Button ticketsViewBarcodeBtnBorderless;

  @NonNull
  public final ConstraintLayout ticketsViewBarcodeId;

  @NonNull
  public final Button ticketsViewCaptionBar;

  @NonNull
  public final TextView tvViewBarcodeId;

  @NonNull
  public final ImageView viewBarcodeVectorId;

  /**
   * Private so that instances come only from bind, which guarantees all eight arguments are
   * non-null.
   */
  private TicketsViewTicketAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressViewTicketId, @NonNull LinearLayout ticketsLlButtonWrapper,
      @NonNull TextView ticketsTvEntryDescription, @NonNull Button ticketsViewBarcodeBtnBorderless,
      @NonNull ConstraintLayout ticketsViewBarcodeId, @NonNull Button ticketsViewCaptionBar,
      @NonNull TextView tvViewBarcodeId, @NonNull ImageView viewBarcodeVectorId) {
    this.rootView = rootView;
    this.progressViewTicketId = progressViewTicketId;
    this.ticketsLlButtonWrapper = ticketsLlButtonWrapper;
    this.ticketsTvEntryDescription = ticketsTvEntryDescription;
    this.ticketsViewBarcodeBtnBorderless = ticketsViewBarcodeBtnBorderless;
    this.ticketsViewBarcodeId = ticketsViewBarcodeId;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
    this.tvViewBarcodeId = tvViewBarcodeId;
    this.viewBarcodeVectorId = viewBarcodeVectorId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form equal to inflate(inflater, null, false): the root is neither given layout
   * params from a parent nor attached.
   */
  @NonNull
  public static TicketsViewTicketAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here; passing the parent still lets the inflater apply the
    // root's layout_* attributes for that parent type.
    View root = inflater.inflate(R.layout.tickets_view_ticket_available, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so the flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not just one from inflate, as long as all eight ids are
   * present beneath it.
   */
  @NonNull
  public static TicketsViewTicketAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_view_ticket_id;
      ProgressBar progressViewTicketId = ViewBindings.findChildViewById(rootView, id);
      if (progressViewTicketId == null) {
        break missingId;
      }

      id = R.id.tickets_ll_button_wrapper;
      LinearLayout ticketsLlButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLlButtonWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_tv_entry_description;
      TextView ticketsTvEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEntryDescription == null) {
        break missingId;
      }

      id = R.id.tickets_view_barcode_btn_borderless;
      Button ticketsViewBarcodeBtnBorderless = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewBarcodeBtnBorderless == null) {
        break missingId;
      }

      // This ConstraintLayout is a child found by id, separate from the root ConstraintLayout that
      // getRoot returns.
      id = R.id.tickets_view_barcode_id;
      ConstraintLayout ticketsViewBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewBarcodeId == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      Button ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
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

      // Every local here is non-null at this point; the root cast assumes the layout's outer
      // element is a ConstraintLayout.
      return new TicketsViewTicketAvailableBinding((ConstraintLayout) rootView,
          progressViewTicketId, ticketsLlButtonWrapper, ticketsTvEntryDescription,
          ticketsViewBarcodeBtnBorderless, ticketsViewBarcodeId, ticketsViewCaptionBar,
          tvViewBarcodeId, viewBarcodeVectorId);
    }
    // id was left at the last value assigned before the break, which names the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
