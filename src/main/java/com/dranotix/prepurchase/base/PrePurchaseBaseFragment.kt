/*
 * Hosts a WebView-based discovery browser inside a fragment and keeps the native toolbar,
 * collapsing hero, menu and country picker in step with what the page reports. Configuration
 * arrives as parcelable arguments read in onCreate. onViewCreated then wires the WebView to
 * PrePurchaseViewModel, which serves as the WebView listener and supplies the JavaScript
 * interface. Page events come back as LiveData observed in setObservers, where each
 * TMDiscoveryState gives the toolbar a home, details or results look, or loads, intercepts or
 * hands off a URL. The artist and venue ID fields decide which entity getDiscoveryDetails fetches,
 * and the entity it gets fills the hero and loads the matching page.
 */
package com.dranotix.prepurchase.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.DiscoveryAPIError
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.utils.extractIDFromParameterURL
import com.dranotix.discoveryapi.utils.getPathValue
import com.dranotix.discoveryapi.utils.isAttraction
import com.dranotix.discoveryapi.utils.isEvent
import com.dranotix.discoveryapi.utils.isReactTab
import com.dranotix.discoveryapi.utils.isVenue
import com.dranotix.discoveryapi.utils.updateEntity
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.prepurchase.BaseFragment
import com.dranotix.prepurchase.R
import com.dranotix.prepurchase.TMPrePurchase
import com.dranotix.prepurchase.TMPrePurchaseCountryConfiguration
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.WebViewFragment
import com.dranotix.prepurchase.action.TMAnalyticsState
import com.dranotix.prepurchase.action.TMDiscoveryState
import com.dranotix.prepurchase.data.ArraySupportedUrl
import com.dranotix.prepurchase.databinding.FragmentDiscoveryWebViewBinding
import com.dranotix.prepurchase.exception.TmInvalidConfigurationException
import com.dranotix.prepurchase.internal.PrePurchaseDataStore
import com.dranotix.prepurchase.internal.extensions.showErrorDialog
import com.dranotix.prepurchase.listener.TMPrePurchaseCountrySelectorListener
import com.dranotix.prepurchase.listener.TMPrePurchaseDropDownClickListener
import com.dranotix.prepurchase.listener.TMPrePurchaseFavoritesListener
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener
import com.dranotix.prepurchase.listener.TMPrePurchaseWebAnalyticsListener
import com.dranotix.prepurchase.util.CountrySelectorUtils
import com.dranotix.prepurchase.util.TMPrePurchaseDropDown
import com.dranotix.prepurchase.util.extractTitle
import com.dranotix.prepurchase.util.isIntentAvailable
import com.dranotix.prepurchase.util.setScrollBehavior
import com.dranotix.prepurchase.util.updateMaxWidth
import com.dranotix.prepurchase.util.updateVisibility
import com.dranotix.prepurchase.viewmodel.PrePurchaseSDK
import com.dranotix.prepurchase.viewmodel.PrePurchaseViewModel
import java.net.URL
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Host fragment for the discovery WebView and its toolbar. It is also the MenuProvider for the
 * share and favorite items, registered against the view lifecycle in setUpMenu.
 */
internal class PrePurchaseBaseFragment : BaseFragment(), MenuProvider {
    /**
     * Built asynchronously in setAuthentication, so it stays null until that coroutine runs and
     * stays null for good when no TMAuthenticationParams argument was supplied. The login observer
     * launches only when it is non-null.
     */
    var tmAuthentication: TMAuthentication? = null
    private var tmAuthenticationParams: TMAuthenticationParams? = null
    /**
     * The public listener fields are read when setListeners hands them to the view model during
     * onViewCreated, so callers must assign them before the view is created.
     */
    var tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener? = null
    var tmPrePurchaseWebAnalyticsListener: TMPrePurchaseWebAnalyticsListener? = null
    var tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener? = null
    var tmPrePurchaseShareListener: TMPrePurchaseSharingListener? = null
    var tmPrePurchaseNavigationListener: TMPrePurchaseNavigationListener? = null
    var tmPrePurchaseCountryPickerListener: TMPrePurchaseCountrySelectorListener? = null
    /**
     * Created in getExtras only when authentication params were passed; setAuthentication turns it
     * into tmAuthentication.
     */
    private var tmAuthenticationBuilder: TMAuthentication.Builder? = null
    private lateinit var tmPrePurchase: TMPrePurchase
    /**
     * Discovery host for the configured market, resolved through the view model in getExtras and
     * applied to the WebView before artist or venue pages load.
     */
    private lateinit var domain: String
    /**
     * One-shot flag set before an artist or venue page loads, consumed by shouldExpandHero after
     * the next PageFinished so the hero opens once the page is ready.
     */
    private var expandAppBar = false
    /**
     * Kept so onPause, onStop and the dialog's own button can dismiss the current error dialog and
     * drop the reference.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Only set by setupCountrySelector, when running in the host app on the home screen; it stays
     * null otherwise, and the bottom-sheet code then skips its calls through the safe operator.
     */
    private var countrySwitchBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Status bar insets cached by the insets listener; later toolbar changes use its top value as
     * the WebView top margin, falling back to 0 before any insets arrive.
     */
    private var statusBarInsets: Insets? = null

    /**
     * Throws a NullPointerException if accessed before onCreateView or after onDestroyView,
     * because _binding is null outside the view lifecycle.
     */
    private val binding: FragmentDiscoveryWebViewBinding get() = _binding!!
    private var _binding: FragmentDiscoveryWebViewBinding? = null
    /**
     * True while the toolbar shows a results page; together with isHome it makes onCreateMenu
     * clear every menu item.
     */
    private var isSearch = false
    private var brandName = ""
    /**
     * RequestManager supplied by Koin and used for both hero images.
     */
    private val glide: RequestManager by inject()
    private var mActionBarBackgroundDrawable: Drawable? = null
    private var mBrandHomeAsUpIndicator: Drawable? = null
    private var homeActionDrawable: Int? = null
    /**
     * Placeholder until getExtras replaces it with the configured brand color or the status bar
     * color resource.
     */
    private var brandColor: Int = Color.parseColor("#1f262d")
    private var categoryID: String = ""
    private var artistID: String? = ""
    private var venueID: String? = ""
    private var cameFrom: String = ""
    private val viewModel: PrePurchaseViewModel by viewModel()
    /**
     * Starts true so the home-only country selector setup in onViewCreated runs. setupToolbarHome
     * sets it back to true and setToolbarNotHome sets it to false.
     */
    private var isHome = true
    private lateinit var tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration
    private var tmPrePurchaseCountryConfiguration: TMPrePurchaseCountryConfiguration? = null
    private var favoriteMenu: MenuItem? = null
    private var shareMenu: MenuItem? = null
    private lateinit var appInstallerID: String
    private lateinit var appID: String
    private var clearHistory = false
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI

