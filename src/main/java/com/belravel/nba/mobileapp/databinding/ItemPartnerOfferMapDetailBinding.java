/*
 * Declares the binding for item_partner_offer_map_detail, which has an image view, three text
 * views and an offer variable. getOffer only returns the protected mOffer field, which only
 * subclasses can write, and each concrete subclass must implement setOffer. inflate and bind use
 * the data-binding runtime with the default component. The one-argument inflate uses no parent and
 * does not attach the view.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobileapp.R;

/**
 * Data-binding base for the item_partner_offer_map_detail layout: the offer shown under the map for
 * the tapped marker.
 */
public abstract class ItemPartnerOfferMapDetailBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView partnerDiscount;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final FontTextView partnerName;

  @NonNull
  public final FontTextView partnerOfferExpiration;

  /**
   * Null until a subclass's setOffer stores a value; getOffer returns the last offer stored.
   */
  @Bindable
  protected PartnerOffer mOffer;

  protected ItemPartnerOfferMapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView partnerDiscount, ImageView partnerLogo, FontTextView partnerName,
      FontTextView partnerOfferExpiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerDiscount = partnerDiscount;
    this.partnerLogo = partnerLogo;
    this.partnerName = partnerName;
    this.partnerOfferExpiration = partnerOfferExpiration;
  }

  public abstract void setOffer(@Nullable PartnerOffer offer);

  @Nullable
  public PartnerOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemPartnerOfferMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false it stays detached, and
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemPartnerOfferMapDetailBinding>inflateInternal(inflater, R.layout.item_partner_offer_map_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartnerOfferMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPartnerOfferMapDetailBinding>inflateInternal(inflater, R.layout.item_partner_offer_map_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPartnerOfferMapDetailBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of item_partner_offer_map_detail.
    return (ItemPartnerOfferMapDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_partner_offer_map_detail);
  }
}
