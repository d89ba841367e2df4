/*
 * Declares the public binding type for the custom_tabs_drop_down_tab layout. It exposes the
 * layout's Spinner and holds bindable CustomTabBase and TabLayout.Tab variables whose setters a
 * subclass supplies. The static inflate overloads create the views and the binding together from
 * that layout. bind wraps an already inflated view through the mapper, which checks for the root
 * tag "layout/custom_tabs_drop_down_tab_0".
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;
import com.belravel.customtabs.customtabtypes.dropdownTab.Spinner;

public abstract class CustomTabsDropDownTabBinding extends ViewDataBinding  {

    public final Spinner spinner;
    @Bindable
    protected CustomTabBase mCustomTab;
    @Bindable
    protected TabLayout.Tab mTab;

    /**
     * The spinner reference is final, so it is fixed here and never reassigned.
     */
    protected CustomTabsDropDownTabBinding(Object bindingComponent, View root_, int localFieldCount
        , Spinner spinner) {
        super(bindingComponent, root_, localFieldCount);
        this.spinner = spinner;
    }
    public abstract void setCustomTab(CustomTabBase CustomTab);

    public CustomTabBase getCustomTab() {
        return mCustomTab;
    }

    public abstract void setTab(TabLayout.Tab Tab);

    public TabLayout.Tab getTab() {
        return mTab;
    }

    /**
     * Uses DataBindingUtil's default component; the overloads that take a component are
     * deprecated.
     */
    @NonNull
    public static CustomTabsDropDownTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsDropDownTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomTabsDropDownTabBinding)ViewDataBinding.<CustomTabsDropDownTabBinding>inflateInternal(inflater, R.layout.custom_tabs_drop_down_tab, root, attachToRoot, component);
    }
    /**
     * Passes no parent and attachToRoot false, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static CustomTabsDropDownTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsDropDownTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CustomTabsDropDownTabBinding)ViewDataBinding.<CustomTabsDropDownTabBinding>inflateInternal(inflater, R.layout.custom_tabs_drop_down_tab, null, false, component);
    }
    /**
     * The mapper throws IllegalArgumentException if the view's tag is not the drop-down tab tag,
     * and RuntimeException if the view has no tag.
     */
    public static CustomTabsDropDownTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTabsDropDownTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomTabsDropDownTabBinding)bind(component, view, R.layout.custom_tabs_drop_down_tab);
    }
}
