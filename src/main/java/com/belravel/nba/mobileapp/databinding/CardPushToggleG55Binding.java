/*
 * Declares the data-binding view of the card_push_toggle_g55 layout: a constraint container, a
 * tag-name text, a switch and a vertical guideline. The static inflate and bind overloads delegate
 * to ViewDataBinding and DataBindingUtil, which create the binding for
 * R.layout.card_push_toggle_g55 and call the protected constructor. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A data binding for card_push_toggle_g55
 */
public abstract class CardPushToggleG55Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardPushTagName;

  @NonNull
  public final SwitchCompat cardPushTagToggle;

  @NonNull
  public final Guideline vguideline;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments arrive already
   * resolved from the inflated tree, so no lookup happens here.
   */
  protected CardPushToggleG55Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardParentContainer, FontTextView cardPushTagName,
      SwitchCompat cardPushTagToggle, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParentContainer = cardParentContainer;
    this.cardPushTagName = cardPushTagName;
    this.cardPushTagToggle = cardPushTagToggle;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardPushToggleG55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPushToggleG55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching is left to inflateInternal, which
    // receives attachToRoot unchanged.
    return ViewDataBinding.<CardPushToggleG55Binding>inflateInternal(inflater, R.layout.card_push_toggle_g55, root, attachToRoot, component);
  }

  @NonNull
  public static CardPushToggleG55Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPushToggleG55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the root receives no
    // parent layout parameters.
    return ViewDataBinding.<CardPushToggleG55Binding>inflateInternal(inflater, R.layout.card_push_toggle_g55, null, false, component);
  }

  public static CardPushToggleG55Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPushToggleG55Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from card_push_toggle_g55. The layout id is
    // passed so DataBindingUtil knows which binding to build for it.
    return (CardPushToggleG55Binding)bind(component, view, R.layout.card_push_toggle_g55);
  }
}
