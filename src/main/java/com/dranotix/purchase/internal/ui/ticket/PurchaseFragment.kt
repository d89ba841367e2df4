/*
 * Hosts an event's ticket purchase web page in a WebView and connects it to native login, MFA,
 * menu, sharing and checkout flows. onCreate reads three required Parcelable arguments and
 * resolves the discovery API and authentication builder from Koin. onViewCreated sets up LiveData
 * observers and the WebView, then, in a coroutine, builds TMAuthentication and hands it with the
 * listeners to PurchaseViewModel.onLoad. The view model then drives the screen through LiveData:
 * URLs to load, loading and error state, toolbar text, menu state and one-shot navigation events.
 * Login and MFA activity results go back to the view model, and their outcomes reach the page
 * through UnifiedWebViewUtil.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.prepurchase.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMEventNotFoundException
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.extension.isError
import com.dranotix.purchase.internal.extension.openInCustomTabs
import com.dranotix.purchase.internal.extension.setVisibility
import com.dranotix.purchase.internal.extension.showErrorDialog
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import com.dranotix.retail.R
import com.dranotix.retail.databinding.FragmentTmPurchaseBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The host must set the public listener fields before the coroutine started in onViewCreated calls
 * onLoad, because onLoad receives the values they hold at that moment; the navigation listener is
 * also read earlier, in onCreate.
 */
internal class PurchaseFragment : BaseFragment() {

    /**
     * These are required arguments: onCreate throws TmInvalidConfigurationException if any is
     * missing or of the wrong type, so all three are set once onCreate gets past its reads.
     */
    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmAuthenticationParams: TMAuthenticationParams

    /**
     * appID is a fixed package-style string and appInstallerID is derived in onCreate; both go
     * into AnalyticsAppIDs and the analytics configuration.
     */
    private lateinit var appID: String
    private lateinit var appInstallerID: String

    /**
     * The non-null getter below throws outside the span from onCreateView to onDestroyView, so
     * callbacks that can arrive late, such as the WebView error handler and onDestroyView itself,
     * read this nullable field instead.
     */
    private var _fragmentTmPurchaseBinding: FragmentTmPurchaseBinding? = null
    private val fragmentTmPurchaseBinding get() = _fragmentTmPurchaseBinding!!

    /**
     * The builder comes from Koin in onCreate, but tmAuthentication is only assigned inside the
     * onViewCreated coroutine; the login and MFA observers use it to create their intents.
     */
    private lateinit var tmAuthenticationBuilder: TMAuthentication.Builder
    private lateinit var tmAuthentication: TMAuthentication
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI

    private val purchaseViewModel: PurchaseViewModel by viewModel()

    /**
     * Each listener may be null; the fragment then skips its own call, and the view model receives
     * null in onLoad.
     */
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    var tmPurchaseShareListener: TMPurchaseSharingListener? = null

    /**
     * Holds the ticket-selection error dialog while it is shown, so onPause and onStop can dismiss
     * it.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * eventUrl keeps the last URL the view model asked to load, which onResume loads again; it
     * stays empty until the first such request.
     */
    private var eventId: String = ""
    private var eventUrl: String = ""

