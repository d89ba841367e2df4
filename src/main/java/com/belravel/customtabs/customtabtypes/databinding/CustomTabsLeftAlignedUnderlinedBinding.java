/*
 * Declares the public binding type for custom_tabs_left_aligned_underlined, giving typed access to
 * the indicatorcustom CardView and text1. It holds no bindable variables, so this binding only
 * locates views. The inflate overloads create views and binding together. bind wraps an existing
 * view through the mapper, which requires the root tag
 * "layout/custom_tabs_left_aligned_underlined_0".
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.R;

public abstract class CustomTabsLeftAlignedUnderlinedBinding extends ViewDataBinding  {

    public final CardView indicatorcustom;
    public final FontTextView text1;

    /**
     * There are no setters, so these two final references are the only state this type adds.
     */
    protected CustomTabsLeftAlignedUnderlinedBinding(Object bindingComponent, View root_, int localFieldCount
        , CardView indicatorcustom
        , FontTextView text1) {
        super(bindingComponent, root_, localFieldCount);
        this.indicatorcustom = indicatorcustom;
        this.text1 = text1;
    }
    /**
     * With attachToRoot true the view is added to root; with false, root only lends its layout
     * parameters.
     */
    @NonNull
    public static CustomTabsLeftAlignedUnderlinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabsLeftAlignedUnderlinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomTabsLeftAlignedUnderlinedBinding)ViewDataBinding.<CustomTabsLeftAlignedUnderlinedBinding>inflateInternal(inflater, R.layout.custom_tabs_left_aligned_underlined, root, attachToRoot, component);
    }
    @NonNull
    public static CustomTabsLeftAlignedUnderlinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root view is detached.
     */
    @NonNull
    @Deprecated
    public static CustomTabsLeftAlignedUnderlinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CustomTabsLeftAlignedUnderlinedBinding)ViewDataBinding.<CustomTabsLeftAlignedUnderlinedBinding>inflateInternal(inflater, R.layout.custom_tabs_left_aligned_underlined, null, false, component);
    }
    /**
     * If the view has no tag the mapper throws RuntimeException; if it has a different tag the
     * mapper throws IllegalArgumentException.
     */
    public static CustomTabsLeftAlignedUnderlinedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTabsLeftAlignedUnderlinedBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomTabsLeftAlignedUnderlinedBinding)bind(component, view, R.layout.custom_tabs_left_aligned_underlined);
    }
}
