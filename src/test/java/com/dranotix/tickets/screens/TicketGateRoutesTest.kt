package com.dranotix.tickets.screens

import android.app.Activity
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity
import com.belravel.nba.mobile.feedback.FeedbackActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's Ticketmaster links besides TM_IGNITE: a sign-in gate in front of a feature, and a purchase by event link. */
class TicketGateRoutesTest : SdkScreens() {

    @get:Rule
    val gateway = GatewayRule()

    private val app = RuntimeEnvironment.getApplication()

    /** An earlier test's Ticketmaster sign-in is still held by the SDK's singleton: sign it out. */
    @Before
    fun signedOutOfTicketmaster() {
        // With no authentication held, the call is skipped and logout stays null; otherwise logout
        // runs on the IO dispatcher and returns something whose completion is polled next.
        val logout = TicketsSDKSingleton.getTMAuthentication()?.logout(app, CoroutineScope(Dispatchers.IO)) {}
        // null != false is true, so a skipped logout ends the wait at once; otherwise the wait
        // lasts until isCompleted turns true.
        waitFor { logout?.isCompleted != false }
    }

    /** The home registers the Ticketmaster links (IntegrationInitializer) and loads their config. */
    private fun home(): Activity {
        noCustomTabs()
        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).create().get()
        // The Ticketmaster links need this config before they can be resolved, so the home is
        // returned only once it is set.
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        return home
    }

    /**
     * Drains the application's queue of started intents: the sequence stops at the first null, so
     * a second call sees only screens started after this one.
     */
    private fun startedScreens() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun igniteGateAsksForSignInThenOpensTheGatedFeature() {
        val link = "yc://feature/TM_IGNITE_GATE?url=yc%3A%2F%2Ffeature%2FFEEDBACK"
        YCUrlResolver.get().resolveUrl(link, home())
        val gate = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        // The launcher starts the login screen asynchronously, so its intent is taken only once
        // one is queued.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(FederatedLoginScreen::class.java.name, loginIntent.component?.className)
        val login = Robolectric.buildActivity(FederatedLoginScreen::class.java, loginIntent).setup().get()
        assertTrue(composeTexts(login).toString(), "Sign in to Bulls" in composeTexts(login))
        signIn(login, "fan@example.com", "letmein-2024")
        // Robolectric does not carry results between activities, so the login's OK result is
        // delivered to the gate by hand.
        shadowOf(gate).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        waitFor { gate.isFinishing }
        // After the sign-in the gate closes and opens the gated feature, once.
        assertEquals(listOf(FeedbackActivity::class.java.name), startedScreens())

        // Signed in, the gate opens the feature at once.
        YCUrlResolver.get().resolveUrl(link, app)
        val again = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { again.isFinishing }
        // Exactly one started screen, and no login screen among them, shows that the held sign-in
        // is reused.
        assertEquals(listOf(FeedbackActivity::class.java.name), startedScreens())
    }

    @Test
    fun purchaseUrlOpensTheLinkedEventsTicketSelection() {
        val home = home()
        YCUrlResolver.get().resolveUrl("yc://feature/TM_PURCHASE_URL?url=" +
            "https%3A%2F%2Fwww.ticketmaster.com%2Fchicago-bulls-vs-boston-celtics%2Fevent%2FvvG1fZ9pVbq4Mx", home)
        // The retail launcher was started from the home activity, so its intent is read from the
        // home's queue.
        val retail = open(TicketmasterRetailLauncherActivity::class.java, shadowOf(home).nextStartedActivity)
        val root = retail.window.decorView
        waitFor { texts(root).contains("Chicago Bulls vs. Boston Celtics") }
        assertTrue(texts(root).toString(), texts(root).contains("Chicago Bulls vs. Boston Celtics"))
        // A link that names no event opens nothing.
        YCUrlResolver.get().resolveUrl("yc://feature/TM_PURCHASE_URL", home)
        // The queue is empty, so the link without a url started no screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