    /**
     * Registering the back callback here, with the fragment as lifecycle owner, means the
     * dispatcher drops it automatically when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setOnBackPressedDispatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getExtras must run before onViewCreated, because the view setup reads brandName, domain,
        // brandColor and the website configuration that it assigns.
        setContext(requireContext())
        getExtras()
        activity?.invalidateOptionsMenu()

        // brandName has already been set by getExtras, so it serves as the fallback installer ID
        // when no context is available.
        appInstallerID = context?.packageName ?: brandName
        appID = "com.dranotix.prepurchase"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding has to exist before shouldFitSystemUI, which attaches an insets listener to
        // the toolbar view.
        _binding = FragmentDiscoveryWebViewBinding.inflate(inflater, container, false)
        shouldFitSystemUI(false)
        setSupportedUrls()
        return binding.root
    }

    /**
     * The order matters here. The WebView gets its interface, listener and domain before the
     * observers start, the observers and menu exist before the view model receives its listeners,
     * and the entity and market loads come after all of that is wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgressColor()
        setWebViewVisibility(false)
        updateProgressBarVisibility(true)
        setupWebView()
        setupBaseToolbar()
        setToolbarNavigation()
        onScrollListener()
        setupCountrySelector()
        setObservers()
        setUpMenu()
        setListeners()
        setCollapsableListener()
        setIgniteLayoutVisibility()
        getDiscoveryDetails()
        setupMarketObserver()
        setFont()
        setAuthentication()
    }

    /**
     * Runs in the fragment's lifecycleScope, so tmAuthentication is assigned asynchronously. If
     * there is no builder, the result stays null.
     */
    private fun setAuthentication() {
        lifecycleScope.launch {
            tmAuthentication = tmAuthenticationBuilder
                ?.build(
                    requireActivity(),
                )
        }
    }

    /**
     * GONE, not INVISIBLE, so the progress bar takes the WebView's place while a page loads.
     */
    private fun setWebViewVisibility(isVisible: Boolean) {
        binding.discoveryLayout.discoveryWebView.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Orientation is locked to portrait only while the fragment is resumed, and onPause hands
        // the choice back to the system.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        errorDialog?.dismiss()
        errorDialog = null
    }

