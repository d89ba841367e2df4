/*
 * Inflates or wraps the card_stats_e1 layout and binds four required children to typed fields.
 * Either inflate overload ends in bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStatsE1Binding implements ViewBinding {

    private final AnalyticsReportingCardView rootView;
    /**
     * The same id name as in CardStarting5G50Binding, but typed as a LinearLayout here, so each
     * layout must use the element type its own binding expects.
     */
    public final LinearLayout cardParentContainer;
    public final LinearLayout cardStatsContainer;
    public final ImageView cardStatsSponsorLogo;
    public final FontTextView cardStatsTitle;

    private CardStatsE1Binding(AnalyticsReportingCardView rootView,
            LinearLayout cardParentContainer,
            LinearLayout cardStatsContainer, ImageView cardStatsSponsorLogo,
            FontTextView cardStatsTitle) {
        this.rootView = rootView;
        this.cardParentContainer = cardParentContainer;
        this.cardStatsContainer = cardStatsContainer;
        this.cardStatsSponsorLogo = cardStatsSponsorLogo;
        this.cardStatsTitle = cardStatsTitle;
    }

    @Override
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    public static CardStatsE1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardStatsE1Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the result is the new root, not the parent. It is
        // added explicitly below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.card_stats_e1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardStatsE1Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card_parent_container;
            LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            // Required like the others. If cardParentContainer was absent, this lookup never runs
            // and the error names card_parent_container instead.
            id = R.id.card_stats_container;
            LinearLayout cardStatsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsContainer == null) {
                break missingId;
            }

            id = R.id.card_stats_sponsor_logo;
            ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsSponsorLogo == null) {
                break missingId;
            }

            id = R.id.card_stats_title;
            FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsTitle == null) {
                break missingId;
            }

            // The cast to AnalyticsReportingCardView runs only after all four children are found.
            return new CardStatsE1Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
                    cardStatsContainer, cardStatsSponsorLogo, cardStatsTitle);
        }
        // id still holds the value from the failed lookup, which the break left unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
