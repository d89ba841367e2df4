/*
 * Declares the typed handle for the card_media_b4 layout. It has nine public view fields, filled
 * once through the protected constructor, plus static factories that either inflate the layout or
 * bind a view already inflated from it. The plain inflate and bind overloads fetch the default
 * binding component and forward to their component-taking twins. Those pass R.layout.card_media_b4
 * to the library's shared inflate and bind routines, and the implementing class supplies the views
 * in the constructor's parameter order.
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
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB4Binding extends ViewDataBinding {
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  /**
   * Filled from slot 1 of the implementing class's id table.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Arguments are positional, so the implementation must pass the mapped views in exactly this
   * order; for example, bindings[7] arrives as cardMediaDate. _localFieldCount is the number of
   * observable fields watched, which the implementation passes as 0.
   */
  protected CardMediaB4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      ImageView cardMediaImage, FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator,
      View cardMediaReadOverlay, YCShareButtonView cardMediaShareButton,
      AutoResizeFontTextView cardMediaTitle, ConstraintLayout cardParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @NonNull
  public static CardMediaB4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers without a custom one need not pass it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters, and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<CardMediaB4Binding>inflateInternal(inflater, R.layout.card_media_b4, parent, attachToParent, component);
  }

  @NonNull
  public static CardMediaB4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it to one itself.
    return ViewDataBinding.<CardMediaB4Binding>inflateInternal(inflater, R.layout.card_media_b4, null, false, component);
  }

  public static CardMediaB4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from card_media_b4, since the library's bind
    // looks up the binding for that layout id.
    return (CardMediaB4Binding)bind(component, view, R.layout.card_media_b4);
  }
}
