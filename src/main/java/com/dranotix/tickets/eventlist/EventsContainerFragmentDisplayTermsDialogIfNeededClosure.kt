/*
 * Handles the terms-of-use dialog's result. Acceptance only cancels the pending terms request.
 * Rejection also cancels it, and when the activity is attached and the dialog is still visible, it
 * logs out, relaunches the SDK login through the fragment's result launcher, and finishes the
 * activity.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.entrance.TermsOfUseDialogFragment
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

class EventsContainerFragmentDisplayTermsDialogIfNeededClosure internal constructor(
    private val userInfoManager: UserInfoManager,
    private val fragment: EventsContainerFragment,
    private val dialogFragment: TermsOfUseDialogFragment
) : TermsOfUseDialogFragment.TermsOfUseListener {

    override fun onTermsAccepted() {
        userInfoManager.cancelTermsOfUseRequest()
    }

    override fun onTermsRejected() {
        userInfoManager.cancelTermsOfUseRequest()

        fragment.activity?.let { activity ->
            if (dialogFragment.isVisible) {
                TicketsSDKSingleton.logout(activity) {
                    fragment.resultLauncher.launch(
                        TicketsSDKSingleton.getLoginIntent(activity)
                    )
                }
                // This runs right after logout() is called, not inside logout's callback.
                activity.finish()
            }
        }
    }
}
