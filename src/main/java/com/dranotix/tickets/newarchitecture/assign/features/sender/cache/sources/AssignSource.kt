/*
 * Holds the running assignment snapshot and the assignee being processed as mutable in-memory
 * state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache

class AssignSource {
    // Running operation
    var assignData: AssignData = AssignData()
    var assigneeInProgress: AssigneeCache? = null

    /**
     * Resets both to their starting empty values.
     */
    fun clear() {
        assignData = AssignData()
        assigneeInProgress = null
    }
}
