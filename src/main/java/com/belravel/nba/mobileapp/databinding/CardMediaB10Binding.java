/*
 * Binds a card_media_b10 view tree to six typed child fields: date, label, title, share button, a
 * plain media view and the ConstraintLayout container. inflate builds the tree and optionally
 * attaches it, then calls bind. bind searches for the six ids under the root in order and throws
 * on the first missing one. Only after that does it cast the root to AnalyticsReportingCardView
 * for the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("unchecked")
public final class CardMediaB10Binding implements ViewBinding {
    /**
     * The root passed to bind; never one of the six child fields.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    @NonNull
    public final FontTextView cardMediaDate;

    @NonNull
    public final FontTextView cardMediaLabel;

    @NonNull
    public final YCShareButtonView cardMediaShareButton;

    @NonNull
    public final AutoResizeFontTextView cardMediaTitle;

    /**
     * Typed as View only, so subclass methods need a cast by the caller.
     */
    @NonNull
    public final View cardMediaView;

    @NonNull
    public final ConstraintLayout cardParentContainer;

    /**
     * Private; bind is its only caller and has null-checked each view.
     */
    private CardMediaB10Binding(@NonNull AnalyticsReportingCardView rootView,
                                @NonNull FontTextView cardMediaDate, @NonNull FontTextView cardMediaLabel,
                                @NonNull YCShareButtonView cardMediaShareButton,
                                @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull View cardMediaView,
                                @NonNull ConstraintLayout cardParentContainer) {
        this.rootView = rootView;
        this.cardMediaDate = cardMediaDate;
        this.cardMediaLabel = cardMediaLabel;
        this.cardMediaShareButton = cardMediaShareButton;
        this.cardMediaTitle = cardMediaTitle;
        this.cardMediaView = cardMediaView;
        this.cardParentContainer = cardParentContainer;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMediaB10Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMediaB10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false returns the root rather than parent, and bind needs the root
        // as its starting point.
        View root = inflater.inflate(R.layout.card_media_b10, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be an AnalyticsReportingCardView containing all six ids, or this throws.
     */
    @NonNull
    public static CardMediaB10Binding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing; its id is reported below.
        int id;
        missingId: {
            // First of six searches; the earliest missing id in this order is the one reported.
            id = R.id.card_media_date;
            FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaDate == null) {
                break missingId;
            }

            id = R.id.card_media_label;
            FontTextView cardMediaLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLabel == null) {
                break missingId;
            }

            id = R.id.card_media_share_button;
            YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaShareButton == null) {
                break missingId;
            }

            id = R.id.card_media_title;
            AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaTitle == null) {
                break missingId;
            }

            id = R.id.card_media_view;
            View cardMediaView = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaView == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            // The cast comes after every search, so a wrong root type surfaces as
            // ClassCastException only when all children exist.
            return new CardMediaB10Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
                    cardMediaLabel, cardMediaShareButton, cardMediaTitle, cardMediaView, cardParentContainer);
        }
        // Turns the int id into its package:type/entry name, e.g. one ending in id/card_media_view
        // if that search failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
