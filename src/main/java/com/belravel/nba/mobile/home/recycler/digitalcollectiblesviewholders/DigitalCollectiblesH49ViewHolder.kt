/*
 * Binds a card's CommemorativeTicket into a feed row: HTML header and footer in WebViews, a
 * ViewPager carousel of the selected contents with timed auto-advance, a row of selected badges,
 * and a multi-step edit dialog. bind reads the ticket, records style and additionalData, caches
 * the ticket by adapter position and hands off to renderCard. showEditPopUp later reads that cache
 * and the same style. The pager adapter, page-change listener and bus registrations are created on
 * the first render and reused on later binds, while contentPosition carries the carousel page
 * across them. The spinner fields set by the dialog back showProgressBar and hideProgressBar.
 */
package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.CardOptionsUpdated
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.digitalcollectibles.model.Badge
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.digitalcollectibles.model.Content
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.pager.PageControl
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.CardH49AutoPlayEvent
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.CardH49VideoComplete
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49BadgeGridViewAdapter
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49ContentGridViewAdapter
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49ContentViewPagerAdapter
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49PreferenceManager
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49ProgressBarInterface
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

/**
 * Also acts as a CoroutineScope on the main dispatcher, so coroutines it launches run on the UI
 * thread and share coroutineJob.
 */
