/*
 * Carries out navigation for the assign details screen. Closing steps back in the nav graph or
 * ends the activity. The tickets jump ends the activity and then calls the injected callback.
 * Learn-more URLs open in an external viewer.
 */
package com.dranotix.tickets.newarchitecture.assign.core.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator

internal class AssignDetailsNavigatorImpl(
    private val activity: ComponentActivity,
    private val navController: NavHostController?,
    private val jumpToEventsScreen: (String) -> Unit
) : AssignDetailsNavigator {

    override fun close() {
        navController?.let {
            // popBackStack returns false when nothing was popped, and that case is handled the
            // same as having no controller.
            if (!it.popBackStack()) {
                activity.finish()
            }
        } ?: activity.finish()
    }

    override fun toMyTicketsScreen(eventId: String) {
        activity.finish()
        jumpToEventsScreen.invoke(eventId)
    }

    override fun goToLearnMore(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        // If no installed activity can handle the URL, nothing happens rather than the start call
        // throwing.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(browserIntent)
        }
    }

}
