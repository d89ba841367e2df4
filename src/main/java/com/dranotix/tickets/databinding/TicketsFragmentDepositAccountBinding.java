/*
 * Holds typed references to the views of a scrollable deposit-account layout: two buttons, one
 * container and four text views. Either inflate overload produces the root and hands it to bind,
 * which resolves the seven children in a fixed order and either constructs the binding or throws
 * naming the first missing id. Nothing is cached or shared; each successful bind call constructs a
 * new object.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentDepositAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton ticketsBtnAddBankAccount;

  @NonNull
  public final AppCompatButton ticketsBtnAddDebitCard;

  /**
   * The view found under this id must be a LinearLayout, since bind assigns the lookup result to
   * that type.
   */
  @NonNull
  public final LinearLayout ticketsFlCurrentDepositAccount;

  @NonNull
  public final AppCompatTextView ticketsTvAccountDescription;

  @NonNull
  public final AppCompatTextView ticketsTvAddAccountTitle;

  @NonNull
  public final AppCompatTextView ticketsTvCurrentDepositAccountLastDigits;

  @NonNull
  public final AppCompatTextView ticketsTvCurrentDepositAccountName;

  private TicketsFragmentDepositAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton ticketsBtnAddBankAccount,
      @NonNull AppCompatButton ticketsBtnAddDebitCard,
      @NonNull LinearLayout ticketsFlCurrentDepositAccount,
      @NonNull AppCompatTextView ticketsTvAccountDescription,
      @NonNull AppCompatTextView ticketsTvAddAccountTitle,
      @NonNull AppCompatTextView ticketsTvCurrentDepositAccountLastDigits,
      @NonNull AppCompatTextView ticketsTvCurrentDepositAccountName) {
    this.rootView = rootView;
    this.ticketsBtnAddBankAccount = ticketsBtnAddBankAccount;
    this.ticketsBtnAddDebitCard = ticketsBtnAddDebitCard;
    this.ticketsFlCurrentDepositAccount = ticketsFlCurrentDepositAccount;
    this.ticketsTvAccountDescription = ticketsTvAccountDescription;
    this.ticketsTvAddAccountTitle = ticketsTvAddAccountTitle;
    this.ticketsTvCurrentDepositAccountLastDigits = ticketsTvCurrentDepositAccountLastDigits;
    this.ticketsTvCurrentDepositAccountName = ticketsTvCurrentDepositAccountName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload is the no-container case of the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's top view; with true the inflater would
    // return parent instead and the NestedScrollView cast in bind would fail.
    View root = inflater.inflate(R.layout.tickets_fragment_deposit_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentDepositAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: record the id, look the view up, and break on
    // null so the code after the block can report that id.
    missingId: {
      id = R.id.tickets_btn_add_bank_account;
      AppCompatButton ticketsBtnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAddBankAccount == null) {
        break missingId;
      }

      id = R.id.tickets_btn_add_debit_card;
      AppCompatButton ticketsBtnAddDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAddDebitCard == null) {
        break missingId;
      }

      id = R.id.tickets_fl_current_deposit_account;
      LinearLayout ticketsFlCurrentDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlCurrentDepositAccount == null) {
        break missingId;
      }

      id = R.id.tickets_tv_account_description;
      AppCompatTextView ticketsTvAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAccountDescription == null) {
        break missingId;
      }

      id = R.id.tickets_tv_add_account_title;
      AppCompatTextView ticketsTvAddAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAddAccountTitle == null) {
        break missingId;
      }

      // A missing last-digits view is reported only if the five earlier lookups all succeeded,
      // because the first failure ends the block.
      id = R.id.tickets_tv_current_deposit_account_last_digits;
      AppCompatTextView ticketsTvCurrentDepositAccountLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvCurrentDepositAccountLastDigits == null) {
        break missingId;
      }

      id = R.id.tickets_tv_current_deposit_account_name;
      AppCompatTextView ticketsTvCurrentDepositAccountName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvCurrentDepositAccountName == null) {
        break missingId;
      }

      // Reached only when all seven views were found, which is what keeps the @NonNull fields
      // true.
      return new TicketsFragmentDepositAccountBinding((NestedScrollView) rootView,
          ticketsBtnAddBankAccount, ticketsBtnAddDebitCard, ticketsFlCurrentDepositAccount,
          ticketsTvAccountDescription, ticketsTvAddAccountTitle,
          ticketsTvCurrentDepositAccountLastDigits, ticketsTvCurrentDepositAccountName);
    }
    // Because id was overwritten before each lookup, its value here is exactly the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
