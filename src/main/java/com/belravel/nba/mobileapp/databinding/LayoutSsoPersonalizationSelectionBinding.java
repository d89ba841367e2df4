/*
 * Exposes the personalization selection screen: a toolbar with its title, back, skip and continue
 * controls, a title text and a RecyclerView list, plus the Slide being shown. It builds on
 * ViewDataBinding, whose static inflate and bind calls resolve
 * layout_sso_personalization_selection and cast the result to this type. The default-component
 * overloads forward to the deprecated ones that take an explicit component. The Slide is held in
 * mSlide, read by getSlide and assigned only through a subclass's setSlide.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobileapp.R;

public abstract class LayoutSsoPersonalizationSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectionBackButton;

  @NonNull
  public final FontTextView selectionContinue;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  @NonNull
  public final FontTextView selectionSkipButton;

  @NonNull
  public final FontTextView selectionTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView toolbarTitle;

  @Bindable
  protected Slide mSlide;

  protected LayoutSsoPersonalizationSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectionBackButton, FontTextView selectionContinue,
      RecyclerView selectionRecyclerView, FontTextView selectionSkipButton,
      FontTextView selectionTitle, Toolbar toolbar, FontTextView toolbarTitle) {
    // The super call must run first; _localFieldCount tells the base class how many observable
    // fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionBackButton = selectionBackButton;
    this.selectionContinue = selectionContinue;
    this.selectionRecyclerView = selectionRecyclerView;
    this.selectionSkipButton = selectionSkipButton;
    this.selectionTitle = selectionTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setSlide(@Nullable Slide slide);

  @Nullable
  public Slide getSlide() {
    return mSlide;
  }

  @NonNull
  public static LayoutSsoPersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoPersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding wraps the layout's own root view; root only receives it when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutSsoPersonalizationSelectionBinding>inflateInternal(inflater, R.layout.layout_sso_personalization_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSsoPersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSsoPersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates detached, so the views carry no parent layout params until
    // they are added to a container.
    return ViewDataBinding.<LayoutSsoPersonalizationSelectionBinding>inflateInternal(inflater, R.layout.layout_sso_personalization_selection, null, false, component);
  }

  public static LayoutSsoPersonalizationSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsoPersonalizationSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed in tells the library which binding to build; the cast assumes view came
    // from layout_sso_personalization_selection.
    return (LayoutSsoPersonalizationSelectionBinding)bind(component, view, R.layout.layout_sso_personalization_selection);
  }
}
