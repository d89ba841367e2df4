/*
 * Declares the data-binding holder for the discovery fragment layout. It exposes the app bar, the
 * coordinator content, the progress bar and the toolbar, and it holds the five included layouts as
 * binding objects of their own. The static inflate and bind methods go through ViewDataBinding
 * with the fragment_discovery_web_view layout id, and FragmentDiscoveryWebViewBindingImpl is the
 * subclass that fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are
 * deprecated.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranotix.prepurchase.R;

public abstract class FragmentDiscoveryWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Each included layout is held as its own binding, so its children are reached through that
   * binding, for example collapsingHero.tvHeroTitle.
   */
  @NonNull
  public final CollapsingHeroLayoutBinding collapsingHero;

  @NonNull
  public final CountryPickerLayoutBinding countryPickerLayout;

  @NonNull
  public final DiscoveryWebviewLayoutBinding discoveryLayout;

  @NonNull
  public final GlobalDetailToolbarLayoutBinding globalDetailLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CountryPickerPersistentBottomSheetBinding persistentBottomSheetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarPrepurchase;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0; the remaining arguments are stored as given, in the order the fields are declared.
   */
  protected FragmentDiscoveryWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingHeroLayoutBinding collapsingHero,
      CountryPickerLayoutBinding countryPickerLayout,
      DiscoveryWebviewLayoutBinding discoveryLayout,
      GlobalDetailToolbarLayoutBinding globalDetailLayout,
      CoordinatorLayout mainContent,
      CountryPickerPersistentBottomSheetBinding persistentBottomSheetLayout,
      ProgressBar progressBar, Toolbar toolbarPrepurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingHero = collapsingHero;
    this.countryPickerLayout = countryPickerLayout;
    this.discoveryLayout = discoveryLayout;
    this.globalDetailLayout = globalDetailLayout;
    this.mainContent = mainContent;
    this.persistentBottomSheetLayout = persistentBottomSheetLayout;
    this.progressBar = progressBar;
    this.toolbarPrepurchase = toolbarPrepurchase;
  }

  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and passes attachToRoot to the inflater itself, unlike
    // the view-binding classes here, which add the view to the parent afterwards.
    return ViewDataBinding.<FragmentDiscoveryWebViewBinding>inflateInternal(inflater, R.layout.fragment_discovery_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoveryWebViewBinding>inflateInternal(inflater, R.layout.fragment_discovery_web_view, null, false, component);
  }

  public static FragmentDiscoveryWebViewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the view must come from the
    // fragment_discovery_web_view layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoveryWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind resolves the binding from the layout id, and the result is then
    // cast to this class.
    return (FragmentDiscoveryWebViewBinding)bind(component, view, R.layout.fragment_discovery_web_view);
  }
}
