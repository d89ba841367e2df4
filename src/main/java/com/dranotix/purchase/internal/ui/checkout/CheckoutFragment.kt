/*
 * Runs a checkout web page in a WebView and keeps the toolbar, cart timer and back navigation in
 * step with state from CheckoutViewModel. onCreate reads the four parcelable arguments and
 * resolves the discovery API. onViewCreated then configures the WebView, subscribes to the view
 * model's LiveData and calls onLoad. Pages are loaded only when loadUrlLiveData emits, and link
 * taps inside the page go back through the view model instead of being followed directly. The last
 * emitted URL is kept in checkoutUrl and is used for origin checks, error reports and reloads on
 * resume. Until the transaction completes, back and the toolbar button ask before releasing
 * tickets; after completion both finish the activity.
 */
package com.dranotix.purchase.internal.ui.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.extension.isError
import com.dranotix.purchase.internal.extension.setVisibility
import com.dranotix.purchase.internal.extension.showErrorDialog
import com.dranotix.purchase.internal.extension.showWarningDialog
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import com.dranotix.retail.databinding.FragmentTmCheckoutBinding
import com.dranotix.retail.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Fragment that holds the WebView, dialogs and listeners for one checkout; the view model holds
 * the page state.
 */
internal class CheckoutFragment : BaseFragment() {

    private var _fragmentTmCheckoutBinding: FragmentTmCheckoutBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val fragmentTmCheckoutBinding get() = _fragmentTmCheckoutBinding!!

    /**
     * Koin resolves the view model lazily, scoped to this fragment, so it outlives view
     * recreation.
     */
    private val checkoutViewModel by viewModel<CheckoutViewModel>()
    /**
     * The dialog references are kept so onPause and onStop can dismiss them.
     */
    private var errorDialog: AlertDialog? = null
    private var warningDialog: AlertDialog? = null

    private lateinit var checkoutParams: CheckoutParams
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmAuthenticationParams: TMAuthenticationParams
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI

    private lateinit var appID: String
    private lateinit var appInstallerID: String

    /**
     * These listeners are read once, when onViewCreated passes them to onLoad, so callers must
     * assign them before the view is created.
     */
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null

