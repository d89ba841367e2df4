/*
 * Exposes the twelve views of the promotions_offer_detail_page layout, together with the bindable
 * Promotion that supplies some of their content. Callers get an instance from inflate or bind and
 * then pass it a Promotion through setPromotion. The subclass implements setPromotion so that it
 * stores the value in mPromotion and schedules a rebind, and getPromotion reads back that same
 * field. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both keyed by R.layout.promotions_offer_detail_page. The short overloads
 * fill in DataBindingUtil's default component.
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
import com.belravel.nba.mobile.promotions.model.promotion.Promotion;
import com.belravel.nba.mobileapp.R;

public abstract class PromotionsOfferDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout promotionOfferButtonContainer;

  @NonNull
  public final ImageView promotionOfferCode;

  @NonNull
  public final FontTextView promotionOfferDetails;

  @NonNull
  public final FontTextView promotionOfferExpiration;

  @NonNull
  public final ImageView promotionOfferImage;

  @NonNull
  public final ImageView promotionOfferShare;

  @NonNull
  public final FontTextView promotionOfferTerms;

  @NonNull
  public final FontTextView promotionOfferTitle;

  @NonNull
  public final ImageView promotionPromoImage;

  @NonNull
  public final FontTextView promotionsOfferTextCode;

  @NonNull
  public final LinearLayout promotionsOfferTextCodeContainer;

  @NonNull
  public final FontTextView sponsorAdText;

  /**
   * Holds the last value given to setPromotion and is null until then; the subclass reads it
   * whenever it rebinds.
   */
  @Bindable
  protected Promotion mPromotion;

  /**
   * Views are assigned in parameter order. Several parameters share a type (seven FontTextView and
   * ImageView slots, two LinearLayouts), so if the subclass's super call puts two of them in the
   * wrong order it still compiles but the fields point to the wrong views.
   */
  protected PromotionsOfferDetailPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout promotionOfferButtonContainer, ImageView promotionOfferCode,
      FontTextView promotionOfferDetails, FontTextView promotionOfferExpiration,
      ImageView promotionOfferImage, ImageView promotionOfferShare,
      FontTextView promotionOfferTerms, FontTextView promotionOfferTitle,
      ImageView promotionPromoImage, FontTextView promotionsOfferTextCode,
      LinearLayout promotionsOfferTextCodeContainer, FontTextView sponsorAdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionOfferButtonContainer = promotionOfferButtonContainer;
    this.promotionOfferCode = promotionOfferCode;
    this.promotionOfferDetails = promotionOfferDetails;
    this.promotionOfferExpiration = promotionOfferExpiration;
    this.promotionOfferImage = promotionOfferImage;
    this.promotionOfferShare = promotionOfferShare;
    this.promotionOfferTerms = promotionOfferTerms;
    this.promotionOfferTitle = promotionOfferTitle;
    this.promotionPromoImage = promotionPromoImage;
    this.promotionsOfferTextCode = promotionsOfferTextCode;
    this.promotionsOfferTextCodeContainer = promotionsOfferTextCodeContainer;
    this.sponsorAdText = sponsorAdText;
  }

  /**
   * Implementations store the value in mPromotion and trigger a rebind. A null promotion is
   * accepted.
   */
  public abstract void setPromotion(@Nullable Promotion promotion);

  @Nullable
  public Promotion getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static PromotionsOfferDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionsOfferDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, and the component is passed on
    // for the binding adapters to use.
    return ViewDataBinding.<PromotionsOfferDetailPageBinding>inflateInternal(inflater, R.layout.promotions_offer_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionsOfferDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionsOfferDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the page view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<PromotionsOfferDetailPageBinding>inflateInternal(inflater, R.layout.promotions_offer_detail_page, null, false, component);
  }

  public static PromotionsOfferDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionsOfferDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from promotions_offer_detail_page, because the
    // binding class is chosen from that layout id.
    return (PromotionsOfferDetailPageBinding)bind(component, view, R.layout.promotions_offer_detail_page);
  }
}
