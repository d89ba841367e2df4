/*
 * Declares an abstract data-binding class for the card_message_center_g56 layout that holds its
 * date, icon, message and title views, a ConstraintLayout container and a guideline. Callers get
 * an instance either from inflate, which builds the view tree from that layout, or from bind,
 * which wraps a view already inflated from it. Both routes go through the ViewDataBinding helpers
 * with a binding component. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so any default component the app registered is used.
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
import com.belravel.nba.mobileapp.R;

public abstract class CardMessageCenterG56Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardMessageDate;

  @NonNull
  public final ImageView cardMessageIcon;

  @NonNull
  public final FontTextView cardMessageMessage;

  @NonNull
  public final FontTextView cardMessageTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final Guideline vguideline;

  /**
   * A concrete subclass passes in child views it has already located. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed variables.
   */
  protected CardMessageCenterG56Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardMessageDate, ImageView cardMessageIcon, FontTextView cardMessageMessage,
      FontTextView cardMessageTitle, ConstraintLayout cardParentContainer, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMessageDate = cardMessageDate;
    this.cardMessageIcon = cardMessageIcon;
    this.cardMessageMessage = cardMessageMessage;
    this.cardMessageTitle = cardMessageTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardMessageCenterG56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload. The root, when given, supplies layout params for the
    // inflated view even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMessageCenterG56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to card_message_center_g56. Inflating any other layout through
    // this class would not produce this binding type.
    return ViewDataBinding.<CardMessageCenterG56Binding>inflateInternal(inflater, R.layout.card_message_center_g56, root, attachToRoot, component);
  }

  @NonNull
  public static CardMessageCenterG56Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMessageCenterG56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given parent layout params, so the
    // caller must add it to a container.
    return ViewDataBinding.<CardMessageCenterG56Binding>inflateInternal(inflater, R.layout.card_message_center_g56, null, false, component);
  }

  public static CardMessageCenterG56Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMessageCenterG56Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from card_message_center_g56. A view from another layout does
    // not yield this binding type.
    return (CardMessageCenterG56Binding)bind(component, view, R.layout.card_message_center_g56);
  }
}