class DigitalCollectiblesH49ViewHolder(
        itemView: View,
        private val loader: RecyclerViewDataLoader?,
        protected val provider: MiscDataProvider?,
        viewHolderCache: ViewHolderCacheProvider?,
        internal val popup: RedesignCardsListPopup?,
        private val actionProvider: CardsActionProvider?
) :
        BaseViewHolder(itemView), H49ProgressBarInterface, CoroutineScope {

    /**
     * Parent job of every coroutine started with this holder's launch;
     * updateDigitalCollectibleTicket uses GlobalScope instead and is not tied to it.
     */
    private val coroutineJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob
    /**
     * Index of the carousel page last selected; renderCard reapplies it so a rebind returns to the
     * same page rather than page 0.
     */
    private var contentPosition = 0
    /**
     * Reassigned on every showEditPopUp call; reading it before the first popup throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var dialog: AlertDialog
    /**
     * Non-null once renderCard has wired the carousel; it doubles as the guard that keeps the bus
     * registrations and the listener from being added twice.
     */
    private var pageChangeListener: ViewPager.SimpleOnPageChangeListener? = null
    private var pagerAdapter: H49ContentViewPagerAdapter? = null
    /**
     * Both spinner fields are assigned only inside showEditPopUp, so the progress calls do nothing
     * until a popup has been built.
     */
    private var spinner: ProgressSpinner? = null
    private var spinnerContainer: ViewGroup? = null

    /**
     * Must be set before renderCard or showEditPopUp run, since both read colors from it.
     */
    internal lateinit var style: Style

    /**
     * Bound to the looper of the thread that constructs the holder; the !! throws if that thread
     * has none. It carries only the delayed auto-advance runnables.
     */
    private val handler = Handler(Looper.myLooper()!!)

    private val cardHeaderTextContainer: ViewGroup = itemView.findViewById(R.id.h49_header_text_container)
    private val standInfo: WebView = itemView.findViewById(R.id.stand_info)
    private val sectionContainer: ViewGroup = itemView.findViewById(R.id.section_container)
    private val sectionLabel: FontTextView = itemView.findViewById(R.id.section_label)
    private val sectionText: FontTextView = itemView.findViewById(R.id.section_text)
    private val rowContainer: ViewGroup = itemView.findViewById(R.id.row_container)
    private val rowLabel: FontTextView = itemView.findViewById(R.id.row_label)
    private val rowText: FontTextView = itemView.findViewById(R.id.row_text)
    private val seatContainer: ViewGroup = itemView.findViewById(R.id.seat_container)
    private val seatLabel: FontTextView = itemView.findViewById(R.id.seat_label)
    private val seatText: FontTextView = itemView.findViewById(R.id.seat_text)
    private val footerText: WebView = itemView.findViewById(R.id.h49_footer_text)
    private val moreOptions: ImageView = itemView.findViewById(R.id.more_options_button)
    private val contentPager: ViewPager = itemView.findViewById(R.id.carousel_scroll_view)
    private val topOverlay: ImageView = itemView.findViewById(R.id.h49_topoverlay)
    private val pageControl: PageControl = itemView.findViewById(R.id.carousel_viewpager_page_control)
    private val badgeContainer: FlexboxLayout = itemView.findViewById(R.id.h49_badges_container)
    private val h49CardBG: ImageView = itemView.findViewById(R.id.card_bg_image)

    /**
     * Holds only the CardOptionsUpdated registration; setUpRxEvents checks it so repeated binds
     * add nothing.
     */
    private var subscription = CompositeSubscription()
    private var additionalData = mutableMapOf<String, String>()
    /**
     * Shared through the cache provider and keyed by adapter position, so showEditPopUp can find
     * the ticket bound at its own position.
     */
    private val commemorativeTicketCache: MutableMap<Int, CommemorativeTicket>
    /**
     * Cleared while the user drags the carousel, which pauses every auto-advance check.
     */
    private var availableForAutoPlay = true

    init {
        // Throws IllegalArgumentException with this message when no cache is given; the smart cast
        // then lets the next line read it without a null check.
        requireNotNull(viewHolderCache) { "Must provide cache" }
        commemorativeTicketCache = viewHolderCache.h49CommemorativeTicketCache
    }

    /**
     * Renders only when the card already carries a ticket, after asking the loader to fetch it
     * when absent.
     */
    override fun bind(card: ShadowCard) {
        if (Card.getDigitalCollectibleItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }
        // Read again after the load request; if it is still null this bind renders nothing.
        val digitalCollectible = Card.getDigitalCollectibleItem(card)
        if (digitalCollectible != null) {
            // updateStyling runs before style is assigned, so it must use the parameter and not
            // the lateinit field.
            updateStyling(card.style)
            setUpRxEvents()
            style = card.style
            additionalData = card.additionalCardData
            // The cache is overwritten for this position on each bind, so it reflects the latest
            // ticket shown there.
            commemorativeTicketCache[adapterPosition] = digitalCollectible

            // Each label takes its text from additionalData when the key exists, even if the
            // stored value is null, and falls back to the string resource otherwise.
            sectionLabel.text = if (additionalData.containsKey("sectionLabel"))
                additionalData["sectionLabel"]
            else context.getString(R.string.section)

            rowLabel.text = if (additionalData.containsKey("rowLabel"))
                additionalData["rowLabel"]
            else context.getString(R.string.row)

            seatLabel.text = if (additionalData.containsKey("seatLabel"))
                additionalData["seatLabel"]
            else context.getString(R.string.seat)

            (contentPager.background as GradientDrawable).apply {
                setColor(Color.TRANSPARENT)
                // Rounds the carousel corners to 20dp converted to pixels.
                cornerRadius = UiUtils.dpToPixels(20).toFloat()
            }

            renderCard(digitalCollectible)
        }
    }

    /**
     * A ticket with no contents asks the action provider to remove the card at this position and
     * returns before touching any view.
     */
    internal fun renderCard(ticket: CommemorativeTicket) {
        if (ticket.contents.isEmpty()) {
            actionProvider?.removeCardAtPosition(bindingAdapterPosition)
            return
        }

        val headerHtml = ticket.headerHtml
        if (!headerHtml.isNullOrEmpty()) {
            standInfo.setBackgroundColor(Color.TRANSPARENT)
            standInfo.settings.defaultFontSize = 14
            standInfo.settings.allowFileAccess = false
            // The header HTML is wrapped with a body rule setting the primary text color and a
            // font stack; the 14px default size applies where the HTML sets none.
            val data = """<html><head><style type="text/css">body{color:  ${UiUtils.hexFromColorInt(style.getCardPrimaryTextColor(context))}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>${ticket.headerHtml}</html>"""
            // The asset base URL lets relative references in the HTML resolve against the app's
            // bundled assets.
            standInfo.loadDataWithBaseURL("file:///android_asset/", data, "text/html; charset=UTF-8", "utf-8", null)
            standInfo.show()
        } else {
            standInfo.hide()
        }

        // Same treatment as the header, with the tertiary text color and a 12px default size.
        val footerHtml = ticket.footerHtml
        if (!footerHtml.isNullOrEmpty()) {
            footerText.setBackgroundColor(Color.TRANSPARENT)
            footerText.settings.defaultFontSize = 12
            footerText.settings.allowFileAccess = false
            val data = """<html><head><style type="text/css">body{color: ${UiUtils.hexFromColorInt(style.getCardTertiaryTextColor(context))}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>${ticket.footerHtml}</html>"""
            footerText.loadDataWithBaseURL("file:///android_asset/", data, "text/html; charset=UTF-8", "utf-8", null)
            footerText.show()
        } else {
            footerText.hide()
        }

        // The options button appears only when the style allows sharing and the ticket has a menu.
        if (style.showShareButton && ticket.menu.isNotEmpty()) {
            moreOptions.setOnClickListener {
                // Runs before the options are shown so the ticket's imageUrl already points at a
                // fresh snapshot of the card.
                takeScreenshotAndSave(ticket)
                provider?.showCardOptions(ticket, style)
            }
            moreOptions.show()
        } else {
            moreOptions.hide()
        }

        // Section, row and seat containers stay hidden in this layout; their labels and texts are
        // still colored by the update methods.
        sectionContainer.hide()
        rowContainer.hide()
        seatContainer.hide()

        if (ticket.contents.isNotEmpty()) {
            val activeContent = mutableListOf<Content>()
            // Keeps only selected contents, sorted by Content's own ordering; with none selected
            // the first content is shown alone so the carousel is never empty.
            ticket.contents.forEach { if (it.selected) activeContent.add(it) }
            activeContent.sort()
            if (activeContent.isEmpty()) activeContent.add(ticket.contents[0])

            // The adapter is built once and afterwards receives new lists, so the ViewPager keeps
            // the same adapter across binds.
            if (pagerAdapter == null) {
                pagerAdapter = H49ContentViewPagerAdapter(context, activeContent).also {
                    contentPager.adapter = it
                }
            } else {
                pagerAdapter!!.updateContents(activeContent)
            }

            pageControl.setNumberOfDots(activeContent.size)
            val cardPrimaryTintColor = style.getCardPrimaryTintColor(context)
            pageControl.updateStyling(cardPrimaryTintColor, style.getCardSecondaryTextColor(context))
            (contentPager.adapter as H49ContentViewPagerAdapter).setCurrentPosition(contentPosition)
            contentPager.currentItem = contentPosition
            // Dots show only for two or more pages; a single page has nothing to page through.
            if(activeContent.size > 1) pageControl.show() else pageControl.hide()

            if (pageChangeListener == null) {
                if (isAutoPlayEnabled(context)) {
                    if(!(contentPager.adapter as H49ContentViewPagerAdapter).contents[0].type.equals("video/mp4", true)) {
                        // The first auto-advance is scheduled only when page 0 is not an MP4
                        // video; video pages advance through the completion event instead.
                        handler.postDelayed({
                            // Checked again when the delay fires, since the user may have started
                            // dragging or turned auto-play off meanwhile.
                            if (isAutoPlayEnabled(context)) {
                                contentPager.setCurrentItem(1, true)
                            }
                        }, ticket.getAutoPlayPeriod())
                    }
                }

                // When a video finishes, the pager advances only if the event's uuid matches the
                // page now showing (case-insensitive), so stale events from other pages are
                // ignored.
                RxBus.getInstance().register(CardH49VideoComplete::class.java) { event ->
                    RxBus.getInstance().removeLastStickyEvent()
                    if (isAutoPlayEnabled(context)) {
                        if (event.uuid.equals((contentPager.adapter as H49ContentViewPagerAdapter).contents[contentPager.currentItem].uuid, true)) {
                            itemView.post {
                                // Wraps to the start: with 3 pages, a video at position 2 leads to
                                // (2 + 1) % 3 = 0.
                                contentPager.currentItem = (event.position + 1) % (contentPager.adapter as H49ContentViewPagerAdapter).count
                            }
                        }
                    }
                }

                // A general auto-play tick advances one page with wrap-around, but only while the
                // current page is not a video, whose own completion event drives it.
                RxBus.getInstance().register(CardH49AutoPlayEvent::class.java) {
                    if (isAutoPlayEnabled(context)) {
                        if (!(contentPager.adapter as H49ContentViewPagerAdapter).contents[contentPager.currentItem].type.equals("video/mp4", true)) {
                            itemView.post {
                                contentPager.currentItem = (contentPager.currentItem + 1) % (contentPager.adapter as H49ContentViewPagerAdapter).count
                            }
                        }
                    }
                }

                pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                    // Keeps the position field, the adapter, the dots and the video playback in
                    // step with the page the user or the timer lands on.
                    override fun onPageSelected(position: Int) {
                        contentPosition = position
                        (contentPager.adapter as H49ContentViewPagerAdapter).setCurrentPosition(position)
                        pageControl.setSelected(position)
                        (contentPager.adapter as H49ContentViewPagerAdapter).startVideo((contentPager.adapter as H49ContentViewPagerAdapter).contents[position].uuid)
                        // Drops any pending auto-advance so only one timer runs, counted from the
                        // newly selected page.
                        handler.removeCallbacksAndMessages(null)
                        if (isAutoPlayEnabled(context)) {
                            if (!(contentPager.adapter as H49ContentViewPagerAdapter).contents[position].type.equals("video/mp4", true)) {
                                handler.postDelayed({
                                    if (isAutoPlayEnabled(context)) {
                                        // Schedules the next page after the ticket's auto-play
                                        // period; with 4 pages, position 3 moves on to (3 + 1) % 4
                                        // = 0.
                                        contentPager.setCurrentItem((position + 1) % (contentPager.adapter as H49ContentViewPagerAdapter).count, true)
                                    }
                                }, ticket.getAutoPlayPeriod())
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // State 1 is ViewPager.SCROLL_STATE_DRAGGING; auto-play pauses while the
                        // finger is down and resumes once the state becomes idle or settling.
                        availableForAutoPlay = state != 1
                    }
                }
                contentPager.addOnPageChangeListener(pageChangeListener!!)
            }
        }

        // When the overlay URL is null or empty the image view is left as it is.
        if(!ticket.topOverlayUrl.isNullOrEmpty()){
            Picasso.get().load(ticket.topOverlayUrl).into(topOverlay)
        }

        addBadges(ticket.badges)
    }

    /**
     * Snapshots the whole card from the drawing cache into a JPEG at quality 100 in the cache
     * directory, then stores that file's URI string on the ticket as imageUrl.
     */
    private fun takeScreenshotAndSave(commemorativeTicket: CommemorativeTicket): File {
        itemView.isDrawingCacheEnabled = true
        // The bitmap is taken while the cache is enabled, and the cache is turned off right after.
        val mutableBitmap = Bitmap.createBitmap(itemView.drawingCache)
        itemView.isDrawingCacheEnabled = false
        // The fixed name means each snapshot replaces the previous one.
        val file = File(context.getCacheDir(), "temporary.jpg")
        val fOutputStream = FileOutputStream(file)
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
        fOutputStream.flush()
        fOutputStream.close()
        val imageUrl = file.toURI().toString()
        commemorativeTicket.imageUrl = imageUrl
        return file
    }

    /**
     * Auto-play needs both the stored preference to be on and no drag in progress.
     */
    private fun isAutoPlayEnabled(context: Context): Boolean {
        return availableForAutoPlay && H49PreferenceManager.getAutoPlay(context)
    }

    private fun setUpRxEvents() {
        // Registers at most once per holder, however often bind calls this.
        if (!subscription.hasSubscriptions()) {
            subscription.add(
                    RxBus.getInstance().register(CardOptionsUpdated::class.java) {
                        it?.let {
                            // Handled in a coroutine on this holder's main-thread scope, passing
                            // the holder itself to the task.
                            launch {
                                updateCardOptionsTask(
                                        this@DigitalCollectiblesH49ViewHolder,
                                        it
                                )
                            }

                        }
                    }
            )
        }
    }

    /**
     * Rebuilds the badge row from scratch, so rebinding never stacks duplicates; only selected
     * badges appear, in their sorted order.
     */
    private fun addBadges(badges: ArrayList<Badge>) {
        badgeContainer.removeAllViews()
        val activeBadges = arrayListOf<Badge>()
        badges.forEach {badge ->
            if (badge.selected) {
                activeBadges.add(badge)
            }
        }
        activeBadges.sort()

        activeBadges.forEach {
            val view: ViewGroup = LayoutInflater.from(context).inflate(R.layout.h49_circular_badges, badgeContainer, false) as ViewGroup
            val badgeImage: ImageView = view.findViewById(R.id.achievement_badge_image)
            (view.background as GradientDrawable).setColor(UiUtils.updateAlpha(style.getCardSecondaryTintColor(context), .5f))
            // A badge without an image keeps its slot but shows no picture, which keeps the row
            // spacing the same.
            if(!it.imageUrl.isNullOrEmpty()){
                Picasso.get().load(it.imageUrl).into(badgeImage)
                badgeImage.show()
            }else{
                badgeImage.makeInvisible()
            }
            // Tapping a badge opens its link through the app's URL resolver.
            view.setOnClickListener { _ ->
                YCUrlResolver.get().resolveUrl(it.link, context)
            }
            badgeContainer.addView(view)
        }
    }

    /**
     * Opens the edit dialog only when the ticket cached at this holder's position has the given
     * uuid, compared case-insensitively; otherwise it does nothing.
     */
    internal fun showEditPopUp(uuid: String) {
        if (commemorativeTicketCache.containsKey(adapterPosition)) {
            val commemorativeTicket = commemorativeTicketCache[adapterPosition]!!
            if (commemorativeTicket.uuid.equals(uuid, true)) {
                val container = FrameLayout(context)
                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
                container.layoutParams = params
                // A new dialog is created on every call, replacing the one held in the field.
                dialog = AlertDialog.Builder(container.context, R.style.CardDialogTheme)
                        .setView(container)
                        .create()
                dialog.setCanceledOnTouchOutside(true)
                // Inflated straight into the container, which is the dialog's view.
                val view = dialog.layoutInflater.inflate(R.layout.card_h49_popup, container)
                val bgDrawable = GradientDrawable()
                view.background = bgDrawable.getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardBorderColor(context), 1, 10)

                // Stored in fields so showProgressBar and hideProgressBar can reach this dialog's
                // spinner.
                spinner = view.findViewById(R.id.h49_spinner)
                spinnerContainer = view.findViewById(R.id.h49_spinner_frame)
                val popupTitle: FontTextView = view.findViewById(R.id.h49_popup_title)
                val cancelBtn: FontTextView = view.findViewById(R.id.cancel_btn)
                val saveBtn: FontTextView = view.findViewById(R.id.save_btn)

                popupTitle.setTextColor(style.getCardPrimaryTextColor(context))
                // Custom texts from additionalData replace the layout defaults only when their
                // keys exist; this pattern repeats for every label below.
                if(additionalData.containsKey("innerTitle")){
                    popupTitle.text = additionalData["innerTitle"]
                }
                cancelBtn.setTextColor(style.getCardTertiaryTextColor(context))
                cancelBtn.background = GradientDrawable().getStyledRectangleDrawable(
                    Color.TRANSPARENT,
                        style.getCardTertiaryTintTextColor(context),
                    2,
                    10
                )
                saveBtn.setTextColor(style.getCardPrimaryTintTextColor(context))
                saveBtn.background = GradientDrawable().getStyledRectangleDrawable(
                    style.getCardPrimaryTintColor(context),
                    style.getCardPrimaryTintColor(context),
                    2,
                    10
                )

                val divider1: View = view.findViewById(R.id.h49_popup_divider_1)
                val divider2: View = view.findViewById(R.id.h49_popup_divider_2)
                val divider3: View = view.findViewById(R.id.h49_popup_divider_3)
                divider1.setBackgroundColor(style.getCardTertiaryTintColor(context))
                divider2.setBackgroundColor(style.getCardTertiaryTintColor(context))
                divider3.setBackgroundColor(style.getCardTertiaryTintColor(context))

                // Step 1 starts as the active step with a 3dp primary-tint indicator; step 2's
                // indicator takes the secondary tint text color.
                val step1Indicator: View = view.findViewById(R.id.step_1_indicator)
                val step2Indicator: View = view.findViewById(R.id.step_2_indicator)

                step1Indicator.setBackgroundColor(style.getCardPrimaryTintColor(context))
                val layoutParams = step1Indicator.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = UiUtils.pixelsFromDips(3f, context)
                step1Indicator.layoutParams = layoutParams
                step2Indicator.setBackgroundColor(style.getCardSecondaryTintTextColor(context))

                val step1: FontTextView = view.findViewById(R.id.h49_step_1)
                val step2: FontTextView = view.findViewById(R.id.h49_step_2)
                val step3: FontTextView = view.findViewById(R.id.h49_step_3)

                // Step 1's circle uses the primary tint and steps 2 and 3 the secondary tint.
                step1.background = GradientDrawable().getStyledCircleDrawable(style.getCardPrimaryTintColor(context), style.getCardPrimaryTintColor(context), 1)
                step1.setTextColor(style.getCardPrimaryTintTextColor(context))
                step2.background = GradientDrawable().getStyledCircleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintTextColor(context), 1)
                step2.setTextColor(style.getCardSecondaryTextColor(context))
                step3.background = GradientDrawable().getStyledCircleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintTextColor(context), 1)
                step3.setTextColor(style.getCardSecondaryTextColor(context))

                val seatInfoContainer: ViewGroup = view.findViewById(R.id.seat_info_container)
                val seatInfoTitle: FontTextView = seatInfoContainer.findViewById(R.id.h49_seat_info)
                val sectionInput: EditText = seatInfoContainer.findViewById(R.id.h49_popup_section)
                val rowInput: EditText = seatInfoContainer.findViewById(R.id.h49_popup_row)
                val seatInput: EditText = seatInfoContainer.findViewById(R.id.h49_popup_seat)
                sectionInput.background = GradientDrawable().getStyledRectangleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintTextColor(context), 1, 6)
                sectionInput.setHintTextColor(style.getCardSecondaryTextColor(context))
                sectionInput.setTextColor(style.getCardSecondaryTextColor(context))
                rowInput.background = GradientDrawable().getStyledRectangleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintTextColor(context), 1, 6)
                rowInput.setHintTextColor(style.getCardSecondaryTextColor(context))
                rowInput.setTextColor(style.getCardSecondaryTextColor(context))
                seatInput.background = GradientDrawable().getStyledRectangleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintTextColor(context), 1, 6)
                seatInput.setHintTextColor(style.getCardSecondaryTextColor(context))
                seatInput.setTextColor(style.getCardSecondaryTextColor(context))

                seatInfoTitle.setTextColor(style.getCardPrimaryTextColor(context))

                if(additionalData.containsKey("seatHeaderLabel")){
                    seatInfoTitle.text = additionalData["seatHeaderLabel"]
                }

                val badgeSelectionContainer: ViewGroup = view.findViewById(R.id.badge_selection_container)
                val badgesTitle: FontTextView = badgeSelectionContainer.findViewById(R.id.h49_badges_title)
                val badgeRecycler: RecyclerView = badgeSelectionContainer.findViewById(R.id.badge_recycler)
                val badgeDescription: FontTextView = badgeSelectionContainer.findViewById(R.id.h49_badge_selector_description)
                val badgePageControl: PageControl = badgeSelectionContainer.findViewById(R.id.badge_page_control)
                badgePageControl.updateStyling(style.getCardPrimaryTintColor(context), style.getCardSecondaryTintTextColor(context))

                val contentUploadContainer: ViewGroup = view.findViewById(R.id.content_upload_container)
                val contentTitle: FontTextView = contentUploadContainer.findViewById(R.id.h49_content_upload_title)
                val contentRecycler: RecyclerView = contentUploadContainer.findViewById(R.id.content_recycler)
                val contentFooter: FontTextView = contentUploadContainer.findViewById(R.id.h49_content_upload_description)
                val contentPageControl: PageControl = contentUploadContainer.findViewById(R.id.content_page_control)
                contentPageControl.updateStyling(style.getCardPrimaryTintColor(context), style.getCardSecondaryTintTextColor(context))
                // One dot per whole group of four contents, shown only above four: 6 contents give
                // 1 dot and are shown, 4 give 1 dot and stay hidden, 9 give 2.
                contentPageControl.setNumberOfDots(commemorativeTicket.contents.size / 4)
                if(commemorativeTicket.contents.size > 4){
                    contentPageControl.show()
                }else{
                    contentPageControl.hide()
                }

                badgesTitle.setTextColor(style.getCardPrimaryTextColor(context))
                badgeDescription.setTextColor(style.getCardPrimaryTextColor(context))
                contentTitle.setTextColor(style.getCardPrimaryTextColor(context))
                contentFooter.setTextColor(style.getCardPrimaryTextColor(context))

                if(additionalData.containsKey("imageHeaderLabel")){
                    contentTitle.text = additionalData["imageHeaderLabel"]
                }
                if(additionalData.containsKey("imageFooterText")){
                    contentFooter.text = additionalData["imageFooterText"]
                }
                if(additionalData.containsKey("badgeHeaderLabel")){
                    badgesTitle.text = additionalData["badgeHeaderLabel"]
                }
                if(additionalData.containsKey("badgeFooterText")){
                    badgeDescription.text = additionalData["badgeFooterText"]
                }

                val headerTextMap = commemorativeTicket.getHeaderTextMap()
                val sectionHeader = headerTextMap["section"]
                val rowHeader = headerTextMap["row"]
                val seatHeader = headerTextMap["seat"]

                // The seat step appears when at least one of section, row or seat is editable; if
                // none is, the dialog opens on the content step.
                val isEditable = ((sectionHeader != null && sectionHeader.editable) || (rowHeader != null && rowHeader.editable) || (seatHeader != null && seatHeader.editable))
                if (isEditable) {
                    if (sectionHeader != null) {
                        // Editable headers get an editable buffer and others a plain one, while
                        // the input stays visible either way.
                        sectionInput.setText(sectionHeader.value, if(sectionHeader.editable) TextView.BufferType.EDITABLE else TextView.BufferType.NORMAL)
                        val maxLength = sectionHeader.max_length
                        if(maxLength != null){
                            // Replaces any existing filters with a single length cap taken from
                            // the header's max_length.
                            sectionInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                        }
                        // The hint prefers the label from additionalData, then the header's own
                        // name.
                        sectionInput.hint = if (additionalData.containsKey("sectionLabel")) additionalData["sectionLabel"] else sectionHeader.name
                        sectionInput.show()
                    } else {
                        sectionInput.hide()
                    }

                    if (rowHeader != null) {
                        rowInput.setText(rowHeader.value, if(rowHeader.editable) TextView.BufferType.EDITABLE else TextView.BufferType.NORMAL)
                        val  maxLength = rowHeader.max_length
                        if(maxLength != null){
                            rowInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                        }
                        rowInput.hint = if (additionalData.containsKey("rowLabel")) additionalData["rowLabel"] else rowHeader.name
                        rowInput.show()
                    } else {
                        rowInput.hide()
                    }

                    if (seatHeader != null) {
                        seatInput.setText(seatHeader.value, if(seatHeader.editable) TextView.BufferType.EDITABLE else TextView.BufferType.NORMAL)
                        val maxLength = seatHeader.max_length
                        if(maxLength != null){
                            seatInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                        }
                        seatInput.hint = if (additionalData.containsKey("seatLabel")) additionalData["seatLabel"] else seatHeader.name
                        seatInput.show()
                    } else {
                        seatInput.hide()
                    }
                    seatInfoContainer.show()
                    step2.show()
                    step3.show()
                } else {
                    // Without the seat step, step 2 is hidden and step 3 is relabeled with the
                    // R.string._2 resource, so the visible steps stay numbered in sequence.
                    seatInfoContainer.hide()
                    step2.hide()
                    contentUploadContainer.show()
                    step3.setText(context.getString(R.string._2))
                }

                val contentAdapter = H49ContentGridViewAdapter(style, commemorativeTicket, provider, popup, this)
                contentRecycler.adapter = contentAdapter
                contentRecycler.addOnScrollListener(contentScrollListener(contentPageControl))
                badgeRecycler.adapter = H49BadgeGridViewAdapter(style, commemorativeTicket)
                // Above 19 badges the grid scrolls horizontally in 5 rows with one dot per 20: 45
                // badges give 2 dots and are shown, 20 give 1 dot and stay hidden.
                if(commemorativeTicket.badges.size > 19) {
                    badgeRecycler.layoutManager = GridLayoutManager(context, 5, LinearLayoutManager.HORIZONTAL, false)
                    badgePageControl.setNumberOfDots(commemorativeTicket.badges.size / 20)
                    if(commemorativeTicket.badges.size > 20){
                        badgePageControl.show()
                    }else{
                        badgePageControl.hide()
                    }
                }else{
                    // Up to 19 badges scroll as one row with one dot per 4, shown above four: 10
                    // badges give 2 dots.
                    badgeRecycler.layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
                    badgePageControl.setNumberOfDots(commemorativeTicket.badges.size / 4)
                    if(commemorativeTicket.badges.size > 4){
                        badgePageControl.show()
                    }else{
                        badgePageControl.hide()
                    }
                }
                badgeRecycler.addOnScrollListener(badgeScrollListener(badgePageControl))

                // The badge step starts hidden and is reached only through the content step's
                // action.
                badgeSelectionContainer.hide()

                // Both step handlers are built once per dialog from the views and headers above,
                // with the holder passed in as well.
                val seatEdit = seatEditAction(sectionHeader, sectionInput, rowHeader, rowInput, seatHeader, seatInput, seatInfoContainer, contentUploadContainer, step1Indicator, step2, this)
                val contentEdit = contentEditAction(contentUploadContainer, badgeSelectionContainer, step2Indicator, this, step3, saveBtn)
                // The final step saves the whole ticket through updateDigitalCollectibleTicket.
                val saveAction = { updateDigitalCollectibleTicket(commemorativeTicket) }
                // The save button advances through the visible step before saving the ticket
                saveBtn.setOnClickListener {
                    when {
                        // Visibility decides the step: the seat step is checked first, so it wins
                        // if both containers happen to be visible.
                        seatInfoContainer.visibility == View.VISIBLE -> seatEdit()
                        contentUploadContainer.visibility == View.VISIBLE -> contentEdit()
                        else -> saveAction()
                    }
                }

                // Cancel, back and outside-touch cancel, and dismissal all clear the content
                // adapter, so no close path keeps its state.
                cancelBtn.setOnClickListener {
                    contentAdapter.clear()
                    dialog.dismiss()
                }

                dialog.setOnCancelListener {
                    contentAdapter.clear()
                    dialog.dismiss()
                }

                dialog.setOnDismissListener { contentAdapter.clear() }

                dialog.show()
            }
        }
    }

    /**
     * Tints the options icon along with whatever the base class colors.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        moreOptions.setColorFilter(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
    }

    /**
     * The section, row and seat values take the primary tint text color, and their labels take the
     * secondary tint text color in the next method.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        super.updateCardPrimaryTintTextColor(color)
        sectionText.setTextColor(color)
        rowText.setTextColor(color)
        seatText.setTextColor(color)
    }

    override fun updateCardSecondaryTintTextColor(color: Int) {
        super.updateCardSecondaryTintTextColor(color)
        sectionLabel.setTextColor(color)
        rowLabel.setTextColor(color)
        seatLabel.setTextColor(color)
    }

    override fun updateCardTertiaryTintColor(color: Int) {
        super.updateCardTertiaryTintColor(color)
    }

    override fun updateCardTertiaryTintTextColor(color: Int) {
        super.updateCardTertiaryTintTextColor(color)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        super.updateCardSecondaryTintColor(color)
    }

    /**
     * Does not call the base implementation; the background here is the card_bg_image tinted with
     * the card color, and the border color and radius are not applied.
     */
    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        h49CardBG.show()
        h49CardBG.setColorFilter(cardBGColor)
    }

    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        // Hides the tinted background image so that only the base class's image background shows.
        h49CardBG.hide()
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
    }

    private fun updateDigitalCollectibleTicket(mTicket: CommemorativeTicket) {
        // Launched in GlobalScope on the main dispatcher, so the save is not cancelled through
        // coroutineJob.
        GlobalScope.launch(Dispatchers.Main) {
            saveDigitalCollectibleTicketTask(
                    mTicket,
                    this@DigitalCollectiblesH49ViewHolder
            )
        }
    }

    /**
     * Posted to the item view so it runs on the UI thread from any caller; before a popup has been
     * built both spinner fields are null and nothing happens.
     */
    override fun showProgressBar() {
        itemView.post {
            spinnerContainer?.show()
            spinner?.startAnimation()
        }
    }

    /**
     * Mirrors showProgressBar: posted to the UI thread, and does nothing when no popup has set the
     * spinner fields.
     */
    override fun hideProgressBar() {
        itemView.post {
            spinnerContainer?.hide()
            spinner?.stopAnimation()
        }
    }
}
