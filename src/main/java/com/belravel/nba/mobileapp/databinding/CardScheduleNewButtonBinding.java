/*
 * Wraps the card_schedule_new_button layout so callers reach its holder, image, separator and
 * title through typed final fields instead of id lookups. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind is the one place that looks up the four
 * children, checks that each is present and calls the private constructor. An instance exists only
 * when every required child was found; otherwise bind throws and nothing is returned.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for <code>card_schedule_new_button.xml</code>.
 */
public final class CardScheduleNewButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardScheduleNewButtonHolder;

    @NonNull
    public final ImageView cardScheduleNewButtonImage;

    @NonNull
    public final View cardScheduleNewButtonSeparator;

    @NonNull
    public final FontTextView cardScheduleNewButtonTitle;

    private CardScheduleNewButtonBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout cardScheduleNewButtonHolder,
        @NonNull ImageView cardScheduleNewButtonImage,
        @NonNull View cardScheduleNewButtonSeparator,
        @NonNull FontTextView cardScheduleNewButtonTitle
    ) {
        this.rootView = rootView;
        this.cardScheduleNewButtonHolder = cardScheduleNewButtonHolder;
        this.cardScheduleNewButtonImage = cardScheduleNewButtonImage;
        this.cardScheduleNewButtonSeparator = cardScheduleNewButtonSeparator;
        this.cardScheduleNewButtonTitle = cardScheduleNewButtonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardScheduleNewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardScheduleNewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout parameters, and attaching
        // happens below so both paths reach bind with the same root.
        View root = inflater.inflate(R.layout.card_schedule_new_button, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static CardScheduleNewButtonBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so a failed lookup reports that exact view; e.g. if the
        // holder and image are found but the separator is missing, i is the separator id at the
        // throw.
        int i = R.id.card_schedule_new_button_holder;

        LinearLayout cardScheduleNewButtonHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, i);

        if (cardScheduleNewButtonHolder != null) {
            i = R.id.card_schedule_new_button_image;

            ImageView cardScheduleNewButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (cardScheduleNewButtonImage != null) {
                i = R.id.card_schedule_new_button_separator;

                View cardScheduleNewButtonSeparator = ViewBindings.findChildViewById(rootView, i);
                if (cardScheduleNewButtonSeparator != null) {
                    i = R.id.card_schedule_new_button_title;

                    FontTextView cardScheduleNewButtonTitle = (FontTextView) ViewBindings.findChildViewById(rootView, i);
                    if (cardScheduleNewButtonTitle != null) {
                        // The root itself is cast to LinearLayout, so a root of another type fails
                        // with ClassCastException.
                        return new CardScheduleNewButtonBinding((LinearLayout) rootView, cardScheduleNewButtonHolder, cardScheduleNewButtonImage, cardScheduleNewButtonSeparator, cardScheduleNewButtonTitle);
                    }
                }
            }
        }

        // Lookups stop at the first null, so only that one missing view is named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
