/*
 * Declares the binding for item_partner_offer_button and exposes a single FontButton for the
 * caller to set up. Inflating and binding go through the data-binding runtime with the default
 * component. The one-argument inflate neither uses a parent nor attaches the view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

/**
 * Data-binding base for the item_partner_offer_button layout: a single button, set up by the screen that inflates it.
 */
public abstract class ItemPartnerOfferButtonBinding extends ViewDataBinding {
  @NonNull
  public final FontButton partnerOfferRedemptionButton;

  protected ItemPartnerOfferButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontButton partnerOfferRedemptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerOfferRedemptionButton = partnerOfferRedemptionButton;
  }

  @NonNull
  public static ItemPartnerOfferButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<ItemPartnerOfferButtonBinding>inflateInternal(inflater, R.layout.item_partner_offer_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartnerOfferButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPartnerOfferButtonBinding>inflateInternal(inflater, R.layout.item_partner_offer_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPartnerOfferButtonBinding bind(@NonNull View view) {
    // Casting the result requires the view to be the root of item_partner_offer_button.
    return (ItemPartnerOfferButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_partner_offer_button);
  }
}
