/*
 * Declares the remove-button row's single view and three ways to get a binding: inflate with a
 * parent, inflate without one, or bind an already inflated view. Each goes through ViewDataBinding
 * with the default data binding component and the item_partner_remove_button layout id.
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
 * Data-binding base for the item_partner_remove_button layout: a single button, set up by the screen that inflates it.
 */
public abstract class ItemPartnerRemoveButtonBinding extends ViewDataBinding {
  @NonNull
  public final FontButton partnerOfferRemoveButton;

  protected ItemPartnerRemoveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontButton partnerOfferRemoveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button is fixed at construction; the subclass passes in the view that mapBindings found.
    this.partnerOfferRemoveButton = partnerOfferRemoveButton;
  }

  @NonNull
  public static ItemPartnerRemoveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, only when attachToRoot is true, also receives the
    // inflated view.
    return ViewDataBinding.<ItemPartnerRemoveButtonBinding>inflateInternal(inflater, R.layout.item_partner_remove_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartnerRemoveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPartnerRemoveButtonBinding>inflateInternal(inflater, R.layout.item_partner_remove_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPartnerRemoveButtonBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_partner_remove_button layout for the cast to this
    // type to hold.
    return (ItemPartnerRemoveButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_partner_remove_button);
  }
}
