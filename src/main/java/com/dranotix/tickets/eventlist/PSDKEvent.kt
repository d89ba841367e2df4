/*
 * Carries one event's details as a data class that reuses the nested event date, host order and
 * venue types from TmxEventListResponseBody; every property except isSeriesChild may be null.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.Venue

data class PSDKEvent (

    val tapEventId : String?,
    val mHostOrders : MutableList<HostOrder> ?,
    val isSeriesChild : Boolean ,
    val mEventName : String ?,
    val mEventDate : EventDate ? ,
    val mEventVenue : String ?,
    val mEventVenueDetails : String ?,
    val mHostEventId : String ?,
    val eventStatus : String ?,
    val mVenue : Venue ?,
    val mEventTypeName : String ?,
    val mChangeStatus : String ?,
    val mEventCode : String ?
)
