/*
 * Declares the typed handle for the card_media_b6 layout. It has ten public view fields, set once
 * in the protected constructor, and static factories that inflate the layout or bind an existing
 * view tree. Unlike the b4 handle, the root card view has no public field here; the parent
 * receives ten views starting at the date text. The factories forward through the default
 * component to the library's inflate and bind routines for R.layout.card_media_b6.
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

public abstract class CardMediaB6Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  /**
   * Mapped from slot 2 of the implementation's id table.
   */
  @NonNull
  public final RoundedCardImageView cardMediaRoundedImageContainer;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Exposed like the other views and filled from slot 6 in the implementation.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Parameter order is the contract with the implementation, which passes bindings[9] first as
   * cardMediaDate and bindings[6] last as vguideline. Reordering here alone would hand views to
   * the wrong fields or fail the casts.
   */
  protected CardMediaB6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      RoundedCardImageView cardMediaRoundedImageContainer, YCShareButtonView cardMediaShareButton,
      AutoResizeFontTextView cardMediaTitle, ConstraintLayout cardParentContainer,
      Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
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

  @NonNull
  public static CardMediaB6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; when false, parent is
    // used only for layout parameters.
    return ViewDataBinding.<CardMediaB6Binding>inflateInternal(inflater, R.layout.card_media_b6, parent, attachToParent, component);
  }

  @NonNull
  public static CardMediaB6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the root
    // in a container.
    return ViewDataBinding.<CardMediaB6Binding>inflateInternal(inflater, R.layout.card_media_b6, null, false, component);
  }

  public static CardMediaB6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB6Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for card_media_b6; the cast relies on the view coming from that layout.
    return (CardMediaB6Binding)bind(component, view, R.layout.card_media_b6);
  }
}
