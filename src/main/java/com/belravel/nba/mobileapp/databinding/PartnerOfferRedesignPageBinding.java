/*
 * Base type for the data binding of partner_offer_redesign_page. It holds the layout's views as
 * public final fields and the bindable offer as a protected field. The concrete binding logic is
 * left to a subclass that implements setOffer. The static inflate and bind methods do not
 * construct anything themselves. They go through ViewDataBinding with the layout id and a binding
 * component, taking the default component from DataBindingUtil unless one is given, and they
 * return whatever binding the framework creates for that layout. Overloads that take an explicit
 * component are marked deprecated.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobileapp.R;

/**
 * A data binding class to access related views in the partner_offer_redesign_page layout.
 */
public abstract class PartnerOfferRedesignPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partnerOfferButtonContainer;

  @NonNull
  public final ImageView partnerOfferCode;

  @NonNull
  public final FontTextView partnerOfferDetails;

  @NonNull
  public final FontTextView partnerOfferExpiration;

  @NonNull
  public final ImageView partnerOfferShare;

  @NonNull
  public final FontTextView partnerOfferTerms;

  @NonNull
  public final FontTextView partnerOfferTextCode;

  @NonNull
  public final LinearLayout partnerOfferTextCodeContainer;

  @NonNull
  public final FontTextView partnerOfferTitle;

  @NonNull
  public final ImageView partnerPromoImage;

  @NonNull
  public final FontTextView sponsorAdText;

  /**
   * Current offer shown by the views; null means no offer. It is written by the subclass's
   * setOffer and read by getOffer.
   */
  @Bindable
  protected PartnerOffer mOffer;

  /**
   * Called by the subclass with views it has already extracted from the inflated tree.
   * _localFieldCount is passed through to ViewDataBinding, and the subclass passes 0.
   */
  protected PartnerOfferRedesignPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partnerOfferButtonContainer, ImageView partnerOfferCode,
      FontTextView partnerOfferDetails, FontTextView partnerOfferExpiration, ImageView partnerOfferShare,
      FontTextView partnerOfferTerms, FontTextView partnerOfferTextCode,
      LinearLayout partnerOfferTextCodeContainer, FontTextView partnerOfferTitle,
      ImageView partnerPromoImage, FontTextView sponsorAdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerOfferButtonContainer = partnerOfferButtonContainer;
    this.partnerOfferCode = partnerOfferCode;
    this.partnerOfferDetails = partnerOfferDetails;
    this.partnerOfferExpiration = partnerOfferExpiration;
    this.partnerOfferShare = partnerOfferShare;
    this.partnerOfferTerms = partnerOfferTerms;
    this.partnerOfferTextCode = partnerOfferTextCode;
    this.partnerOfferTextCodeContainer = partnerOfferTextCodeContainer;
    this.partnerOfferTitle = partnerOfferTitle;
    this.partnerPromoImage = partnerPromoImage;
    this.sponsorAdText = sponsorAdText;
  }

  /**
   * The implementation stores the offer, marks it dirty and asks for a rebind, so the views update
   * on the next binding pass and not immediately.
   */
  public abstract void setOffer(@Nullable PartnerOffer offer);

  @Nullable
  public PartnerOffer getOffer() {
    // Returns the offer last passed to setOffer, or null if none has been set.
    return mOffer;
  }

  @NonNull
  public static PartnerOfferRedesignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerOfferRedesignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag, and returns the
    // binding the framework creates for it.
    return ViewDataBinding.<PartnerOfferRedesignPageBinding>inflateInternal(inflater, R.layout.partner_offer_redesign_page, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerOfferRedesignPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerOfferRedesignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.<PartnerOfferRedesignPageBinding>inflateInternal(inflater, R.layout.partner_offer_redesign_page, null, false, component);
  }

  @NonNull
  public static PartnerOfferRedesignPageBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerOfferRedesignPageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by layout id. The cast relies on the view actually
    // coming from partner_offer_redesign_page.
    return (PartnerOfferRedesignPageBinding)bind(component, view, R.layout.partner_offer_redesign_page);
  }
}
