/*
 * Runs a multi-factor step inside a WebView and returns its outcome to the calling activity.
 * onCreate injects dependencies from the component registered under the API key extra, then
 * createView and viewCreated run in that order. When online, createView picks the host and
 * requests cookies, and viewCreated registers LiveData observers and asks the view model for an
 * MFA token. A non-blank token loads a small page that pulls the adapter script from the host. A
 * device verification token finishes with RESULT_OK; an error state or a close signal finishes
 * with RESULT_CANCELED.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity

import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.bundleFromMap
import com.dranotix.authenticationsdk.internal.toMap
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.mfa.domain.WebHostResolver
import com.dranotix.authenticationsdk.internal.networking.NetworkUtils

import javax.inject.Inject

import timber.log.Timber

class MFAActivity : FragmentActivity() {
    /**
     * Filled by injectMFAActivity in onCreate, and it must be set before viewModel is first read,
     * because viewModels resolves the factory lazily on that first access.
     */
    @Inject
    internal lateinit var viewModelFactory: MFAViewModel.Factory
    private val viewModel by viewModels<MFAViewModel> { viewModelFactory }
    private val webHostResolver = WebHostResolver()
    /**
     * Assigned in createView before the main layout is set; setWebView builds both the base URL
     * and the script URL from it.
     */
    private lateinit var host: String
    /**
     * Bound in viewCreated before observeLoadingState registers the observer that changes its
     * visibility.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key selects a component from the shared map; a missing entry or one of another type
        // logs an error and returns from onCreate before any layout is set.
        intent?.getStringExtra(EXTRA_API_KEY)?.let{
            (SingletonComponentProvider.componentsMap[it] as? ModernAccountsComponent)
                ?.modernAccountsMFAComponent()?.build()?.injectMFAActivity(this) ?: run {
                Timber.e("ParentComponent is wrong configured")
                return
            }
            // createView must run first: it sets host and the layout whose views viewCreated looks
            // up.
            createView()
            viewCreated()
        } ?: Timber.e("ApiKey is not found")
    }

    private fun createView() {
        // When offline, only the error layout is shown and no cookies are requested; viewCreated
        // repeats this check and returns.
        if (!NetworkUtils.isInternetConnected(applicationContext)) {
            setContentView(R.layout.mfa_layout_error)
            return
        }
        (intent?.getParcelableExtra<TMXDeploymentEnvironment>(EXTRA_ENVIRONMENT)
            ?: TMXDeploymentEnvironment.Production)
            .let { environment ->
                host = webHostResolver.getWebHost(environment)
                // Cookies for the host are requested here, before setWebView loads any page from
                // it.
                viewModel.setCookies(host)
                setContentView(R.layout.mfa_layout)
            }
    }

    private fun viewCreated() {
        if (!NetworkUtils.isInternetConnected(applicationContext)) return
        // The !! throws if the current layout has no view with this id.
        progressBar = findViewById<ProgressBar>(R.id.mfa_progress_bar)!!
        progressBar.visibility = View.VISIBLE
        // If the configuration or the member id extra is absent, no observer is registered and no
        // token is requested, so the progress bar stays visible.
        intent?.let { intent ->
            intent.getParcelableExtra<MFAConfiguration>(EXTRA_MFA_CONFIGURATION)?.let { mfaConfiguration ->
                intent.getStringExtra(EXTRA_MEMBER_ID)?.let { memberId ->
                    val additionalPropss = intent.getBundleExtra(EXTRA_ADDITIONAL_PROPERTIES)
                        ?: Bundle()
                    val additionalProperties = additionalPropss.toMap<Any>()
                    // Defaults to false when the extra is absent.
                    val isSmartQueue = intent.getBooleanExtra(EXTRA_SMART_QUEUE, false)
                    observeMfaToken(mfaConfiguration, additionalProperties, isSmartQueue)
                    observeDeviceVerifiedToken()
                    observeMFAErrorState()
                    observeCloseMFA()
                    observeLoadingState()
                    // A null language is sent as an empty string.
                    viewModel.getMFAToken(mfaConfiguration.language ?: "", memberId, additionalProperties)
                }
            }
        }
    }

    /**
     * Runs once for each non-blank token value, and each run loads the page again with the newest
     * token.
     */
    private fun setWebView(mfaConfiguration: MFAConfiguration, additionalProperties: Map<String, Any?>, mfaToken: String, isSmartQueue: Boolean) {
        findViewById<WebView>(R.id.mfa_webview)!!.apply {
            // The adapter script needs JavaScript, and DOM storage gives it web storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // The client also serves as the JavaScript bridge for the MFA widget
            val webViewJs = MFAWebViewClient(
                viewModel,
                isSmartQueue,
                mfaConfiguration,
                additionalProperties,
                mfaToken
            )
            webViewClient = webViewJs
            // The same instance is both the page client and the object scripts call, so both sides
            // use the same token, configuration and view model.
            addJavascriptInterface(webViewJs, "PresenceSDK")
            loadDataWithBaseURL(
                "https://base.$host",
                "<html><head></head><body><div id=\"mfaWidget\"></div></body>" +
                    "<script type=\"text/javascript\" src=\"https://$host/mfa/tmmfaadapter.js\" " +
                    "async=\"true\"></script></html>",
                "text/html; charset=utf-8",
                "utf-8",
                ""
            )
        }
    }

    private fun observeMfaToken(
        mfaConfiguration: MFAConfiguration,
        additionalProperties: Map<String, Any?>,
        isSmartQueue: Boolean
    ) {
        // Null or blank tokens are ignored, so no page loads until a usable token arrives.
        viewModel.mfaTokenLiveData.observe(this) { mfaToken ->
            when {
                mfaToken.isNullOrBlank() -> {
                    return@observe
                }

                else -> setWebView(mfaConfiguration, additionalProperties, mfaToken, isSmartQueue)
            }
        }
    }

    private fun observeDeviceVerifiedToken() {
        // The first non-blank token ends the flow: it is returned under DEVICE_VERIFIED_TOKEN with
        // RESULT_OK.
        viewModel.deviceVerificationTokenLiveData.observe(this) { deviceVerificationToken ->
            when {
                deviceVerificationToken.isNullOrBlank() -> {
                    return@observe
                }

                else -> {
                    Intent().putExtra(
                        "DEVICE_VERIFIED_TOKEN",
                        deviceVerificationToken
                    ).let { intent ->
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    private fun observeMFAErrorState() {
        // Any non-null error state cancels the flow and returns that state under MFA_ERROR.
        viewModel.mfaErrorStateLiveData.observe(this) { mfaErrorState ->
            when {
                mfaErrorState != null -> {
                    setResult(
                        RESULT_CANCELED,
                        Intent().putExtra("MFA_ERROR", mfaErrorState)
                    )
                    finish()
                }
                else -> {
                    return@observe
                }
            }
        }
    }

    private fun observeCloseMFA() {
        // Only true closes the screen; null and false are ignored, and the cancel result carries
        // no data.
        viewModel.closeMfaLiveData.observe(this) { closeMfa ->
            when {
                closeMfa == null -> return@observe
                closeMfa -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
                else -> return@observe
            }
        }
    }

    private fun observeLoadingState() {
        // Null leaves the bar unchanged, true shows it and false hides it.
        viewModel.loadingStatusLiveData.observe(this) { progressStatus ->
            when {
                progressStatus == null -> return@observe
                else -> progressBar.visibility = if (progressStatus) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val EXTRA_API_KEY = "EXTRA_API_KEY"
        private const val EXTRA_ADDITIONAL_PROPERTIES = "EXTRA_ADDITIONAL_PROPERTIES"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_SMART_QUEUE = "EXTRA_SMART_QUEUE"
        private const val EXTRA_MFA_CONFIGURATION = "EXTRA_MFA_CONFIGURATION"
        private const val EXTRA_ENVIRONMENT = "EXTRA_ENVIRONMENT"

        /**
         * Builds the launch intent under the same extra keys that onCreate, createView and
         * viewCreated read. The additional properties travel as a Bundle, and viewCreated turns it
         * back into a map with toMap.
         */
        fun getIntent(
            from: Activity,
            apiKey: String,
            additionalProperties: Map<String, Any?>,
            memberId: String,
            fromSmartQueue: Boolean,
            mfaConfiguration: MFAConfiguration,
            environment: TMXDeploymentEnvironment
        ): Intent = Intent(from, MFAActivity::class.java).apply {
            val bundle = Bundle()
            bundle?.bundleFromMap(additionalProperties)
            putExtra(EXTRA_API_KEY, apiKey)
            putExtra(EXTRA_ADDITIONAL_PROPERTIES, bundle)
            putExtra(EXTRA_MEMBER_ID, memberId)
            putExtra(EXTRA_MFA_CONFIGURATION, mfaConfiguration)
            putExtra(EXTRA_SMART_QUEUE, fromSmartQueue)
            putExtra(EXTRA_ENVIRONMENT, environment)
        }
    }
}
