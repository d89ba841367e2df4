/*
 * Gets the pending-assigns banner view model scoped to the given activity, built around the passed
 * use case.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns

class PendingAssignsBannerDIFactory(
    activity: ComponentActivity,
    getPendingAssignsUseCase: GetPendingAssigns
) {
    /**
     * A new view model is built each time this class is created, but the provider calls the
     * factory only when none of this class is stored for the activity.
     */
    val viewModel = ViewModelProvider(
        activity, PendingAssignsBannerViewModel.Factory(
            PendingAssignsBannerViewModel(getPendingAssignsUseCase)
        )
    )[PendingAssignsBannerViewModel::class.java]
}
