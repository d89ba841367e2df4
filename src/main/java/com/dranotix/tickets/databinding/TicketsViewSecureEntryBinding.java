/*
 * Binds the secure-entry layout, which has two save buttons, a message text and a SecureEntryView.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind. bind checks the four children in the order declared and constructs the holder only when
 * every lookup succeeds, with the root cast to ConstraintLayout. On the first miss it stops and
 * throws a NullPointerException that carries the resource name of that ID.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;

/**
 * All fields are final and are filled once in the private constructor, which only bind calls after
 * checking each view.
 */
public final class TicketsViewSecureEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ticketsBtnSaveToAndroidPay;

  @NonNull
  public final Button ticketsBtnSaveToGoogleWallet;

  @NonNull
  public final TextView ticketsSecureEntryNullMessage;

  /**
   * SecureEntryView comes from another package. The lookup is typed to it, so the layout must
   * place that class at this ID.
   */
  @NonNull
  public final SecureEntryView ticketsSecureEntryView;

  private TicketsViewSecureEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ticketsBtnSaveToAndroidPay, @NonNull Button ticketsBtnSaveToGoogleWallet,
      @NonNull TextView ticketsSecureEntryNullMessage,
      @NonNull SecureEntryView ticketsSecureEntryView) {
    this.rootView = rootView;
    this.ticketsBtnSaveToAndroidPay = ticketsBtnSaveToAndroidPay;
    this.ticketsBtnSaveToGoogleWallet = ticketsBtnSaveToGoogleWallet;
    this.ticketsSecureEntryNullMessage = ticketsSecureEntryNullMessage;
    this.ticketsSecureEntryView = ticketsSecureEntryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewSecureEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewSecureEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the value handed to bind is the layout root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.tickets_view_secure_entry, parent, false);
    // parent must be non-null in this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewSecureEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for four nested ifs: any null lookup breaks straight to the
    // error path.
    missingId: {
      id = R.id.tickets_btn_save_to_android_pay;
      Button ticketsBtnSaveToAndroidPay = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSaveToAndroidPay == null) {
        break missingId;
      }

      id = R.id.tickets_btn_save_to_google_wallet;
      Button ticketsBtnSaveToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSaveToGoogleWallet == null) {
        break missingId;
      }

      id = R.id.tickets_secure_entry_null_message;
      TextView ticketsSecureEntryNullMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSecureEntryNullMessage == null) {
        break missingId;
      }

      id = R.id.tickets_secure_entry_view;
      SecureEntryView ticketsSecureEntryView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSecureEntryView == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new TicketsViewSecureEntryBinding((ConstraintLayout) rootView,
          ticketsBtnSaveToAndroidPay, ticketsBtnSaveToGoogleWallet, ticketsSecureEntryNullMessage,
          ticketsSecureEntryView);
    }
    // id still holds the ID that was just searched for, so the message names exactly the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
