/*
 * Gives typed access to the views of the card_event_h7 layout for data binding. A concrete
 * subclass supplies the views through the protected constructor, and the static inflate and bind
 * methods obtain an instance through ViewDataBinding. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes
 * the layout id to the library. All view fields are final, so the references are fixed once the
 * instance is built.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardEventH7Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ConstraintLayout cardEventH7ButtonContainer;

  @NonNull
  public final FontTextView cardEventH7ButtonOne;

  @NonNull
  public final FontTextView cardEventH7ButtonTwo;

  @NonNull
  public final ImageView cardEventH7ImageGradient;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * This field and vguideline are the only nullable views here, so callers must check both for
   * null before use.
   */
  @Nullable
  public final YCShareButtonView cardShareButton;

  @Nullable
  public final Guideline vguideline;

  protected CardEventH7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardEventDate, ConstraintLayout cardEventH7ButtonContainer,
      FontTextView cardEventH7ButtonOne, FontTextView cardEventH7ButtonTwo,
      ImageView cardEventH7ImageGradient, ImageView cardEventImage,
      ConstraintLayout cardParentContainer, YCShareButtonView cardShareButton, Guideline vguideline) {
    // The base class receives the root and the local field count before the view fields are
    // assigned, and all fields are set before any caller can reach the instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEventDate = cardEventDate;
    this.cardEventH7ButtonContainer = cardEventH7ButtonContainer;
    this.cardEventH7ButtonOne = cardEventH7ButtonOne;
    this.cardEventH7ButtonTwo = cardEventH7ButtonTwo;
    this.cardEventH7ImageGradient = cardEventH7ImageGradient;
    this.cardEventImage = cardEventImage;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardEventH7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal result be returned as this class
    // without a cast.
    return ViewDataBinding.<CardEventH7Binding>inflateInternal(inflater, R.layout.card_event_h7, parent, attachToParent, component);
  }

  @NonNull
  public static CardEventH7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CardEventH7Binding>inflateInternal(inflater, R.layout.card_event_h7, null, false, component);
  }

  public static CardEventH7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardEventH7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding, and the
    // layout id tells it which binding to build for the view.
    return (CardEventH7Binding)bind(component, view, R.layout.card_event_h7);
  }
}
