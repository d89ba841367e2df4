/*
 * Binds a layout with a ConstraintLayout root and six required children as final fields. Among
 * them are a RelativeLayout, an image view, three text views and a button. Both inflate overloads
 * hand the new view to bind. bind looks the children up in declaration order and throws at the
 * first absent one, so a returned instance always has every field set. bind can also be applied
 * directly to a view that was inflated elsewhere.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTicketAvailableWithDeliveryBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; the six public fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout ticketsBtnCombinedViewDeliveryButton;

  @NonNull
  public final AppCompatImageView ticketsBtnCombinedViewDeliveryImage;

  @NonNull
  public final AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure;

  @NonNull
  public final AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextType;

  @NonNull
  public final AppCompatTextView ticketsTvEntryDescription;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  /**
   * Private so that only bind creates instances, and only after all six lookups have produced
   * non-null views.
   */
  private TicketsViewTicketAvailableWithDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ticketsBtnCombinedViewDeliveryButton,
      @NonNull AppCompatImageView ticketsBtnCombinedViewDeliveryImage,
      @NonNull AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure,
      @NonNull AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextType,
      @NonNull AppCompatTextView ticketsTvEntryDescription,
      @NonNull AppCompatButton ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.ticketsBtnCombinedViewDeliveryButton = ticketsBtnCombinedViewDeliveryButton;
    this.ticketsBtnCombinedViewDeliveryImage = ticketsBtnCombinedViewDeliveryImage;
    this.ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure = ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure;
    this.ticketsBtnCombinedViewNonMobileDeliveryTextType = ticketsBtnCombinedViewNonMobileDeliveryTextType;
    this.ticketsTvEntryDescription = ticketsTvEntryDescription;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_* attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static TicketsViewTicketAvailableWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketAvailableWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; the false flag stops the inflater
    // from attaching, and the check below attaches manually.
    View root = inflater.inflate(R.layout.tickets_view_ticket_available_with_delivery, parent, false);
    // A null parent with attachToParent true would fail on addView, so callers must pair the flag
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six views are required, with no optional ones, so one absent id makes the whole bind fail.
   * The labelled block lets every failed check share the single throw at its end.
   */
  @NonNull
  public static TicketsViewTicketAvailableWithDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tickets_btn_combined_view_delivery_button;
      // The lookup searches beneath the root by id; a view of another class under this id causes a
      // ClassCastException here, not a break.
      RelativeLayout ticketsBtnCombinedViewDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCombinedViewDeliveryButton == null) {
        break missingId;
      }

      id = R.id.tickets_btn_combined_view_delivery_image;
      AppCompatImageView ticketsBtnCombinedViewDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCombinedViewDeliveryImage == null) {
        break missingId;
      }

      id = R.id.tickets_btn_combined_view_non_mobile_delivery_text_disclosure;
      AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure == null) {
        break missingId;
      }

      id = R.id.tickets_btn_combined_view_non_mobile_delivery_text_type;
      AppCompatTextView ticketsBtnCombinedViewNonMobileDeliveryTextType = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCombinedViewNonMobileDeliveryTextType == null) {
        break missingId;
      }

      id = R.id.tickets_tv_entry_description;
      AppCompatTextView ticketsTvEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEntryDescription == null) {
        break missingId;
      }

      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      // Only reached when every check passed; the root cast throws ClassCastException if the outer
      // view is not a ConstraintLayout.
      return new TicketsViewTicketAvailableWithDeliveryBinding((ConstraintLayout) rootView,
          ticketsBtnCombinedViewDeliveryButton, ticketsBtnCombinedViewDeliveryImage,
          ticketsBtnCombinedViewNonMobileDeliveryTextDisclosure,
          ticketsBtnCombinedViewNonMobileDeliveryTextType, ticketsTvEntryDescription,
          ticketsViewCaptionBar);
    }
    // After a break, id holds the id of the missing view, so the message names exactly the lookup
    // that failed, for example the disclosure text view if it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
