package com.belravel.nba.mobile.home.cards;

import java.util.HashMap;

/**
 * What a view holder reads from a card. A Card is one; carousels, grids and pagers hand their
 * pages a wrapper that forwards to the parent card but carries a single data item and its own
 * carousel position.
 */
public interface ShadowCard {

    Object getData();

    Style getStyle();

    Card.CardType getCardType();

    Card.ContentType getContentType();

    Card.Parameters getParameters();

    Layout getLayout();

    String getResolvedPreset();

    Boolean hasCardHeader();

    int getStartingColumnIndex();

    String getAnalyticsId();

    String getInternalName();

    int getCarouselPosition();

    HashMap<String, String> getAdditionalCardData();

    String getTimeFormat();

    String getDateFormat();
}
