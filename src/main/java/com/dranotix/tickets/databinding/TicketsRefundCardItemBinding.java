/*
 * Wraps a refund-card row layout made of a radio button and two text views, one for the account
 * name and one for its last digits. Callers get an instance either through inflate, which inflates
 * detached and can attach to a parent, or through bind on a view that already exists. bind
 * resolves all three children in a fixed order and throws if any is missing, so a returned
 * instance has every field non-null.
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

public final class TicketsRefundCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton ticketsRbClawback;

  @NonNull
  public final AppCompatTextView ticketsTvRefundAccountLastDigits;

  @NonNull
  public final AppCompatTextView ticketsTvRefundAccountName;

  private TicketsRefundCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton ticketsRbClawback,
      @NonNull AppCompatTextView ticketsTvRefundAccountLastDigits,
      @NonNull AppCompatTextView ticketsTvRefundAccountName) {
    this.rootView = rootView;
    this.ticketsRbClawback = ticketsRbClawback;
    this.ticketsTvRefundAccountLastDigits = ticketsTvRefundAccountLastDigits;
    this.ticketsTvRefundAccountName = ticketsTvRefundAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsRefundCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsRefundCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.tickets_refund_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsRefundCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // Lookups run in this order: radio button, last digits, account name. The first absent view
    // stops the search, so if both text views are missing the message names only
    // tickets_tv_refund_account_last_digits.
    missingId: {
      id = R.id.tickets_rb_clawback;
      AppCompatRadioButton ticketsRbClawback = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRbClawback == null) {
        break missingId;
      }

      id = R.id.tickets_tv_refund_account_last_digits;
      AppCompatTextView ticketsTvRefundAccountLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvRefundAccountLastDigits == null) {
        break missingId;
      }

      id = R.id.tickets_tv_refund_account_name;
      AppCompatTextView ticketsTvRefundAccountName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvRefundAccountName == null) {
        break missingId;
      }

      return new TicketsRefundCardItemBinding((LinearLayout) rootView, ticketsRbClawback,
          ticketsTvRefundAccountLastDigits, ticketsTvRefundAccountName);
    }
    // This line is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
