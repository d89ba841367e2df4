/*
 * Inflates or wraps the card_starting_5_g50 layout and exposes its named child views as typed
 * final fields, so callers reach them without their own lookups. Callers enter through either
 * inflate overload or through bind, and every path ends in bind. bind resolves each required id in
 * a fixed sequence, stops at the first one it cannot find, and only then passes all the resolved
 * views to the private constructor. As a result, a returned instance never holds a null field, and
 * a layout that lacks any listed id fails at bind time rather than later.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Immutable holder for one inflated card. Each field is assigned once in the constructor and never
 * changed, so an instance stays tied to the exact view tree it was bound from. To bind a different
 * tree, call bind or inflate again to get a new instance.
 */
public final class CardStarting5G50Binding implements ViewBinding {

    /**
     * The outer view of the card. It stays private and is reached through getRoot, and bind casts
     * it to AnalyticsReportingCardView, so the layout's root must be of that type.
     */
    private final AnalyticsReportingCardView rootView;
    /**
     * Typed as ConstraintLayout here, so the card_parent_container element in this layout must be
     * a ConstraintLayout. Otherwise the assignment in bind fails with a ClassCastException.
     */
    public final ConstraintLayout cardParentContainer;
    /**
     * Away-side group of views. The player fields that follow repeat one pattern for slots 1
     * through 5: an ImageView, then a FontTextView suffixed Name, then one suffixed Pos.
     */
    public final ConstraintLayout cardStarting5AwayTeamContainer;
    /**
     * Slot 1 of the away side. Slots 2 to 5 mirror it exactly, so any change to one slot's ids or
     * view types has to be made in bind, the fields and the constructor together.
     */
    public final ImageView cardStarting5AwayTeamPlayer1;
    public final FontTextView cardStarting5AwayTeamPlayer1Name;
    public final FontTextView cardStarting5AwayTeamPlayer1Pos;
    public final ImageView cardStarting5AwayTeamPlayer2;
    public final FontTextView cardStarting5AwayTeamPlayer2Name;
    public final FontTextView cardStarting5AwayTeamPlayer2Pos;
    public final ImageView cardStarting5AwayTeamPlayer3;
    public final FontTextView cardStarting5AwayTeamPlayer3Name;
    public final FontTextView cardStarting5AwayTeamPlayer3Pos;
    public final ImageView cardStarting5AwayTeamPlayer4;
    public final FontTextView cardStarting5AwayTeamPlayer4Name;
    public final FontTextView cardStarting5AwayTeamPlayer4Pos;
    public final ImageView cardStarting5AwayTeamPlayer5;
    public final FontTextView cardStarting5AwayTeamPlayer5Name;
    public final FontTextView cardStarting5AwayTeamPlayer5Pos;
    /**
     * Away-side FontTextView that sits alongside the home-side one under the LinearLayout field
     * cardStarting5TeamSelector.
     */
    public final FontTextView cardStarting5AwayTeamSelector;
    /**
     * Home-side group. It mirrors the away fields one for one: a container, five slots of image,
     * Name and Pos, then a selector.
     */
    public final ConstraintLayout cardStarting5HomeTeamContainer;
    public final ImageView cardStarting5HomeTeamPlayer1;
    public final FontTextView cardStarting5HomeTeamPlayer1Name;
    public final FontTextView cardStarting5HomeTeamPlayer1Pos;
    public final ImageView cardStarting5HomeTeamPlayer2;
    public final FontTextView cardStarting5HomeTeamPlayer2Name;
    public final FontTextView cardStarting5HomeTeamPlayer2Pos;
    public final ImageView cardStarting5HomeTeamPlayer3;
    public final FontTextView cardStarting5HomeTeamPlayer3Name;
    public final FontTextView cardStarting5HomeTeamPlayer3Pos;
    public final ImageView cardStarting5HomeTeamPlayer4;
    public final FontTextView cardStarting5HomeTeamPlayer4Name;
    public final FontTextView cardStarting5HomeTeamPlayer4Pos;
    public final ImageView cardStarting5HomeTeamPlayer5;
    public final FontTextView cardStarting5HomeTeamPlayer5Name;
    public final FontTextView cardStarting5HomeTeamPlayer5Pos;
    public final FontTextView cardStarting5HomeTeamSelector;
    /**
     * Separate RelativeLayout with its own FontTextView. The binding looks up both views on every
     * bind, whatever content the card ends up showing.
     */
    public final RelativeLayout cardStarting5NoInfoContainer;
    public final FontTextView cardStarting5NoInfoText;
    /**
     * A LinearLayout, distinct from the two FontTextView selector fields above it.
     */
    public final LinearLayout cardStarting5TeamSelector;
    /**
     * Both this field and cardStatsTitle share their id names with CardStatsE1Binding. Each class
     * looks the ids up only inside its own root, so the two never clash.
     */
    public final ImageView cardStatsSponsorLogo;
    public final FontTextView cardStatsTitle;

