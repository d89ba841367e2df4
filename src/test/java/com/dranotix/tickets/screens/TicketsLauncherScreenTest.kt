package com.dranotix.tickets.screens

import android.Manifest
import android.app.Activity
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.eventlist.TmxTicketsPrefetcher
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.authenticationsdk.AccessTokenData
import gateway.GatewayRule
import gateway.SignInHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home's ticket link: the tickets launcher builds the SDK client against the gateway stand-in, opens the login
 * screen its keys config chooses, and once signed in lists the member's events and an event's tickets.
 */
@Config(qualifiers = "w400dp-h3000dp") // a screen tall enough for the invite row and every event
class TicketsLauncherScreenTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens yc://feature/TM_IGNITE and returns the launcher and the login screen it starts. */
    private fun openTickets(): Pair<TicketmasterTicketsLauncherActivity, FederatedLoginScreen> {
        noCustomTabs()
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_IGNITE", app)
        val launcher = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return launcher to Robolectric.buildActivity(FederatedLoginScreen::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun signedIn(): TicketmasterTicketsLauncherActivity {
        val (launcher, login) = openTickets()
        signIn(login, "fan@example.com", "letmein-2024")
        shadowOf(launcher).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        waitFor { texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }
        return launcher
    }

    @Test
    fun ticketLinkSignsInAndListsMyEvents() {
        val (launcher, login) = openTickets()
        assertTrue(composeTexts(login).toString(), "Sign in to Bulls" in composeTexts(login))
        signIn(login, "fan@example.com", "")
        assertTrue(loginError(login))
        signIn(login, "fan@example.com", "not-the-password")
        assertFalse(login.isFinishing)
        signIn(login, "fan@example.com", "letmein-2024")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The token handed back is one the gateway issued to this account.
        val token = shadowOf(login).resultIntent.getParcelableExtra<AccessTokenData>("ACCESS_TOKEN_DATA")!!.archticsAccessToken
        assertEquals("fan@example.com", SignInHandler.accountForToken(token)?.email)

        shadowOf(launcher).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        val root = launcher.window.decorView
        waitFor { texts(root).containsAll(listOf("Chicago Bulls vs. Boston Celtics", "Chicago Blackhawks vs. Detroit Red Wings")) }
        // The upcoming tab lists the member's upcoming events; the past one stays on its own tab.
        assertTrue(texts(root).toString(), texts(root).contains("Chicago Blackhawks vs. Detroit Red Wings"))
        assertFalse(texts(root).contains("Chicago Bulls vs. New York Knicks"))
    }

    @Test
    fun myEventsTicketsAreCachedByTheCacheService() {
        // The prefetcher and the job queues are one per process and hold the first test's app, and the prefetcher's
        // service flag stays up until the service that a device's scheduler runs is gone. This test starts afresh.
        listOf("prefetcher" to null, "isServiceStarted" to false).forEach { (name, value) ->
            TmxTicketsPrefetcher::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Listing my events prefetches all their tickets and queues the cache service as a job, which the
        // scheduler can only run when the manifest declares it for the job scheduler.
        signedIn()
        val scheduler = app.getSystemService(JobScheduler::class.java)
        val cacheJob = { scheduler.allPendingJobs.firstOrNull { it.service.className == TmxTicketsPrefetcher.TicketsCacheService::class.java.name } }
        waitFor { cacheJob() != null }
        val job = cacheJob()!!
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)

        // Run as the scheduler does, the service caches the events' tickets for the barcode views and tells the list.
        var cached: String? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { cached = intent.getStringExtra("event_tickets") }
        }, IntentFilter("com.dranotix.presencesdk.alleventsupdate"))
        val service = Robolectric.buildService(TmxTicketsPrefetcher.TicketsCacheService::class.java).create()
        service.get().javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service.get(), Intent().putExtra("body_extra", "prefetch_tickets.ser"))
        service.destroy()
        waitFor { cached != null }
        val events = PresenceSdkFileUtils.retrieveTicketList(app, cached).map { it.mEventId }.toSet()
        assertTrue(events.toString(), events.containsAll(listOf("E1001", "E1002")))
    }

    @Test
    fun eventShowsItsTicketCards() {
        val launcher = signedIn()
        click(launcher.window.decorView, "Chicago Bulls vs. Boston Celtics")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EventTicketsView::class.java.name, started.component?.className)
        val tickets = Robolectric.buildActivity(EventTicketsView::class.java, started).setup().get()
        waitFor { texts(tickets.window.decorView).contains("101") }
        // One card a seat: section 101, row 12, seats 5 and 6.
        val shown = texts(tickets.window.decorView)
        assertEquals(shown.toString(), listOf("Section", "12", "5", "101", "Section", "12", "6", "101"),
            shown.filter { it in setOf("Section", "12", "5", "6", "101") })
        // The first card's caption bar opens the details dialog of its own seat.
        find<View>(tickets.window.decorView) { it.id == R.id.tickets_view_caption_bar }!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val details = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(details.toString(), details.contains("101 Section / 12 Row / 5 Seat"))
    }

    @Test
    fun logoutReturnsToTheLogin() {
        val launcher = signedIn()
        shadowOf(launcher).clickMenuItem(com.dranotix.pres.sdk.v1.R.id.action_logout)
        // Signed out, the launcher drops the old account's events and asks for a login again.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FederatedLoginScreen::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        waitFor { !texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics") }
        assertFalse(texts(launcher.window.decorView).contains("Chicago Bulls vs. Boston Celtics"))
    }

    @Test
    fun pastTabListsPastEvents() {
        val root = signedIn().window.decorView
        click(root, "Past event (1)")
        waitFor { texts(root).contains("Chicago Bulls vs. New York Knicks") }
        assertTrue(texts(root).toString(), texts(root).contains("Chicago Bulls vs. New York Knicks"))
        assertFalse(texts(root).contains("Chicago Bulls vs. Boston Celtics"))
    }
}
