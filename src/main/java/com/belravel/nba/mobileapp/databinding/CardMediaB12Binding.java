/*
 * Declares the data-binding form of the card_media_b12 layout: an abstract ViewDataBinding holding
 * thirteen final child-view fields, which a concrete subclass passes in through the protected
 * constructor. The static inflate and bind methods search for no views themselves; they hand the
 * layout id to the data binding library, which returns the matching binding. The non-deprecated
 * entry points always pass DataBindingUtil.getDefaultComponent() as the component, while the
 * deprecated ones let the caller supply one.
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

public abstract class CardMediaB12Binding extends ViewDataBinding {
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
   * Fields are stored exactly as received; _bindingComponent, _root and _localFieldCount go only
   * to ViewDataBinding.
   */
  protected CardMediaB12Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      ImageView cardMediaFullScreenToggle, ImageView cardMediaImage,
      RelativeLayout cardMediaInlineVideoPlayerContainer, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      LinearLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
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

  @NonNull
  public static CardMediaB12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same one bind(View) uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaB12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return CardMediaB12Binding directly, so no
    // cast is needed, unlike bind below.
    return ViewDataBinding.<CardMediaB12Binding>inflateInternal(inflater, R.layout.card_media_b12, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaB12Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaB12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attach false are fixed here, so the component is the only thing the caller
    // chooses.
    return ViewDataBinding.<CardMediaB12Binding>inflateInternal(inflater, R.layout.card_media_b12, null, false, component);
  }

  @NonNull
  public static CardMediaB12Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB12Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (CardMediaB12Binding)bind(component, view, R.layout.card_media_b12);
  }
}
