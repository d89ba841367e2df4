/*
 * Data-binding base for the card_app_version_g54 layout that exposes its one text view and hands
 * out bindings for it. The overloads without a component argument look up DataBindingUtil's
 * default component and pass it on. Every inflate path therefore ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind path ends in
 * ViewDataBinding's bind. CardAppVersionG54BindingImpl extends this class and does the view
 * mapping.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public abstract class CardAppVersionG54Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardAppVersionTextview;

  /**
   * Called by the subclass with the text view it has already located; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected CardAppVersionG54Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardAppVersionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAppVersionTextview = cardAppVersionTextview;
  }

  @NonNull
  public static CardAppVersionG54Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardAppVersionG54Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardAppVersionG54Binding>inflateInternal(inflater, R.layout.card_app_version_g54, root, attachToRoot, component);
  }

  @NonNull
  public static CardAppVersionG54Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardAppVersionG54Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must place it
    // in a hierarchy itself.
    return ViewDataBinding.<CardAppVersionG54Binding>inflateInternal(inflater, R.layout.card_app_version_g54, null, false, component);
  }

  public static CardAppVersionG54Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardAppVersionG54Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the shared bind lookup creates for this layout id.
    return (CardAppVersionG54Binding)bind(component, view, R.layout.card_app_version_g54);
  }
}
