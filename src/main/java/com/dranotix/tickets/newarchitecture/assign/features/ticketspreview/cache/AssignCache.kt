/*
 * Declares the contract for storing and reading back a list of Archtics assign responses.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignResponseArchtics

interface AssignCache {
    fun saveArchticsAssigns(response: List<AssignResponseArchtics>)
    fun getArchticsAssigns(): List<AssignResponseArchtics>
}
