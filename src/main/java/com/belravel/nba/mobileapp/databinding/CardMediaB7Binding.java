/*
 * Declares the typed handle for the card_media_b7 layout. It has nine public view fields,
 * including a sponsor-logo image, set once through the protected constructor, and static factories
 * that either inflate the layout or bind an existing view. The parent container is a LinearLayout
 * here, and the root card view gets no field. The overloads without a component forward with the
 * default component to the library's inflate and bind routines for R.layout.card_media_b7.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB7Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  /**
   * Slot 8 in the implementation's id table, passed to the constructor between the share button
   * and the title.
   */
  @NonNull
  public final ImageView cardMediaSponsorLogo;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * The implementation fills these arguments by position, for example bindings[6] as cardMediaDate
   * and bindings[1] as cardParentContainer. Reordering the parameters here without the same change
   * there would hand views to the wrong fields or fail the casts.
   */
  protected CardMediaB7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, ImageView cardMediaImage, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, ImageView cardMediaSponsorLogo,
      AutoResizeFontTextView cardMediaTitle, LinearLayout cardParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaSponsorLogo = cardMediaSponsorLogo;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @NonNull
  public static CardMediaB7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to the library's inflate helper with the card_media_b7 layout id; attachToParent
    // decides whether the root is added to parent.
    return ViewDataBinding.<CardMediaB7Binding>inflateInternal(inflater, R.layout.card_media_b7, parent, attachToParent, component);
  }

  @NonNull
  public static CardMediaB7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<CardMediaB7Binding>inflateInternal(inflater, R.layout.card_media_b7, null, false, component);
  }

  public static CardMediaB7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from card_media_b7.
    return (CardMediaB7Binding)bind(component, view, R.layout.card_media_b7);
  }
}
