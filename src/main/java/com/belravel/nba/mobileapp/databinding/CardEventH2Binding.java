/*
 * Declares the view fields of the card_event_h2 layout for data binding. These are the event image
 * and its gradient ImageView, the title, date and ticket button FontTextViews, a share button, and
 * the ConstraintLayout parent container. The class is abstract. Its static inflate and bind
 * methods pass R.layout.card_event_h2 to ViewDataBinding, which returns the binding mapped to that
 * layout, cast to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardEventH2Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final ImageView cardEventImageGradient;

  @NonNull
  public final FontTextView cardEventTicketButton;

  @NonNull
  public final FontTextView cardEventTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final YCShareButtonView cardShareButton;

  /**
   * Stores the child views a subclass has already found; _localFieldCount goes to ViewDataBinding
   * as the count of observable fields it tracks.
   */
  protected CardEventH2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardEventDate, ImageView cardEventImage, ImageView cardEventImageGradient,
      FontTextView cardEventTicketButton, FontTextView cardEventTitle,
      ConstraintLayout cardParentContainer, YCShareButtonView cardShareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventImageGradient = cardEventImageGradient;
    this.cardEventTicketButton = cardEventTicketButton;
    this.cardEventTitle = cardEventTitle;
    this.cardParentContainer = cardParentContainer;
    this.cardShareButton = cardShareButton;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params without adding the view.
   */
  @NonNull
  public static CardEventH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardEventH2Binding>inflateInternal(inflater, R.layout.card_event_h2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static CardEventH2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardEventH2Binding>inflateInternal(inflater, R.layout.card_event_h2, null, false, component);
  }

  /**
   * Used on a view already inflated from card_event_h2.
   */
  public static CardEventH2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardEventH2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from card_event_h2, since that layout id decides which binding
    // is built.
    return (CardEventH2Binding)bind(component, view, R.layout.card_event_h2);
  }
}