    /**
     * Private so that instances come only from bind. The one call site passes the 41 views in the
     * same order as this parameter list, so adding, removing or reordering a view means editing
     * the fields, this signature and the call in bind together.
     */
    private CardStarting5G50Binding(AnalyticsReportingCardView rootView,
            ConstraintLayout cardParentContainer,
            ConstraintLayout cardStarting5AwayTeamContainer,
            ImageView cardStarting5AwayTeamPlayer1,
            FontTextView cardStarting5AwayTeamPlayer1Name,
            FontTextView cardStarting5AwayTeamPlayer1Pos,
            ImageView cardStarting5AwayTeamPlayer2,
            FontTextView cardStarting5AwayTeamPlayer2Name,
            FontTextView cardStarting5AwayTeamPlayer2Pos,
            ImageView cardStarting5AwayTeamPlayer3,
            FontTextView cardStarting5AwayTeamPlayer3Name,
            FontTextView cardStarting5AwayTeamPlayer3Pos,
            ImageView cardStarting5AwayTeamPlayer4,
            FontTextView cardStarting5AwayTeamPlayer4Name,
            FontTextView cardStarting5AwayTeamPlayer4Pos,
            ImageView cardStarting5AwayTeamPlayer5,
            FontTextView cardStarting5AwayTeamPlayer5Name,
            FontTextView cardStarting5AwayTeamPlayer5Pos,
            FontTextView cardStarting5AwayTeamSelector,
            ConstraintLayout cardStarting5HomeTeamContainer,
            ImageView cardStarting5HomeTeamPlayer1,
            FontTextView cardStarting5HomeTeamPlayer1Name,
            FontTextView cardStarting5HomeTeamPlayer1Pos,
            ImageView cardStarting5HomeTeamPlayer2,
            FontTextView cardStarting5HomeTeamPlayer2Name,
            FontTextView cardStarting5HomeTeamPlayer2Pos,
            ImageView cardStarting5HomeTeamPlayer3,
            FontTextView cardStarting5HomeTeamPlayer3Name,
            FontTextView cardStarting5HomeTeamPlayer3Pos,
            ImageView cardStarting5HomeTeamPlayer4,
            FontTextView cardStarting5HomeTeamPlayer4Name,
            FontTextView cardStarting5HomeTeamPlayer4Pos,
            ImageView cardStarting5HomeTeamPlayer5,
            FontTextView cardStarting5HomeTeamPlayer5Name,
            FontTextView cardStarting5HomeTeamPlayer5Pos,
            FontTextView cardStarting5HomeTeamSelector,
            RelativeLayout cardStarting5NoInfoContainer,
            FontTextView cardStarting5NoInfoText,
            LinearLayout cardStarting5TeamSelector,
            ImageView cardStatsSponsorLogo, FontTextView cardStatsTitle) {
        this.rootView = rootView;
        this.cardParentContainer = cardParentContainer;
        this.cardStarting5AwayTeamContainer = cardStarting5AwayTeamContainer;
        this.cardStarting5AwayTeamPlayer1 = cardStarting5AwayTeamPlayer1;
        this.cardStarting5AwayTeamPlayer1Name = cardStarting5AwayTeamPlayer1Name;
        this.cardStarting5AwayTeamPlayer1Pos = cardStarting5AwayTeamPlayer1Pos;
        this.cardStarting5AwayTeamPlayer2 = cardStarting5AwayTeamPlayer2;
        this.cardStarting5AwayTeamPlayer2Name = cardStarting5AwayTeamPlayer2Name;
        this.cardStarting5AwayTeamPlayer2Pos = cardStarting5AwayTeamPlayer2Pos;
        this.cardStarting5AwayTeamPlayer3 = cardStarting5AwayTeamPlayer3;
        this.cardStarting5AwayTeamPlayer3Name = cardStarting5AwayTeamPlayer3Name;
        this.cardStarting5AwayTeamPlayer3Pos = cardStarting5AwayTeamPlayer3Pos;
        this.cardStarting5AwayTeamPlayer4 = cardStarting5AwayTeamPlayer4;
        this.cardStarting5AwayTeamPlayer4Name = cardStarting5AwayTeamPlayer4Name;
        this.cardStarting5AwayTeamPlayer4Pos = cardStarting5AwayTeamPlayer4Pos;
        this.cardStarting5AwayTeamPlayer5 = cardStarting5AwayTeamPlayer5;
        this.cardStarting5AwayTeamPlayer5Name = cardStarting5AwayTeamPlayer5Name;
        this.cardStarting5AwayTeamPlayer5Pos = cardStarting5AwayTeamPlayer5Pos;
        this.cardStarting5AwayTeamSelector = cardStarting5AwayTeamSelector;
        this.cardStarting5HomeTeamContainer = cardStarting5HomeTeamContainer;
        this.cardStarting5HomeTeamPlayer1 = cardStarting5HomeTeamPlayer1;
        this.cardStarting5HomeTeamPlayer1Name = cardStarting5HomeTeamPlayer1Name;
        this.cardStarting5HomeTeamPlayer1Pos = cardStarting5HomeTeamPlayer1Pos;
        this.cardStarting5HomeTeamPlayer2 = cardStarting5HomeTeamPlayer2;
        this.cardStarting5HomeTeamPlayer2Name = cardStarting5HomeTeamPlayer2Name;
        this.cardStarting5HomeTeamPlayer2Pos = cardStarting5HomeTeamPlayer2Pos;
        this.cardStarting5HomeTeamPlayer3 = cardStarting5HomeTeamPlayer3;
        this.cardStarting5HomeTeamPlayer3Name = cardStarting5HomeTeamPlayer3Name;
        this.cardStarting5HomeTeamPlayer3Pos = cardStarting5HomeTeamPlayer3Pos;
        this.cardStarting5HomeTeamPlayer4 = cardStarting5HomeTeamPlayer4;
        this.cardStarting5HomeTeamPlayer4Name = cardStarting5HomeTeamPlayer4Name;
        this.cardStarting5HomeTeamPlayer4Pos = cardStarting5HomeTeamPlayer4Pos;
        this.cardStarting5HomeTeamPlayer5 = cardStarting5HomeTeamPlayer5;
        this.cardStarting5HomeTeamPlayer5Name = cardStarting5HomeTeamPlayer5Name;
        this.cardStarting5HomeTeamPlayer5Pos = cardStarting5HomeTeamPlayer5Pos;
        this.cardStarting5HomeTeamSelector = cardStarting5HomeTeamSelector;
        this.cardStarting5NoInfoContainer = cardStarting5NoInfoContainer;
        this.cardStarting5NoInfoText = cardStarting5NoInfoText;
        this.cardStarting5TeamSelector = cardStarting5TeamSelector;
        this.cardStatsSponsorLogo = cardStatsSponsorLogo;
        this.cardStatsTitle = cardStatsTitle;
    }

