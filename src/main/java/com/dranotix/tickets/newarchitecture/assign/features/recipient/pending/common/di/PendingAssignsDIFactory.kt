/*
 * Wires the pending-assigns feature by hand from one Retrofit instance: the service feeds the
 * network source, the network source and cache feed the repository, and the repository and
 * post-execution thread feed the only public member, the use case.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.di

import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThreadImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.PendingAssignsCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.PendingAssignsRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.PendingAssignsNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.PendingAssignsService
import retrofit2.Retrofit

class PendingAssignsDIFactory(retrofit: Retrofit) {

    private val postExecutionThread: PostExecutionThreadImpl = PostExecutionThreadImpl()

    /**
     * Retrofit.create builds an implementation of the service interface from its annotations.
     */
    private val pendingAssignsService = retrofit.create(PendingAssignsService::class.java)

    private val pendingAssignsNetwork = PendingAssignsNetworkImpl(pendingAssignsService)

    private val pendingAssignsCache = PendingAssignsCacheImpl()

    /**
     * Property initializers run top to bottom, so the cache and network source must be declared
     * above this line or they would still be null here.
     */
    private val pendingAssignsRepository = PendingAssignsRepositoryImpl(pendingAssignsCache, pendingAssignsNetwork)

    val getPendingAssignsUseCase = GetPendingAssigns(
        pendingAssignsRepository,
        postExecutionThread
    )
}
