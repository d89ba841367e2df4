/*
 * Declares the typed view fields of the card_media_b13 layout and the static entry points that
 * create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.card_media_b13, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the concrete views through the
 * protected constructor, which only stores them, so each field is set once and stays fixed for the
 * binding's life.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB13Binding extends ViewDataBinding {
  /**
   * The layout's root card, exposed here as a public field, unlike the B14 and B15 layouts, which
   * keep their root private.
   */
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on this overlay without a
   * cast.
   */
  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Callers must pass the views in exactly this order. Several share a type (four ImageViews, two
   * RelativeLayouts), so a swapped pair would still compile but bind the wrong view.
   */
  protected CardMediaB13Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      ImageView cardMediaFullScreenToggle, ImageView cardMediaImage,
      RelativeLayout cardMediaInlineVideoPlayerContainer, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      LinearLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
    // _localFieldCount sizes the base class's table of observed fields, and the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  /**
   * Inflates under root with the default component, attaching to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static CardMediaB13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal, which builds the binding for
    // this layout id.
    return ViewDataBinding.<CardMediaB13Binding>inflateInternal(inflater, R.layout.card_media_b13, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static CardMediaB13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<CardMediaB13Binding>inflateInternal(inflater, R.layout.card_media_b13, null, false, component);
  }

  @NonNull
  public static CardMediaB13Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, so the view should be the root of a card_media_b13
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB13Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to a CardMediaB13Binding instance for this
    // view.
    return (CardMediaB13Binding)bind(component, view, R.layout.card_media_b13);
  }
}
