package com.belravel.nba.mobile.accounts.events;

/**
 * Posted on the RxBus when account data changed so that card lists reload.
 */
public class ForceRefreshCardsListEvent
{
}
