package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the {@code card_ad_g1} layout.
 */
public final class CardAdG1Binding implements ViewBinding {
    /**
     * The root view of the {@code card_ad_g1} layout.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    /**
     * @see R.id#ad_image
     */
    @NonNull
    public final ImageView adImage;

    /**
     * @see R.id#ad_view_container
     */
    @NonNull
    public final LinearLayout adViewContainer;

    /**
     * @see R.id#card_ad_background_image
     */
    @NonNull
    public final ImageView cardAdBackgroundImage;

    /**
     * @see R.id#card_parent_container
     */
    @NonNull
    public final FrameLayout cardParentContainer;

    /**
     * The root view of the {@code card_ad_g1} layout.
     */
    @NonNull
    public final AnalyticsReportingCardView cardScheduleNewCardview;

    /**
     * A private constructor to set up the view binding fields.
     *
     * @param rootView                 The root view of the {@code card_ad_g1} layout.
     * @param adImage                  A view found with {@link R.id#ad_image}.
     * @param adViewContainer          A view found with
     *                                 {@link R.id#ad_view_container}.
     * @param cardAdBackgroundImage    A view found with
     *                                 {@link R.id#card_ad_background_image}.
     * @param cardParentContainer      A view found with
     *                                 {@link R.id#card_parent_container}.
     * @param cardAdG1                 The root view of the {@code card_ad_g1} layout.
     */
    private CardAdG1Binding(
            @NonNull AnalyticsReportingCardView rootView,
            @NonNull ImageView adImage,
            @NonNull LinearLayout adViewContainer,
            @NonNull ImageView cardAdBackgroundImage,
            @NonNull FrameLayout cardParentContainer,
            @NonNull AnalyticsReportingCardView cardAdG1) {
        // The root and cardScheduleNewCardview both receive the view passed to bind, so they refer
        // to the same object.
        this.rootView = rootView;
        this.adImage = adImage;
        this.adViewContainer = adViewContainer;
        this.cardAdBackgroundImage = cardAdBackgroundImage;
        this.cardParentContainer = cardParentContainer;
        // The field name differs from its parameter cardAdG1. Both hold the layout root, not a
        // child found by ID.
        this.cardScheduleNewCardview = cardAdG1;
    }

    @NonNull
    @Override
    public AnalyticsReportingCardView getRoot() {
        // Returns the same instance that cardScheduleNewCardview holds.
        return rootView;
    }

    /**
     * Inflates the {@code card_ad_g1} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @return The inflated view binding.
     */
    @NonNull
    public static CardAdG1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with no parent, so the card root gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the {@code card_ad_g1} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @param parent         If {@code attachToParent} is {@code true}, this will be used as the
     *                       parent of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the {@code parent} view.
     * @return The inflated view binding.
     */
    @NonNull
    public static CardAdG1Binding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the card root because attach is false. The parent, when given, only
        // shapes layout params.
        View view = layoutInflater.inflate(R.layout.card_ad_g1, parent, false);
        // A true flag with a null parent throws a NullPointerException here.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Binds UI elements to their corresponding view binding class instance.
     *
     * @param view The root view of the inflated {@code card_ad_g1} layout.
     * @return An instance of the view binding class.
     * @throws NullPointerException if a view can't be found.
     */
    @NonNull
    public static CardAdG1Binding bind(@NonNull View view) {
        // Keeps the ID of the lookup in progress for the error message after the labeled block.
        int id;
        missingId:
        {
            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(view, id);
            if (adImage == null) break missingId;
            id = R.id.ad_view_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(view, id);
            if (adViewContainer == null) break missingId;
            id = R.id.card_ad_background_image;
            ImageView cardAdBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (cardAdBackgroundImage == null) break missingId;
            id = R.id.card_parent_container;
            FrameLayout cardParentContainer = ViewBindings.findChildViewById(view, id);
            // Only four children are looked up. The sixth constructor argument is the root itself,
            // so no lookup can fail for it.
            if (cardParentContainer == null) break missingId;
            //noinspection null
            return new CardAdG1Binding(
                    (AnalyticsReportingCardView) view,
                    adImage,
                    adViewContainer,
                    cardAdBackgroundImage,
                    cardParentContainer,
                    (AnalyticsReportingCardView) view);
        }
        // Reached only when one of the four child lookups returned null. It names the first one
        // missing in lookup order.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
