package com.belravel.nba.mobile.accounts.events;

/**
 * Posted on the RxBus when a self-segmentation selection changed; only the card button whose
 * config id matches {@link #id} restyles.
 */
public class RefreshSelfSegmentationCard
{
	public final String id;

	public RefreshSelfSegmentationCard(String id)
	{
		this.id = id;
	}
}
