/*
 * Holds the two views of the promotions_offer_button layout and supplies static factories that
 * either inflate that layout or bind an existing view to it. Each short inflate or bind overload
 * looks up DataBindingUtil's default component and delegates to the matching overload that takes a
 * component. Those overloads hand R.layout.promotions_offer_button to ViewDataBinding, which
 * creates the concrete subclass and passes the view references back through the protected
 * constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public abstract class PromotionsOfferButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout promotionButtonContainer;

  @NonNull
  public final AutoResizeFontTextView promotionsButtonTitle;

  /**
   * The view fields are final and assigned only here, so a subclass must resolve both views before
   * calling super; _localFieldCount goes to ViewDataBinding to size its tracking of observed
   * fields.
   */
  protected PromotionsOfferButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout promotionButtonContainer, AutoResizeFontTextView promotionsButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionButtonContainer = promotionButtonContainer;
    this.promotionsButtonTitle = promotionsButtonTitle;
  }

  @NonNull
  public static PromotionsOfferButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionsOfferButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater: with attachToRoot false, root only
    // supplies layout params and the inflated view is left unattached.
    return ViewDataBinding.<PromotionsOfferButtonBinding>inflateInternal(inflater, R.layout.promotions_offer_button, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionsOfferButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionsOfferButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view gets no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<PromotionsOfferButtonBinding>inflateInternal(inflater, R.layout.promotions_offer_button, null, false, component);
  }

  public static PromotionsOfferButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionsOfferButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from promotions_offer_button, since
    // ViewDataBinding chooses the binding class from that layout id.
    return (PromotionsOfferButtonBinding)bind(component, view, R.layout.promotions_offer_button);
  }
}
