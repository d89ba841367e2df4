package com.dranotix.purchase.internal.data.event.di

import com.dranotix.purchase.internal.data.event.EventRepository
import com.dranotix.purchase.internal.data.event.EventRepositoryImpl
import com.dranotix.purchase.internal.data.event.datasource.EventRemoteDataSource
import com.dranotix.purchase.internal.data.event.datasource.EventRemoteDataSourceImpl
import org.koin.dsl.module

/**
 * Event details: the repository over the remote data source, which reads through the shared
 * DiscoveryFactory of the discovery module.
 */
internal val eventDataModules = module {
    factory<EventRemoteDataSource> {
        EventRemoteDataSourceImpl(get())
    }

    factory<EventRepository> {
        EventRepositoryImpl(get())
    }
}
