/*
 * Signs in once through the federated view model, then backdates the stored expiry in the SDK's
 * shared preferences and asks for the token again. The refreshed token must differ from the first,
 * belong to the same account on the gateway, and come back unchanged from a further request. The
 * preference key is the api key, the source name and ACCESS_TOKEN_EXPIRATION joined by
 * underscores.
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in token that has expired is refreshed against the gateway stand-in when asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshGatewayTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun expiredTokenIsRefreshed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val auth = runBlocking { TMAuthentication.Builder().apiKey("refreshkey").clientName("United Center").build(context) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(FederatedLoginScreen::class.java, auth.getLoginIntent(host)).create().get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[FederatedLoginViewModel::class.java]
        viewModel.login("fan@example.com", "letmein-2024")
        // Up to 200 idle-and-sleep rounds of 25 ms, about five seconds, ending early once sign-in
        // is no longer in progress.
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (!viewModel.uiState.siginInProgress) break; Thread.sleep(25) }
        val first = runBlocking { auth.getToken(AuthSource.ARCHTICS) }
        assertNotNull(first)

        // An hour later: the stored expiry (epoch seconds) has passed.
        context.getSharedPreferences("GeneralAuthPreferencesTMAuthenticationSDK", Context.MODE_PRIVATE).edit()
            .putLong("refreshkey_ARCHTICS_ACCESS_TOKEN_EXPIRATION", System.currentTimeMillis() / 1000 - 60).commit()
        // The expiry was set to 60 seconds before now in epoch seconds (milliseconds divided by
        // 1000), so this request finds it passed and gets a new token.
        val refreshed = runBlocking { auth.getToken(AuthSource.ARCHTICS) }
        assertNotEquals(first, refreshed)
        assertEquals("fan@example.com", SignInHandler.accountForToken(refreshed)?.email)
        // The new token is stored with its new expiry, so it is handed out again without another refresh.
        assertEquals(refreshed, runBlocking { auth.getToken(AuthSource.ARCHTICS) })
    }
}
