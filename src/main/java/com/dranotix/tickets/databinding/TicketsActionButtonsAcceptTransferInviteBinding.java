/*
 * Gives typed access to a FrameLayout that holds a ProgressBar and a TextView. inflate builds the
 * tree from its layout and passes it to bind. bind finds the loader first and the text second, and
 * throws naming the first id it cannot find, so a returned binding always has both fields set.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActionButtonsAcceptTransferInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar ticketsTransferInappAcceptButtonLoader;

  @NonNull
  public final TextView ticketsTransferInappAcceptButtonText;

  private TicketsActionButtonsAcceptTransferInviteBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar ticketsTransferInappAcceptButtonLoader,
      @NonNull TextView ticketsTransferInappAcceptButtonText) {
    this.rootView = rootView;
    this.ticketsTransferInappAcceptButtonLoader = ticketsTransferInappAcceptButtonLoader;
    this.ticketsTransferInappAcceptButtonText = ticketsTransferInappAcceptButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActionButtonsAcceptTransferInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves attaching the root, and its layout parameters, to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsAcceptTransferInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_action_buttons_accept_transfer_invite, parent, false);
    // If the inflater attached the view itself, it would return the parent rather than the layout
    // root. Inflating unattached and adding here keeps the root for bind, and requires a non-null
    // parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsAcceptTransferInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the exception reports when more than one view is absent;
      // the loader is checked before the text.
      id = R.id.tickets_transfer_inapp_accept_button_loader;
      ProgressBar ticketsTransferInappAcceptButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappAcceptButtonLoader == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_inapp_accept_button_text;
      TextView ticketsTransferInappAcceptButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappAcceptButtonText == null) {
        break missingId;
      }

      return new TicketsActionButtonsAcceptTransferInviteBinding((FrameLayout) rootView,
          ticketsTransferInappAcceptButtonLoader, ticketsTransferInappAcceptButtonText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
