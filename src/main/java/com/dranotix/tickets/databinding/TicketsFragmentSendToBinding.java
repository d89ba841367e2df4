/*
 * Gives typed, non-null references to the views of a layout rooted at a FrameLayout: progress and
 * option FrameLayouts, title and explanation TextViews, and an ImageView. inflate builds the tree
 * and hands its root to bind. bind resolves the required children by id in a fixed order and
 * throws with the first missing id's resource name, or else passes every view to the private
 * constructor. The root is exposed twice, through getRoot and through ticketsSendToView.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final.
 */
public final class TicketsFragmentSendToBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketsSendToProgress;

  @NonNull
  public final TextView ticketsSendToTitle;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final FrameLayout ticketsSendToView;

  @NonNull
  public final FrameLayout ticketsTransferAddRecipient;

  @NonNull
  public final TextView ticketsTransferAddRecipientText;

  @NonNull
  public final ImageView ticketsTransferRecipientImage;

  @NonNull
  public final TextView ticketsTransferRecipientOptionsExplanationBody;

  @NonNull
  public final TextView ticketsTransferRecipientOptionsExplanationTitle;

  @NonNull
  public final FrameLayout ticketsTransferSelectFromContacts;

  @NonNull
  public final TextView ticketsTransferSelectFromContactsText;

  /**
   * Stores the checked views without further checks. Many neighbouring parameters share a type, so
   * a reordered call would still compile and assign views to the wrong fields.
   */
  private TicketsFragmentSendToBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketsSendToProgress, @NonNull TextView ticketsSendToTitle,
      @NonNull FrameLayout ticketsSendToView, @NonNull FrameLayout ticketsTransferAddRecipient,
      @NonNull TextView ticketsTransferAddRecipientText,
      @NonNull ImageView ticketsTransferRecipientImage,
      @NonNull TextView ticketsTransferRecipientOptionsExplanationBody,
      @NonNull TextView ticketsTransferRecipientOptionsExplanationTitle,
      @NonNull FrameLayout ticketsTransferSelectFromContacts,
      @NonNull TextView ticketsTransferSelectFromContactsText) {
    this.rootView = rootView;
    this.ticketsSendToProgress = ticketsSendToProgress;
    this.ticketsSendToTitle = ticketsSendToTitle;
    this.ticketsSendToView = ticketsSendToView;
    this.ticketsTransferAddRecipient = ticketsTransferAddRecipient;
    this.ticketsTransferAddRecipientText = ticketsTransferAddRecipientText;
    this.ticketsTransferRecipientImage = ticketsTransferRecipientImage;
    this.ticketsTransferRecipientOptionsExplanationBody = ticketsTransferRecipientOptionsExplanationBody;
    this.ticketsTransferRecipientOptionsExplanationTitle = ticketsTransferRecipientOptionsExplanationTitle;
    this.ticketsTransferSelectFromContacts = ticketsTransferSelectFromContacts;
    this.ticketsTransferSelectFromContactsText = ticketsTransferSelectFromContactsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentSendToBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can use parent for the root's layout params while
    // attaching is left to the check below. That check needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tickets_fragment_send_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentSendToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still set to the id that
    // was not found.
    missingId: {
      // The order fixes which id is reported when several are missing. For example, with
      // tickets_send_to_title and tickets_transfer_recipient_image both absent, the second lookup
      // breaks first and the message names tickets_send_to_title.
      id = R.id.tickets_send_to_progress;
      FrameLayout ticketsSendToProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendToProgress == null) {
        break missingId;
      }

      id = R.id.tickets_send_to_title;
      TextView ticketsSendToTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendToTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups. If either earlier lookup fails, the missing-view
      // exception is thrown first; otherwise a root of another type fails here with
      // ClassCastException before the remaining seven lookups run.
      FrameLayout ticketsSendToView = (FrameLayout) rootView;

      id = R.id.tickets_transfer_add_recipient;
      FrameLayout ticketsTransferAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferAddRecipient == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_add_recipient_text;
      TextView ticketsTransferAddRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferAddRecipientText == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_recipient_image;
      ImageView ticketsTransferRecipientImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferRecipientImage == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_recipient_options_explanation_body;
      TextView ticketsTransferRecipientOptionsExplanationBody = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferRecipientOptionsExplanationBody == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_recipient_options_explanation_title;
      TextView ticketsTransferRecipientOptionsExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferRecipientOptionsExplanationTitle == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_select_from_contacts;
      FrameLayout ticketsTransferSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferSelectFromContacts == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_select_from_contacts_text;
      TextView ticketsTransferSelectFromContactsText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferSelectFromContactsText == null) {
        break missingId;
      }

      return new TicketsFragmentSendToBinding((FrameLayout) rootView, ticketsSendToProgress,
          ticketsSendToTitle, ticketsSendToView, ticketsTransferAddRecipient,
          ticketsTransferAddRecipientText, ticketsTransferRecipientImage,
          ticketsTransferRecipientOptionsExplanationBody,
          ticketsTransferRecipientOptionsExplanationTitle, ticketsTransferSelectFromContacts,
          ticketsTransferSelectFromContactsText);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of the
    // failing id, and the unchecked exception propagates out of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
