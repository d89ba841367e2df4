/*
 * Binds the eight required children of the tickets_view_ticket_third_party_superbowl layout to
 * typed public fields. Inflation and binding follow a fixed path: an inflate overload inflates the
 * layout, bind resolves every child id under the root, and only when all are found does the
 * private constructor run. A missing child stops binding at the first gap with a
 * NullPointerException that names the id, so a partially filled binding never exists.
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

public final class TicketsViewTicketThirdPartySuperbowlBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the public fields below are all its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tickets3peEntryGateDetailWrapper;

  @NonNull
  public final AppCompatImageView tickets3peEntrySuprbowlBtnImg;

  @NonNull
  public final AppCompatTextView tickets3peEntrySuprbowlBtnText1;

  @NonNull
  public final AppCompatTextView tickets3peEntrySuprbowlBtnText2;

  @NonNull
  public final RelativeLayout ticketsTicketViewSuperbowlBtn;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyLocation;

  @NonNull
  public final AppCompatTextView ticketsTvThirdPartyLocationLabel;

  @NonNull
  public final AppCompatButton ticketsViewCaptionBar;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under the
   * same root.
   */
  private TicketsViewTicketThirdPartySuperbowlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tickets3peEntryGateDetailWrapper,
      @NonNull AppCompatImageView tickets3peEntrySuprbowlBtnImg,
      @NonNull AppCompatTextView tickets3peEntrySuprbowlBtnText1,
      @NonNull AppCompatTextView tickets3peEntrySuprbowlBtnText2,
      @NonNull RelativeLayout ticketsTicketViewSuperbowlBtn,
      @NonNull AppCompatTextView ticketsTvThirdPartyLocation,
      @NonNull AppCompatTextView ticketsTvThirdPartyLocationLabel,
      @NonNull AppCompatButton ticketsViewCaptionBar) {
    this.rootView = rootView;
    this.tickets3peEntryGateDetailWrapper = tickets3peEntryGateDetailWrapper;
    this.tickets3peEntrySuprbowlBtnImg = tickets3peEntrySuprbowlBtnImg;
    this.tickets3peEntrySuprbowlBtnText1 = tickets3peEntrySuprbowlBtnText1;
    this.tickets3peEntrySuprbowlBtnText2 = tickets3peEntrySuprbowlBtnText2;
    this.ticketsTicketViewSuperbowlBtn = ticketsTicketViewSuperbowlBtn;
    this.ticketsTvThirdPartyLocation = ticketsTvThirdPartyLocation;
    this.ticketsTvThirdPartyLocationLabel = ticketsTvThirdPartyLocationLabel;
    this.ticketsViewCaptionBar = ticketsViewCaptionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTicketThirdPartySuperbowlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment; the caller
    // decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTicketThirdPartySuperbowlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then calling addView separately, keeps the returned view
    // as this layout's own root. With true, the inflater would return the parent instead and bind
    // would search the wrong tree. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.tickets_view_ticket_third_party_superbowl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTicketThirdPartySuperbowlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the statements after this block; only the path where all eight
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.tickets_3pe_entry_gate_detail_wrapper;
      // The generic findChildViewById infers its return type from the variable, so a view whose
      // class differs from the declared one fails with a ClassCastException rather than a
      // missing-view error.
      ConstraintLayout tickets3peEntryGateDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tickets3peEntryGateDetailWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_3pe_entry_suprbowl_btn_img;
      AppCompatImageView tickets3peEntrySuprbowlBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (tickets3peEntrySuprbowlBtnImg == null) {
        break missingId;
      }

      id = R.id.tickets_3pe_entry_suprbowl_btn_text1;
      AppCompatTextView tickets3peEntrySuprbowlBtnText1 = ViewBindings.findChildViewById(rootView, id);
      if (tickets3peEntrySuprbowlBtnText1 == null) {
        break missingId;
      }

      id = R.id.tickets_3pe_entry_suprbowl_btn_text2;
      AppCompatTextView tickets3peEntrySuprbowlBtnText2 = ViewBindings.findChildViewById(rootView, id);
      if (tickets3peEntrySuprbowlBtnText2 == null) {
        break missingId;
      }

      id = R.id.tickets_ticket_view_superbowl_btn;
      RelativeLayout ticketsTicketViewSuperbowlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketViewSuperbowlBtn == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_location;
      AppCompatTextView ticketsTvThirdPartyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyLocation == null) {
        break missingId;
      }

      id = R.id.tickets_tv_third_party_location_label;
      AppCompatTextView ticketsTvThirdPartyLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvThirdPartyLocationLabel == null) {
        break missingId;
      }

      // The same tickets_view_caption_bar id appears in the other bindings' layouts as well. The
      // lookup only searches under this rootView, so the ids cannot clash between bindings.
      id = R.id.tickets_view_caption_bar;
      AppCompatButton ticketsViewCaptionBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewCaptionBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's outermost element to be that class;
      // another root type throws here even when every child was found.
      return new TicketsViewTicketThirdPartySuperbowlBinding((ConstraintLayout) rootView,
          tickets3peEntryGateDetailWrapper, tickets3peEntrySuprbowlBtnImg,
          tickets3peEntrySuprbowlBtnText1, tickets3peEntrySuprbowlBtnText2,
          ticketsTicketViewSuperbowlBtn, ticketsTvThirdPartyLocation, ticketsTvThirdPartyLocationLabel,
          ticketsViewCaptionBar);
    }
    // Reached only after a break, so id holds the first lookup in order that returned null; for
    // example, if the image is missing, the message names tickets_3pe_entry_suprbowl_btn_img even
    // if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
