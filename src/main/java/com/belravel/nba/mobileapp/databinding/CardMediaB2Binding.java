/*
 * Declares the typed view fields of the data-binding layout card_media_b2 and the static methods
 * that inflate that layout or bind to an existing tree. It holds thirteen view references, among
 * them the card view itself, an inline video player container, a full-screen toggle image and a
 * progress spinner inside its own frame. Each inflate overload reaches
 * ViewDataBinding.inflateInternal and each bind overload reaches ViewDataBinding.bind, both with
 * R.layout.card_media_b2. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor passes component, root and field count to
 * ViewDataBinding before assigning the fields, as Java requires the super call first.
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

public abstract class CardMediaB2Binding extends ViewDataBinding {
  /**
   * The card view is exposed as a field here, unlike layouts that keep their root card only in a
   * private field.
   */
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  /**
   * A RelativeLayout that holds the inline video player area, separate from the still image in
   * cardMediaImage.
   */
  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  /**
   * Typed as a plain View; only its id ties it to the layout.
   */
  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * The spinner sits inside videoSpinnerFrame, so the two fields reference parent and child views.
   */
  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Field assignment follows parameter order. A subclass must pass its views in this order,
   * whatever slot numbers it maps them to.
   */
  protected CardMediaB2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      ImageView cardMediaFullScreenToggle, ImageView cardMediaImage,
      RelativeLayout cardMediaInlineVideoPlayerContainer, FontTextView cardMediaLabel,
      ImageView cardMediaLiveIndicator, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      LinearLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  /**
   * attachToParent true adds the root to parent; false uses parent only for layout params.
   */
  @NonNull
  public static CardMediaB2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated three-argument form with an explicit component; the overload above calls it with
   * the default.
   */
  @NonNull
  @Deprecated
  public static CardMediaB2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardMediaB2Binding>inflateInternal(inflater, R.layout.card_media_b2, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent and no container layout params.
   */
  @NonNull
  public static CardMediaB2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated detached inflate taking an explicit component.
   */
  @NonNull
  @Deprecated
  public static CardMediaB2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardMediaB2Binding>inflateInternal(inflater, R.layout.card_media_b2, null, false, component);
  }

  /**
   * For a view already inflated from card_media_b2; fills in the default component.
   */
  public static CardMediaB2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; the layout id
    // tells the library which binding to build.
    return (CardMediaB2Binding)bind(component, view, R.layout.card_media_b2);
  }
}
