/*
 * Declares the view fields of the card_event_h1_copy layout for data binding. These are seven
 * views typed with stock widgets: date, label and title TextViews, an event ImageView, a
 * ConstraintLayout parent container, a FrameLayout card view and a guideline. The class is
 * abstract. Its static inflate and bind methods pass R.layout.card_event_h1_copy to
 * ViewDataBinding, and the library returns the binding it maps to that layout, cast to this type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public abstract class CardEventH1CopyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardEventDate;

  @NonNull
  public final ImageView cardEventImage;

  @NonNull
  public final TextView cardEventLabel;

  @NonNull
  public final TextView cardEventTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final Guideline vguideline;

  /**
   * Receives the child views already located by a subclass and stores them. _localFieldCount tells
   * ViewDataBinding how many observable fields are tracked.
   */
  protected CardEventH1CopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardEventDate, ImageView cardEventImage, TextView cardEventLabel,
      TextView cardEventTitle, ConstraintLayout cardParentContainer, FrameLayout cardView,
      Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEventDate = cardEventDate;
    this.cardEventImage = cardEventImage;
    this.cardEventLabel = cardEventLabel;
    this.cardEventTitle = cardEventTitle;
    this.cardParentContainer = cardParentContainer;
    this.cardView = cardView;
    this.vguideline = vguideline;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params without adding the view.
   */
  @NonNull
  public static CardEventH1CopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH1CopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardEventH1CopyBinding>inflateInternal(inflater, R.layout.card_event_h1_copy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, leaving placement to the caller.
   */
  @NonNull
  public static CardEventH1CopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardEventH1CopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardEventH1CopyBinding>inflateInternal(inflater, R.layout.card_event_h1_copy, null, false, component);
  }

  /**
   * Used on a view already inflated from card_event_h1_copy.
   */
  public static CardEventH1CopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardEventH1CopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from card_event_h1_copy, since that layout id decides
    // which binding is built.
    return (CardEventH1CopyBinding)bind(component, view, R.layout.card_event_h1_copy);
  }
}
