/*
 * Declares the data-binding type for the activity_partner_offer_code layout: typed references to
 * the code image, the included exit-button binding and the title text, plus a bindable
 * PartnerOffer variable. Subclasses implement setOffer to store the offer and schedule a rebind,
 * while getOffer only reads the stored field. The static inflate and bind methods go through
 * ViewDataBinding with DataBindingUtil's default component, which picks the implementation class
 * registered for the layout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobileapp.R;

public abstract class ActivityPartnerOfferCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerOfferCode;

  @NonNull
  public final ItemPartnerOfferButtonBinding partnerOfferCodeExitButton;

  @NonNull
  public final RobotoTextView partnerOfferTitle;

  /**
   * Holds the last offer passed to setOffer; it is null until one is set.
   */
  @Bindable
  protected PartnerOffer mOffer;

  protected ActivityPartnerOfferCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView partnerOfferCode,
      ItemPartnerOfferButtonBinding partnerOfferCodeExitButton,
      RobotoTextView partnerOfferTitle) {
    // _localFieldCount tells the base class how many observable local fields it must track
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerOfferCode = partnerOfferCode;
    this.partnerOfferCodeExitButton = partnerOfferCodeExitButton;
    this.partnerOfferTitle = partnerOfferTitle;
  }

  public abstract void setOffer(@Nullable PartnerOffer offer);

  @Nullable
  public PartnerOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ActivityPartnerOfferCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartnerOfferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPartnerOfferCodeBinding>inflateInternal(inflater, R.layout.activity_partner_offer_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPartnerOfferCodeBinding>inflateInternal(inflater, R.layout.activity_partner_offer_code, null, false, component);
  }

  @NonNull
  public static ActivityPartnerOfferCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_partner_offer_code, because the
    // layout id passed here selects the binding class.
    return (ActivityPartnerOfferCodeBinding)bind(component, view, R.layout.activity_partner_offer_code);
  }
}
