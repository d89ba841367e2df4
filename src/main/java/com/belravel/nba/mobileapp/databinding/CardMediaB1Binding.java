/*
 * Exposes the views of the card_media_b1 layout as final fields on a data-binding object; here the
 * container is a ConstraintLayout and the card has a rounded image and a share button. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.card_media_b1, and both
 * bind overloads end in ViewDataBinding.bind on a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the nine views through the protected constructor, which only stores them.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * The suppression covers the explicit casts on the generic inflateInternal and bind results.
 */
@SuppressWarnings("unchecked")
public abstract class CardMediaB1Binding extends ViewDataBinding {
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final RoundedCardImageView cardMediaRoundedImageContainer;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * _localFieldCount is passed straight through; it tells the base class how many observable
   * fields to track.
   */
  protected CardMediaB1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator, View cardMediaReadOverlay,
      RoundedCardImageView cardMediaRoundedImageContainer, YCShareButtonView cardMediaShareButton,
      AutoResizeFontTextView cardMediaTitle, ConstraintLayout cardParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaRoundedImageContainer = cardMediaRoundedImageContainer;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @NonNull
  public static CardMediaB1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual overload with a parent: it fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_media_b1 under root, attaching only when attachToRoot is true, and returns the
    // binding built for that layout id.
    return ViewDataBinding.<CardMediaB1Binding>inflateInternal(inflater, R.layout.card_media_b1, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaB1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the caller must place the returned root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false means the layout's root params are not resolved
    // against any parent.
    return ViewDataBinding.<CardMediaB1Binding>inflateInternal(inflater, R.layout.card_media_b1, null, false, component);
  }

  public static CardMediaB1Binding bind(@NonNull View view) {
    // This works on a view already inflated from card_media_b1, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base bind creates, and the result is cast to this
    // type.
    return (CardMediaB1Binding)bind(component, view, R.layout.card_media_b1);
  }
}
