package com.belravel.nba.mobile.home.cards.view_extension;

import android.view.ViewGroup;

import com.belravel.nba.mobile.home.cards.View;

/**
 * Implemented by an application that draws third party cards (ride share) itself: it fills the
 * given card container for the card view.
 */
public interface RenderThirdPartyCard {
    void drawCard(View view, ViewGroup cardContainer);
}
