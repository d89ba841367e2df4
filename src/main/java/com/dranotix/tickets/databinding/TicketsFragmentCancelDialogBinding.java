/*
 * Binds the cancel dialog layout: a FrameLayout root holding cancel and okay buttons and a prompt
 * text view. inflate creates the hierarchy and passes the root to bind. bind finds the three
 * children by id in order and either builds the binding with all of them or throws, naming the
 * first one absent.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentCancelDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnCancel;

  @NonNull
  public final AppCompatButton ticketsBtnOkay;

  @NonNull
  public final AppCompatTextView ticketsTransferCancelAlertPromptMessage;

  /**
   * Both buttons share a type, so swapping them in the call from bind would still compile but
   * would wire cancel and okay to the wrong views.
   */
  private TicketsFragmentCancelDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton ticketsBtnCancel, @NonNull AppCompatButton ticketsBtnOkay,
      @NonNull AppCompatTextView ticketsTransferCancelAlertPromptMessage) {
    this.rootView = rootView;
    this.ticketsBtnCancel = ticketsBtnCancel;
    this.ticketsBtnOkay = ticketsBtnOkay;
    this.ticketsTransferCancelAlertPromptMessage = ticketsTransferCancelAlertPromptMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.tickets_fragment_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id tracks the lookup in progress. For example, if cancel is found but okay is not, the break
    // leaves id at tickets_btn_okay and the prompt is never searched.
    missingId: {
      id = R.id.tickets_btn_cancel;
      AppCompatButton ticketsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCancel == null) {
        break missingId;
      }

      id = R.id.tickets_btn_okay;
      AppCompatButton ticketsBtnOkay = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnOkay == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_cancel_alert_prompt_message;
      AppCompatTextView ticketsTransferCancelAlertPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferCancelAlertPromptMessage == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind is given a root of another class.
      return new TicketsFragmentCancelDialogBinding((FrameLayout) rootView, ticketsBtnCancel,
          ticketsBtnOkay, ticketsTransferCancelAlertPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
