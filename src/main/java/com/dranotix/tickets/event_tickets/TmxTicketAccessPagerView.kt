/*
 * Shows an event's tickets as pages of barcodes and, when tabs are offered, vouchers. The
 * presenter is built lazily from the launch extras and a stored ticket file. After onCreate wires
 * it up, it calls back into the display methods here to set the pager adapter, toolbar, background
 * and tabs. TicketPager writes the ticket list to a file and makes one fragment per tab, and it
 * keeps a map of live fragments. Tab changes and back navigation use that map to reach each
 * fragment's own ViewPager. A local broadcast receiver is live only between onResume and onPause,
 * and the screenshot observer only between onStart and onStop.
 */
package com.dranotix.tickets.event_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.customui.TmxPageNavigationView
import com.dranotix.tickets.customui.TmxStickyViewPager
import com.dranotix.tickets.customui.TmxTabNavigationView
import com.dranotix.tickets.databinding.TicketsActivityTicketAccessViewBinding
import com.dranotix.tickets.datastore.TmxObjectDataStorage
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.permissions.ReadExternalPermissioner
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.ScreenshotObserver
import com.dranotix.tickets.util.setTicketsBrandingColor
import java.lang.ref.WeakReference

/**
 * Displays the ticket barcode and Vouchers
 */
