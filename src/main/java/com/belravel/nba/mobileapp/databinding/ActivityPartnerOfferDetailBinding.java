/*
 * Declares the data-binding type for the activity_partner_offer_detail layout. It exposes the logo
 * and promo images, the button container and four text views, plus a bindable PartnerOffer.
 * Concrete subclasses implement setOffer, and getOffer returns the stored field. Each inflate and
 * bind variant ends in ViewDataBinding with a binding component, the shorter forms filling in
 * DataBindingUtil's default. The inflate variants without a parent return a detached root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobileapp.R;

public abstract class ActivityPartnerOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final LinearLayout partnerOfferButtonContainer;

  @NonNull
  public final RobotoTextView partnerOfferDetails;

  @NonNull
  public final RobotoTextView partnerOfferExpiration;

  @NonNull
  public final RobotoTextView partnerOfferSubtitle;

  @NonNull
  public final RobotoTextView partnerOfferTitle;

  @NonNull
  public final ImageView partnerPromoImage;

  /**
   * Null until setOffer is called; subclasses read it when they refresh the text views.
   */
  @Bindable
  protected PartnerOffer mOffer;

  protected ActivityPartnerOfferDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView partnerLogo, LinearLayout partnerOfferButtonContainer,
      RobotoTextView partnerOfferDetails, RobotoTextView partnerOfferExpiration,
      RobotoTextView partnerOfferSubtitle, RobotoTextView partnerOfferTitle,
      ImageView partnerPromoImage) {
    // The view references arrive already resolved from the layout, so this constructor only stores
    // them and never looks views up itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerLogo = partnerLogo;
    this.partnerOfferButtonContainer = partnerOfferButtonContainer;
    this.partnerOfferDetails = partnerOfferDetails;
    this.partnerOfferExpiration = partnerOfferExpiration;
    this.partnerOfferSubtitle = partnerOfferSubtitle;
    this.partnerOfferTitle = partnerOfferTitle;
    this.partnerPromoImage = partnerPromoImage;
  }

  public abstract void setOffer(@Nullable PartnerOffer offer);

  @Nullable
  public PartnerOffer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ActivityPartnerOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartnerOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the resulting root, so a binding of this
    // type comes back only when the layout is a data-binding layout.
    return ViewDataBinding.<ActivityPartnerOfferDetailBinding>inflateInternal(inflater, R.layout.activity_partner_offer_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPartnerOfferDetailBinding>inflateInternal(inflater, R.layout.activity_partner_offer_detail, null, false, component);
  }

  @NonNull
  public static ActivityPartnerOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerOfferDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException when the view's layout binds to a different type.
    return (ActivityPartnerOfferDetailBinding)bind(component, view, R.layout.activity_partner_offer_detail);
  }
}
