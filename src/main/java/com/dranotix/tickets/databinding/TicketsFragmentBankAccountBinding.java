/*
 * Binds the bank account form layout, rooted in a NestedScrollView. It exposes the add button, a
 * check image, the account type spinner, three TextInputEditText fields and a details text view as
 * final fields. inflate creates the hierarchy and hands its root to bind. bind looks up all seven
 * children by id in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first missing id. Callers can therefore use every field without null
 * checks.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.tickets.R;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class TicketsFragmentBankAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton ticketsBtnAddBankAccount;

  @NonNull
  public final AppCompatImageView ticketsIvCheck;

  @NonNull
  public final AppCompatSpinner ticketsSpnAccountType;

  @NonNull
  public final TextInputEditText ticketsTietAccountHolderName;

  @NonNull
  public final TextInputEditText ticketsTietBankAccountNumber;

  @NonNull
  public final TextInputEditText ticketsTietRoutingNumber;

  @NonNull
  public final AppCompatTextView ticketsTvAccountDetails;

  /**
   * Arguments are stored as given. The constructor does no checks and relies on bind to pass only
   * views it found.
   */
  private TicketsFragmentBankAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton ticketsBtnAddBankAccount,
      @NonNull AppCompatImageView ticketsIvCheck,
      @NonNull AppCompatSpinner ticketsSpnAccountType,
      @NonNull TextInputEditText ticketsTietAccountHolderName,
      @NonNull TextInputEditText ticketsTietBankAccountNumber,
      @NonNull TextInputEditText ticketsTietRoutingNumber,
      @NonNull AppCompatTextView ticketsTvAccountDetails) {
    this.rootView = rootView;
    this.ticketsBtnAddBankAccount = ticketsBtnAddBankAccount;
    this.ticketsIvCheck = ticketsIvCheck;
    this.ticketsSpnAccountType = ticketsSpnAccountType;
    this.ticketsTietAccountHolderName = ticketsTietAccountHolderName;
    this.ticketsTietBankAccountNumber = ticketsTietBankAccountNumber;
    this.ticketsTietRoutingNumber = ticketsTietRoutingNumber;
    this.ticketsTvAccountDetails = ticketsTvAccountDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so this binding is tied to tickets_fragment_bank_account and
    // its ids.
    View root = inflater.inflate(R.layout.tickets_fragment_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentBankAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup so that, on a break, the message below can report
    // exactly which view was not found. For example, if the first two views exist but the spinner
    // does not, id still holds tickets_spn_account_type.
    missingId: {
      id = R.id.tickets_btn_add_bank_account;
      AppCompatButton ticketsBtnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAddBankAccount == null) {
        break missingId;
      }

      id = R.id.tickets_iv_check;
      AppCompatImageView ticketsIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvCheck == null) {
        break missingId;
      }

      id = R.id.tickets_spn_account_type;
      AppCompatSpinner ticketsSpnAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSpnAccountType == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_account_holder_name;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id but of another class fails here with ClassCastException rather than returning
      // null.
      TextInputEditText ticketsTietAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_bank_account_number;
      TextInputEditText ticketsTietBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_routing_number;
      TextInputEditText ticketsTietRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietRoutingNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tv_account_details;
      AppCompatTextView ticketsTvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAccountDetails == null) {
        break missingId;
      }

      // Reaching this point means all seven lookups succeeded. The root itself must be a
      // NestedScrollView or the cast throws.
      return new TicketsFragmentBankAccountBinding((NestedScrollView) rootView,
          ticketsBtnAddBankAccount, ticketsIvCheck, ticketsSpnAccountType,
          ticketsTietAccountHolderName, ticketsTietBankAccountNumber, ticketsTietRoutingNumber,
          ticketsTvAccountDetails);
    }
    // Reached only after a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
