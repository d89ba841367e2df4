package com.dranotix.presencesdk

import android.content.Context
import com.dranotix.tickets.EventsListener

/**
 * Configuration holding the context and the events listener
 */
class EventsConfiguration private constructor(
        var context: Context?,
        var eventsListener: EventsListener?
) {

    /**
     * Builds an [EventsConfiguration] from a [Context] and an [EventsListener]
     */
    data class Builder(
            var mContext: Context? = null,
            var mEventsListener: EventsListener? = null
    ) {
        /**
         * Setters return this Builder for chaining; fields never set remain null.
         */
        fun context(context: Context) = apply { this.mContext = context }
        fun eventsListener(eventsListener: EventsListener) =
                apply { this.mEventsListener = eventsListener }

        /**
         * No field is required, so the configuration may hold a null context or listener.
         */
        fun build() =
                EventsConfiguration(mContext, mEventsListener)
    }

}
