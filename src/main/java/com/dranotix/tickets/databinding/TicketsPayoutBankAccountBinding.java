/*
 * Binds one payout bank account row to typed references for its radio button and its last-digits
 * text. inflate expands R.layout.tickets_payout_bank_account and passes the root to bind. bind
 * casts the root into ticketsLlPayoutBankAccount and then requires both child ids. It returns an
 * instance holding them, or throws naming the first id it could not find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsPayoutBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout ticketsLlPayoutBankAccount;

  @NonNull
  public final AppCompatRadioButton ticketsRbPayoutBankAccount;

  @NonNull
  public final AppCompatTextView ticketsTvPayoutBankLastDigits;

  private TicketsPayoutBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsLlPayoutBankAccount,
      @NonNull AppCompatRadioButton ticketsRbPayoutBankAccount,
      @NonNull AppCompatTextView ticketsTvPayoutBankLastDigits) {
    this.rootView = rootView;
    this.ticketsLlPayoutBankAccount = ticketsLlPayoutBankAccount;
    this.ticketsRbPayoutBankAccount = ticketsRbPayoutBankAccount;
    this.ticketsTvPayoutBankLastDigits = ticketsTvPayoutBankLastDigits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPayoutBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the row is inflated unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPayoutBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_payout_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPayoutBankAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Breaks inside this block lead to the throw below, with id naming the lookup that returned
    // null.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout ticketsLlPayoutBankAccount = (LinearLayout) rootView;

      id = R.id.tickets_rb_payout_bank_account;
      // The assignment casts the found view to AppCompatRadioButton, so a view with this id but
      // another type throws ClassCastException.
      AppCompatRadioButton ticketsRbPayoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRbPayoutBankAccount == null) {
        break missingId;
      }

      id = R.id.tickets_tv_payout_bank_last_digits;
      AppCompatTextView ticketsTvPayoutBankLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPayoutBankLastDigits == null) {
        break missingId;
      }

      // The root fills both rootView and ticketsLlPayoutBankAccount, which therefore always hold
      // the same object.
      return new TicketsPayoutBankAccountBinding((LinearLayout) rootView,
          ticketsLlPayoutBankAccount, ticketsRbPayoutBankAccount, ticketsTvPayoutBankLastDigits);
    }
    // Runs only after a break, turning the remembered id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
