/*
 * Declares the view fields of the card_event_h1 layout for data binding: the event image, label,
 * title and date, a share button, a top border view, a buttons container, the parent container and
 * a guideline. The class is abstract. Its static inflate and bind methods go through
 * ViewDataBinding with R.layout.card_event_h1, and the library returns the concrete binding it
 * maps to that layout, cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardEventH1Binding extends ViewDataBinding {
  @NonNull
  public final View buttonTopBorder;

  @NonNull
  public final AutoResizeFontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final AutoResizeFontTextView cardEventLabel;

  @NonNull
  public final LinearLayout cardEventNewButtonsContainer;

  @NonNull
  public final AutoResizeFontTextView cardEventTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  @NonNull
  public final Guideline vguideline;

  /**
   * Receives the already located child views from a subclass and stores them. _localFieldCount is
   * handed to ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected CardEventH1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonTopBorder, AutoResizeFontTextView cardEventDate, ImageView cardEventImage,
      AutoResizeFontTextView cardEventLabel, LinearLayout cardEventNewButtonsContainer,
      AutoResizeFontTextView cardEventTitle, LinearLayout cardParentContainer,
      YCShareButtonView cardShareButton, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTopBorder = buttonTopBorder;
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventLabel = cardEventLabel;
    this.cardEventNewButtonsContainer = cardEventNewButtonsContainer;
    this.cardEventTitle = cardEventTitle;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
    this.vguideline = vguideline;
  }

  /**
   * A non-null root with attachToRoot false still lets the root supply layout params without
   * adding the view to it.
   */
  @NonNull
  public static CardEventH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument and layout id must match; the returned object is whatever binding the
    // library creates for card_event_h1.
    return ViewDataBinding.<CardEventH1Binding>inflateInternal(inflater, R.layout.card_event_h1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardEventH1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardEventH1Binding>inflateInternal(inflater, R.layout.card_event_h1, null, false, component);
  }

  /**
   * Used on a view already inflated from card_event_h1.
   */
  public static CardEventH1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardEventH1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_event_h1, since the layout id given here
    // selects which binding class is built.
    return (CardEventH1Binding)bind(component, view, R.layout.card_event_h1);
  }
}
