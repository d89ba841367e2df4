/*
 * Binds the views of the layout R.layout.tickets_fragment_resale_confirmation to typed, non-null
 * fields, so callers reach each child without their own findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed sequence and then calls the private constructor, which stores every reference in a final
 * field. If any lookup fails, bind throws instead of returning, so an instance only ever exists
 * with all fields set. getRoot returns the root that bind received, cast to NestedScrollView.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentResaleConfirmationBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; it is the exact view given to bind, cast
   * to NestedScrollView, so bind fails with ClassCastException if the layout's root is any other
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the FrameLayout found under R.id.tickets_fl_resale_confirmation_archtics_payout_method;
   * like every public field here it is assigned once in the constructor and never changes
   * afterwards.
   */
  @NonNull
  public final FrameLayout ticketsFlResaleConfirmationArchticsPayoutMethod;

  /**
   * Declared as a plain View, so any view type carrying the divider id passes the lookup in bind;
   * the same holds for the other divider fields.
   */
  @NonNull
  public final View ticketsFlResaleConfirmationArchticsPayoutMethodDivider;

  @NonNull
  public final FrameLayout ticketsFlResaleConfirmationDepositAccount;

  @NonNull
  public final View ticketsFlResaleConfirmationDepositAccountDivider;

  @NonNull
  public final FrameLayout ticketsFlResaleConfirmationRefundAccount;

  @NonNull
  public final View ticketsFlResaleConfirmationRefundAccountDivider;

  /**
   * Typed as RelativeLayout, unlike the other tickets_fl containers, which are FrameLayouts; the
   * lookup in bind needs the layout to use this exact class or a subclass.
   */
  @NonNull
  public final RelativeLayout ticketsFlResaleConfirmationSellerProfile;

  @NonNull
  public final View ticketsFlResaleConfirmationSellerProfileDivider;

  /**
   * Image view under R.id.tickets_iv_resale_confirmation_ticket; the declared type is
   * AppCompatImageView, so a plain ImageView in the layout would fail the cast at lookup.
   */
  @NonNull
  public final AppCompatImageView ticketsIvResaleConfirmationTicket;

  /**
   * LinearLayout found under R.id.tickets_resale_confirmation_info_wrapper; its id does not follow
   * the tickets_tv or tickets_fl pattern of its neighbours, so search for it by its full name.
   */
  @NonNull
  public final LinearLayout ticketsResaleConfirmationInfoWrapper;

  /**
   * Plain TextView, while the deposit and refund action and info fields below are
   * AppCompatTextView; changing a field's type means changing its lookup in bind and its
   * constructor parameter too.
   */
  @NonNull
  public final TextView ticketsTvResaleConfirmationArchticsPayoutMethodAction;

  @NonNull
  public final TextView ticketsTvResaleConfirmationArchticsPayoutMethodInfo;

  @NonNull
  public final AppCompatTextView ticketsTvResaleConfirmationDepositAccountAction;

  @NonNull
  public final AppCompatTextView ticketsTvResaleConfirmationDepositAccountInfo;

  @NonNull
  public final TextView ticketsTvResaleConfirmationEarningsPerTicket;

  @NonNull
  public final TextView ticketsTvResaleConfirmationEventDescription;

  @NonNull
  public final TextView ticketsTvResaleConfirmationEventName;

  @NonNull
  public final TextView ticketsTvResaleConfirmationListingDetails;

  @NonNull
  public final AppCompatTextView ticketsTvResaleConfirmationRefundAccountAction;

  @NonNull
  public final AppCompatTextView ticketsTvResaleConfirmationRefundAccountInfo;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfile;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfileErrorMessage;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfileInfo;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfileMissing;

  /**
   * AppCompatImageView despite its tickets_tv id prefix; the type in bind is what the layout must
   * match, not the prefix.
   */
  @NonNull
  public final AppCompatImageView ticketsTvResaleConfirmationSellerProfileMissingIc;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfilePhoneHome;

  @NonNull
  public final AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneHomeImage;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfilePhoneMobile;

  @NonNull
  public final AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneMobileImage;

  /**
   * Container for the two phone rows; it is a LinearLayout whose id also carries the tickets_tv
   * prefix.
   */
  @NonNull
  public final LinearLayout ticketsTvResaleConfirmationSellerProfilePhones;

  /**
   * ProgressBar under R.id.tickets_tv_resale_confirmation_seller_profile_progress; it is fetched
   * like every other field and must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ProgressBar ticketsTvResaleConfirmationSellerProfileProgress;

  @NonNull
  public final TextView ticketsTvResaleConfirmationSellerProfileRetry;

  /**
   * Last field in declaration order and the last id checked in bind.
   */
  @NonNull
  public final TextView ticketsTvTaxInfo;

  /**
   * Private, so bind is the sole way to create an instance, and bind calls it only after all
   * thirty-three child lookups returned non-null views.
   */
  private TicketsFragmentResaleConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout ticketsFlResaleConfirmationArchticsPayoutMethod,
      @NonNull View ticketsFlResaleConfirmationArchticsPayoutMethodDivider,
      @NonNull FrameLayout ticketsFlResaleConfirmationDepositAccount,
      @NonNull View ticketsFlResaleConfirmationDepositAccountDivider,
      @NonNull FrameLayout ticketsFlResaleConfirmationRefundAccount,
      @NonNull View ticketsFlResaleConfirmationRefundAccountDivider,
      @NonNull RelativeLayout ticketsFlResaleConfirmationSellerProfile,
      @NonNull View ticketsFlResaleConfirmationSellerProfileDivider,
      @NonNull AppCompatImageView ticketsIvResaleConfirmationTicket,
      @NonNull LinearLayout ticketsResaleConfirmationInfoWrapper,
      @NonNull TextView ticketsTvResaleConfirmationArchticsPayoutMethodAction,
      @NonNull TextView ticketsTvResaleConfirmationArchticsPayoutMethodInfo,
      @NonNull AppCompatTextView ticketsTvResaleConfirmationDepositAccountAction,
      @NonNull AppCompatTextView ticketsTvResaleConfirmationDepositAccountInfo,
      @NonNull TextView ticketsTvResaleConfirmationEarningsPerTicket,
      @NonNull TextView ticketsTvResaleConfirmationEventDescription,
      @NonNull TextView ticketsTvResaleConfirmationEventName,
      @NonNull TextView ticketsTvResaleConfirmationListingDetails,
      @NonNull AppCompatTextView ticketsTvResaleConfirmationRefundAccountAction,
      @NonNull AppCompatTextView ticketsTvResaleConfirmationRefundAccountInfo,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfile,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfileErrorMessage,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfileInfo,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfileMissing,
      @NonNull AppCompatImageView ticketsTvResaleConfirmationSellerProfileMissingIc,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfilePhoneHome,
      @NonNull AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneHomeImage,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfilePhoneMobile,
      @NonNull AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneMobileImage,
      @NonNull LinearLayout ticketsTvResaleConfirmationSellerProfilePhones,
      @NonNull ProgressBar ticketsTvResaleConfirmationSellerProfileProgress,
      @NonNull TextView ticketsTvResaleConfirmationSellerProfileRetry,
      @NonNull TextView ticketsTvTaxInfo) {
    // Assignments mirror the parameter order one by one; many parameters share a type, so two
    // swapped arguments in bind would compile and silently bind the wrong views.
    this.rootView = rootView;
    this.ticketsFlResaleConfirmationArchticsPayoutMethod = ticketsFlResaleConfirmationArchticsPayoutMethod;
    this.ticketsFlResaleConfirmationArchticsPayoutMethodDivider = ticketsFlResaleConfirmationArchticsPayoutMethodDivider;
    this.ticketsFlResaleConfirmationDepositAccount = ticketsFlResaleConfirmationDepositAccount;
    this.ticketsFlResaleConfirmationDepositAccountDivider = ticketsFlResaleConfirmationDepositAccountDivider;
    this.ticketsFlResaleConfirmationRefundAccount = ticketsFlResaleConfirmationRefundAccount;
    this.ticketsFlResaleConfirmationRefundAccountDivider = ticketsFlResaleConfirmationRefundAccountDivider;
    this.ticketsFlResaleConfirmationSellerProfile = ticketsFlResaleConfirmationSellerProfile;
    this.ticketsFlResaleConfirmationSellerProfileDivider = ticketsFlResaleConfirmationSellerProfileDivider;
    this.ticketsIvResaleConfirmationTicket = ticketsIvResaleConfirmationTicket;
    this.ticketsResaleConfirmationInfoWrapper = ticketsResaleConfirmationInfoWrapper;
    this.ticketsTvResaleConfirmationArchticsPayoutMethodAction = ticketsTvResaleConfirmationArchticsPayoutMethodAction;
    this.ticketsTvResaleConfirmationArchticsPayoutMethodInfo = ticketsTvResaleConfirmationArchticsPayoutMethodInfo;
    this.ticketsTvResaleConfirmationDepositAccountAction = ticketsTvResaleConfirmationDepositAccountAction;
    this.ticketsTvResaleConfirmationDepositAccountInfo = ticketsTvResaleConfirmationDepositAccountInfo;
    this.ticketsTvResaleConfirmationEarningsPerTicket = ticketsTvResaleConfirmationEarningsPerTicket;
    this.ticketsTvResaleConfirmationEventDescription = ticketsTvResaleConfirmationEventDescription;
    this.ticketsTvResaleConfirmationEventName = ticketsTvResaleConfirmationEventName;
    this.ticketsTvResaleConfirmationListingDetails = ticketsTvResaleConfirmationListingDetails;
    this.ticketsTvResaleConfirmationRefundAccountAction = ticketsTvResaleConfirmationRefundAccountAction;
    this.ticketsTvResaleConfirmationRefundAccountInfo = ticketsTvResaleConfirmationRefundAccountInfo;
    this.ticketsTvResaleConfirmationSellerProfile = ticketsTvResaleConfirmationSellerProfile;
    this.ticketsTvResaleConfirmationSellerProfileErrorMessage = ticketsTvResaleConfirmationSellerProfileErrorMessage;
    this.ticketsTvResaleConfirmationSellerProfileInfo = ticketsTvResaleConfirmationSellerProfileInfo;
    this.ticketsTvResaleConfirmationSellerProfileMissing = ticketsTvResaleConfirmationSellerProfileMissing;
    this.ticketsTvResaleConfirmationSellerProfileMissingIc = ticketsTvResaleConfirmationSellerProfileMissingIc;
    this.ticketsTvResaleConfirmationSellerProfilePhoneHome = ticketsTvResaleConfirmationSellerProfilePhoneHome;
    this.ticketsTvResaleConfirmationSellerProfilePhoneHomeImage = ticketsTvResaleConfirmationSellerProfilePhoneHomeImage;
    this.ticketsTvResaleConfirmationSellerProfilePhoneMobile = ticketsTvResaleConfirmationSellerProfilePhoneMobile;
    this.ticketsTvResaleConfirmationSellerProfilePhoneMobileImage = ticketsTvResaleConfirmationSellerProfilePhoneMobileImage;
    this.ticketsTvResaleConfirmationSellerProfilePhones = ticketsTvResaleConfirmationSellerProfilePhones;
    this.ticketsTvResaleConfirmationSellerProfileProgress = ticketsTvResaleConfirmationSellerProfileProgress;
    this.ticketsTvResaleConfirmationSellerProfileRetry = ticketsTvResaleConfirmationSellerProfileRetry;
    this.ticketsTvTaxInfo = ticketsTvTaxInfo;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower NestedScrollView return type, which callers
   * can use without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is built without a parent
   * to derive layout params from and is returned detached.
   */
  @NonNull
  public static TicketsFragmentResaleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call on the next branch throws NullPointerException.
   */
  @NonNull
  public static TicketsFragmentResaleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
    // rather than the parent; passing parent still lets the root receive layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.tickets_fragment_resale_confirmation, parent, false);
    // Attaching by hand after inflation keeps bind working on the layout root in both cases; the
    // parent is never what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a view whose children carry all the ids below;
   * each lookup uses ViewBindings.findChildViewById, and a null result counts as missing.
   */
  @NonNull
  public static TicketsFragmentResaleConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is left either by the return at its end or by a break; a break skips the
    // return and lands on the resource-name lookup with id still holding the last id tried. For
    // example, if the first three views exist but the deposit account divider does not, id equals
    // R.id.tickets_fl_resale_confirmation_deposit_account_divider when the exception is built.
    missingId: {
      // Setting id before each lookup is what lets the error report name the failing view; the
      // sequence of lookups only decides which missing id is reported first.
      id = R.id.tickets_fl_resale_confirmation_archtics_payout_method;
      // findChildViewById is generic in its return type, so a view of the wrong class under this
      // id throws ClassCastException at this assignment rather than counting as missing.
      FrameLayout ticketsFlResaleConfirmationArchticsPayoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationArchticsPayoutMethod == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_archtics_payout_method_divider;
      View ticketsFlResaleConfirmationArchticsPayoutMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationArchticsPayoutMethodDivider == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_deposit_account;
      FrameLayout ticketsFlResaleConfirmationDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationDepositAccount == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_deposit_account_divider;
      View ticketsFlResaleConfirmationDepositAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationDepositAccountDivider == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_refund_account;
      FrameLayout ticketsFlResaleConfirmationRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationRefundAccount == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_refund_account_divider;
      View ticketsFlResaleConfirmationRefundAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationRefundAccountDivider == null) {
        break missingId;
      }

      // The target type here is RelativeLayout; a view with this id but another container class
      // fails with ClassCastException, not with the missing-view exception.
      id = R.id.tickets_fl_resale_confirmation_seller_profile;
      RelativeLayout ticketsFlResaleConfirmationSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationSellerProfile == null) {
        break missingId;
      }

      id = R.id.tickets_fl_resale_confirmation_seller_profile_divider;
      View ticketsFlResaleConfirmationSellerProfileDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlResaleConfirmationSellerProfileDivider == null) {
        break missingId;
      }

      // From here the lookups move from the tickets_fl containers to the image, wrapper and text
      // views, in the same sequence the fields are declared.
      id = R.id.tickets_iv_resale_confirmation_ticket;
      AppCompatImageView ticketsIvResaleConfirmationTicket = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvResaleConfirmationTicket == null) {
        break missingId;
      }

      id = R.id.tickets_resale_confirmation_info_wrapper;
      LinearLayout ticketsResaleConfirmationInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResaleConfirmationInfoWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_archtics_payout_method_action;
      TextView ticketsTvResaleConfirmationArchticsPayoutMethodAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationArchticsPayoutMethodAction == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_archtics_payout_method_info;
      TextView ticketsTvResaleConfirmationArchticsPayoutMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationArchticsPayoutMethodInfo == null) {
        break missingId;
      }

      // Needs AppCompatTextView; a plain TextView under this id would fail the cast, even though
      // the archtics payout views above accept plain TextView.
      id = R.id.tickets_tv_resale_confirmation_deposit_account_action;
      AppCompatTextView ticketsTvResaleConfirmationDepositAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationDepositAccountAction == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_deposit_account_info;
      AppCompatTextView ticketsTvResaleConfirmationDepositAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationDepositAccountInfo == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_earnings_per_ticket;
      TextView ticketsTvResaleConfirmationEarningsPerTicket = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationEarningsPerTicket == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_event_description;
      TextView ticketsTvResaleConfirmationEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationEventDescription == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_event_name;
      TextView ticketsTvResaleConfirmationEventName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationEventName == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_listing_details;
      TextView ticketsTvResaleConfirmationListingDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationListingDetails == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_refund_account_action;
      AppCompatTextView ticketsTvResaleConfirmationRefundAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationRefundAccountAction == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_refund_account_info;
      AppCompatTextView ticketsTvResaleConfirmationRefundAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationRefundAccountInfo == null) {
        break missingId;
      }

      // The seller profile views from here to the retry text are all required; bind gives no way
      // to omit any of them from the layout.
      id = R.id.tickets_tv_resale_confirmation_seller_profile;
      TextView ticketsTvResaleConfirmationSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfile == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_error_message;
      TextView ticketsTvResaleConfirmationSellerProfileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_info;
      TextView ticketsTvResaleConfirmationSellerProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileInfo == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_missing;
      TextView ticketsTvResaleConfirmationSellerProfileMissing = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileMissing == null) {
        break missingId;
      }

      // Fetched as AppCompatImageView; the image fields for the home and mobile phones below use
      // the same type.
      id = R.id.tickets_tv_resale_confirmation_seller_profile_missing_ic;
      AppCompatImageView ticketsTvResaleConfirmationSellerProfileMissingIc = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileMissingIc == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_phone_home;
      TextView ticketsTvResaleConfirmationSellerProfilePhoneHome = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfilePhoneHome == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_phone_home_image;
      AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfilePhoneHomeImage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_phone_mobile;
      TextView ticketsTvResaleConfirmationSellerProfilePhoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfilePhoneMobile == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_phone_mobile_image;
      AppCompatImageView ticketsTvResaleConfirmationSellerProfilePhoneMobileImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfilePhoneMobileImage == null) {
        break missingId;
      }

      // The phones container is looked up separately from the phone text and image views inside
      // it, so each of those needs its own id in the layout.
      id = R.id.tickets_tv_resale_confirmation_seller_profile_phones;
      LinearLayout ticketsTvResaleConfirmationSellerProfilePhones = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfilePhones == null) {
        break missingId;
      }

      // A ProgressBar lookup; any ProgressBar subclass under this id also passes.
      id = R.id.tickets_tv_resale_confirmation_seller_profile_progress;
      ProgressBar ticketsTvResaleConfirmationSellerProfileProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileProgress == null) {
        break missingId;
      }

      id = R.id.tickets_tv_resale_confirmation_seller_profile_retry;
      TextView ticketsTvResaleConfirmationSellerProfileRetry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvResaleConfirmationSellerProfileRetry == null) {
        break missingId;
      }

      // Final lookup; passing it means every required view was found and the constructor can run.
      id = R.id.tickets_tv_tax_info;
      TextView ticketsTvTaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTaxInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; if not, ClassCastException
      // escapes bind, since nothing here catches it. Arguments must follow the constructor's
      // parameter order exactly.
      return new TicketsFragmentResaleConfirmationBinding((NestedScrollView) rootView,
          ticketsFlResaleConfirmationArchticsPayoutMethod,
          ticketsFlResaleConfirmationArchticsPayoutMethodDivider,
          ticketsFlResaleConfirmationDepositAccount,
          ticketsFlResaleConfirmationDepositAccountDivider,
          ticketsFlResaleConfirmationRefundAccount,
          ticketsFlResaleConfirmationRefundAccountDivider,
          ticketsFlResaleConfirmationSellerProfile,
          ticketsFlResaleConfirmationSellerProfileDivider,
          ticketsIvResaleConfirmationTicket,
          ticketsResaleConfirmationInfoWrapper,
          ticketsTvResaleConfirmationArchticsPayoutMethodAction,
          ticketsTvResaleConfirmationArchticsPayoutMethodInfo,
          ticketsTvResaleConfirmationDepositAccountAction,
          ticketsTvResaleConfirmationDepositAccountInfo,
          ticketsTvResaleConfirmationEarningsPerTicket,
          ticketsTvResaleConfirmationEventDescription,
          ticketsTvResaleConfirmationEventName,
          ticketsTvResaleConfirmationListingDetails,
          ticketsTvResaleConfirmationRefundAccountAction,
          ticketsTvResaleConfirmationRefundAccountInfo,
          ticketsTvResaleConfirmationSellerProfile,
          ticketsTvResaleConfirmationSellerProfileErrorMessage,
          ticketsTvResaleConfirmationSellerProfileInfo,
          ticketsTvResaleConfirmationSellerProfileMissing,
          ticketsTvResaleConfirmationSellerProfileMissingIc,
          ticketsTvResaleConfirmationSellerProfilePhoneHome,
          ticketsTvResaleConfirmationSellerProfilePhoneHomeImage,
          ticketsTvResaleConfirmationSellerProfilePhoneMobile,
          ticketsTvResaleConfirmationSellerProfilePhoneMobileImage,
          ticketsTvResaleConfirmationSellerProfilePhones,
          ticketsTvResaleConfirmationSellerProfileProgress,
          ticketsTvResaleConfirmationSellerProfileRetry,
          ticketsTvTaxInfo);
    }
    // Reached only through a break; getResourceName turns the failing integer id into its full
    // resource name so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException, so callers of inflate or bind see
    // it as an unchecked exception and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
