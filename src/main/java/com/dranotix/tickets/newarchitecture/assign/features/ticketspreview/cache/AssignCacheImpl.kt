/*
 * Implements that contract with one private list that each save overwrites and each read returns.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignResponseArchtics

// Keeps the latest Archtics assigns in memory only
internal class AssignCacheImpl : AssignCache {
    private val _assings = mutableListOf<AssignResponseArchtics>()
    override fun saveArchticsAssigns(response: List<AssignResponseArchtics>) {
        // Clearing first makes each save a replacement, so saving an empty list empties the cache.
        _assings.clear()
        _assings.addAll(response)
    }

    override fun getArchticsAssigns(): List<AssignResponseArchtics> {
        return _assings
    }
}
