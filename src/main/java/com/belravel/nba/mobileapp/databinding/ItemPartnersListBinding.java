/*
 * Holds typed references to the five views of the partner offer list item and to the PartnerOffer
 * it shows, on top of the data binding base class. The inflate methods build the view tree from
 * item_partners_list, and the bind methods wrap a view that is already inflated. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the ones that take
 * it. A concrete subclass supplies setOffer, and getOffer reads mOffer back.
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

public abstract class ItemPartnersListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final FontTextView partnerDiscount;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final FontTextView partnerName;

  @NonNull
  public final FontTextView partnerOfferExpiration;

  @Bindable
  protected PartnerOffer mOffer;

  /**
   * Protected, so only a subclass can create an instance. The view arguments are stored in the
   * same order as the fields.
   */
  protected ItemPartnersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, FontTextView partnerDiscount, ImageView partnerLogo,
      FontTextView partnerName, FontTextView partnerOfferExpiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.partnerDiscount = partnerDiscount;
    this.partnerLogo = partnerLogo;
    this.partnerName = partnerName;
    this.partnerOfferExpiration = partnerOfferExpiration;
  }

  /**
   * Abstract: how an offer reaches the views is left to the concrete subclass.
   */
  public abstract void setOffer(@Nullable PartnerOffer offer);

  @Nullable
  public PartnerOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemPartnersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartnersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to build and bind. The result is cast to
    // this type by the generic argument.
    return ViewDataBinding.<ItemPartnersListBinding>inflateInternal(inflater, R.layout.item_partners_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartnersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the item is created without a parent and is not
    // attached.
    return ViewDataBinding.<ItemPartnersListBinding>inflateInternal(inflater, R.layout.item_partners_list, null, false, component);
  }

  public static ItemPartnersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast assumes the view was inflated from
    // item_partners_list.
    return (ItemPartnersListBinding)bind(component, view, R.layout.item_partners_list);
  }
}