    /**
     * On RESULT_OK the token data is read from the ACCESS_TOKEN_DATA extra. If the intent or the
     * extra is missing, an empty AccessTokenData is passed, so the view model is still told of
     * success. Result codes other than OK and CANCELED are ignored.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val accessTokenData = result.data?.let {
                    it.getParcelableExtra<AccessTokenData>("ACCESS_TOKEN_DATA")
                } ?: AccessTokenData()
                purchaseViewModel.onLoginSuccess(accessTokenData)
                Timber.i("Login success")
            }

            Activity.RESULT_CANCELED -> {
                Timber.i("Login Failed/Canceled")
            }
        }
    }

    /**
     * A successful result forwards the DEVICE_VERIFIED_TOKEN extra; if it is absent, only an error
     * is logged and the view model is not told. On cancel, the MFA_ERROR extra is forwarded as the
     * failure cause, even when it is null.
     */
    private val mfaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.getStringExtra("DEVICE_VERIFIED_TOKEN")?.also { deviceVerificationToken ->
                    purchaseViewModel.onMFASuccess(deviceVerificationToken)
                    Timber.i("MFA OK")
                } ?: Timber.e("deviceVerificationToken empty")
            }
            Activity.RESULT_CANCELED -> {
                val error = (result.data?.getSerializableExtra("MFA_ERROR"))

                Timber.i("MFA canceled $error")
                purchaseViewModel.onMFAFailed(error)
            }
        }
    }

    /**
     * Added to the activity's MenuHost only after onLoad, tied to the view lifecycle and shown
     * while the view is at least RESUMED.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.tm_purchase_menu, menu)
        }

        // Runs again whenever the menu is invalidated, so visibility follows the view model's
        // current state. A null menuVisibility hides info, calendar and share, because each flag
        // is compared with true.
        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.purchase_menu_item_favorite)?.apply {
                isVisible = purchaseViewModel.shouldShowFavorites(requireContext().packageName)
            }

            menu.findItem(R.id.purchase_menu_item_info)?.apply {
                isVisible = purchaseViewModel.menuVisibility?.showInfo == true
            }

            menu.findItem(R.id.purchase_menu_item_calendar)?.apply {
                isVisible = purchaseViewModel.menuVisibility?.showCalendar == true
            }

            menu.findItem(R.id.purchase_menu_item_share)?.apply {
                isVisible = purchaseViewModel.menuVisibility?.showShare == true
            }

            // Info, favorite and calendar use action views, whose clicks are not delivered to
            // onMenuItemSelected, so click listeners are attached here on every prepare; share has
            // no action view listener and is handled below.
            menu.findItem(R.id.purchase_menu_item_info).actionView?.setOnClickListener {
                purchaseViewModel.onInfoMenuItemClicked()
            }
            menu.findItem(R.id.purchase_menu_item_favorite).actionView?.setOnClickListener {
                purchaseViewModel.onFavoriteMenuItemClicked()
            }
            menu.findItem(R.id.purchase_menu_item_calendar).actionView?.setOnClickListener {
                purchaseViewModel.onCalendarMenuItemClicked()
            }
        }

        // Returns true only for share, which consumes it; false lets the activity or other
        // providers handle the item.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.purchase_menu_item_share) {
                purchaseViewModel.onShareMenuItemClicked()
                return true
            }
            return false
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContext(requireContext())
        tmPurchase = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(TMPurchase::class.java.name, TMPurchase::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(TMPurchase::class.java.name) as? TMPurchase
            }
            ) ?: throw TmInvalidConfigurationException()
        tmPurchaseWebsiteConfiguration = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMPurchaseWebsiteConfiguration::class.java.name,
                    TMPurchaseWebsiteConfiguration::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(
                    TMPurchaseWebsiteConfiguration::class.java.name
                ) as? TMPurchaseWebsiteConfiguration
            }
            ) ?: throw TmInvalidConfigurationException()
        tmAuthenticationParams = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMAuthenticationParams::class.java.name,
                    TMAuthenticationParams::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(
                    TMAuthenticationParams::class.java.name
                ) as? TMAuthenticationParams
            }
            ) ?: throw TmInvalidConfigurationException()

        // The discovery API is created for this purchase's API key and host type; .value resolves
        // the lazy injection at once.
        tmDiscoveryAPI = getKoin().inject<TMDiscoveryAPI> {
            parametersOf(
                tmPurchase.apiKey,
                tmPurchaseWebsiteConfiguration.hostType
            )
        }.value
        // Without an event id there is nothing to show, so the screen is closed right away
        if (tmPurchaseWebsiteConfiguration.eventId.isBlank()) {
            tmPurchaseNavigationListener?.apply {
                errorOnEventDetailsPage(TMEventNotFoundException())
            }
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

        tmAuthenticationBuilder = getKoin().get {
            parametersOf(
                tmAuthenticationParams
            )
        }
        eventId = tmPurchaseWebsiteConfiguration.eventId
        // With an attached context this is the host app's package name; without one it is
        // brandName, or an empty string when brandName is null too.
        appInstallerID = context?.packageName ?: (tmPurchaseWebsiteConfiguration.brandName ?: "")
        appID = "com.dranotix.retail"
    }

    /**
     * The binding is inflated without attaching it to the container. When the host is an
     * AppCompatActivity, the toolbar becomes its support action bar, so the menu provider's items
     * appear on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentTmPurchaseBinding = FragmentTmPurchaseBinding.inflate(inflater, container, false)
        setupToolbar(fragmentTmPurchaseBinding.toolbar.toolbar, tmPurchase.brandColor)
        (activity as? AppCompatActivity)?.setSupportActionBar(fragmentTmPurchaseBinding.toolbar.toolbar)
        return fragmentTmPurchaseBinding.root
    }

    /**
     * The callback is registered in onAttach, before any back press can reach the fragment;
     * passing the fragment as owner removes the callback when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setOnBackPressedDispatcher()
    }

    /**
     * First steps back through the WebView history; only when there is none is the host told
     * through onPurchaseClosed. It uses the non-null binding, so it must run while the view
     * exists.
     */
    private fun goBack() {
        if (fragmentTmPurchaseBinding.webView.canGoBack()) {
            fragmentTmPurchaseBinding.webView.goBack()
        } else {
            tmPurchaseNavigationListener?.apply { onPurchaseClosed() }
        }
    }

    private fun setOnBackPressedDispatcher() {
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                // The callback disables itself on its first use. Later back presses go to other
                // callbacks or the activity, even if this press only moved back within the
                // WebView.
                override fun handleOnBackPressed() {
                    purchaseViewModel.onBackPressed()
                    isEnabled = false
                    goBack()
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The observers and the WebView are set up synchronously; the view model calls that need
     * TMAuthentication wait for the coroutine below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentTmPurchaseBinding.toolbar.toolbar.setNavigationOnClickListener {
            goBack()
        }

        setupUIObservers()
        setupWebView()
        setupNavigationObserver()
        setWebViewObservers()

        // The coroutine runs in the fragment's lifecycleScope, not the view's. onLoad, the menu
        // provider and the analytics event all run only after TMAuthentication has been built from
        // the activity.
        lifecycleScope.launch {
            tmAuthentication = tmAuthenticationBuilder.build(requireActivity())

            val analyticsAppIDs = AnalyticsAppIDs(
                appInstallerID = appInstallerID,
                appID = appID
            )

            purchaseViewModel.onLoad(
                tmAuthentication = tmAuthentication,
                tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration,
                tmPurchaseNavigationListener = tmPurchaseNavigationListener,
                tmPurchaseWebAnalyticsListener = tmPurchaseWebAnalyticsListener,
                tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener,
                tmPurchaseFavoritesListener = tmPurchaseFavoritesListener,
                tmPurchaseSharingListener = tmPurchaseShareListener,
                tmDiscoveryAPI = tmDiscoveryAPI,
                analyticsAppIDs = analyticsAppIDs
            )
            (requireActivity() as MenuHost)
                .addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

            // The login-status dimension is read right after onLoad, so it reflects the state the
            // view model holds at that point.
            googleAnalyticsTracker.trackData(
                config = GoogleAnalyticsConfiguration(
                    appName = appInstallerID,
                    appInstallerId = appInstallerID,
                    appId = appID,
                    customDimensions = "Login Status: ${purchaseViewModel.isUserLoggedIn()}",
                    eventId = tmPurchaseWebsiteConfiguration.eventId,
                    screenName = ScreenName.EDP_PAGE,
                    event = Event.PURCHASE
                ),
                onSuccess = PurchaseFragmentOnViewCreatedClosure2x1,
                onFailure = PurchaseFragmentOnViewCreatedClosure2x2
            )
        }
    }

    /**
     * Each resume loads the last requested URL again, for example after returning from the login
     * or MFA activity, so the page restarts from that URL instead of keeping the WebView's current
     * page. Before the first URL arrives, nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        if (eventUrl.isNotEmpty()) {
            fragmentTmPurchaseBinding.webView.loadUrl(eventUrl)
        }
    }

    /**
     * The dialog is dismissed and dropped on both pause and stop; nulling the field means the
     * second call finds nothing to dismiss.
     */
    override fun onPause() {
        super.onPause()

        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onStop() {
        super.onStop()

        errorDialog?.dismiss()
        errorDialog = null
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and never
     * reach a null binding.
     */
    private fun setupUIObservers() {
        purchaseViewModel.getErrorLiveData().observe(viewLifecycleOwner) { error ->
            showTicketSelectionErrorDialog(error.message)
        }
        // Each URL is stored in eventUrl before it is loaded; onResume reloads this value.
        purchaseViewModel.getLoadUrlLiveData().observe(viewLifecycleOwner) { url ->
            eventUrl = url
            Timber.d("loading event url -> $url")
            fragmentTmPurchaseBinding.webView.loadUrl(url)
        }
        purchaseViewModel.getLoadingLiveData().observe(viewLifecycleOwner) { loading ->
            fragmentTmPurchaseBinding.progressBar.setVisibility(loading)
        }
        purchaseViewModel.getWebpageLoadedLiveData().observe(viewLifecycleOwner) { webpageLoaded ->
            fragmentTmPurchaseBinding.webView.setVisibility(webpageLoaded)
        }
        purchaseViewModel.getTitleLiveData().observe(viewLifecycleOwner) { title ->
            fragmentTmPurchaseBinding.toolbar.title.text = title.trim()
        }
        // Both subtitle observers write the same TextView, so the last one to emit wins: a string
        // resource id from subtitleTextLiveDate, or a date formatted with the context.
        purchaseViewModel.subtitleTextLiveDate.observe(viewLifecycleOwner) { title ->
            fragmentTmPurchaseBinding.toolbar.subtitle.text = getString(title)
        }
        purchaseViewModel.subtitleDateLiveData.observe(viewLifecycleOwner) { date ->
            fragmentTmPurchaseBinding.toolbar.subtitle.text = date.toString(requireContext())
        }
        // Switches the favorite icon between the magenta and white heart drawables. If the menu
        // has not been created yet, findItem returns null and the icon is not set.
        purchaseViewModel.favoriteLiveData.observe(viewLifecycleOwner) { favorite ->
            val drawable: Drawable? = if (favorite) {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.menu_fav_heart_magenta,
                    null
                )
            } else {
                ResourcesCompat.getDrawable(resources, R.drawable.fav_heart_white, null)
            }
            fragmentTmPurchaseBinding.toolbar.toolbar.menu
                .findItem(R.id.purchase_menu_item_favorite)?.setIcon(
                    drawable
                )
        }
        // Sends the URL as plain text through a chooser titled with tm_share_via.
        purchaseViewModel.shareLiveData.observe(viewLifecycleOwner) { url ->
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.tm_share_via)))
        }
    }

    /**
     * Each observer acts only when getContentIfNotHandled returns non-null content for the event
     * it receives.
     */
    private fun setupNavigationObserver() {
        purchaseViewModel.getOpenCheckoutLiveData().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.also {
                // Checkout is created through the activity's fragment factory, which must be a
                // TMPurchaseFragmentFactory; any other factory makes this observer throw
                // TMFragmentFactoryNotFound.
                val fragmentFactory = requireActivity().supportFragmentManager.fragmentFactory

                if (fragmentFactory !is TMPurchaseFragmentFactory) {
                    throw TMFragmentFactoryNotFound("Please use TMPurchaseFragmentFactory")
                }

                val fragment: Fragment = fragmentFactory.instantiateCheckout(
                    requireActivity().classLoader
                )

                // Checkout receives the event's checkout params plus the three configuration
                // objects this fragment got, under the same class-name keys that onCreate reads.
                val args = bundleOf(
                    CheckoutParams::class.java.name to it,
                    TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                    TMPurchase::class.java.name to tmPurchase,
                    TMAuthenticationParams::class.java.name to tmAuthenticationParams
                )
                fragment.arguments = args

                Timber.i("opening checkout fragment")

                // Replaces the fragments in the activity's content container, and the transaction
                // is committed without adding it to the back stack.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(
                        android.R.id.content,
                        fragment
                    )
                    .commit()
            }
        }

        purchaseViewModel.getOpenInCustomTabsLiveData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also {
                openInCustomTabs(it)
            }
        }

        // Login and MFA intents come from tmAuthentication, built in the onViewCreated coroutine;
        // their results return through loginLauncher and mfaLauncher.
        purchaseViewModel.getOpenLoginLiveData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also {
                Timber.i("Opening login intent")
                val intent = tmAuthentication.getLoginIntent(requireActivity())
                loginLauncher.launch(intent)
            }
        }

        purchaseViewModel.getOpenMFALiveData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { mfaDetails ->
                Timber.i("Opening MFA intent")

                val intent = tmAuthentication.getMFAIntent(
                    requireActivity(),
                    mfaDetails.memberId,
                    mfaDetails.fromSmartQueue,
                    mfaDetails.additionalProperties
                )
                mfaLauncher.launch(intent)
            }
        }
    }

    /**
     * The dialog's callback calls onClose, dismisses the dialog and then goes back like the
     * toolbar button: one page in the WebView history, or out of the purchase.
     */
    private fun showTicketSelectionErrorDialog(errorMessage: String?) {
        errorDialog = showErrorDialog(
            R.string.tm_sorry,
            R.string.tm_ticket_selection_error,
            R.string.tm_ok,
            errorMessage
        ) { dialog, _ ->
            purchaseViewModel.onClose()
            dialog.dismiss()
            goBack()
        }
        errorDialog?.show()
    }

    /**
     * Passes native actions into the page. Info and calendar clicks run page functions through
     * javascript: URLs, and login and MFA outcomes are reported through UnifiedWebViewUtil.
     */
    private fun setWebViewObservers() {
        purchaseViewModel.infoLiveData.observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.webView.loadUrl("javascript:window.openEventInfoDialog()")
        }

        purchaseViewModel.calendarLiveData.observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.webView.loadUrl("javascript:window.toggleCalendar()")
        }

        // Invalidating the options menu reruns onPrepareMenu, which reapplies visibility and click
        // listeners.
        purchaseViewModel.refreshMenuLiveData.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        purchaseViewModel.getUpdateDeviceTokenLiveData().observe(viewLifecycleOwner) { deviceVerificationToken: String ->
            Timber.i("PurchaseFragment appviewMfaCompletedSuccess")
            UnifiedWebViewUtil.appviewMfaCompletedSuccess(fragmentTmPurchaseBinding.webView, deviceVerificationToken)
        }

        purchaseViewModel.getMfaFailedLiveData().observe(viewLifecycleOwner) { event ->
            Timber.i("PurchaseFragment mfaFailedLiveData: $event")
            event.getContentIfNotHandled()?.also { error ->
                UnifiedWebViewUtil.appviewMfaCompletedFailure(fragmentTmPurchaseBinding.webView, error)
            }
        }

        purchaseViewModel.getUpdateLoginLiveData().observe(viewLifecycleOwner) { isAuthenticated ->
            Timber.i("PurchaseFragment updateLoginLiveData: $isAuthenticated")
            UnifiedWebViewUtil.appviewLoginStatusUpdated(fragmentTmPurchaseBinding.webView, isAuthenticated)
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // JavaScript must be on for the javascript: calls in setWebViewObservers and for the
        // interface registered below.
        val webSettings = fragmentTmPurchaseBinding.webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        // The view model builds the user agent from the WebView's default one, or from an empty
        // string when that default is null.
        webSettings.userAgentString = purchaseViewModel
            .buildUserAgentString(webSettings.userAgentString ?: "")
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The interface object is registered under the view model's name; onDestroyView removes it
        // by the same name.
        fragmentTmPurchaseBinding.webView.addJavascriptInterface(
            purchaseViewModel.javascriptInterface, purchaseViewModel
                .javascriptInterfaceName
        )

        fragmentTmPurchaseBinding.webView.webViewClient = object : WebViewClient() {
            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.e(
                    "main page error -> ${request?.isForMainFrame}, " +
                        "error -> ${error?.errorCode}, url -> ${request?.url}"
                )
                // Every resource error is forwarded, and isErrorForMainPage tells the view model
                // whether it hit the main frame. The URL is read through the nullable binding, so
                // a callback after onDestroyView passes an empty string instead of throwing.
                purchaseViewModel.onWebViewError(
                    url = _fragmentTmPurchaseBinding?.webView?.url ?: "",
                    isErrorForMainPage = request?.isForMainFrame,
                    errorCode = error?.errorCode,
                    errorDescription = error?.description
                )
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                Timber.e("error -> $error")
            }

            // HTTP errors are only logged; the view model is not told of them.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                Timber.e(
                    "main page error -> ${request?.isForMainFrame}, " +
                        "error -> ${errorResponse?.statusCode} " +
                        "${errorResponse?.mimeType}, url -> ${request?.url}"
                )
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // Returning true stops the WebView from loading the URL itself, and the view model
            // makes that choice. When request is null, the string passed is "null".
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return purchaseViewModel.shouldHandleUrl(request?.url.toString())
            }
        }

        fragmentTmPurchaseBinding.webView.webChromeClient = object : WebChromeClient() {
            // Every console message is logged at error level, then the view model decides whether
            // it counts as handled; isError is called on the message even when it is null.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Timber.e("Webview error ${consoleMessage?.message()}")
                return purchaseViewModel.onConsoleMessage(
                    fragmentTmPurchaseBinding.webView.url ?: "",
                    consoleMessage.isError(),
                    consoleMessage?.message()
                )
            }
        }
    }

    /**
     * Tears the WebView down in order: clear the chrome client and JavaScript interface, detach it
     * from the root, remove its child views, then destroy it, before the binding is nulled.
     * Clearing the support action bar leaves the activity with no reference to this toolbar.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _fragmentTmPurchaseBinding?.webView?.webChromeClient = null
        _fragmentTmPurchaseBinding?.webView?.removeJavascriptInterface(purchaseViewModel.javascriptInterfaceName)
        _fragmentTmPurchaseBinding?.root?.removeView(_fragmentTmPurchaseBinding?.webView)
        _fragmentTmPurchaseBinding?.webView?.removeAllViews()
        _fragmentTmPurchaseBinding?.webView?.destroy()
        _fragmentTmPurchaseBinding = null
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }
}
