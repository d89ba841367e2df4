/*
 * Gives typed handles to the views of a dialog layout with two buttons and a message text. Both
 * inflate overloads end in bind, which finds each required child by id and builds the instance
 * only when every one is present, otherwise throwing.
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

public final class TicketsFragmentCancelResaleDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnCancelResale;

  @NonNull
  public final AppCompatButton ticketsBtnOkayResale;

  @NonNull
  public final AppCompatTextView ticketsTvCancelConfirmationMessage;

  /**
   * Private, so each instance comes from bind after all three lookups returned non-null views.
   */
  private TicketsFragmentCancelResaleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton ticketsBtnCancelResale, @NonNull AppCompatButton ticketsBtnOkayResale,
      @NonNull AppCompatTextView ticketsTvCancelConfirmationMessage) {
    this.rootView = rootView;
    this.ticketsBtnCancelResale = ticketsBtnCancelResale;
    this.ticketsBtnOkayResale = ticketsBtnOkayResale;
    this.ticketsTvCancelConfirmationMessage = ticketsTvCancelConfirmationMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentCancelResaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentCancelResaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only lends layout params, and the manual
    // addView below does the attaching, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.tickets_fragment_cancel_resale_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentCancelResaleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that was not
    // found; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.tickets_btn_cancel_resale;
      AppCompatButton ticketsBtnCancelResale = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCancelResale == null) {
        break missingId;
      }

      id = R.id.tickets_btn_okay_resale;
      AppCompatButton ticketsBtnOkayResale = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnOkayResale == null) {
        break missingId;
      }

      id = R.id.tickets_tv_cancel_confirmation_message;
      AppCompatTextView ticketsTvCancelConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvCancelConfirmationMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TicketsFragmentCancelResaleDialogBinding((FrameLayout) rootView,
          ticketsBtnCancelResale, ticketsBtnOkayResale, ticketsTvCancelConfirmationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
