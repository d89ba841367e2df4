/*
 * Gets the pending-assigns list view model from a ViewModelProvider scoped to the given activity,
 * handing the provider a view model that is already built.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel

/**
 * DI class providing the [PendingAssignsViewModel] scoped to the given activity
 */
class PendingAssignsListDIFactory(activity: ComponentActivity,
                                  getPendingAssignsUseCase: GetPendingAssigns
) {
    /**
     * A new view model is built each time this class is created, but the provider keeps any
     * instance already stored for the activity and only calls Factory.create when none exists.
     */
    val viewModel: PendingAssignsViewModel = ViewModelProvider(
        activity,
        PendingAssignsViewModel.Factory(PendingAssignsViewModel(getPendingAssigns = getPendingAssignsUseCase))
    )[PendingAssignsViewModel::class.java]
}
