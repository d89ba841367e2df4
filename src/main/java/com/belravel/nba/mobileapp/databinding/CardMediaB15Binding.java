/*
 * Declares the typed view fields of card_media_b15 and the inflate and bind entry points for it,
 * each ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.card_media_b15. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Instead of a plain image view, this layout exposes a
 * RoundedCardImageView container and a vertical Guideline alongside the text, overlay and share
 * views. The protected constructor only stores what it receives, so each field is fixed once
 * built.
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

public abstract class CardMediaB15Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  /**
   * Takes the place of the cardMediaImage ImageView that the B12 to B14 layouts expose, so
   * image-loading code must target this type for this layout.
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
   * A ConstraintLayout guideline, exposed so its position can be read or moved at runtime.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * The live indicator comes before the overlay icon here, and both are ImageViews, so a swapped
   * pair would compile but bind the wrong view.
   */
  protected CardMediaB15Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      RoundedCardImageView cardMediaRoundedImageContainer,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, Guideline vguideline) {
    // The implementation passes a local field count of 0, so the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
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
  public static CardMediaB15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Attaching happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which binding class inflateInternal creates.
    return ViewDataBinding.<CardMediaB15Binding>inflateInternal(inflater, R.layout.card_media_b15, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaB15Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<CardMediaB15Binding>inflateInternal(inflater, R.layout.card_media_b15, null, false, component);
  }

  @NonNull
  public static CardMediaB15Binding bind(@NonNull View view) {
    // Binds an existing view, which should be the root of a card_media_b15 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB15Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a CardMediaB15Binding instance.
    return (CardMediaB15Binding)bind(component, view, R.layout.card_media_b15);
  }
}
