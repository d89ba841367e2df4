/*
 * Builds the SDK for an api key, takes its login intent, starts that login screen and drives its
 * view model directly rather than through the form's views. A wrong password must leave an error,
 * no finish and no stored token. The right password must finish, and the token it reports must
 * match both what the SDK hands out and an account the gateway knows. awaitLogin bridges the
 * asynchronous sign-in by idling the main looper and polling the progress flag.
 */
package com.dranotix.authenticationsdk

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginViewModel
import gateway.GatewayRule
import gateway.SignInHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Federated (email and password) sign-in through the SDK against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FederatedLoginGatewayTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun wrongPasswordIsRefusedAndRightPasswordStoresTheTokens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val auth = runBlocking {
            // build runs inside runBlocking, so the SDK is fully built before the login intent is
            // asked for.
            TMAuthentication.Builder().apiKey("fedkey").clientName("United Center").build(context)
        }

        // The keys config of this api key names the federated flow, so the login screen is the federated one.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = auth.getLoginIntent(host)
        assertNotNull(intent)
        assertEquals(FederatedLoginScreen::class.java.name, intent!!.component?.className)
        val screen = Robolectric.buildActivity(FederatedLoginScreen::class.java, intent).create().get()
        // The view model comes from the screen's own store and factory, so it is the same instance
        // the screen's UI would use.
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[FederatedLoginViewModel::class.java]

        viewModel.login("fan@example.com", "not-the-password")
        awaitLogin(viewModel)
        assertTrue(viewModel.uiState.error)
        assertFalse(viewModel.uiState.finish)
        // A refused login stores nothing, so the ARCHTICS token stays null.
        assertNull(runBlocking { auth.getToken(AuthSource.ARCHTICS) })

        viewModel.login("fan@example.com", "letmein-2024")
        awaitLogin(viewModel)
        assertTrue(viewModel.uiState.finish)
        val token = viewModel.uiState.accessTokenData?.archticsAccessToken
        assertNotNull(token)
        // The token is kept by the SDK's store and is one the gateway issued to this account.
        assertEquals(token, runBlocking { auth.getToken(AuthSource.ARCHTICS) })
        assertEquals("fan@example.com", SignInHandler.accountForToken(token)?.email)
    }

    /**
     * Up to 200 rounds of idling and a 25 ms sleep give sign-in about five seconds. It returns as
     * soon as the progress flag clears. After the last round it returns silently and leaves the
     * assertions to report a stall.
     */
    private fun awaitLogin(viewModel: FederatedLoginViewModel) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.uiState.siginInProgress) return
            Thread.sleep(25)
        }
    }
}