    @Override
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. Without a parent, the inflater cannot
     * build layout params for the root, so whoever later adds the view to a container supplies
     * them.
     */
    public static CardStarting5G50Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. The parent may be null only when attachToParent is false.
     * With a null parent and attachToParent true, the addView call throws a NullPointerException.
     */
    public static CardStarting5G50Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false. With a non-null parent, the inflater still
        // creates layout params from the parent for the new root but does not add it. Attachment
        // is then done explicitly below, so this method returns the binding either way instead of
        // the parent.
        View root = inflater.inflate(R.layout.card_starting_5_g50, parent, false);
        // When attachToParent is true, the view is added at the end of the parent's children,
        // using the layout params set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing-view failure in bind can occur with
        // the root already added to the parent.
        return bind(root);
    }

    /**
     * Resolves every required child of an already inflated tree. A view that was not inflated from
     * card_starting_5_g50 can still bind, provided it contains all 40 ids with matching view types
     * and its root is an AnalyticsReportingCardView.
     */
    public static CardStarting5G50Binding bind(View rootView) {
        int id;
        // The labelled block serves as a single failure exit. Each lookup first stores its id in
        // the local id, and a null result breaks out of the block. Code after the block therefore
        // knows which id failed without needing 40 separate throw statements. The label and the
        // String declared later share the name missingId, which Java allows because labels live in
        // their own namespace.
        missingId: {
            id = R.id.card_parent_container;
            // ViewBindings.findChildViewById searches below rootView but skips rootView itself, so
            // an id placed only on the root would count as missing. The call is generic, so an
            // element of a different view type raises a ClassCastException at this assignment, not
            // a null.
            ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first absent view. If two are missing, for example the away slot 3 Name
            // and the home selector, only the away slot 3 Name id is reported, because it is
            // checked first.
            if (cardParentContainer == null) {
                break missingId;
            }

            // Each step repeats the pattern: set id, look up, break on null. Keep the id
            // assignment before the lookup so the failure message names the right view.
            id = R.id.card_starting_5_away_team_container;
            ConstraintLayout cardStarting5AwayTeamContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamContainer == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_1;
            ImageView cardStarting5AwayTeamPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer1 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_1_name;
            FontTextView cardStarting5AwayTeamPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer1Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_1_pos;
            FontTextView cardStarting5AwayTeamPlayer1Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer1Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_2;
            ImageView cardStarting5AwayTeamPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer2 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_2_name;
            FontTextView cardStarting5AwayTeamPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer2Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_2_pos;
            FontTextView cardStarting5AwayTeamPlayer2Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer2Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_3;
            ImageView cardStarting5AwayTeamPlayer3 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer3 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_3_name;
            FontTextView cardStarting5AwayTeamPlayer3Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer3Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_3_pos;
            FontTextView cardStarting5AwayTeamPlayer3Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer3Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_4;
            ImageView cardStarting5AwayTeamPlayer4 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer4 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_4_name;
            FontTextView cardStarting5AwayTeamPlayer4Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer4Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_4_pos;
            FontTextView cardStarting5AwayTeamPlayer4Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer4Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_5;
            ImageView cardStarting5AwayTeamPlayer5 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer5 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_5_name;
            FontTextView cardStarting5AwayTeamPlayer5Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer5Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_away_team_player_5_pos;
            FontTextView cardStarting5AwayTeamPlayer5Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamPlayer5Pos == null) {
                break missingId;
            }

            // Last away-side lookup. The home-side sequence that follows uses the same order, so a
            // maintainer can compare the two halves line for line.
            id = R.id.card_starting_5_away_team_selector;
            FontTextView cardStarting5AwayTeamSelector = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5AwayTeamSelector == null) {
                break missingId;
            }

            // Home-side lookups begin here and follow the away-side sequence.
            id = R.id.card_starting_5_home_team_container;
            ConstraintLayout cardStarting5HomeTeamContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamContainer == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_1;
            ImageView cardStarting5HomeTeamPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer1 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_1_name;
            FontTextView cardStarting5HomeTeamPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer1Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_1_pos;
            FontTextView cardStarting5HomeTeamPlayer1Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer1Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_2;
            ImageView cardStarting5HomeTeamPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer2 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_2_name;
            FontTextView cardStarting5HomeTeamPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer2Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_2_pos;
            FontTextView cardStarting5HomeTeamPlayer2Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer2Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_3;
            ImageView cardStarting5HomeTeamPlayer3 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer3 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_3_name;
            FontTextView cardStarting5HomeTeamPlayer3Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer3Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_3_pos;
            FontTextView cardStarting5HomeTeamPlayer3Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer3Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_4;
            ImageView cardStarting5HomeTeamPlayer4 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer4 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_4_name;
            FontTextView cardStarting5HomeTeamPlayer4Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer4Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_4_pos;
            FontTextView cardStarting5HomeTeamPlayer4Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer4Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_5;
            ImageView cardStarting5HomeTeamPlayer5 = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer5 == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_5_name;
            FontTextView cardStarting5HomeTeamPlayer5Name = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer5Name == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_player_5_pos;
            FontTextView cardStarting5HomeTeamPlayer5Pos = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamPlayer5Pos == null) {
                break missingId;
            }

            id = R.id.card_starting_5_home_team_selector;
            FontTextView cardStarting5HomeTeamSelector = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5HomeTeamSelector == null) {
                break missingId;
            }

            // These ids are required as well. A layout variant that omits the no-info views fails
            // to bind even if every player view is present.
            id = R.id.card_starting_5_no_info_container;
            RelativeLayout cardStarting5NoInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5NoInfoContainer == null) {
                break missingId;
            }

            id = R.id.card_starting_5_no_info_text;
            FontTextView cardStarting5NoInfoText = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5NoInfoText == null) {
                break missingId;
            }

            id = R.id.card_starting_5_team_selector;
            LinearLayout cardStarting5TeamSelector = ViewBindings.findChildViewById(rootView, id);
            if (cardStarting5TeamSelector == null) {
                break missingId;
            }

            id = R.id.card_stats_sponsor_logo;
            ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsSponsorLogo == null) {
                break missingId;
            }

            // Final check. Reaching the return below means all 40 child lookups succeeded.
            id = R.id.card_stats_title;
            FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsTitle == null) {
                break missingId;
            }

            // The root is cast here, after all the child lookups. So a root of the wrong type
            // throws a ClassCastException only when every child id was found; a missing child is
            // still reported first, as a NullPointerException.
            return new CardStarting5G50Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
                    cardStarting5AwayTeamContainer, cardStarting5AwayTeamPlayer1,
                    cardStarting5AwayTeamPlayer1Name, cardStarting5AwayTeamPlayer1Pos,
                    cardStarting5AwayTeamPlayer2, cardStarting5AwayTeamPlayer2Name,
                    cardStarting5AwayTeamPlayer2Pos, cardStarting5AwayTeamPlayer3,
                    cardStarting5AwayTeamPlayer3Name, cardStarting5AwayTeamPlayer3Pos,
                    cardStarting5AwayTeamPlayer4, cardStarting5AwayTeamPlayer4Name,
                    cardStarting5AwayTeamPlayer4Pos, cardStarting5AwayTeamPlayer5,
                    cardStarting5AwayTeamPlayer5Name, cardStarting5AwayTeamPlayer5Pos,
                    cardStarting5AwayTeamSelector, cardStarting5HomeTeamContainer,
                    cardStarting5HomeTeamPlayer1, cardStarting5HomeTeamPlayer1Name,
                    cardStarting5HomeTeamPlayer1Pos, cardStarting5HomeTeamPlayer2,
                    cardStarting5HomeTeamPlayer2Name, cardStarting5HomeTeamPlayer2Pos,
                    cardStarting5HomeTeamPlayer3, cardStarting5HomeTeamPlayer3Name,
                    cardStarting5HomeTeamPlayer3Pos, cardStarting5HomeTeamPlayer4,
                    cardStarting5HomeTeamPlayer4Name, cardStarting5HomeTeamPlayer4Pos,
                    cardStarting5HomeTeamPlayer5, cardStarting5HomeTeamPlayer5Name,
                    cardStarting5HomeTeamPlayer5Pos, cardStarting5HomeTeamSelector,
                    cardStarting5NoInfoContainer, cardStarting5NoInfoText, cardStarting5TeamSelector,
                    cardStatsSponsorLogo, cardStatsTitle);
        }
        // Reached only through a break. id holds the last value assigned, which is the lookup that
        // returned null. getResourceName returns the qualified form (package:id/entry name), for
        // example ending in id/card_stats_title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so callers that catch missing-view failures
        // must catch that type rather than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
