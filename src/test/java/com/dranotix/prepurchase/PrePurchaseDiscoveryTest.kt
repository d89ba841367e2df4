/*
 * Opens pre-purchase links through the app's resolver, builds the launcher activity from the
 * started intent and reads the discovery fragment it places in its container. Setup waits for the
 * team configuration to load and registers the pre-retail resolver, so TM_PRE_PURCHASE links reach
 * that launcher. The tests check the hero title filled from the discovery gateway for an
 * attraction id and for a legacy venue id. They also check the alert shown when the attraction is
 * unknown.
 */
package com.dranotix.prepurchase

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.nba.mobile.AppTestBase
import com.belravel.integrations.ticketmaster.activity.TicketmasterPreRetailLauncherActivity
import com.belravel.integrations.ticketmaster.resolver.TicketmasterPreRetailResolver
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.dranotix.prepurchase.base.PrePurchaseBaseFragment
import gateway.GatewayRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A pre-purchase link opens the Ticketmaster discovery screen for the attraction, whose details
 * the SDK reads from the Discovery gateway.
 */
class PrePurchaseDiscoveryTest : AppTestBase() {

    @get:Rule
    val gateway = GatewayRule()

    @Before
    fun setUp() {
        // the team's Ticketmaster configuration, which the app loads from the content server at start
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().addOrOverrideFeatureResolver(TicketmasterPreRetailResolver())
    }

    /** Opens the link as a tap would and returns the discovery fragment the launcher shows. */
    private fun open(link: String): Fragment {
        val app = RuntimeEnvironment.getApplication()
        YCUrlResolver.get().resolveUrl(link, app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        val activity = Robolectric.buildActivity(TicketmasterPreRetailLauncherActivity::class.java, started).setup().get()
        val fragment = activity.supportFragmentManager
            .findFragmentById(com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container)
        // The container must hold the SDK's pre-purchase fragment; any other fragment fails here,
        // before the view lookups.
        assertTrue(fragment is PrePurchaseBaseFragment)
        return fragment!!
    }

    @Test
    fun attractionLinkShowsItsDiscoveryPage() {
        val fragment = open("yc://feature/TM_PRE_PURCHASE?attractionId=K8vZ9171ob7")
        val title = fragment.requireView().findViewById<TextView>(R.id.tv_hero_title)
        // The title is filled only once the gateway answers, so it is polled until it is
        // non-empty.
        waitFor { title.text.isNotEmpty() }
        assertEquals("Chicago Bulls", title.text.toString())
    }

    @Test
    fun venueLegacyIdLinkShowsTheVenuePage() {
        // venueId carries a numeric legacy id rather than a discovery id, and must still reach the
        // venue page.
        val fragment = open("yc://feature/TM_PRE_PURCHASE?venueId=1001")
        val title = fragment.requireView().findViewById<TextView>(R.id.tv_hero_title)
        waitFor { title.text.isNotEmpty() }
        assertEquals("United Center", title.text.toString())
    }

    @Test
    fun unknownAttractionShowsTheErrorDialog() {
        open("yc://feature/TM_PRE_PURCHASE?attractionId=nope")
        // The error alert appears after the failed lookup, so the latest dialog is polled until it
        // is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AlertDialog)
        // The text is read from the title view of the AppCompat alert layout, not from its
        // message.
        assertEquals("Could not fetch attraction details.",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }
}
