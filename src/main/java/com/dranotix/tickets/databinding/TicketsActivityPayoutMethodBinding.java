/*
 * Binds the payout method layout, a LinearLayout root holding a Toolbar and a RadioGroup with two
 * AppCompatRadioButtons. inflate creates the view tree and calls bind, which looks up the four
 * children in a fixed order and constructs the binding only when every one is found. The public
 * fields then give callers direct access to the buttons and the group.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsActivityPayoutMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton personalCheckRb;

  @NonNull
  public final AppCompatRadioButton sellerCreditRb;

  @NonNull
  public final RadioGroup ticketsRgResalePayoutMethodGroup;

  @NonNull
  public final Toolbar ticketsTbPayoutMethod;

  /**
   * Private so that instances only come from bind, which has already checked that every field is
   * non-null.
   */
  private TicketsActivityPayoutMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton personalCheckRb,
      @NonNull AppCompatRadioButton sellerCreditRb,
      @NonNull RadioGroup ticketsRgResalePayoutMethodGroup,
      @NonNull Toolbar ticketsTbPayoutMethod) {
    this.rootView = rootView;
    this.personalCheckRb = personalCheckRb;
    this.sellerCreditRb = sellerCreditRb;
    this.ticketsRgResalePayoutMethodGroup = ticketsRgResalePayoutMethodGroup;
    this.ticketsTbPayoutMethod = ticketsTbPayoutMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_activity_payout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityPayoutMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run through both radio buttons, then the group, then the toolbar; the first null
    // stops the search, so a layout missing both sellerCreditRb and the toolbar reports only
    // sellerCreditRb.
    missingId: {
      id = R.id.personalCheckRb;
      AppCompatRadioButton personalCheckRb = ViewBindings.findChildViewById(rootView, id);
      if (personalCheckRb == null) {
        break missingId;
      }

      id = R.id.sellerCreditRb;
      AppCompatRadioButton sellerCreditRb = ViewBindings.findChildViewById(rootView, id);
      if (sellerCreditRb == null) {
        break missingId;
      }

      id = R.id.tickets_rg_resale_payout_method_group;
      RadioGroup ticketsRgResalePayoutMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRgResalePayoutMethodGroup == null) {
        break missingId;
      }

      id = R.id.tickets_tb_payout_method;
      Toolbar ticketsTbPayoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbPayoutMethod == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new TicketsActivityPayoutMethodBinding((LinearLayout) rootView, personalCheckRb,
          sellerCreditRb, ticketsRgResalePayoutMethodGroup, ticketsTbPayoutMethod);
    }
    // The message is the fixed prefix followed by the full resource name of the first ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
