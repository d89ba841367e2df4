/*
 * Holds the views of one personalization cell, its icon, overlay icon and title, together with the
 * Item shown in it, on top of the data binding library's ViewDataBinding. Static inflate and bind
 * calls resolve this layout through ViewDataBinding and return the binding tied to it. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the ones
 * taking an explicit component. The Item is read through getItem, while storing it is left to a
 * subclass's setItem.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.accounts.data.Item;
import com.belravel.nba.mobileapp.R;

public abstract class LayoutSsoPersonalizationCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView personalizationIcon;

  @NonNull
  public final ImageView personalizationIconOverlay;

  @NonNull
  public final FontTextView personalizationTitle;

  @Bindable
  protected Item mItem;

  protected LayoutSsoPersonalizationCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView personalizationIcon, ImageView personalizationIconOverlay,
      FontTextView personalizationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizationIcon = personalizationIcon;
    this.personalizationIconOverlay = personalizationIconOverlay;
    this.personalizationTitle = personalizationTitle;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutSsoPersonalizationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() applies whatever default component the app has
    // set; the four-argument form lets a caller pick another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoPersonalizationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root, attaching when attachToRoot is true, and
    // returns the binding tied to that layout.
    return ViewDataBinding.<LayoutSsoPersonalizationCellBinding>inflateInternal(inflater, R.layout.layout_sso_personalization_cell, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSsoPersonalizationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoPersonalizationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated views carry no parent layout params until they are added to a
    // container.
    return ViewDataBinding.<LayoutSsoPersonalizationCellBinding>inflateInternal(inflater, R.layout.layout_sso_personalization_cell, null, false, component);
  }

  public static LayoutSsoPersonalizationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsoPersonalizationCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast assumes view was
    // inflated from layout_sso_personalization_cell.
    return (LayoutSsoPersonalizationCellBinding)bind(component, view, R.layout.layout_sso_personalization_cell);
  }
}
