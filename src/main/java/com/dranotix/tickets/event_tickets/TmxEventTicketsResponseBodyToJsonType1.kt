package com.dranotix.tickets.event_tickets

import com.google.gson.reflect.TypeToken

/**
 * Captures the generic type so Gson can deserialize a TmxEventTicketsResponseBody.
 */
private class TmxEventTicketsResponseBodyToJsonType1 : TypeToken<TmxEventTicketsResponseBody>()