internal class TmxTicketAccessPagerView : AppCompatActivity(), TmxTicketAccessContract.View,
    TmxTabNavigationView.NavigationListener, TmxTicketBarcodePagerContract.BackgroundChangeListener {

    /**
     * The broadcast actions are exchanged through LocalBroadcastManager, so they reach only
     * receivers in this app process.
     */
    companion object {
        // IntentExtras for passing info into the TicketAccessActivity
        const val BUNDLE_EXTRAS = "extras"

        // ACTION Constants to pass to this Activity
        const val ACTION_UPDATE_AVAILABLE_TICKETS = "com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS"
        const val ACTION_UPDATE_TICKETS = "com.dranotix.presence.action.UPDATE_TICKETS"

        /**
         * Fraction of the screen size used when resizing the background image. For example, a
         * 1080x2340 display gives an 864x1872 target.
         */
        private const val TARGET_BACKGROUND_IMAGE_SIZE = 0.8

        /**
         * Delay before page-navigation setup runs for the first page; see
         * TicketPager.instantiateItem.
         */
        private const val SETUP_PAGE_NAVIGATION_DELAY_MILLIS = 300L
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the view
     * properties below are valid only from then on.
     */
    private val binding: TicketsActivityTicketAccessViewBinding by lazy { TicketsActivityTicketAccessViewBinding.inflate(layoutInflater) }
    private val mClRoot: ConstraintLayout by lazy { binding.ticketsClEventTicketsBarcode }
    private val mToolbar: Toolbar by lazy { binding.ticketsTicketAccessToolbar }
    private val mToolbarEvent: TextView by lazy { binding.ticketsTicketAccessToolbarEvent }
    private val mToolbarEventDetails: TextView by lazy { binding.ticketsTicketAccessToolbarDate }
    private val mIvEventImage: ImageView by lazy { binding.ticketsIvEventImageBarcode }
    private val mViewPager: TmxStickyViewPager by lazy { binding.ticketsTicketAccessViewPager }
    private val mBarcodePageNavigation: TmxPageNavigationView by lazy { binding.ticketsPageNavigationView }

    private val mTmxTabNavigationView: TmxTabNavigationView by lazy {
        binding.ticketsTabNavigationView
    }

    /**
     * Built on first use in onCreate. A launch without extras throws IllegalArgumentException. A
     * missing "ticket_position" becomes 0, and a missing "event_tickets" key is passed on as an
     * empty string to retrieveTicketList. The tab titles come from a string array resource and go
     * into the model together with the tickets.
     */
    private val mPresenter: TmxTicketAccessPresenter by lazy {
        val extras: Bundle = this@TmxTicketAccessPagerView.intent.extras
            ?: throw IllegalArgumentException("Required value was null.")
        val ticketsPosition: Int = extras.getInt("ticket_position")
        val filterForSuperBowlOnlyTickets: Boolean = extras.getBoolean("filter_for_superbowl_only")
        val eventTicketsFileKey = extras.getString("event_tickets", "")
        val tickets: List<TmxEventTicketsResponseBody.EventTicket> = PresenceSdkFileUtils.retrieveTicketList(this@TmxTicketAccessPagerView, eventTicketsFileKey)
        val tabTitles: Array<String> = resources.getStringArray(R.array.tickets_ticket_access_tab_titles)

        val objectDataStorage =
            TmxObjectDataStorage<TmxAlertMessageResponseObject>(this@TmxTicketAccessPagerView)
        val model = TmxTicketAccessModel(
            objectDataStorage,
            tabTitles,
            tickets,
            ticketsPosition,
            filterForSuperBowlOnlyTickets
        )
        TmxTicketAccessPresenter(model)
    }

    /**
     * Created eagerly with the activity instance, unlike the lazy members, and shared with the
     * screenshot observer.
     */
    private val readExternalPermissioner: ReadExternalPermissioner = ReadExternalPermissioner(this)
    private val screenshotObserver: ScreenshotObserver by lazy { ScreenshotObserver(this, readExternalPermissioner) }
    /**
     * Read once from the SDK singleton. It may be null, or it may hold a listener that has already
     * been collected, so callers go through "?.".
     */
    private val contextMenuListener: WeakReference<ContextMenuListener>? by lazy { TicketsSDKSingleton.getContextMenuListener() }

    /**
     * Receiver Updating Tickets on ACTION_UPDATE_TICKETS
     */
    private val ticketsUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only ACTION_UPDATE_TICKETS is in the filter registered in onResume, so the else branch
        // is reached only if the filter changes.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_UPDATE_TICKETS -> {
                    updateTicketsFromCache()
                }
                else -> {
                    // Unexpected parameters received. Ignore new tickets
                }
            }
        }
    }

    /**
     * The order matters. setContentView inflates the binding, and the toolbar must exist before
     * setSupportActionBar. The presenter needs its view before start, because start may call the
     * display methods that set the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val params = window.attributes
        // Sets the window to full brightness (1.0f) while the tickets are shown.
        params.screenBrightness = 1.0f
        window.attributes = params
        // Swiping between tabs is turned off; pages change only through onTabChanged, which calls
        // selectTab.
        mViewPager.canScroll = false
        applyWindowInsetsToViews()

        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mPresenter.setView(this)
        mPresenter.start(this)
        mPresenter.checkSecureTicketAndVoucher()
        readExternalPermissioner.launchReadPermission()
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(ACTION_UPDATE_TICKETS)
        // Registered only while resumed, so an update broadcast sent while this activity is paused
        // is not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(ticketsUpdateReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ticketsUpdateReceiver)
    }

    override fun onStart() {
        super.onStart()
        screenshotObserver.startListeningForScreenshots()
    }

    override fun onStop() {
        super.onStop()
        screenshotObserver.stopListeningForScreenshots()
    }

    /**
     * super is not called. Leaving the screen depends on handleBackNavigation reaching the
     * presenter, and nothing happens if no fragment is registered for page 0.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onTabChanged(tab: TabLayout.Tab) {
        selectTab(tab)
    }

    /**
     * Called when vouchers are available. Each title becomes both a tab and an adapter page, so
     * two titles give two pages.
     */
    override fun displayTicketsWithAddedValue(
        tabTitles: Array<String>,
        availableTickets: List<TmxEventTicketsResponseBody.EventTicket>,
        ticketPosition: Int
    ) {
        mViewPager.adapter = TicketPager(supportFragmentManager, tabTitles, availableTickets, ticketPosition)
        mTmxTabNavigationView.createTabs(tabTitles)
        mTmxTabNavigationView.setTabNavigationListener(this)
    }

    override fun displayAlertMessage(alertMessageResponseObject: TmxAlertMessageResponseObject) {
        DialogUtils.showAlertDialog(this, alertMessageResponseObject)
    }

    override fun displayTickets(
        availableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        ticketPosition: Int
    ) {
        // Null titles make the adapter report one page and use the default title, and the tab bar
        // is hidden.
        mViewPager.adapter = TicketPager(supportFragmentManager, null, availableTickets, ticketPosition)
        mTmxTabNavigationView.visibility = View.GONE

        mPresenter.setTicketsBrandingColor(applicationContext)
    }

    /**
     * Provides the currently selected barcode index, the vip color to fill the background with,
     * and a url to retrieve the background image from.
     */
    override fun onBackgroundChanged(imageUrl: String, vipColor: Int, currentItem: Int) {
        // The position is stored before the background change, so the presenter handles the
        // background with the current index.
        mPresenter.updateTicketPosition(currentItem)
        mPresenter.onBackgroundChanged(imageUrl, vipColor)
    }

    /**
     * Returns the barcode index to the caller under "ticket_infos" with RESULT_OK, then closes the
     * activity.
     */
    override fun handleBackPressed(currentPosition: Int) {
        val intent = Intent()
        intent.putExtra("ticket_infos", currentPosition)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Picasso resizes the image to 80% of each screen dimension and center-crops it. If the load
     * fails, the placeholder drawable is shown instead.
     */
    override fun displayBackgroundImage(imageUrl: String) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        Picasso.get()
            .load(imageUrl)
            .resize(
                (screenWidth * TARGET_BACKGROUND_IMAGE_SIZE).toInt(),
                (screenHeight * TARGET_BACKGROUND_IMAGE_SIZE).toInt()
            )
            .centerCrop()
            .error(R.drawable.tickets_placeholder_event_image)
            .into(mIvEventImage)
    }

    override fun displayVipColor(vipColor: Int) {
        // The previous bitmap is cleared so that the solid color set as the background is not
        // covered by an image.
        mIvEventImage.setImageBitmap(null)
        mIvEventImage.setBackgroundColor(vipColor)
    }

    override fun displayEventTitle(
        eventName: String?,
        eventDate: String,
        eventVenue: String?
    ) {
        // The details line picks one of four cases. Date and venue give the formatted "date venue"
        // string. Only a venue or only a date shows that value alone. Neither hides the line.
        mToolbarEvent.text = eventName
        if (!TextUtils.isEmpty(eventDate) && !TextUtils.isEmpty(eventVenue)) {
            mToolbarEventDetails.visibility = View.VISIBLE
            mToolbarEventDetails.text = getString(
                R.string.tickets_event_date_venue,
                eventDate,
                eventVenue
            )
        } else if (!TextUtils.isEmpty(eventVenue)) {
            mToolbarEventDetails.visibility = View.VISIBLE
            mToolbarEventDetails.text = eventVenue
        } else if (!TextUtils.isEmpty(eventDate)) {
            mToolbarEventDetails.visibility = View.VISIBLE
            mToolbarEventDetails.text = eventDate
        } else {
            mToolbarEventDetails.visibility = View.GONE
        }
    }

    override fun displayPageNavigation(display: Boolean) {
        // GONE rather than INVISIBLE, so the hidden navigation takes no space in the layout.
        mBarcodePageNavigation.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Writes the list to a fixed file name and sends only that name under BUNDLE_EXTRAS. Receivers
     * load the tickets from the file. This activity's own receiver listens for
     * ACTION_UPDATE_TICKETS, not this action.
     */
    override fun refreshTickets(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>) {
        val intent = Intent(ACTION_UPDATE_AVAILABLE_TICKETS)
        val bundle = Bundle()
        PresenceSdkFileUtils.storeTicketList(applicationContext, eventTickets, "presence_sdk_tickets_for_barcode_view.ser")
        bundle.putString("event_tickets", "presence_sdk_tickets_for_barcode_view.ser")
        intent.putExtra(BUNDLE_EXTRAS, bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun sendAnalytics(eventTicket: TmxEventTicketsResponseBody.EventTicket?) {
        val intent = Intent()
        val data = Bundle()
        var eventId: String? = null
        // The event id depends on the ticket source. HOST uses mDiscoEventId, and ARCHTICS and
        // MICROFLEX use mEventId. The third-party sources, SPORTXR and a null ticket leave it
        // null.
        when (eventTicket?.source) {
            EventSource.HOST -> eventId = eventTicket.mDiscoEventId
            EventSource.ARCHTICS, EventSource.MICROFLEX -> eventId = eventTicket?.mEventId
            EventSource.THIRD_PARTY, EventSource.THIRD_PARTY_PRIMARY, EventSource.THIRD_PARTY_AGENT, EventSource.SPORTXR -> {
            }
            null -> {
            }
        }
        // Without an id the analytics event is still sent, with an empty data bundle.
        if (eventId != null) {
            data.putString(UserAnalyticsActions.ActionData.EVENT_ID.actionDataName, eventId)
            intent.putExtras(data)
        }
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(
                UserAnalyticsActions.Action.ACTION_MYTICKETBARCODESCREENSHOWED.actionName,
                data
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tickets_menu_experience, menu)
        setHelpVisibility(menu)
        // The menu is inflated before setHelpVisibility, because setHelpVisibility looks up
        // action_help in the inflated menu.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Show help if config setting is ON
     * @param menu to show the menu item
     */
    private fun setHelpVisibility(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_help)
        // Help is shown only when both the app check and the SDK setting pass. Otherwise the item
        // stays in the menu but is hidden.
        if (CommonUtils.checkIfTmApp(this) && TicketsSDKSingleton.getCanShowHelp()) {
            menuItem.isVisible = true
            menuItem.setOnMenuItemClickListener {
                if (this@TmxTicketAccessPagerView.contextMenuListener != null) {
                    mPresenter.onHelpPressed()
                }
                // Returning false leaves the click unconsumed, so it also goes on to
                // onOptionsItemSelected.
                false
            }
        } else menuItem.isVisible = false
    }

    /**
     * Open help for the selected ticket/voucher event
     * @param eventTicket to currently selected event/ticket/voucher
     */
    override fun openHelp(eventTicket: TmxEventTicketsResponseBody.EventTicket?) {
        // Help opens only if the ticket, its mEventId and a live listener all exist. The analytics
        // event is sent in every case.
        if (eventTicket != null) {
            eventTicket.mEventId?.let {
                this.contextMenuListener?.get()?.openHelp(this, it)
            }
        }
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.actionName)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button takes the same path as the system back button.
        if (item.itemId == android.R.id.home) {
            handleBackNavigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the current barcode position of the first page to the presenter on back navigation.
     */
    private fun handleBackNavigation() {
        // Only page 0, the barcode page, supplies the index. If that fragment is not live, the
        // presenter is not called.
        val ticketPager = mViewPager.adapter as? TicketPager
        val pagerFragment: PagerFragment? = ticketPager?.getRegisteredFragment(0)
        pagerFragment?.let {
            val currentPagerIndexPosition = getCurrentPagerIndex(it)
            mPresenter.onBackPressed(currentPagerIndexPosition)
        }
    }

    /**
     * Returns the index of the selected ticket barcode.
     * @return position of the current barcode page, or 0 if the fragment is not a barcode pager.
     */
    private fun getCurrentPagerIndex(pagerFragment: PagerFragment): Int {
        // A fragment that is not a barcode pager, such as the voucher page, reports index 0.
        return if (pagerFragment is TmxTicketBarcodePagerContract.View) {
            pagerFragment.getCurrentPagerIndexPosition()
        } else 0
    }

    private fun selectTab(tab: TabLayout.Tab) {
        // The page is switched first, so that setupPageNavigation binds to the fragment for the
        // tab just selected.
        mViewPager.currentItem = tab.position
        setupPageNavigation(tab.position)
    }

    private fun setupPageNavigation(position: Int) {
        val ticketPager = mViewPager.adapter as? TicketPager
        val adapterFragment: PagerFragment? = ticketPager?.getRegisteredFragment(position)

        // Binds the page navigation to the view pager of the displayed fragment.
        adapterFragment?.let {
            // Page 0 keeps the barcode position its inner pager is on; any other page starts the
            // navigation at 0.
            val index = if (position == 0) it.getViewPager().currentItem else 0
            mBarcodePageNavigation.setViewPager(it.getViewPager(), index, object :
                    ViewPager.SimpleOnPageChangeListener() {
                // On each inner page change, the presenter stores the index first, then reacts to
                // the change, then checks the secure ticket and voucher state again.
                override fun onPageSelected(position: Int) {
                    mPresenter.updateTicketPosition(position)
                    mPresenter.onPageChanged()
                    mPresenter.checkSecureTicketAndVoucher()
                }
            })
        }
    }

    private fun applyWindowInsetsToViews() {
        // The root is laid out behind the status and navigation bars, so the insets handled below
        // are needed to keep the toolbar and navigation out from under them.
        mClRoot.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        ViewCompat.setOnApplyWindowInsetsListener(mClRoot) { _, windowInsetsCompat ->
            val params = mToolbar.layoutParams as ViewGroup.MarginLayoutParams
            // The margins are added to the existing values. The listener removes itself below
            // after the first dispatch, so the insets are added only once.
            params.topMargin += windowInsetsCompat.systemWindowInsetTop
            params.leftMargin += windowInsetsCompat.systemWindowInsetLeft
            params.rightMargin += windowInsetsCompat.systemWindowInsetRight
            mToolbar.layoutParams = params
            // The root gets no top padding, because the toolbar margin already handles the top
            // inset. The sides and bottom take the page navigation's padding plus the inset.
            mClRoot.setPadding(
                mBarcodePageNavigation.paddingLeft + windowInsetsCompat.systemWindowInsetLeft,
                0,
                mBarcodePageNavigation.paddingRight + windowInsetsCompat.systemWindowInsetRight,
                mBarcodePageNavigation.paddingBottom + windowInsetsCompat.systemWindowInsetBottom
            )
            ViewCompat.setOnApplyWindowInsetsListener(mClRoot, null)
            // Consuming the insets stops them from being dispatched further down the view tree.
            windowInsetsCompat.consumeSystemWindowInsets()
        }
    }

    /**
     * Handles a local broadcast message to update the tickets for this Activity
     * from the cached ticket file.
     */
    private fun updateTicketsFromCache() {
        // Reads BUNDLE_EXTRAS from the activity's intent. A missing bundle, a missing or empty
        // file name, or an empty ticket list all leave the current tickets unchanged.
        val bundle = intent.getBundleExtra(BUNDLE_EXTRAS)
        if (bundle != null) {
            val eventTicketsSerializationFileName =
                bundle.getString("event_tickets")
            if (!eventTicketsSerializationFileName.isNullOrEmpty()) {
                val updatedTickets: List<TmxEventTicketsResponseBody.EventTicket> =
                    PresenceSdkFileUtils.retrieveTicketList(applicationContext, eventTicketsSerializationFileName)
                if (updatedTickets.isNotEmpty()) {
                    mPresenter.swapTickets(updatedTickets)
                }
            }
        }
    }

    override fun updateEventTitle(eventName: String?) {
        mToolbarEvent.text = eventName
    }

    override fun displayVoucherTab(hasSafetixAndVoucher: Boolean) {
        // The tab bar is shown only when the presenter reports both secure tickets and vouchers.
        mTmxTabNavigationView.visibility = if (hasSafetixAndVoucher) View.VISIBLE else View.GONE
    }

    override fun setTicketsBrandingColor() {
        // The cast assumes pageNavigationView is a ViewGroup; the cast throws if it is not.
        setTicketsBrandingColor(mBarcodePageNavigation.pageNavigationView as ViewGroup)
        setTicketsBrandingColor(mToolbar)
    }

    /**
     * The FragmentStatePagerAdapter used to display barcode data to the user.
     */
    private inner class TicketPager(
        fm: FragmentManager,
        val tabTitles: Array<String>?,
        val availableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        val ticketPosition: Int
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Maps each page position to its live fragment. Entries are added in instantiateItem and
         * removed in destroyItem.
         */
        private val registeredFragments = SparseArray<PagerFragment>()
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // Every call writes the full ticket list to a file, and the new fragment reads the
                // list back by file name. Pages 0 and 1 get the same list under different file
                // names.
                PresenceSdkFileUtils.storeTicketList(applicationContext, availableTickets, "presence_sdk_tickets_for_barcode_view.ser")
                TmxTicketBarcodePagerView.newInstance("presence_sdk_tickets_for_barcode_view.ser", ticketPosition)!!
            } else {
                PresenceSdkFileUtils.storeTicketList(applicationContext, availableTickets, "presence_sdk_vouchers_for_barcode_view.ser")
                TmxVoucherPagerView.newInstance("presence_sdk_vouchers_for_barcode_view.ser")!!
            }
        }

        /**
         * super may return a fragment restored from saved state rather than one made by getItem.
         * Registering here therefore covers both cases.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            // The cast throws ClassCastException if a page fragment does not implement
            // PagerFragment.
            val pagerFragment = item as PagerFragment
            registeredFragments.put(position, pagerFragment)
            if (position == 0) {
                // Posted with a 300 ms delay on the container instead of running inside this call.
                // By the time it runs, page 0 may be registered with its inner pager ready.
                container.postDelayed({ setupPageNavigation(position) }, SETUP_PAGE_NAVIGATION_DELAY_MILLIS)
            }
            return pagerFragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removed before super, so lookups no longer return a fragment that is being
            // destroyed.
            registeredFragments.remove(position)
            super.destroyItem(container, position, obj)
        }

        /**
         * Asking for a position with no live fragment (never instantiated, or already destroyed)
         * returns null, which the "?." at the callers handles.
         */
        fun getRegisteredFragment(position: Int): PagerFragment? {
            // A position with no live fragment, whether never made or already destroyed, gives
            // null, and callers handle it with "?.".
            return registeredFragments.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A missing title falls back to the default resource. Null titles, or a position past
            // the end such as 2 with two titles, both get the default.
            return tabTitles?.getOrNull(position)
                ?: this@TmxTicketAccessPagerView.resources.getString(R.string.ticket_access_pager_view_default_page_title)
        }

        override fun getCount(): Int {
            // One page per tab title, or a single page when there are no titles.
            return tabTitles?.size ?: 1
        }
    }

    /**
     * Used to provide a viewpager to the host activity.
     */
    internal interface PagerFragment {
        /**
         * Gives this activity the fragment's inner pager, which is used for page navigation and to
         * read the current barcode index.
         */
        fun getViewPager(): ViewPager
    }
}
