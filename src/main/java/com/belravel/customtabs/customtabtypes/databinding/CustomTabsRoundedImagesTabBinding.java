/*
 * Holds the views of the custom_tabs_rounded_images_tab layout: an icon image, an indicator view
 * and a text view. Unlike the pill tab binding, it declares no bindable variables, so it only
 * gives typed access to the views. Every inflate or bind overload resolves to the same layout id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.R;

public abstract class CustomTabsRoundedImagesTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final View indicatorcustom;

  @NonNull
  public final FontTextView text1;

  /**
   * The three view references are stored exactly as passed in, after the base class receives the
   * component, root and local field count.
   */
  protected CustomTabsRoundedImagesTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageIcon, View indicatorcustom, FontTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.indicatorcustom = indicatorcustom;
    this.text1 = text1;
  }

  @NonNull
  public static CustomTabsRoundedImagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabsRoundedImagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabsRoundedImagesTabBinding>inflateInternal(inflater, R.layout.custom_tabs_rounded_images_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabsRoundedImagesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabsRoundedImagesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, without parent layout
    // parameters, for the caller to place.
    return ViewDataBinding.<CustomTabsRoundedImagesTabBinding>inflateInternal(inflater, R.layout.custom_tabs_rounded_images_tab, null, false, component);
  }

  public static CustomTabsRoundedImagesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabsRoundedImagesTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of a custom_tabs_rounded_images_tab layout.
    return (CustomTabsRoundedImagesTabBinding)bind(component, view, R.layout.custom_tabs_rounded_images_tab);
  }
}
