/*
 * Declares an empty marker interface with no members to implement.
 */
package com.dranotix.tickets.event_tickets

interface TicketsSDKModule
