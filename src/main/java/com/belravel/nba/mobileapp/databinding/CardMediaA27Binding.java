/*
 * Declares the data-binding type for the card_media_a27 layout. It holds nine public view
 * references, among them date and duration text, a live indicator, a rounded image container, a
 * share button and a Guideline. It also offers static entry points that inflate that layout or
 * bind an existing view. The class is abstract. Every entry point goes through ViewDataBinding or
 * DataBindingUtil, which pick the concrete binding registered for the layout id and return it as
 * this type.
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

public abstract class CardMediaA27Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaDuration;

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

  @NonNull
  public final Guideline vguideline;

  /**
   * Fields are stored as given, without the null checks the ViewBinding card classes make.
   * CardMediaA27BindingImpl passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected CardMediaA27Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, FontTextView cardMediaDuration, ImageView cardMediaLiveIndicator,
      View cardMediaReadOverlay, RoundedCardImageView cardMediaRoundedImageContainer,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDuration = cardMediaDuration;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaRoundedImageContainer = cardMediaRoundedImageContainer;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardMediaA27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaA27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding inflate methods above, this one passes attachToRoot straight through,
    // and the inflater itself does the attaching.
    return ViewDataBinding.<CardMediaA27Binding>inflateInternal(inflater, R.layout.card_media_a27, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaA27Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaA27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached binding whose root has no layout params from a
    // parent.
    return ViewDataBinding.<CardMediaA27Binding>inflateInternal(inflater, R.layout.card_media_a27, null, false, component);
  }

  public static CardMediaA27Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaA27Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through DataBindingUtil by layout id, so the cast holds only for a view
    // inflated from card_media_a27.
    return (CardMediaA27Binding)bind(component, view, R.layout.card_media_a27);
  }
}
