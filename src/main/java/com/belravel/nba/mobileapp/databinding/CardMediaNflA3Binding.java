/*
 * Holds typed references to the views of the card_media_nfl_a3 layout and offers static ways to
 * obtain them, either by inflating that layout or by binding a view already inflated from it.
 * Every inflate and bind overload ends in a ViewDataBinding call with this same layout id. When no
 * binding component is given, the default one is used. Each view field is assigned once in the
 * constructor and is final, so it cannot be swapped later.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaNflA3Binding extends ViewDataBinding {
  @NonNull
  public final TextView cardMediaAuthor;

  @NonNull
  public final TextView cardMediaDate;

  @NonNull
  public final TextView cardMediaDesc;

  @NonNull
  public final TextView cardMediaDuration;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final RoundedCardImageView cardMediaRoundedImageContainer;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final TextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * A Guideline only positions constraints for other views and draws nothing itself.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Receives each view already located in the layout. _localFieldCount is the number of observable
   * fields the subclass tracks, passed on to ViewDataBinding.
   */
  protected CardMediaNflA3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardMediaAuthor, TextView cardMediaDate, TextView cardMediaDesc,
      TextView cardMediaDuration, ImageView cardMediaLiveIndicator, View cardMediaReadOverlay,
      RoundedCardImageView cardMediaRoundedImageContainer, YCShareButtonView cardMediaShareButton,
      TextView cardMediaTitle, ConstraintLayout cardParentContainer, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaAuthor = cardMediaAuthor;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDesc = cardMediaDesc;
    this.cardMediaDuration = cardMediaDuration;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaRoundedImageContainer = cardMediaRoundedImageContainer;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the card is not added to it,
   * so the caller must add getRoot() itself.
   */
  @NonNull
  public static CardMediaNflA3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaNflA3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardMediaNflA3Binding>inflateInternal(inflater, R.layout.card_media_nfl_a3, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaNflA3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaNflA3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the card gets no parent layout parameters until it is added
    // to a container.
    return ViewDataBinding.<CardMediaNflA3Binding>inflateInternal(inflater, R.layout.card_media_nfl_a3, null, false, component);
  }

  public static CardMediaNflA3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaNflA3Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a card_media_nfl_a3 layout, since the result is cast to this class.
    return (CardMediaNflA3Binding)bind(component, view, R.layout.card_media_nfl_a3);
  }
}
