/*
 * Declares the public binding type for the custom_tabs_default_tab layout. It exposes the text1
 * view and holds two bindable variables, a CustomTabBase and a TabLayout.Tab, leaving their
 * setters to a subclass. The static inflate overloads create the view tree and the binding
 * together. bind attaches a binding to an already inflated view through the mapper, which requires
 * the root tag that mapper checks.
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
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;

public abstract class CustomTabsDefaultTabBinding extends ViewDataBinding  {

    public final FontTextView text1;
    /**
     * Returned by getCustomTab; in CustomTabsDefaultTabBindingImpl the setter assigns it and then
     * schedules a rebind.
     */
    @Bindable
    protected CustomTabBase mCustomTab;
    @Bindable
    protected TabLayout.Tab mTab;

    protected CustomTabsDefaultTabBinding(Object bindingComponent, View root_, int localFieldCount
        , FontTextView text1) {
        super(bindingComponent, root_, localFieldCount);
        this.text1 = text1;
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
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static CustomTabsDefaultTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsDefaultTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomTabsDefaultTabBinding)ViewDataBinding.<CustomTabsDefaultTabBinding>inflateInternal(inflater, R.layout.custom_tabs_default_tab, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static CustomTabsDefaultTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsDefaultTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CustomTabsDefaultTabBinding)ViewDataBinding.<CustomTabsDefaultTabBinding>inflateInternal(inflater, R.layout.custom_tabs_default_tab, null, false, component);
    }
    /**
     * Resolves the binding through DataBinderMapperImpl.getDataBinder, so the view must carry the
     * tag "layout/custom_tabs_default_tab_0" or an exception is thrown.
     */
    public static CustomTabsDefaultTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTabsDefaultTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomTabsDefaultTabBinding)bind(component, view, R.layout.custom_tabs_default_tab);
    }
}
