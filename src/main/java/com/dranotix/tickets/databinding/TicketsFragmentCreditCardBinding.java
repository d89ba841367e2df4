/*
 * Binds the views of a scrollable card-and-billing form layout: two buttons, two container
 * layouts, two spinners, eight text inputs and two text labels, each exposed as a public final
 * field. Creation always goes through bind, reached directly or via either inflate overload, which
 * looks the sixteen children up one by one under the root and throws on the first that is absent.
 * The resulting object holds references only; it neither reads nor writes the contents of the
 * form's fields.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.tickets.R;

public final class TicketsFragmentCreditCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton ticketsBtnAddAccount;

  @NonNull
  public final AppCompatImageButton ticketsBtnCardPhoto;

  @NonNull
  public final LinearLayout ticketsLlCardExpiration;

  @NonNull
  public final RelativeLayout ticketsRlCardNumber;

  @NonNull
  public final AppCompatSpinner ticketsSpnCountry;

  @NonNull
  public final AppCompatSpinner ticketsSpnState;

  @NonNull
  public final TextInputEditText ticketsTietAddressTwo;

  @NonNull
  public final TextInputEditText ticketsTietCardNumber;

  @NonNull
  public final TextInputEditText ticketsTietCardholderName;

  @NonNull
  public final TextInputEditText ticketsTietCity;

  @NonNull
  public final TextInputEditText ticketsTietMonthYear;

  @NonNull
  public final TextInputEditText ticketsTietPhone;

  @NonNull
  public final TextInputEditText ticketsTietPostcode;

  @NonNull
  public final TextInputEditText ticketsTietStreetAddress;

  @NonNull
  public final AppCompatTextView ticketsTvBillingInformation;

  @NonNull
  public final AppCompatTextView ticketsTvCardDetailTitle;

  /**
   * The constructor only stores references; because it is private, the null checks live solely in
   * bind.
   */
  private TicketsFragmentCreditCardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton ticketsBtnAddAccount,
      @NonNull AppCompatImageButton ticketsBtnCardPhoto,
      @NonNull LinearLayout ticketsLlCardExpiration, @NonNull RelativeLayout ticketsRlCardNumber,
      @NonNull AppCompatSpinner ticketsSpnCountry, @NonNull AppCompatSpinner ticketsSpnState,
      @NonNull TextInputEditText ticketsTietAddressTwo,
      @NonNull TextInputEditText ticketsTietCardNumber,
      @NonNull TextInputEditText ticketsTietCardholderName,
      @NonNull TextInputEditText ticketsTietCity, @NonNull TextInputEditText ticketsTietMonthYear,
      @NonNull TextInputEditText ticketsTietPhone, @NonNull TextInputEditText ticketsTietPostcode,
      @NonNull TextInputEditText ticketsTietStreetAddress,
      @NonNull AppCompatTextView ticketsTvBillingInformation,
      @NonNull AppCompatTextView ticketsTvCardDetailTitle) {
    this.rootView = rootView;
    this.ticketsBtnAddAccount = ticketsBtnAddAccount;
    this.ticketsBtnCardPhoto = ticketsBtnCardPhoto;
    this.ticketsLlCardExpiration = ticketsLlCardExpiration;
    this.ticketsRlCardNumber = ticketsRlCardNumber;
    this.ticketsSpnCountry = ticketsSpnCountry;
    this.ticketsSpnState = ticketsSpnState;
    this.ticketsTietAddressTwo = ticketsTietAddressTwo;
    this.ticketsTietCardNumber = ticketsTietCardNumber;
    this.ticketsTietCardholderName = ticketsTietCardholderName;
    this.ticketsTietCity = ticketsTietCity;
    this.ticketsTietMonthYear = ticketsTietMonthYear;
    this.ticketsTietPhone = ticketsTietPhone;
    this.ticketsTietPostcode = ticketsTietPostcode;
    this.ticketsTietStreetAddress = ticketsTietStreetAddress;
    this.ticketsTvBillingInformation = ticketsTvBillingInformation;
    this.ticketsTvCardDetailTitle = ticketsTvCardDetailTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, not a copy.
    return rootView;
  }

  @NonNull
  public static TicketsFragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view
    // rather than the parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.tickets_fragment_credit_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // naming the missing view; reaching the end of the block instead means all sixteen lookups
    // succeeded.
    missingId: {
      id = R.id.tickets_btn_add_account;
      AppCompatButton ticketsBtnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAddAccount == null) {
        break missingId;
      }

      id = R.id.tickets_btn_card_photo;
      AppCompatImageButton ticketsBtnCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCardPhoto == null) {
        break missingId;
      }

      // The generic lookup returns whatever view type the assignment asks for, so if the view with
      // this id were not a LinearLayout the cast would throw ClassCastException here rather than
      // breaking out.
      id = R.id.tickets_ll_card_expiration;
      LinearLayout ticketsLlCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLlCardExpiration == null) {
        break missingId;
      }

      id = R.id.tickets_rl_card_number;
      RelativeLayout ticketsRlCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlCardNumber == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are missing, for example both spinners,
      // only the country spinner's id appears in the exception.
      id = R.id.tickets_spn_country;
      AppCompatSpinner ticketsSpnCountry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSpnCountry == null) {
        break missingId;
      }

      id = R.id.tickets_spn_state;
      AppCompatSpinner ticketsSpnState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSpnState == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_address_two;
      TextInputEditText ticketsTietAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietAddressTwo == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_card_number;
      TextInputEditText ticketsTietCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietCardNumber == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_cardholder_name;
      TextInputEditText ticketsTietCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietCardholderName == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_city;
      TextInputEditText ticketsTietCity = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietCity == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_month_year;
      TextInputEditText ticketsTietMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietMonthYear == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_phone;
      TextInputEditText ticketsTietPhone = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietPhone == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_postcode;
      TextInputEditText ticketsTietPostcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietPostcode == null) {
        break missingId;
      }

      id = R.id.tickets_tiet_street_address;
      TextInputEditText ticketsTietStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTietStreetAddress == null) {
        break missingId;
      }

      id = R.id.tickets_tv_billing_information;
      AppCompatTextView ticketsTvBillingInformation = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvBillingInformation == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break remains, so control can only leave the block
      // through the return below.
      id = R.id.tickets_tv_card_detail_title;
      AppCompatTextView ticketsTvCardDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvCardDetailTitle == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView root; other root types throw ClassCastException
      // before any binding is returned.
      return new TicketsFragmentCreditCardBinding((NestedScrollView) rootView,
          ticketsBtnAddAccount, ticketsBtnCardPhoto, ticketsLlCardExpiration, ticketsRlCardNumber,
          ticketsSpnCountry, ticketsSpnState, ticketsTietAddressTwo, ticketsTietCardNumber,
          ticketsTietCardholderName, ticketsTietCity, ticketsTietMonthYear, ticketsTietPhone,
          ticketsTietPostcode, ticketsTietStreetAddress, ticketsTvBillingInformation,
          ticketsTvCardDetailTitle);
    }
    // The recorded id is resolved to its full resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
