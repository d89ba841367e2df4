/*
 * Declares the typed view fields for the card_media_a1 layout and the static methods that create
 * or attach a data binding for it. Each inflate and bind overload ends in the data-binding
 * library, which builds the binding for R.layout.card_media_a1 and hands the found views to the
 * protected constructor. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which make the actual library call.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * Abstract: rebinding and dirty tracking live in a subclass such as CardMediaA1BindingImpl, while
 * this type fixes the field set callers use.
 */
public abstract class CardMediaA1Binding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final View cardMediaSpaceHolder;

  @NonNull
  public final ImageView cardMediaSponsorLogo;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  protected CardMediaA1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, FontTextView cardMediaDate, ImageView cardMediaFullScreenToggle,
      ImageView cardMediaImage, RelativeLayout cardMediaInlineVideoPlayerContainer,
      FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, View cardMediaSpaceHolder,
      ImageView cardMediaSponsorLogo, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // CardMediaA1BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaSpaceHolder = cardMediaSpaceHolder;
    this.cardMediaSponsorLogo = cardMediaSponsorLogo;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  @NonNull
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component makes this the same call as the deprecated overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_media_a1, attaches it to root only when attachToRoot
    // is true, and returns the binding made for the new tree.
    return ViewDataBinding.<CardMediaA1Binding>inflateInternal(inflater, R.layout.card_media_a1, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is a detached tree whose root has no container
    // layout parameters.
    return ViewDataBinding.<CardMediaA1Binding>inflateInternal(inflater, R.layout.card_media_a1, null, false, component);
  }

  @NonNull
  public static CardMediaA1Binding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static CardMediaA1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given layout id and returns it as ViewDataBinding,
    // so it is cast back to this type here.
    return (CardMediaA1Binding)bind(component, view, R.layout.card_media_a1);
  }
}
