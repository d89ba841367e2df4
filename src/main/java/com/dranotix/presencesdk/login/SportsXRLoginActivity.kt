/*
 * Runs a browser-based SportsXR login inside a WebView and exchanges the returned code for a
 * token. onCreate builds the login URL with a state and a codeVerifier and loads it. The web
 * client catches the redirect and relaunches this activity with the redirect URI plus both values
 * as extras. onNewIntent then checks the state and calls exchangeToken. The activity finishes on
 * success, or shows an error dialog that finishes it when closed.
 */
package com.dranotix.presencesdk.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import com.dranotix.tickets.customui.dialog.AuroraBaseDialog
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager

class SportsXRLoginActivity : AppCompatActivity() {

    inner class SportsXRWebClient(private val state: String, private val codeVerifier: String) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            if (url != null) {
                val configManager = ConfigManager.getInstance(this@SportsXRLoginActivity)
                val sportsXRServiceSettings = configManager.getSportsXRServiceSettings()
                val redirectScheme = sportsXRServiceSettings.redirectScheme ?: ""
                // Any navigation whose URL starts with the configured redirect scheme is taken
                // from the WebView and returns true, so the WebView does not load it. All other
                // URLs return false and load normally.
                if (url.toString().startsWith(redirectScheme)) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        url,
                        this@SportsXRLoginActivity,
                        SportsXRLoginActivity::class.java
                    )
                    // SINGLE_TOP delivers the intent to onNewIntent of the running instance when
                    // it is on top, where the state and codeVerifier extras are read back.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("state", state)
                    intent.putExtra("codeVerifier", codeVerifier)
                    startActivity(intent)
                    return true
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webview = WebView(this)
        setContentView(webview)
        val configManager = ConfigManager.getInstance(this)
        val sportsXRServiceSettings = configManager.getSportsXRServiceSettings()
        val urlCreator = SportsXRUrlCreator()
        val props = urlCreator.buildUrl(sportsXRServiceSettings)
        val code = props.state
        val codeVerifier = props.codeVerifier
        webview.settings.javaScriptEnabled = true
        // The client receives the state and codeVerifier here so it can forward them with the
        // redirect.
        webview.webViewClient = SportsXRWebClient(code, codeVerifier)
        webview.loadUrl(props.url)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_VIEW intents, such as the one built by SportsXRWebClient, start the
        // deep-link handling.
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            handleDeepLink(intent)
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val data = intent.data
        val uriState = data?.getQueryParameter("state")
        // Missing extras yield an empty state, which fails the isNotBlank check below and leads to
        // the error dialog.
        val state = intent.extras?.getString("state", "") ?: ""
        val codeVerifier = intent.extras?.getString("codeVerifier", "") ?: ""
        // The state query parameter of the redirect must equal the state generated in onCreate,
        // and on any mismatch no token exchange happens.
        if (state.isNotBlank() && uriState == state) {
            val code = data?.getQueryParameter("code") ?: ""
            exchangeToken(code, codeVerifier)
        } else {
            showDialogError()
        }
    }

    private fun exchangeToken(code: String, codeVerifier: String) {
        // A redirect without a code parameter arrives here as an empty string and ends in the
        // error dialog.
        if (code.isBlank()) {
            showDialogError()
        } else {
            val configManager = ConfigManager.getInstance(this)
            val sportsXRServiceSettings = configManager.getSportsXRServiceSettings()
            val repository = SportsXRRepository(this)
            val sportsXRRequestResolver = SportsXRRequestResolver(repository, sportsXRServiceSettings)
            val userInfoManager = UserInfoManager.getInstance(this)
            // Closes the login screen once the token exchange succeeded, otherwise shows an error dialog
            val responseConsumer = object : Consumer<SportsXRRepository.ResponseData?> {
                override fun accept(responseData: SportsXRRepository.ResponseData?) {
                    if (responseData == null) {
                        showDialogError()
                    } else {
                        finish()
                    }
                }
            }
            sportsXRRequestResolver.exchangeTokenRequest(code, codeVerifier, responseConsumer)
        }
    }

    private fun showDialogError() {
       // Skips the dialog when the activity is already finishing or destroyed, for example when
       // the exchange result arrives after the screen has closed. The dialog's listener finishes
       // the activity whatever result it reports.
       if (!isFinishing && !isDestroyed){
            DialogUtils.showModernAccountsAlertDialog(this, object : AuroraBaseDialog.ResultListener {
                override fun onResult(dialog: Dialog?, result: Int) {
                    finish()
                }
            })
        }
    }
}
