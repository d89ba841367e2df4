package com.belravel.nba.mobile.settings.events;

/** Posted on the RxBus when the hidden settings switch the app into or out of preview mode. */
public class InPreviewEvent
{
}
