/*
 * Error-view callback that ignores the given state, including null, and always asks for the view
 * to be replaced with the events fragment.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.common.TmxNotificationInfoView

internal object EventsContainerFragmentSetErrorFragmentClosure :
    (TmxNotificationInfoView.NotificationInfoState?) -> TmxNotificationInfoView.AfterAction {
    override fun invoke(state: TmxNotificationInfoView.NotificationInfoState?) =
        TmxNotificationInfoView.AfterAction.REPLACE_WITH_EVENTS_FRAGMENT
}
