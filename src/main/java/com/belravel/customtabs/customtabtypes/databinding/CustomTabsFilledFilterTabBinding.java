/*
 * Declares the public binding type for custom_tabs_filled_filter_tab. It exposes an indicator
 * CardView and text1 and holds a single bindable CustomTabBase. Unlike the default and drop-down
 * tab bindings, it has no TabLayout.Tab variable. The inflate overloads create views and binding
 * together, while bind joins a binding to an existing view, which the mapper accepts only when the
 * root tag is "layout/custom_tabs_filled_filter_tab_0".
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;

public abstract class CustomTabsFilledFilterTabBinding extends ViewDataBinding  {

    public final CardView indicator;
    public final FontTextView text1;
    @Bindable
    protected CustomTabBase mCustomTab;

    /**
     * Both view references are final and are set once here.
     */
    protected CustomTabsFilledFilterTabBinding(Object bindingComponent, View root_, int localFieldCount
        , CardView indicator
        , FontTextView text1) {
        super(bindingComponent, root_, localFieldCount);
        this.indicator = indicator;
        this.text1 = text1;
    }
    public abstract void setCustomTab(CustomTabBase CustomTab);

    public CustomTabBase getCustomTab() {
        return mCustomTab;
    }

    /**
     * Delegates to the deprecated overload, passing DataBindingUtil's default component.
     */
    @NonNull
    public static CustomTabsFilledFilterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsFilledFilterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomTabsFilledFilterTabBinding)ViewDataBinding.<CustomTabsFilledFilterTabBinding>inflateInternal(inflater, R.layout.custom_tabs_filled_filter_tab, root, attachToRoot, component);
    }
    /**
     * Inflated without a parent and not attached, so the caller must add the root view itself.
     */
    @NonNull
    public static CustomTabsFilledFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsFilledFilterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CustomTabsFilledFilterTabBinding)ViewDataBinding.<CustomTabsFilledFilterTabBinding>inflateInternal(inflater, R.layout.custom_tabs_filled_filter_tab, null, false, component);
    }
    /**
     * Passes R.layout.custom_tabs_filled_filter_tab, so the mapper's switch chooses
     * CustomTabsFilledFilterTabBindingImpl.
     */
    public static CustomTabsFilledFilterTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTabsFilledFilterTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomTabsFilledFilterTabBinding)bind(component, view, R.layout.custom_tabs_filled_filter_tab);
    }
}
