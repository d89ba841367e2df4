/*
 * Fetches the event list and reports the result to a listener.
 */
package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.network.TmxNetworkRequestListener;

public interface TmxEventListRepo {
	public void getEventList(TmxNetworkRequestListener tmxNetworkRequestListener);
	
}