    /**
     * Updated on each loadUrlLiveData emission. While it is empty, onResume skips the reload and
     * isCheckoutOrigin has no expected host, so it rejects every URL.
     */
    var checkoutUrl = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach puts the confirmation callback in place before any view exists.
        setOnBackPressedDispatcher()
    }

    /**
     * The callback is registered with this fragment as its lifecycle owner, so the system back
     * button is intercepted only while the fragment is started. Until the transaction completes,
     * back does not leave directly; it shows the release-tickets confirmation first.
     */
    private fun setOnBackPressedDispatcher() {
        val onBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    showTicketReleaseCautionDialog()
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContext(requireContext())
        // Each argument is stored under its class name. If one is missing, getObject throws
        // TmInvalidConfigurationException, so the fragment cannot start without all four.
        checkoutParams = requireArguments().getObject<CheckoutParams>()
        tmPurchaseWebsiteConfiguration =
            requireArguments().getObject<TMPurchaseWebsiteConfiguration>()
        tmPurchase = requireArguments().getObject<TMPurchase>()
        tmAuthenticationParams =
            requireArguments().getObject<TMAuthenticationParams>()

        // inject returns a Lazy; reading value resolves it at once with the API key and host type
        // as parameters.
        tmDiscoveryAPI = getKoin().inject<TMDiscoveryAPI> {
            parametersOf(
                tmPurchase.apiKey,
                tmPurchaseWebsiteConfiguration.hostType
            )
        }.value

        // The package name is preferred. If the context is null, the brand name is used, then an
        // empty string.
        appInstallerID =
            context?.packageName ?: tmPurchaseWebsiteConfiguration.brandName ?: ""
        appID = "com.dranotix.retail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _fragmentTmCheckoutBinding = FragmentTmCheckoutBinding.inflate(inflater, container, false)

        setupToolbar(fragmentTmCheckoutBinding.toolbar.toolbar, tmPurchase.brandColor)

        // The toolbar becomes the support action bar only when the host is an AppCompatActivity.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity?)!!.setSupportActionBar(fragmentTmCheckoutBinding.toolbar.toolbar)
        }
        return fragmentTmCheckoutBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setUpObservers()
        setupCartTimer()

        // The stock navigation icon is removed, and the custom navigation view takes over with the
        // release-tickets confirmation.
        fragmentTmCheckoutBinding.toolbar.toolbar.navigationIcon = null
        fragmentTmCheckoutBinding.toolbar.navigationView.setVisibility(true)
        fragmentTmCheckoutBinding.toolbar.navigationView.setOnClickListener {
            showTicketReleaseCautionDialog()
        }

        checkoutViewModel.onLoad(
            tmPurchaseWebsiteConfiguration,
            checkoutParams,
            tmPurchaseNavigationListener,
            tmPurchaseUserAnalyticsListener,
            tmPurchaseWebAnalyticsListener,
            AnalyticsAppIDs(appInstallerID, appID)
        )

        tmPurchaseUserAnalyticsListener?.onCheckoutStarted(checkoutParams.discoveryEvent)

        // The success and failure callbacks are empty. venueName is null when the event has no
        // venues.
        googleAnalyticsTracker.trackData(
            GoogleAnalyticsConfiguration(
                screenName = ScreenName.CHECKOUT_PAGE,
                appName = appInstallerID,
                appInstallerId = appInstallerID,
                appId = appID,
                venueName = checkoutParams.discoveryEvent.venues?.firstOrNull()?.name,
                startDate = checkoutParams.discoveryEvent.startDate,
                customDimensions = "Login Status: true",
                event = Event.CHECKOUT
            ), { }, { }
        )
    }

    /**
     * Dismissing and clearing both dialogs stops a paused screen from keeping them open. The same
     * steps in onStop then find null fields and do nothing.
     */
    override fun onPause() {
        super.onPause()
        errorDialog?.dismiss()
        errorDialog = null
        warningDialog?.dismiss()
        warningDialog = null
    }

    override fun onStop() {
        super.onStop()
        errorDialog?.dismiss()
        errorDialog = null
        warningDialog?.dismiss()
        warningDialog = null
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads the last URL the view model emitted, so returning from the
        // background starts that page again.
        if (checkoutUrl.isNotEmpty()) {
            fragmentTmCheckoutBinding.webView.loadUrl(checkoutUrl)
        }
    }

    /**
     * Steps back through the WebView history first. Only when there is no history left does it
     * report the checkout as canceled.
     */
    private fun goBack() {
        if (fragmentTmCheckoutBinding.webView.canGoBack()) {
            fragmentTmCheckoutBinding.webView.goBack()
        } else {
            checkoutViewModel.onCheckoutCanceled()
        }
    }

    private fun setUpObservers() {
        checkoutViewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            fragmentTmCheckoutBinding.toolbar.title.text = title
        }

        // The subtitle can come from a string resource id or from a date. Both observers write the
        // same view, so the later emission wins.
        checkoutViewModel.subtitleTextLiveDate.observe(viewLifecycleOwner) { subtitle ->
            fragmentTmCheckoutBinding.toolbar.subtitle.text = getString(subtitle)
        }

        checkoutViewModel.subtitleDateLiveData.observe(viewLifecycleOwner) { date ->
            fragmentTmCheckoutBinding.toolbar.subtitle.text = date.toString(requireContext())
        }

        checkoutViewModel.loadUrlLiveData.observe(viewLifecycleOwner) { url ->
            Timber.i("Loading checkout url -> $url")
            // The URL is recorded before loading, so errors and origin checks during this load
            // compare against it.
            checkoutUrl = url
            fragmentTmCheckoutBinding.webView.loadUrl(url)
        }

        checkoutViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            fragmentTmCheckoutBinding.progressBar.setVisibility(loading)
        }

        checkoutViewModel.webpageLoadedLiveData.observe(viewLifecycleOwner) { pageLoaded ->
            fragmentTmCheckoutBinding.webView.setVisibility(pageLoaded)
        }

        checkoutViewModel.pendingTimeLiveData.observe(viewLifecycleOwner) { time ->
            fragmentTmCheckoutBinding.toolbar.timer.text = time
        }

        checkoutViewModel.timerFinishedLiveData.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) {
                showExpiredTimerDialog()
            }
        }

        // The emitted value is ignored; any emission switches the screen to its done state.
        checkoutViewModel.transactionCompletedLiveData.observe(viewLifecycleOwner) { completed ->
            fragmentTmCheckoutBinding.webView.visibility = View.VISIBLE
            fragmentTmCheckoutBinding.toolbar.navigationView.setText(R.string.tm_done)
            fragmentTmCheckoutBinding.toolbar.navigationView.setOnClickListener {
                requireActivity().finish()
            }
            // The dispatcher calls the most recently added enabled callback first, so this finish
            // callback overrides the release-tickets one for the life of this view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                })
        }

        checkoutViewModel.openTicketListLiveData.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // The activity must install TMPurchaseFragmentFactory as its fragment factory; any
                // other factory throws TMFragmentFactoryNotFound.
                val fragmentFactory =
                    (requireActivity().supportFragmentManager.fragmentFactory as? TMPurchaseFragmentFactory)
                        ?: throw TMFragmentFactoryNotFound("Please use TMPurchaseFragmentFactory")
                val myTicketsFragment = fragmentFactory.instantiatePurchase(
                    requireActivity().classLoader
                )
                // Keys are class names, matching what getObject expects on the receiving side.
                myTicketsFragment.arguments = bundleOf(
                    TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                    TMPurchase::class.java.name to tmPurchase,
                    TMAuthenticationParams::class.java.name to tmAuthenticationParams
                )
                Timber.i("opening ticket list fragment")
                // Replacing the activity's root content container swaps this fragment out for the
                // ticket list.
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    myTicketsFragment
                )
                    .commit()
            }
        }
    }

    private fun setupWebView() {
        fragmentTmCheckoutBinding.webView.settings.also {
            it.domStorageEnabled = true
            it.javaScriptEnabled = true
            it.allowFileAccess = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The user agent is built from the WebView's default string, or from an empty one if
            // there is none.
            it.userAgentString = checkoutViewModel.buildUserAgentString(it.userAgentString ?: "")
        }

        // The interface is registered before any page loads, so the page's scripts can reach it
        // from the first load.
        fragmentTmCheckoutBinding.webView.addJavascriptInterface(
            checkoutViewModel.javascriptInterface,
            checkoutViewModel.javascriptInterfaceName
        )

        // Every request is answered with true, so the WebView never navigates on its own. For
        // example, a URL that contains "checkout" on the same host as checkoutUrl is reloaded
        // through the view model, while another host or a URL without "checkout" cancels the
        // checkout.
        fragmentTmCheckoutBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Timber.i("CheckoutFragment shouldOverrideUrlLoading url: ${request?.url}")
                // The "checkout" test matches anywhere in the full URL string, ignoring case,
                // including the query.
                if (request?.url.toString().contains("checkout", true) &&
                    isCheckoutOrigin(request?.url)
                ) {
                    checkoutViewModel.loadUrl(request?.url.toString())
                } else {
                    checkoutViewModel.onCheckoutCanceled()
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.e("main page error -> ${request?.isForMainFrame}, error -> ${error?.errorCode}, url -> ${request?.url}")
                // The stored checkoutUrl is reported rather than the failing request's URL.
                // isForMainFrame lets the view model tell page failures from subresource failures.
                checkoutViewModel.onWebViewError(
                    checkoutUrl,
                    request?.isForMainFrame,
                    error?.errorCode,
                    error?.description
                )
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default handler cancels the load; this override only adds a log line.
                super.onReceivedSslError(view, handler, error)
                Timber.e("error -> ${error?.primaryError}")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // HTTP status errors are only logged and do not reach the view model.
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.e("main page error -> ${request?.isForMainFrame}, error -> ${errorResponse?.statusCode} ${errorResponse?.mimeType}, url -> ${request?.url}")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fires for every finished load, including the reloads triggered in onResume.
                checkoutViewModel.onPageLoaded()
            }
        }

        fragmentTmCheckoutBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // The view model's result tells the WebView whether the console message was
                // handled.
                return checkoutViewModel.onConsoleMessage(
                    checkoutUrl,
                    consoleMessage.isError(),
                    consoleMessage?.message()
                )
            }
        }
    }

    /**
     * Checks a navigation target against checkoutUrl. The scheme must be https, or the same scheme
     * checkoutUrl uses, and the host must match ignoring case; ports and paths are not compared.
     * With checkoutUrl on https and host H, an https URL on H passes, an http URL on H fails, and
     * an https URL on another host fails.
     */
    private fun isCheckoutOrigin(url: Uri?): Boolean {
        val expected = Uri.parse(checkoutUrl)
        val expectedHost = expected.host ?: return false
        val scheme = url?.scheme ?: return false
        val schemeAllowed = scheme.equals("https", true) || scheme.equals(expected.scheme, true)
        return schemeAllowed && expectedHost.equals(url.host, true)
    }

    private fun showExpiredTimerDialog() {
        // The dialog is stored so onPause and onStop can dismiss it. Its button reports the expiry
        // only after the dialog is closed.
        errorDialog = showErrorDialog(
            title = R.string.tm_sorry,
            message = R.string.tm_timer_dialog_message,
            dismiss = R.string.tm_ok,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                checkoutViewModel.onCartExpired()
            })
        errorDialog?.show()
    }

    private fun showTicketReleaseCautionDialog() {
        // Confirming calls goBack, which steps back through the page history or cancels the
        // checkout. Cancelling only closes the dialog.
        warningDialog = showWarningDialog(
            message = R.string.tm_release_tickets_message,
            positiveButtonText = R.string.tm_release_tickets,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                goBack()
            },
            negativeButtonListener = { dialog, _ ->
                dialog.dismiss()
            },
            negativeButtonText = R.string.tm_cancel
        )
        warningDialog?.show()
    }

    private fun setupCartTimer() {
        // A null event or content already taken is skipped; otherwise the Boolean sets the timer's
        // visibility.
        checkoutViewModel.showCartTimerLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                fragmentTmCheckoutBinding.toolbar.timer.setVisibility(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is cut off from the chrome client and the script bridge, removed from the
        // view hierarchy and only then destroyed. Clearing the binding last keeps these null-safe
        // calls usable throughout.
        _fragmentTmCheckoutBinding?.webView?.webChromeClient = null
        _fragmentTmCheckoutBinding?.webView?.removeJavascriptInterface(checkoutViewModel.javascriptInterfaceName)
        _fragmentTmCheckoutBinding?.root?.removeView(_fragmentTmCheckoutBinding?.webView)
        _fragmentTmCheckoutBinding?.webView?.removeAllViews()
        _fragmentTmCheckoutBinding?.webView?.destroy()
        _fragmentTmCheckoutBinding = null
    }
}

/**
 * Reads the parcelable stored under the class name of [T], failing when it is missing.
 */
private inline fun <reified T : Parcelable> Bundle.getObject(): T {
    // API 33 and later use the typed overload. Older versions use the deprecated call with a safe
    // cast, so a value of the wrong type becomes null.
    val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(T::class.java.name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(T::class.java.name) as? T
    }
    // A missing or wrongly typed value becomes TmInvalidConfigurationException.
    return parcelable ?: throw TmInvalidConfigurationException()
}
