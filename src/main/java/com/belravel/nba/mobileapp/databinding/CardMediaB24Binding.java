/*
 * Declares the typed view fields of the data-binding layout card_media_b24 and the static methods
 * that inflate it or attach a binding to an existing view. It keeps eleven view references,
 * including a separator image between date and label. Each inflate path reaches
 * ViewDataBinding.inflateInternal and each bind path reaches ViewDataBinding.bind, both keyed by
 * R.layout.card_media_b24. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The constructor forwards component, root and field count
 * to ViewDataBinding and then fills the final fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB24Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMediaDate;

  /**
   * Typed as ImageView; only its id connects it to the date/label area.
   */
  @NonNull
  public final ImageView cardMediaDateLabelSeparator;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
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
   * A ConstraintLayout Guideline is never drawn; it only provides an anchor for constraints.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Parameter order defines which slot lands in which field. A subclass must pass views in this
   * order, whatever slot numbers its id table uses.
   */
  protected CardMediaB24Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, ImageView cardMediaDateLabelSeparator,
      FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator, ImageView cardMediaOverlayIcon,
      View cardMediaReadOverlay, RoundedCardImageView cardMediaRoundedImageContainer,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDateLabelSeparator = cardMediaDateLabelSeparator;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaRoundedImageContainer = cardMediaRoundedImageContainer;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  /**
   * attachToParent true attaches the root to parent; false uses parent only for layout params.
   */
  @NonNull
  public static CardMediaB24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the other three-argument inflate fills in the
   * default and calls this.
   */
  @NonNull
  @Deprecated
  public static CardMediaB24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardMediaB24Binding>inflateInternal(inflater, R.layout.card_media_b24, parent, attachToParent, component);
  }

  /**
   * No parent, so the root is created detached, with no container layout params.
   */
  @NonNull
  public static CardMediaB24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that inflates detached with an explicit component.
   */
  @NonNull
  @Deprecated
  public static CardMediaB24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardMediaB24Binding>inflateInternal(inflater, R.layout.card_media_b24, null, false, component);
  }

  /**
   * For a view tree that was already inflated from card_media_b24; fills in the default component.
   */
  public static CardMediaB24Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB24Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by ViewDataBinding.bind; the layout id tells the library
    // which binding to build.
    return (CardMediaB24Binding)bind(component, view, R.layout.card_media_b24);
  }
}