    /**
     * Tears the WebView down while the binding still exists. It detaches the chrome client and the
     * JavaScript interface under the same name used in setupWebView, destroys the view and then
     * removes it from its parents. Only after that is the binding dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // With fit set to true this only restores decor fitting on the window; the insets listener
        // is attached only for the false case.
        shouldFitSystemUI(true)
        _binding?.discoveryLayout?.discoveryWebView?.webChromeClient = null
        _binding?.discoveryLayout?.discoveryWebView?.destroyClient()
        _binding?.discoveryLayout?.discoveryWebView?.removeJavascriptInterface(viewModel.javascriptInterfaceName)
        _binding?.discoveryLayout?.discoveryWebView?.removeAllViews()
        _binding?.discoveryLayout?.discoveryWebView?.destroy()
        _binding?.discoveryLayout?.root?.removeView(_binding?.discoveryLayout?.discoveryWebView)
        _binding?.discoveryLayout?.root?.removeAllViews()
        _binding?.mainContent?.removeAllViews()
        _binding = null
        // The behavior belongs to a view in this binding, so it is cleared together with it and
        // recreated by setupCountrySelector.
        countrySwitchBottomSheetBehavior = null
        PrePurchaseSDK.destroyPrePurchase()
    }

    private fun setSupportedUrls() {
        // Reads the whole raw JSON resource as text; the use block closes the reader even if
        // reading fails.
        val supportedUrlsJson: String = resources.openRawResource(R.raw.supported_urls).bufferedReader().use { it.readText() }
        // Gson maps the JSON onto ArraySupportedUrl, and the view model gets the list before any
        // page loads.
        val supportedUrls = Gson().fromJson(supportedUrlsJson, ArraySupportedUrl::class.java)
        viewModel.didSetSupportedUrls(supportedUrls)
    }


    private fun setupMarketObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow may be absent, in which case no home page is loaded from here. Each emitted
            // string must name a TMMarketDomain constant exactly, or valueOf throws
            // IllegalArgumentException. collectLatest cancels the handling of an older market when
            // a newer one arrives.
            viewModel.currentBrowsingMarket?.collectLatest {
                loadDiscoveryHome(TMMarketDomain.valueOf(it))
            }
        }
    }

    private fun setFont() {
        // The bundled fonts apply only outside the host app; inside it the layout's own typefaces
        // stay.
        if (!PrePurchaseSDK.checkIfTmApp(requireContext())) {
            val tfBold = Typeface.createFromAsset(resources.assets, "fonts/OpenSans-SemiBold.ttf")
            val tfRegular = Typeface.createFromAsset(resources.assets, "fonts/OpenSans-Regular.ttf")
            binding.globalDetailLayout.toolbarTitle.typeface = tfRegular
            binding.collapsingHero.tvHeroTitle.typeface = tfBold
        }
    }

    /**
     * Passing false makes the layout draw edge to edge. The insets listener then moves the toolbar
     * below the status bar and lifts the WebView above the navigation bar.
     */
    private fun shouldFitSystemUI(fit: Boolean) {
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, fit) }
        if (!fit) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarPrepurchase) { view: View, windowInsets: WindowInsetsCompat ->
                statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val marginDiscoParams = binding.discoveryLayout.discoveryWebView.layoutParams as ViewGroup.MarginLayoutParams
                val marginParams = binding.toolbarPrepurchase.layoutParams as ViewGroup.MarginLayoutParams
                val discoWebView =  binding.discoveryLayout.discoveryWebView

                marginDiscoParams.bottomMargin = navigationInsets.bottom
                discoWebView.layoutParams = marginDiscoParams

                marginParams.topMargin = statusBarInsets?.top ?: 0
                view.layoutParams = marginParams
                // Returning CONSUMED stops these insets from being dispatched further to the
                // toolbar's children.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun getExtras() {
        // Every parcelable is keyed by its class's full name. API 33 and up uses the typed
        // getParcelable, and older versions fall back to the untyped call with a safe cast, so a
        // value of the wrong type reads as null.
        requireArguments().let {
            // TMPrePurchase is required; if it is missing the fragment fails with
            // TmInvalidConfigurationException during onCreate.
            tmPrePurchase = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                TMPrePurchase::class.java.name,
                TMPrePurchase::class.java
            ) else it.getParcelable<Parcelable>(TMPrePurchase::class.java.name) as? TMPrePurchase)
                ?: throw TmInvalidConfigurationException()

            // The website configuration is required in the same way and throws the same exception
            // when missing.
            tmPrePurchaseWebsiteConfiguration = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                TMPrePurchaseWebsiteConfiguration::class.java.name,
                TMPrePurchaseWebsiteConfiguration::class.java
            ) else it.getParcelable<Parcelable>(TMPrePurchaseWebsiteConfiguration::class.java.name) as? TMPrePurchaseWebsiteConfiguration)
                ?: throw TmInvalidConfigurationException()

            // The discovery API is created by Koin using this fragment's API key and host type as
            // parameters, so it exists only after the required arguments have been read.
            tmDiscoveryAPI = getKoin().inject<TMDiscoveryAPI> {
                parametersOf(tmPrePurchase.discoveryAPIKey, tmPrePurchaseWebsiteConfiguration.hostType)
            }.value

            // Authentication params are optional; without them no builder is created and login
            // cannot be launched.
            tmAuthenticationParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                TMAuthenticationParams::class.java.name,
                TMAuthenticationParams::class.java
            ) else it.getParcelable<Parcelable>(TMAuthenticationParams::class.java.name) as? TMAuthenticationParams

            tmAuthenticationParams?.let { params ->
                tmAuthenticationBuilder =
                    getKoin().get<TMAuthentication.Builder> {
                        parametersOf(params)
                    }
            }


            // The country configuration is optional and is passed to CountrySelectorUtils even
            // when null.
            tmPrePurchaseCountryConfiguration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                TMPrePurchaseCountryConfiguration::class.java.name,
                TMPrePurchaseCountryConfiguration::class.java
            ) else it.getParcelable<Parcelable>(TMPrePurchaseCountryConfiguration::class.java.name) as? TMPrePurchaseCountryConfiguration

            CountrySelectorUtils.setCountrySelectorConfiguration(
                tmPrePurchaseCountryConfiguration
            )

            // A configured venue or attraction seeds the matching ID, so getDiscoveryDetails opens
            // that entity instead of leaving only the market home page.
            tmPrePurchaseWebsiteConfiguration.abstractEntity?.let { entity ->
                if (entity is DiscoveryVenue) {
                    venueID = entity.hostID
                } else if (entity is DiscoveryAttraction) {
                    artistID = entity.hostID
                }
            }
            // Falls back to the status bar color resource when no brand color is configured; the
            // progress bar and toolbar then use this color.
            setBrandColor(
                tmPrePurchase.brandColor
                    ?: ResourcesCompat.getColor(
                        resources,
                        R.color.tm_rebrand_status_bar_color,
                        null
                    )
            )
            brandName =
                tmPrePurchaseWebsiteConfiguration.brandName ?: resources.getString(R.string.tm_app_name)
            homeActionDrawable = tmPrePurchase.brandToolBarActionIcon
            // Stored in PrePurchaseSDK, where setupCountrySelector reads it to pick the initial
            // flag.
            PrePurchaseSDK.currentMarketDomain = tmPrePurchaseWebsiteConfiguration.hostType
            domain = viewModel.getDiscoveryHost(tmPrePurchaseWebsiteConfiguration.hostType)
        }
    }

    private fun setCollapsableListener() {
        with(binding) {
            val title = globalDetailLayout.toolbarTitle
            // Fades the detail toolbar title in as the app bar collapses. For example, an offset
            // of -150 over a total scroll range of 300 gives alpha 0.5, and the result is clamped
            // to the range 0 to 1.
            binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                title.alpha =
                    (verticalOffset.div(-binding.appbar.totalScrollRange.toFloat())).toFloat()
                        .coerceIn(0f, 1f)
            })
        }

    }

    private fun setObservers() {
        // A favorite tap may have to wait for login, and this observer finishes it. When a token
        // exists but member info does not, the member info is fetched first and the pending
        // favorite then completes with it. When member info already exists, the favorite completes
        // at once.
        viewModel.token.observe(viewLifecycleOwner) { token ->
            when {
                // A non-empty token without member info triggers a member fetch, after which a
                // pending AddingToFavorites is completed.
                viewModel.tmMemberInfo == null && !token.isNullOrEmpty() -> lifecycleScope.launch {
                    viewModel.tmMemberInfo = viewModel.getMemberInfo()
                    if (viewModel.state == TMDiscoveryState.AddingToFavorites) {
                        viewModel.onFavoriteMenuItemClicked(viewModel.tmMemberInfo)
                    }
                }
                viewModel.state == TMDiscoveryState.AddingToFavorites && token != null -> {
                    viewModel.onFavoriteMenuItemClicked(viewModel.tmMemberInfo)
                }
            }
        }
        viewModel.shareLiveData.observe(viewLifecycleOwner) { }
        viewModel.favoriteLiveData.observe(viewLifecycleOwner) { isFavorite ->
            updateFavoriteMenu(favoriteMenu, isFavorite)
        }
        // The pair carries a state and a flag. MenuVisibility toggles the menu items, and any
        // other state shows or hides the whole toolbar.
        viewModel.visibilityLiveData.observe(viewLifecycleOwner) { (state, isVisible) ->
            when (state) {
                TMDiscoveryState.MenuVisibility -> updateMenuVisibility(
                    favoriteMenu,
                    shareMenu,
                    isVisible,
                    tmPrePurchaseWebsiteConfiguration.showShareToolbarButton
                )
                else -> updateToolbarVisibility(isVisible)
            }
        }
        // The event wrapper yields its content only while it has not been consumed, and the block
        // runs only when it yields a value. Each pair holds the new state and the URL or text that
        // goes with it.
        viewModel.discoveryStateLiveData.observe(viewLifecycleOwner) { stateEvent ->
            stateEvent.getContentIfNotConsumed()?.let {
                Timber.i("Current State: ${it.first} URL: ${it.second}")
                when (it.first) {
                    // Home, artist and venue states change only the toolbar look; the page itself
                    // is loaded elsewhere.
                    TMDiscoveryState.BrowsingDiscovery -> setupToolbarHome(homeActionDrawable)
                    TMDiscoveryState.BrowsingVenueDetailsPage -> setToolbarNotHome(true)
                    TMDiscoveryState.BrowsingArtistDetailsPage -> setToolbarNotHome(true)
                    // Results pages have no hero, so the WebView sits below the status bar, the
                    // title comes from the URL and the toolbar takes the solid brand color.
                    TMDiscoveryState.BrowsingResults -> {
                        val title = it.second.extractTitle()
                        setWebViewTopMargin(statusBarInsets?.top ?: 0)
                        setBrowsingView(title)
                        setToolbarNotHome(false)
                    }
                    // External links open in another app when an activity can resolve the VIEW
                    // intent. Otherwise they open in an in-app WebViewFragment stacked over the
                    // activity content, and the analytics listener is told the URL was not
                    // supported.
                    TMDiscoveryState.ExternalURL -> {
                        updateProgressBarVisibility(false)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.second))
                        val packageManager: PackageManager = requireContext().packageManager
                        if (packageManager.isIntentAvailable(intent)) {
                            context?.startActivity(intent)
                        } else {
                            val externalWebParams = ExternalWebParams(
                                externalURL = it.second,
                                brandName = brandName,
                                brandColor = brandColor
                            )
                            val webViewFragment = WebViewFragment.newInstance(externalWebParams)
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .add(android.R.id.content, webViewFragment)
                                .addToBackStack(null)
                                .commit()
                            tmPrePurchaseUserAnalyticsListener?.openURLNotSupported(it.second)
                        }
                    }
                    // The toolbar text is set on the UI thread and falls back to brandName for
                    // empty text. The same text is applied to the stored artist entity when one
                    // exists.
                    TMDiscoveryState.UpdateTitle -> {
                        activity?.let { fragmentActivity ->
                            fragmentActivity.runOnUiThread {
                                binding.countryPickerLayout.toolbarTitle.text =
                                    it.second.ifEmpty { brandName }
                            }
                        }
                        viewModel.artistEntity = viewModel.artistEntity?.let { entity ->
                            entity.updateEntity(it.second)
                        }
                    }
                    // An intercepted URL first hides the selector, collapses the hero and shows
                    // the progress bar. Event URLs open event details, artist and venue URLs
                    // reload the entity by ID, and any other URL reloads its path in the WebView.
                    // An empty URL loads nothing, so the progress bar stays up.
                    TMDiscoveryState.InterceptUrl -> {
                        hideCountrySelector()
                        binding.appbar.setExpanded(false, true)
                        setWebViewVisibility(false)
                        updateProgressBarVisibility(true)
                        if (it.second.isNotEmpty()) {
                            val uri = it.second.toUri()
                            when {
                                uri.toString().isEvent -> {
                                    interceptEvent(it)
                                }
                                uri.toString().isAttraction || uri.toString().isVenue -> {
                                    getLegacyID(it)
                                }
                                else -> {
                                    loadDiscoveryInterceptedUrl(uri.path ?: "")
                                }
                            }
                        }
                    }
                    TMDiscoveryState.PageStarted -> {
                        Timber.i("Started Loading URL: ${it.second}")
                        setWebViewVisibility(false)
                        updateProgressBarVisibility(true)
                        // java.net.URL throws MalformedURLException for text without a known
                        // protocol, so the page URLs passed here are expected to be absolute.
                        viewModel.onPageStarted(URL(it.second))
                    }
                    TMDiscoveryState.PageFinished -> {
                        Timber.i("Finished Loading URL: ${it.second}")
                        // Runs first so that landing on a different artist or venue starts
                        // fetching its details before the page is shown.
                        checkIfNewId(it.second)
                        updateProgressBarVisibility(false)
                        setWebViewVisibility(true)
                        viewModel.onPageComplete(URL(it.second))
                        binding.discoveryLayout.discoveryWebView.trackURL(it.second)
                        checkPointerDismissal()
                        checkDialogDismissal()
                        // The history clear and the hero expansion run after the load, so each
                        // applies to the page that just finished, and each flag resets itself.
                        shouldClearHistory()
                        shouldExpandHero()
                    }
                    TMDiscoveryState.GetCurrentLocation -> {
                        Timber.i("DISCO WEB", "Requesting Current Location")
                        viewModel.onRequestCurrentLocation()
                    }
                    TMDiscoveryState.LoginRequested -> viewModel.getOAuth()
                    TMDiscoveryState.SignOut -> {
                        lifecycleScope.launch {
                            viewModel.onSignOut(requireContext())
                        }
                    }
                    else -> {

                    }
                }

            }
        }
        // A login event is acted on only once, and only when authentication has been built; the
        // result returns through loginLauncher.
        viewModel.openLoginLiveData.observe(viewLifecycleOwner) { openLoginEvent ->
            if (openLoginEvent != null && openLoginEvent.getContentIfNotConsumed() != null) {
                tmAuthentication?.let { loginLauncher.launch(it.getLoginIntent(requireActivity())) }
            }
        }
        viewModel.loadEventLiveData.observe(viewLifecycleOwner, { stringEvent ->
            if (stringEvent != null) {
                stringEvent.getContentIfNotConsumed()?.let { eventId ->
                    Timber.i("DISCO WEB $eventId")
                    viewModel.openEventDetails(eventId)
                }
            }
        })
        viewModel.webErrorLiveData.observe(viewLifecycleOwner) {
            Timber.i("DISCO WEB Error $it")
            // The error is reported against the WebView's current URL, or an empty string when it
            // has none.
            viewModel.onError(binding.discoveryLayout.discoveryWebView.url ?: "", it.toString())
        }
        viewModel.webAnalyticsLiveData.observe(viewLifecycleOwner) { (state, pageName) ->
            when (state) {
                TMAnalyticsState.ViewPage -> {
                    Timber.i("View Page: $pageName")
                    viewModel.onViewPage(pageName)
                }
                else -> {
                    viewModel.didPerformAction(pageName, requireActivity().applicationContext)
                }
            }
        }
        viewModel.menuVisibilityLiveData.observe(viewLifecycleOwner) {
            updateToolbarVisibility(true)
            // The favorite item also requires the host app, while the share item follows only the
            // configuration flag.
            favoriteMenu?.setVisible(it && PrePurchaseSDK.checkIfTmApp(requireContext()))
            shareMenu?.setVisible(tmPrePurchaseWebsiteConfiguration.showShareToolbarButton)
        }
        viewModel.locationJSONString.observe(viewLifecycleOwner) { locationString ->
            locationString?.let {
                binding.discoveryLayout.discoveryWebView.updateLocation(it)
            }
        }
        viewModel.locationUpdateLiveData.observe(viewLifecycleOwner) {
            viewModel.onDidUpdateLocation(it)
        }
        viewModel.searchLiveData.observe(viewLifecycleOwner) {
            binding.discoveryLayout.discoveryWebView.showSearch()
        }
        // Shares the URL as plain text through the system chooser.
        viewModel.shareLiveData.observe(viewLifecycleOwner) { url ->
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(sendIntent, getString(R.string.tm_share_via)))
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            displayErrorDialog(it)
        }
        // Each new entity from the view model is loaded once: the hero is filled and then the
        // matching page is opened.
        viewModel.abstractEntityLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotConsumed()?.let { updatedUrl ->
                loadDiscovery(updatedUrl)
            }
        }
    }

    /**
     * Event IDs come from the path after "/event/". A missing ID shows the event-details error
     * dialog instead of opening anything. Either way the WebView and progress bar return to their
     * loaded state.
     */
    private fun interceptEvent(it: Pair<TMDiscoveryState, String>) {
        val eventID = it.second.getPathValue("/event/") ?: ""
        setWebViewVisibility(true)
        updateProgressBarVisibility(false)
        if (eventID.isEmpty()) {
            displayErrorDialog(
                Pair(
                    Exception(getString(R.string.could_not_load_event_details)),
                    DiscoveryAPIError.EventDetails
                )
            )
        } else {
            viewModel.openEventDetails(eventID)
        }
    }

    private fun hideCountrySelector() {
        binding.countryPickerLayout.ivCountrySelector.visibility = View.GONE
        binding.countryPickerLayout.pointerLayout.root.visibility = View.GONE
    }

    private fun loadDiscoveryInterceptedUrl(interceptedPath: String) {
        binding.discoveryLayout.discoveryWebView.loadInterceptedPage(interceptedPath)
    }

    /**
     * Collapses the hero and turns off its scroll behavior, so results pages keep a fixed toolbar
     * that shows the page title.
     */
    private fun setBrowsingView(title: String) {
        binding.appbar.setExpanded(false, true)
        binding.setScrollBehavior(false)
        binding.countryPickerLayout.toolbarTitle.text = title
        hideCountrySelector()
    }

    private fun shouldExpandHero() {
        if (expandAppBar) {
            binding.appbar.setExpanded(expandAppBar, true)
            expandAppBar = false
        }
    }

    /**
     * The flag is reset before clearing, so one request clears the history exactly once.
     */
    private fun shouldClearHistory() {
        if (clearHistory) {
            clearHistory = false
            binding.discoveryLayout.discoveryWebView.clearHistory()
        }
    }

    private fun setWebViewTopMargin(topMargin: Int) {
        val params = binding.discoveryLayout.root.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        binding.discoveryLayout.root.layoutParams = params
    }

    /**
     * Expands the hero for the entity and points the WebView at the configured domain before
     * loading. The ID that is not used is set to null because getDiscoveryDetails checks artistID
     * before venueID, and a leftover artist ID would hide a new venue.
     */
    private fun getLegacyID(it: Pair<TMDiscoveryState, String>) {
        if (it.second.isNotEmpty()) {
            expandAppBar = true //This will make sure we expand the hero before pulling up the discovery artist or venue.
            binding.discoveryLayout.discoveryWebView.setCustomDomain(domain)
            if (it.second.isVenue) {
                venueID = it.second.getPathValue(
                    "/venue/"
                )?.let { path -> path.extractIDFromParameterURL() }
                    ?: ""
                artistID = null
                getDiscoveryDetails()
            } else {
                artistID = it.second.getPathValue(
                    "/artist/"
                )?.let { path -> path.extractIDFromParameterURL() }
                    ?: ""
                venueID = null
                getDiscoveryDetails()
            }
        }
    }

    /**
     * Compares the ID in a finished URL with the one held. For example, a venue URL whose ID
     * equals venueID does nothing, while a different non-empty ID replaces it, clears artistID and
     * loads that entity. Empty IDs never trigger a fetch.
     */
    private fun checkIfNewId(url: String) {
        if (url.isVenue) {
            val urlVenueID =
                url.getPathValue("/venue/")?.let { it.extractIDFromParameterURL() }
                    ?: ""
            if (urlVenueID != venueID && urlVenueID.isNotEmpty()) {
                artistID = null
                venueID = urlVenueID
                retrieveEntityDetails(urlVenueID)
            }
        } else if (url.isAttraction) {
            val urlAttractionID =
                url.getPathValue("/artist/")?.let { it.extractIDFromParameterURL() }
                    ?: ""
            if (urlAttractionID != artistID && urlAttractionID.isNotEmpty()) {
                venueID = null
                artistID = urlAttractionID
                retrieveEntityDetails(urlAttractionID)
            }
        }
    }

    /**
     * Uses an entity already held by the view model when there is one. Otherwise it falls back to
     * getDiscoveryDetails, which reads the ID fields just set by checkIfNewId.
     */
    private fun retrieveEntityDetails(urlVenueID: String) {
        val abstractEntity = viewModel.getAbstractEntity(urlVenueID)
        binding.discoveryLayout.discoveryWebView.setCustomDomain(domain)
        if (abstractEntity != null) {
            viewModel.updateCurrentAbstractEntity(abstractEntity)
        } else {
            getDiscoveryDetails()
        }
    }

    /**
     * Stores the entity, fills the hero and loads either the attraction page or, for every other
     * entity type, the venue page. expandAppBar makes the hero open after the page finishes.
     */
    private fun loadDiscovery(currentAbstractEntity: DiscoveryAbstractEntity) {
        binding.appbar.setExpanded(false, true)
        viewModel.setAbstractEntity(currentAbstractEntity)
        setUpHero(currentAbstractEntity)
        // hostID is preferred when it is not empty, then discoveryID, then an empty string.
        val currentEntityID = currentAbstractEntity.hostID.takeIf {
            it.isNullOrEmpty().not()
        } ?: currentAbstractEntity.discoveryID ?: ""
        expandAppBar = true
        if (currentAbstractEntity is DiscoveryAttraction) {
            loadDiscoveryArtist(currentEntityID, brandColor)
        } else {
            loadDiscoveryVenue(currentEntityID, brandColor)
        }
    }

    private fun setUpHero(currentAbstractEntity: DiscoveryAbstractEntity) {
        // Attractions use their prismic image, or else the URL of the first image in their
        // metadata. Any other entity takes the venue image URL from the view model.
        val imageToLoad = when (currentAbstractEntity) {
            is DiscoveryAttraction -> {
                currentAbstractEntity.prismicImage
                    ?: currentAbstractEntity.imageMetadataList?.firstOrNull()?.url
            }
            else -> {
                viewModel.getVenueImgSrcURL(requireContext())
            }
        }
        adjustTitleMargin(currentAbstractEntity)
        //Main HERO Image
        glide
            .asBitmap()
            .load(imageToLoad)
            .error(R.drawable.venue_img)
            .apply(RequestOptions.noTransformation())
            .into(object : BitmapImageViewTarget(binding.collapsingHero.ivIgniteHeroImage) {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    binding.collapsingHero.ivIgniteHeroImage.apply {
                        contentDescription =
                            getString(
                                R.string.image_description,
                                currentAbstractEntity.name ?: ""
                            )

                        setImageBitmap(resource)
                    }
                }
            })

        //Background HERO Image (Blur)
        val requestOptions = RequestOptions()
        requestOptions.transform(BlurTransformation(100))
        // setDefaultRequestOptions changes the defaults on this RequestManager itself, so the blur
        // transformation with radius 100 also applies to later requests made through it that set
        // no options of their own.
        glide
            .setDefaultRequestOptions(requestOptions)
            .load(imageToLoad)
            .error(R.drawable.venue_img)
            .into(binding.collapsingHero.ivIgniteHeroImageBlur)
        binding.globalDetailLayout.toolbarTitle.apply {
            contentDescription = getString(R.string.title_description, currentAbstractEntity.name ?: "")
            text = currentAbstractEntity.name
        }
        binding.collapsingHero.tvHeroTitle.apply {
            contentDescription = getString(R.string.hero_title_description, currentAbstractEntity.name ?: "")
            text = currentAbstractEntity.name ?: ""
        }
        // Detail pages use the collapsing hero, so scrolling is enabled and the WebView top margin
        // returns to 0.
        binding.setScrollBehavior(true)
        setWebViewTopMargin(0)
    }

    /**
     * Names longer than 15 characters get the max width from dimen_240, so for example a
     * 20-character name wraps within that width. Shorter names get 0.
     */
    private fun adjustTitleMargin(currentAbstractEntity: DiscoveryAbstractEntity) {
        binding.collapsingHero.tvHeroTitle.updateMaxWidth(
            when ((currentAbstractEntity.name?.length ?: 0) > 15) {
                true -> {
                    resources.getDimension(R.dimen.dimen_240)
                }
                else -> 0f
            }.toInt()
        )
    }

    /**
     * The dialog title comes from the DiscoveryAPIError constant name and the detail text from the
     * exception message. The dialog is held in errorDialog so the fragment can close it when
     * paused or stopped.
     */
    private fun displayErrorDialog(message: Pair<Exception, DiscoveryAPIError>) {
        errorDialog = showErrorDialog(
            this,
            message.second.name,
            R.string.sorry,
            R.string.error_retrieving_data,
            R.string.tm_ok,
            message.first.message,
            { _, _ ->
                errorDialog?.dismiss()
                errorDialog = null
            }
        )
        errorDialog?.show()
    }

    /**
     * Only in the host app on the home screen does this watch the country-dialog flag in the
     * preferences store. The bottom sheet is shown whenever the flag is read as not yet
     * interacted.
     */
    private fun checkDialogDismissal() {
        if (PrePurchaseSDK.checkIfTmApp(
                requireContext()
            ) && isHome
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isNewFeatureInteracted(PrePurchaseDataStore.COUNTRY_DIALOG_KEY_BOOLEAN)
                    .collectLatest { isInteracted ->
                        if (!isInteracted) showBottomSheet()
                    }
            }
        }
    }

    /**
     * This does the same for the country pointer, using its own flag, and shows only the pointer.
     */
    private fun checkPointerDismissal() {
        if (PrePurchaseSDK.checkIfTmApp(
                requireContext()
            ) && isHome
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isNewFeatureInteracted(PrePurchaseDataStore.COUNTRY_POINTER_KEY_BOOLEAN)
                    .collectLatest { isInteracted ->
                        if (!isInteracted) showCountryPointer()
                    }
            }
        }
    }

    private fun showCountryPointer() {
        binding.countryPickerLayout.pointerLayout.root.visibility = View.VISIBLE
    }

    private fun updateToolbarVisibility(visibility: Boolean) {
        binding.toolbarPrepurchase.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun updateProgressBarVisibility(visibility: Boolean) {
        binding.progressBar.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The hero title background shows only in the host app, and the app bar starts collapsed until
     * an entity page expands it.
     */
    private fun setIgniteLayoutVisibility() {
        binding.collapsingHero.vTitleBackground.updateVisibility(
            if (PrePurchaseSDK.checkIfTmApp(requireContext())) View.VISIBLE else View.GONE
        )
        binding.appbar.setExpanded(false)
    }

    /**
     * Artist IDs are checked before venue IDs, and when neither is set nothing is fetched. A
     * cached entity is reused if the view model has one; otherwise the matching fetch runs, and
     * its result arrives through abstractEntityLiveData.
     */
    private fun getDiscoveryDetails() {
        lifecycleScope.launch {
            when {
                !artistID.isNullOrEmpty() -> {
                    setToolbarNotHome(true)
                    viewModel.getAbstractEntity(artistID ?: "")?.let {
                        viewModel.updateCurrentAbstractEntity(it)
                    } ?: viewModel.fetchAttractionData(artistID ?: "")
                }
                !venueID.isNullOrEmpty() -> {
                    setToolbarNotHome(true)
                    viewModel.getAbstractEntity(venueID ?: "")?.let {
                        viewModel.updateCurrentAbstractEntity(it)
                    } ?: viewModel.fetchVenueData(venueID ?: "")
                }
            }
        }
    }

    private fun setToolbarNavigation() {
        // The toolbar's navigation icon shares the same back logic as the system back callback.
        binding.toolbarPrepurchase.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The up indicator is the configured toolbar action icon, or tm_menu when none is set. The
     * toolbar becomes the activity's support action bar with its built-in title hidden, because
     * the layout shows its own title view.
     */
    private fun setupBaseToolbar() {
        val baseActivity = activity as? AppCompatActivity
        baseActivity?.let {
            mBrandHomeAsUpIndicator = ResourcesCompat.getDrawable(
                it.resources,
                homeActionDrawable ?: R.drawable.tm_menu,
                activity?.theme
            )
            it.setSupportActionBar(binding.toolbarPrepurchase)
            it.supportActionBar?.setHomeAsUpIndicator(mBrandHomeAsUpIndicator)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    private fun onScrollListener() {
        // Fades in the home toolbar as the page scrolls. For example, with a 168 px action bar and
        // scrollY 84, alpha is 84/168 = 0.5, and the background drawable gets 127. The selector
        // alpha is 1 at scrollY 0; otherwise it is min(height, 1, scrollY) divided by scrollY,
        // which gives 0.02 at scrollY 50.
        binding.discoveryLayout.discoveryWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val actionBarHeight = (activity as? AppCompatActivity)?.supportActionBar?.height ?: 0
            var alpha = scrollY.coerceAtLeast(0).coerceAtMost(actionBarHeight).toFloat()
            alpha /= actionBarHeight.toFloat()
            val alphaDropDown: Float = when (scrollY) {
                0 -> {
                    1f
                }
                else -> {
                    val alphaDropDownTemp = actionBarHeight.coerceAtMost(1).coerceAtMost(scrollY)
                    alphaDropDownTemp.toFloat() / scrollY.toFloat()
                }
            }
            binding.countryPickerLayout.toolbarTitle.alpha = alpha
            binding.countryPickerLayout.ivCountrySelector.alpha = alphaDropDown
            binding.countryPickerLayout.pointerLayout.root.alpha = alphaDropDown
            (alpha * 255).toInt().also {
                mActionBarBackgroundDrawable?.alpha = it
            }
        }
    }

    private fun setUpMenu() {
        (requireActivity() as? MenuHost)?.let {
            it.invalidateMenu()
            it.addMenuProvider(
                this,
                viewLifecycleOwner,
                Lifecycle.State.CREATED
            )
        }
    }

    private fun setBrandColor(brandColor: Int) {
        this.brandColor = brandColor
    }

    /**
     * Puts the toolbar in its home look. The background starts at alpha 0 for the scroll listener
     * to raise, the brand name title is hidden until scrolling, the selector shows only in the
     * host app, and the status bar takes the brand color. The call is skipped while the activity
     * is finishing.
     */
    private fun setupToolbarHome(homeActionDrawableRes: Int?) {
        if (activity?.isFinishing != true) {
            updateToolbarVisibility(true)
            mBrandHomeAsUpIndicator =
                ResourcesCompat.getDrawable(
                    resources,
                    homeActionDrawableRes ?: R.drawable.tm_menu,
                    activity?.theme
                )
            mActionBarBackgroundDrawable =
                ColorDrawable(brandColor).apply { alpha = 0 }
            // isHome makes onCreateMenu clear the menu and enables the home-only country prompts.
            isHome = true
            binding.setScrollBehavior(false)
            setWebViewTopMargin(statusBarInsets?.top ?: 0)
            binding.countryPickerLayout.toolbarTitle.alpha = 0f
            binding.countryPickerLayout.toolbarTitle.text = brandName
            binding.countryPickerLayout.ivCountrySelector.visibility =
                if (PrePurchaseSDK.checkIfTmApp(requireContext())) View.VISIBLE else View.GONE
            binding.countryPickerLayout.layout_2.visibility = View.VISIBLE
            requireActivity().window.statusBarColor = brandColor
            // updateMenuVibility with false hides favorite and share on the home page.
            viewModel.updateMenuVibility(false)
            (activity as? AppCompatActivity)?.let { appCompatActivity ->
                appCompatActivity.setSupportActionBar(binding.toolbarPrepurchase)
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
                appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
                appCompatActivity.supportActionBar?.setHomeAsUpIndicator(
                    mBrandHomeAsUpIndicator
                )
                appCompatActivity.supportActionBar?.setBackgroundDrawable(
                    mActionBarBackgroundDrawable
                )
            }
        }
    }

    /**
     * Called with true for artist and venue pages, which get a transparent bar over the hero, the
     * detail title layout and the menu. Called with false for results pages, which get a
     * brand-colored bar, the picker title layout and no menu, because isSearch becomes true.
     */
    private fun setToolbarNotHome(shouldShowMenu: Boolean) {
        activity?.let {
            if (!it.isFinishing) {
                val color = if (shouldShowMenu) Color.TRANSPARENT else brandColor
                binding.appbar.visibility = View.VISIBLE
                updateToolbarVisibility(true)
                binding.countryPickerLayout.layout_2.visibility = if (shouldShowMenu) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.globalDetailLayout.root.visibility =
                    if (shouldShowMenu) View.VISIBLE else View.GONE
                isSearch = shouldShowMenu.not()
                (activity as? AppCompatActivity)?.let { appCompatActivity ->
                    mBrandHomeAsUpIndicator =
                        ResourcesCompat.getDrawable(
                            appCompatActivity.resources,
                            R.drawable.ignite_back_button,
                            appCompatActivity.theme
                        )
                    mActionBarBackgroundDrawable = ColorDrawable(color).apply { alpha = 0 }
                    isHome = false
                    appCompatActivity.setSupportActionBar(binding.toolbarPrepurchase)
                    appCompatActivity.supportActionBar?.setBackgroundDrawable(
                        mActionBarBackgroundDrawable
                    )
                    appCompatActivity.supportActionBar?.setHomeAsUpIndicator(
                        mBrandHomeAsUpIndicator
                    )
                    viewModel.updateMenuVibility(shouldShowMenu)
                    requireActivity().window.statusBarColor = color
                }
            }
        }
    }

    /**
     * Steps back in the WebView history when possible; otherwise it tells the navigation listener
     * the flow was closed. The back callback is always enabled, so the activity never receives the
     * back press itself.
     */
    private fun onBackPressed() {
        if (binding.discoveryLayout.discoveryWebView.canGoBack()) {
            shouldCollapseHero()
            updateProgressBarVisibility(true)
            binding.discoveryLayout.discoveryWebView.goBack()
        } else {
            tmPrePurchaseNavigationListener?.onPrePurchaseClosed()
        }
    }

    /**
     * Collapses the hero before going back unless the current URL is a react tab, and also when
     * there is no URL at all.
     */
    private fun shouldCollapseHero() {
        val url = binding.discoveryLayout.discoveryWebView.url
        if (url == null || !url.isReactTab) {
            binding.appbar.setExpanded(false, true)
        }
    }

    /**
     * The JavaScript interface registered here uses the same view-model name that onDestroyView
     * removes.
     */
    private fun setupWebView() {
        binding.discoveryLayout.discoveryWebView.setBrandName(brandName)
        binding.discoveryLayout.discoveryWebView.addJavascriptInterface(viewModel.getDiscoveryJSInterface(), viewModel.javascriptInterfaceName)
        binding.discoveryLayout.discoveryWebView.setListener(viewModel)
        binding.discoveryLayout.discoveryWebView.setCustomDomain(viewModel.getDiscoveryHost(tmPrePurchaseWebsiteConfiguration.hostType))
        binding.discoveryLayout.discoveryWebView.settings.useWideViewPort = true
        binding.discoveryLayout.discoveryWebView.settings.loadWithOverviewMode = true
        binding.discoveryLayout.discoveryWebView.setCustomDomain(domain)
    }

    /**
     * Points the WebView at the host for the chosen market, records a home-page analytics event
     * with empty callbacks, then loads the home page.
     */
    private fun loadDiscoveryHome(market: TMMarketDomain) {
        binding.discoveryLayout.discoveryWebView.setCustomDomain(viewModel.getDiscoveryHost(market))
        getGoogleAnalyticsTracker().trackData(GoogleAnalyticsConfiguration(
            screenName = ScreenName.HOME_PAGE,
            appName = appInstallerID,
            appInstallerId = appInstallerID,
            appId = appID,
            event = Event.PREPURCHASE,
            customDimensions = "Login Status: false",
        ), {}, {})
        binding.discoveryLayout.discoveryWebView.loadHomePage()
    }

    private fun loadDiscoveryArtist(attractionId: String, brandColor: Int) {
        setBrandColor(brandColor)
        // The page path is the attraction_path string resource formatted with the ID.
        val baseUrl = getString(R.string.attraction_path, attractionId)
        getGoogleAnalyticsTracker().trackData(
            GoogleAnalyticsConfiguration(
            screenName = ScreenName.ARTIST_PAGE,
            appName = appInstallerID,
            appInstallerId = appInstallerID,
            appId = appID,
            event = Event.PREPURCHASE,
            attractionId = attractionId,
            customDimensions = "Login Status: false",
        ), {}, {})
        binding.discoveryLayout.discoveryWebView.loadAttractionPage(baseUrl)
    }

    private fun loadDiscoveryVenue(venueId: String, brandColor: Int) {
        setBrandColor(brandColor)
        // Formatted in the same way from venue_path and the venue ID.
        val baseUrl = resources.getString(R.string.venue_path, venueId)
        getGoogleAnalyticsTracker().trackData(
            GoogleAnalyticsConfiguration(
            screenName = ScreenName.VENUE_PAGE,
            appName = appInstallerID,
            appInstallerId = appInstallerID,
            appId = appID,
            event = Event.PREPURCHASE,
            venueId = venueId,
            customDimensions = "Login Status: false",
        ), {}, {})
        binding.discoveryLayout.discoveryWebView.loadVenuePage(baseUrl)
    }

    /**
     * Tints whichever drawable the bar uses, indeterminate or progress, with the brand color in
     * SRC_IN mode, so only the drawable's own pixels take the color.
     */
    private fun setProgressColor() {
        val blendModeColorFilterCompat =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(brandColor, BlendModeCompat.SRC_IN)

        if (binding.progressBar.isIndeterminate) {
            binding.progressBar
                .indeterminateDrawable
                ?.colorFilter = blendModeColorFilterCompat
        } else {
            binding.progressBar
                .progressDrawable
                ?.colorFilter = blendModeColorFilterCompat
        }
    }

    /**
     * Hands the configuration, listeners, current authentication and discovery API to the view
     * model. Each value is passed as it is at this call.
     */
    private fun setListeners() {
        viewModel.onLoad(
            tmPrePurchaseWebsiteConfiguration,
            tmPrePurchaseNavigationListener,
            tmPrePurchaseWebAnalyticsListener,
            tmPrePurchaseUserAnalyticsListener,
            tmPrePurchaseFavoritesListener,
            tmPrePurchaseShareListener,
            tmAuthentication,
            tmDiscoveryAPI
        )
    }

    /**
     * Looks up the menu items each time the menu is prepared and caches them for the observers.
     * Until then they are null, and favorite and visibility updates do nothing.
     */
    private fun prepareFavoriteOptionsMenu(menu: Menu?) {
        shareMenu = menu?.findItem(R.id.prepurchase_menu_item_share)
        favoriteMenu = menu?.findItem(R.id.prepurchase_menu_item_favorite)
        val isTmApp = PrePurchaseSDK.checkIfTmApp(requireContext())
        updateMenuVisibility(
            favoriteMenu,
            shareMenu,
            isTmApp,
            tmPrePurchaseWebsiteConfiguration.showShareToolbarButton
        )

    }

    /**
     * Keeps the checked state, icon and accessibility text in step: a filled icon offers removal,
     * and an empty icon offers adding.
     */
    private fun updateFavoriteMenu(menuItem: MenuItem?, isFavorite: Boolean) {
        menuItem ?: return
        if (isFavorite) {
            menuItem.isChecked = true
            menuItem.setIcon(R.drawable.ignite_favorite_icon_filled)
            menuItem.contentDescription = getString(R.string.remove_favorite)
        } else {
            menuItem.isChecked = false
            menuItem.setIcon(R.drawable.ignite_favorite_icon_empty)
            menuItem.contentDescription = getString(R.string.add_favorite)
        }
    }

    private fun updateMenuVisibility(
        favoriteItem: MenuItem?, shareItem: MenuItem?, isVisible: Boolean, isShareVisible: Boolean,
    ) {
        // Nothing changes unless both items exist, which means on a cleared home or results menu
        // the cached items stay untouched.
        if (favoriteItem != null && shareItem != null) {
            shareItem.setVisible(isShareVisible)
            favoriteItem.setVisible(
                isVisible && PrePurchaseSDK.checkIfTmApp(
                    requireActivity().applicationContext
                )
            )
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.prepurchase_menu, menu)
        // The menu is inflated and then cleared on home and results pages, so those toolbars carry
        // no items.
        if (isHome || isSearch) {
            menu.clear()
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        prepareFavoriteOptionsMenu(menu)
        super.onPrepareMenu(menu)
    }


    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // The AddingToFavorites state is set first so that a login started from here finishes
            // the favorite in the token observer. When member info and a token already exist, the
            // favorite is applied at once.
            R.id.prepurchase_menu_item_favorite -> {
                viewModel.state = TMDiscoveryState.AddingToFavorites
                if (viewModel.tmMemberInfo != null && !viewModel.token.value.isNullOrEmpty()) {
                    viewModel.onFavoriteMenuItemClicked(viewModel.tmMemberInfo)
                    return true
                }
                viewModel.getOAuth()
                true
            }
            R.id.prepurchase_menu_item_share -> {
                viewModel.onShareMenuItemClicked()
                return true
            }
            else -> false
        }
    }

    private fun setOnBackPressedDispatcher() {
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the result API requires. A successful result without the access token extra still passes
     * an empty AccessTokenData on to the view model.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val accessToken: AccessTokenData =
                    result.data?.getParcelableExtra("ACCESS_TOKEN_DATA")
                        ?: AccessTokenData()
                viewModel.onLoginSuccess(accessToken)
                Timber.i("Login success")
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                Timber.i("Login Failed/Canceled")
            }
        }

    /**
     * Shows the overlay, the bottom sheet and the pointer together. Tapping the overlay or
     * collapsing the sheet closes the tutorial. Without a sheet behavior, the callback and the
     * expansion are skipped.
     */
    private fun showBottomSheet() {
        binding.discoveryLayout.transparentBackground.visibility = View.VISIBLE
        binding.persistentBottomSheetLayout.root.visibility = View.VISIBLE
        binding.countryPickerLayout.pointerLayout.root.visibility = View.VISIBLE
        binding.discoveryLayout.transparentBackground.setOnClickListener { removeTutorialOverlay() }
        countrySwitchBottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    removeTutorialOverlay()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheet.animate().setDuration(300)
            }
        })
        countrySwitchBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides the overlay and sheet, tells the country picker listener, and records the dialog flag
     * so checkDialogDismissal stops showing it.
     */
    private fun removeTutorialOverlay() {
        binding.discoveryLayout.transparentBackground.visibility = View.GONE
        binding.persistentBottomSheetLayout.root.visibility = View.GONE
        tmPrePurchaseCountryPickerListener?.onCountryPickerDialogDismissed()
        setNewFeatureInteracted(PrePurchaseDataStore.COUNTRY_DIALOG_KEY_BOOLEAN)
    }

    /**
     * The write runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
     * before it completes.
     */
    private fun setNewFeatureInteracted(key: Preferences.Key<Boolean>) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setNewFeatureInteracted(key)
        }
    }

    private fun setBrowsingMarket(market: TMMarketDomain) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateBrowsingMarket(market)
        }
    }

    /**
     * Set up only in the host app while on home. The flag image shows the current market, and the
     * view stays hidden until setupToolbarHome shows it.
     */
    private fun setupCountrySelector() {
        if (PrePurchaseSDK.checkIfTmApp(
                requireContext()
            ) && isHome
        ) {
            val tmMarketDomain = PrePurchaseSDK.currentMarketDomain
            binding.countryPickerLayout.ivCountrySelector.apply {
                background =
                    CountrySelectorUtils.getCountryFlag(tmMarketDomain, requireContext())
                visibility = View.GONE
                // A tap counts as the pointer being seen, closes an expanded tutorial and opens
                // the market drop-down. Picking a market swaps the flag and sends the new market
                // to the view model.
                setOnClickListener {
                    if (binding.countryPickerLayout.pointerLayout.root.visibility == View.VISIBLE) {
                        setNewFeatureInteracted(PrePurchaseDataStore.COUNTRY_POINTER_KEY_BOOLEAN)
                        binding.countryPickerLayout.pointerLayout.root.visibility = View.GONE
                    }

                    countrySwitchBottomSheetBehavior?.apply {
                        if (state == BottomSheetBehavior.STATE_EXPANDED) removeTutorialOverlay()
                    }

                    tmPrePurchaseCountryPickerListener?.onCountryPickerOpened()
                    TMPrePurchaseDropDown(context, object : TMPrePurchaseDropDownClickListener {
                        override fun onMenuDismissed() {
                            tmPrePurchaseCountryPickerListener?.onCountryPickerClosed()
                        }

                        override fun onMenuItemClicked(market: TMMarketDomain) {
                            this@apply.background =
                                CountrySelectorUtils.getCountryFlag(market, this@apply.context)
                            setBrowsingMarket(market)
                        }
                    }).show(this)
                    binding.countryPickerLayout.pointerLayout.root.visibility = View.GONE
                }
                countrySwitchBottomSheetBehavior =
                    BottomSheetBehavior.from(binding.persistentBottomSheetLayout.bottomSheet)
            }
        }
    }

    /**
     * The error dialog is dismissed on stop too, matching onPause, so no dialog outlives the
     * visible fragment.
     */
    override fun onStop() {
        super.onStop()
        errorDialog?.dismiss()
        errorDialog = null
    }

    companion object {
        /**
         * Returns a fragment with no arguments. Callers must attach the required parcelables
         * before onCreate, because getExtras uses requireArguments and throws when there are no
         * arguments.
         */
        fun newInstance(): Fragment = PrePurchaseBaseFragment()
    }

}
