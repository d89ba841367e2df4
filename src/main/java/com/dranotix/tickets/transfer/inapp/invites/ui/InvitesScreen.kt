/*
 * Turns each emission of the view model's invite state into one UI or navigation call.
 * listenEvents collects viewModel.invites with collectLatest in the lifecycle owner's scope. Each
 * state is matched against its fields in a fixed priority: invite list, details, accepted invite,
 * dismissal, loading, error, then three flags. Only the first match is handled. Accepting an
 * invite starts a separate timed sequence that ends by sending a dismiss event back to the view
 * model.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.eventlist.TmxEventListViewModel
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesUIActions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Each call to listenEvents launches another collector, so every state
 * would then be handled once per call.
 */
class InvitesScreen (
    private val viewModel: TmxEventListViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val uiAction: InvitesUIActions,
    private val flowAction: InvitesFlowActions
    ) {
    /**
     * Collects invite state updates and forwards them to the UI and flow actions
     */
    fun listenEvents() {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.invites.collectLatest {
                // Branch order matters: a state that has both invites and an error set only loads
                // the invites, and the error is never shown for that emission.
                when {
                    it.invites != null -> {
                        uiAction.loadInvites(it.invites)
                    }
                    it.inviteDetails != null -> {
                        flowAction.goToDetailsScreen(it.inviteDetails)
                    }
                    it.inviteAccepted != null -> {
                        // Runs in its own coroutine in lifecycleScope rather than inside the
                        // collector, so a newer state cancelling the collectLatest block does not
                        // stop it. For example, the banner shows at 0s, events reload at 5s and
                        // the dismiss is dispatched at 10s.
                        lifecycleOwner.lifecycleScope.launch {
                            uiAction.showTransferCompleteBannerForInvite(it.inviteAccepted)
                            delay(5000L)
                            flowAction.loadEventsSkipCache()
                            delay(5000L)
                            viewModel.dispatchInviteEvent(InvitesEvents.DismissInvite(it.inviteAccepted))
                        }
                    }
                    it.inviteToDismiss != null -> {
                        uiAction.dismissInvite(it.inviteToDismiss)
                    }
                    (it.loadingType != InvitesState.LoadingType.Idle) -> {
                        when (it.loadingType) {
                            is InvitesState.LoadingType.AcceptInvite -> {
                                val inviteId = it.loadingType.inviteId
                                uiAction.showLoadingForInvite(inviteId)
                            }
                            InvitesState.LoadingType.InviteDetails -> {
                                uiAction.showLoadingForDetails()
                            }
                            InvitesState.LoadingType.Invites -> {
                                uiAction.showLoadingForFetchingInvites()
                            }
                            is InvitesState.LoadingType.LoadingCompleted -> {
                                uiAction.showNormalState(it.loadingType.inviteId)
                            }
                            InvitesState.LoadingType.Idle -> {
                                /*no-op*/
                            }
                        }
                    }
                    (it.errorType != InvitesState.ErrorInviteType.None) -> {
                        when (it.errorType) {
                            is InvitesState.ErrorInviteType.AcceptInvite -> {
                                uiAction.showErrorForAcceptingInvite(it.errorType.msg)
                                uiAction.showNormalState(it.errorType.inviteId)
                            }
                            is InvitesState.ErrorInviteType.InviteDetails -> {
                                uiAction.showErrorForFetchingDetails(it.errorType.msg)
                            }
                            is InvitesState.ErrorInviteType.InvitesList -> {
                                uiAction.showErrorForFetchingInvites(it.errorType.msg)
                            }
                            is InvitesState.ErrorInviteType.Failed -> {
                                uiAction.showErrorForAcceptingInvite(it.errorType.msg)
                            }
                            InvitesState.ErrorInviteType.None -> {
                                /*no-op*/
                            }
                        }
                    }
                    // The three boolean flags come last, so they act only when every nullable
                    // field is null and both loading and error are at their neutral values.
                    it.loadEvents -> {
                        flowAction.loadEvents()
                    }
                    it.loadInvites -> {
                        viewModel.dispatchInviteEvent(InvitesEvents.LoadInvites(true))
                    }
                    it.noEventsAndNoInvites -> {
                        uiAction.showNoEventsAndNoInvitesScreen()
                    }
                }
            }
        }
    }
}
