/*
 * Declares the typed view fields of the card_media_b14 layout and the inflate and bind entry
 * points for it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.card_media_b14, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). This layout has no public root-card field, no inline
 * video or spinner views, a ConstraintLayout as parent container, and a thumbContainer around the
 * image. The protected constructor only stores the views it is given.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB14Binding extends ViewDataBinding {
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

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  /**
   * A ConstraintLayout here, not the LinearLayout used by the B12 and B13 layouts, so code that
   * casts this field per layout must match it.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * The RelativeLayout that holds the thumbnail image views.
   */
  @NonNull
  public final RelativeLayout thumbContainer;

  /**
   * Three ImageViews are passed in a row, so their order (image, live indicator, overlay icon)
   * must be kept exactly, or the fields swap silently.
   */
  protected CardMediaB14Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMediaDate, ImageView cardMediaImage, ImageView cardMediaLiveIndicator,
      ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, RelativeLayout thumbContainer) {
    // The local field count is passed straight to the base class, and the implementation uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaDate = cardMediaDate;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.thumbContainer = thumbContainer;
  }

  @NonNull
  public static CardMediaB14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so inflateInternal receives the same layout id either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardMediaB14Binding>inflateInternal(inflater, R.layout.card_media_b14, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaB14Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardMediaB14Binding>inflateInternal(inflater, R.layout.card_media_b14, null, false, component);
  }

  @NonNull
  public static CardMediaB14Binding bind(@NonNull View view) {
    // The view must be the root of a card_media_b14 layout for the binding to resolve.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardMediaB14Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to a CardMediaB14Binding subtype.
    return (CardMediaB14Binding)bind(component, view, R.layout.card_media_b14);
  }
}
