package com.belravel.nba.mobile.personalization.interfaces;

/**
 * Told when the edit button at the top of the favorite player media feed is tapped.
 */
public interface FavoritePlayerMediaFeedEditButtonClickListener {
    void onEditButtonClicked();
}
