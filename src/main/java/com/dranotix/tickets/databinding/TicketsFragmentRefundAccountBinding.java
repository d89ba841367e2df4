/*
 * Binds the refund-account layout. inflate builds it from
 * R.layout.tickets_fragment_refund_account, and bind resolves a button, two text views and a
 * RecyclerView by ID before wrapping them with the NestedScrollView root. The lookup stops at the
 * first missing ID and throws a NullPointerException naming it.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentRefundAccountBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated root to NestedScrollView only after all four
   * children are found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton ticketsBtnRefundAddCreditCard;

  @NonNull
  public final AppCompatTextView ticketsRefundAccountExplanation;

  @NonNull
  public final AppCompatTextView ticketsRefundAccountTitle;

  @NonNull
  public final RecyclerView ticketsRvRefundCardsList;

  private TicketsFragmentRefundAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton ticketsBtnRefundAddCreditCard,
      @NonNull AppCompatTextView ticketsRefundAccountExplanation,
      @NonNull AppCompatTextView ticketsRefundAccountTitle,
      @NonNull RecyclerView ticketsRvRefundCardsList) {
    this.rootView = rootView;
    this.ticketsBtnRefundAddCreditCard = ticketsBtnRefundAddCreditCard;
    this.ticketsRefundAccountExplanation = ticketsRefundAccountExplanation;
    this.ticketsRefundAccountTitle = ticketsRefundAccountTitle;
    this.ticketsRvRefundCardsList = ticketsRvRefundCardsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentRefundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentRefundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation. Inflating with false first means bind always receives the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.tickets_fragment_refund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentRefundAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id at the first missing view. For
    // example, with only tickets_refund_account_title absent, the button and explanation are found
    // and the message names the title's ID.
    missingId: {
      id = R.id.tickets_btn_refund_add_credit_card;
      // The AppCompat type comes from the assignment target, so a view under this ID that is not
      // an AppCompatButton throws ClassCastException rather than failing the null check.
      AppCompatButton ticketsBtnRefundAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnRefundAddCreditCard == null) {
        break missingId;
      }

      id = R.id.tickets_refund_account_explanation;
      AppCompatTextView ticketsRefundAccountExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRefundAccountExplanation == null) {
        break missingId;
      }

      id = R.id.tickets_refund_account_title;
      AppCompatTextView ticketsRefundAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRefundAccountTitle == null) {
        break missingId;
      }

      id = R.id.tickets_rv_refund_cards_list;
      RecyclerView ticketsRvRefundCardsList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRvRefundCardsList == null) {
        break missingId;
      }

      // The NestedScrollView cast happens here, after every lookup has succeeded.
      return new TicketsFragmentRefundAccountBinding((NestedScrollView) rootView,
          ticketsBtnRefundAddCreditCard, ticketsRefundAccountExplanation,
          ticketsRefundAccountTitle, ticketsRvRefundCardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
