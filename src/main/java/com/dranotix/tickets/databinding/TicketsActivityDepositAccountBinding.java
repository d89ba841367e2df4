/*
 * Binds the tickets_activity_deposit_account layout, whose root must be a CoordinatorLayout, to
 * three required children: an edit button, a content FrameLayout and a toolbar. inflate creates
 * the tree and passes its root to bind. bind finds each child by id and only then calls the
 * private constructor, so every field of an instance is non-null.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActivityDepositAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnPaymentEdit;

  @NonNull
  public final FrameLayout ticketsFlContentAccounts;

  @NonNull
  public final Toolbar ticketsTbDepositAccount;

  private TicketsActivityDepositAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton ticketsBtnPaymentEdit,
      @NonNull FrameLayout ticketsFlContentAccounts, @NonNull Toolbar ticketsTbDepositAccount) {
    this.rootView = rootView;
    this.ticketsBtnPaymentEdit = ticketsBtnPaymentEdit;
    this.ticketsFlContentAccounts = ticketsFlContentAccounts;
    this.ticketsTbDepositAccount = ticketsTbDepositAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching, when requested, happens in the next step so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.tickets_activity_deposit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityDepositAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, content, toolbar, and id is set before each. On a break, id
    // therefore names the first one missing; for example, a layout without the toolbar reports
    // tickets_tb_deposit_account.
    missingId: {
      id = R.id.tickets_btn_payment_edit;
      AppCompatButton ticketsBtnPaymentEdit = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnPaymentEdit == null) {
        break missingId;
      }

      id = R.id.tickets_fl_content_accounts;
      FrameLayout ticketsFlContentAccounts = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlContentAccounts == null) {
        break missingId;
      }

      id = R.id.tickets_tb_deposit_account;
      Toolbar ticketsTbDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbDepositAccount == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up as ClassCastException here.
      return new TicketsActivityDepositAccountBinding((CoordinatorLayout) rootView,
          ticketsBtnPaymentEdit, ticketsFlContentAccounts, ticketsTbDepositAccount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
