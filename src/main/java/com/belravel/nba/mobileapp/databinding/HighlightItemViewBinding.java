/*
 * Binds the highlight_item_view layout to references for a divider, an icon, a title, a
 * description and a time label under a LinearLayout root. The layout is inflated without
 * attachment, optionally added to a parent, and then bind checks five IDs in order. It builds the
 * holder only if all five are found and otherwise throws. The text views are of two classes,
 * FontTextView for title and description and RobotoTextView for the time, and each lookup is
 * assigned to its declared class.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HighlightItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.divider is accepted without a class check.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final FontTextView highlightItemDescription;

    /**
     * RobotoTextView comes from a third-party library rather than the shared FontTextView; a view
     * of another class under highlight_item_time makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final RobotoTextView highlightItemTime;

    @NonNull
    public final FontTextView highlightItemTitle;

    private HighlightItemViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView highlightIcon, @NonNull FontTextView highlightItemDescription,
            @NonNull RobotoTextView highlightItemTime, @NonNull FontTextView highlightItemTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.highlightIcon = highlightIcon;
        this.highlightItemDescription = highlightItemDescription;
        this.highlightItemTime = highlightItemTime;
        this.highlightItemTitle = highlightItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.highlight_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightItemViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        missingId: {
            // Lookups run in the order divider, highlight_icon, highlight_item_description,
            // highlight_item_time, highlight_item_title. If both icon and title are absent, only
            // highlight_icon is reported, because its check comes first.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.highlight_icon;
            ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
            if (highlightIcon == null) {
                break missingId;
            }

            id = R.id.highlight_item_description;
            FontTextView highlightItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (highlightItemDescription == null) {
                break missingId;
            }

            id = R.id.highlight_item_time;
            RobotoTextView highlightItemTime = ViewBindings.findChildViewById(rootView, id);
            if (highlightItemTime == null) {
                break missingId;
            }

            id = R.id.highlight_item_title;
            FontTextView highlightItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (highlightItemTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the two FontTextView parameters
            // share a type, so swapping description and title would still compile but would bind
            // each to the wrong field.
            return new HighlightItemViewBinding((LinearLayout) rootView, divider, highlightIcon,
                    highlightItemDescription, highlightItemTime, highlightItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
