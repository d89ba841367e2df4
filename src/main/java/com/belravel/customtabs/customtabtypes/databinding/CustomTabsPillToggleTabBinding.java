/*
 * Holds the views of the custom_tabs_pill_toggle_tab layout (a center pill, the opening and
 * closing pill images and a text view) plus two bindable variables, a CustomTabBase and a
 * TabLayout.Tab. Callers get an instance through an inflate overload or attach one to an existing
 * view with bind. Each overload without a component passes DataBindingUtil.getDefaultComponent(),
 * and all of them end with the same layout id. The variable setters are abstract, so a concrete
 * subclass stores the values and updates the views.
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;

public abstract class CustomTabsPillToggleTabBinding extends ViewDataBinding {
  @NonNull
  public final View centerPill;

  @NonNull
  public final ImageView closingPill;

  @NonNull
  public final ImageView openingPill;

  @NonNull
  public final FontTextView text1;

  /**
   * getCustomTab returns this field directly, and it is assigned by the subclass's setCustomTab
   * implementation.
   */
  @Bindable
  protected CustomTabBase mCustomTab;

  @Bindable
  protected TabLayout.Tab mTab;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding, then keeps the
   * four view references as given, without any checks.
   */
  protected CustomTabsPillToggleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerPill, ImageView closingPill, ImageView openingPill, FontTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPill = centerPill;
    this.closingPill = closingPill;
    this.openingPill = openingPill;
    this.text1 = text1;
  }

  public abstract void setCustomTab(@Nullable CustomTabBase customTab);

  @Nullable
  public CustomTabBase getCustomTab() {
    return mCustomTab;
  }

  public abstract void setTab(@Nullable TabLayout.Tab tab);

  @Nullable
  public TabLayout.Tab getTab() {
    return mTab;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static CustomTabsPillToggleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabsPillToggleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabsPillToggleTabBinding>inflateInternal(inflater, R.layout.custom_tabs_pill_toggle_tab, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the inflated view gets no parent layout parameters, and the
   * caller must add it to a container.
   */
  @NonNull
  public static CustomTabsPillToggleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabsPillToggleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTabsPillToggleTabBinding>inflateInternal(inflater, R.layout.custom_tabs_pill_toggle_tab, null, false, component);
  }

  /**
   * The view must be the root of a custom_tabs_pill_toggle_tab layout, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static CustomTabsPillToggleTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabsPillToggleTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTabsPillToggleTabBinding)bind(component, view, R.layout.custom_tabs_pill_toggle_tab);
  }
}
