/*
 * Binds a card's venue calendar data to a CalendarView and serves as that view's day adapter,
 * month-change listener and day-click listener. bind reads two maps from ViewHolderCacheProvider,
 * both keyed by adapter position: one for the collapsed (week-mode) flag and one for the last
 * month shown. It then applies the card style and calls setUpCalendar, which wires the swipe,
 * arrow, collapse and subscribe controls. bind must run before setUpCalendar or getDay, because it
 * sets venueCalendarData and style, and setUpCalendar computes the CAL_CELL_WIDTH that getDay
 * uses. Changing the month or toggling collapse writes the new state back to the shared maps, so a
 * recycled holder shows the same state when that position is bound again.
 */
package com.belravel.nba.mobile.home.recycler.eventcalendarviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.calendar.CalendarAdapter
import com.belravel.common.android.ui.calendar.CalendarView
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener
import com.belravel.common.android.ui.calendar.OnCalendarClickListener
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.calendar.data.Event
import com.belravel.nba.mobile.calendar.events.VenueCalendarData
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.recycler.eventcalendarviewholders.d33.D33Analytics
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.min

/**
 * ViewHolder for an event calendar card.
 * Handles updating the calendar with the bound event data and adjusting styling.
 */
class CardEventCalendarD33ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    viewHolderCache: ViewHolderCacheProvider?,
) : BaseViewHolder(itemView), OnCalendarChangeListener, OnCalendarClickListener, CalendarAdapter {

    /**
     * Formats the header as the full month name followed by a four-digit year, in the device's
     * default locale.
     */
    private val monthNameFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    /**
     * Side length in pixels of each square day cell. It stays 0 until setUpCalendar computes it.
     */
    private var CAL_CELL_WIDTH = 0
    /**
     * Shared with other holders through the provider, so the flag outlives this holder instance.
     * It is filled the first time a position is bound.
     */
    private val collapseStateCache: MutableMap<Int, Boolean>
    /**
     * Month last shown at each adapter position, written by onMonthChanged and read back in bind.
     */
    private val currentMonthcache: MutableMap<Int, GregorianCalendar>
    private lateinit var style: Style

    /**
     * True while the calendar is in week mode, both here and in the cached flag.
     */
    private var isCollapsed: Boolean = false

    private val calendarMonthInfo: ViewGroup = itemView.findViewById(R.id.card_calendar_month_info)
    private val calendarCollapseContainer: ViewGroup = itemView.findViewById(R.id.calendar_collapse_container)
    private val calendarSubscribeContainer: ViewGroup = itemView.findViewById(R.id.calendar_subscribe_container)
    private val calendarMonth: FontTextView = itemView.findViewById(R.id.card_calendar_month_text)
    private val sun: FontTextView = itemView.findViewById(R.id.card_sun)
    private val mon: FontTextView = itemView.findViewById(R.id.card_mon)
    private val tue: FontTextView = itemView.findViewById(R.id.card_tue)
    private val wed: FontTextView = itemView.findViewById(R.id.card_wed)
    private val thu: FontTextView = itemView.findViewById(R.id.card_thu)
    private val fri: FontTextView = itemView.findViewById(R.id.card_fri)
    private val sat: FontTextView = itemView.findViewById(R.id.card_sat)
    private val calendarView: CalendarView = itemView.findViewById(R.id.calendar)
    private val prevIcon: ImageView = itemView.findViewById(R.id.decrement_month_button)
    private val nextIcon: ImageView = itemView.findViewById(R.id.increment_month_button)
    private val collapseIcon: ImageView = itemView.findViewById(R.id.calendar_collapse)
    private val subscribeIcon: ImageView = itemView.findViewById(R.id.calendar_subscribe)

    private lateinit var venueCalendarData: VenueCalendarData
    private lateinit var current: GregorianCalendar

    init {
        // requireNotNull throws IllegalArgumentException with this message when the cache is null.
        // After this line the compiler treats viewHolderCache as non-null for the two reads below.
        requireNotNull(viewHolderCache) { "Must provide cache" }
        collapseStateCache = viewHolderCache.cardCollapseStateCache
        currentMonthcache = viewHolderCache.d33CurrentMonth
    }

    override fun bind(card: ShadowCard) {
        card.analyticsId

        // Asks the loader for data only when the card has none. The !! read below throws
        // NullPointerException if the card still has no calendar data afterwards.
        if (Card.getEventCalendar(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }

        venueCalendarData = Card.getEventCalendar(card)!!
        style = card.style

        // The card's default is applied only once per position, so a user toggle stored by
        // switchCalendarMode is not overwritten on rebind. For example, "TRUE" gives true, "yes"
        // gives false, and a blank or missing "collapsed" value gives false.
        if (!collapseStateCache.containsKey(adapterPosition)) {
            collapseStateCache[adapterPosition] = card.additionalCardData?.let {
                if (it.containsKey("collapsed") && !it["collapsed"].isNullOrBlank()) {
                    it["collapsed"].toBoolean()
                } else {
                    false
                }
            } ?: false
        }

        // Comparing with true also maps a missing entry to false.
        isCollapsed = collapseStateCache[adapterPosition] == true

        // Without a cached month, current keeps the value set by an earlier bind or
        // onMonthChanged.
        if (currentMonthcache.containsKey(adapterPosition)) {
            current = currentMonthcache[adapterPosition]!!
        }

        updateStyling(card.style)
        setUpCalendar()
        // Reports the month the calendar view is showing after setup.
        D33Analytics.Card.monthViewed(context, calendarView.currentMonth.time)
    }

    fun setUpCalendar() {
        // Splits the display width, less the margin plus 20 dp, into seven columns and truncates
        // the result. If dpToPixels(36) gave 108 on a 1080-pixel display, (1080 - 108) / 7f =
        // 138.86, so each cell is 138 pixels.
        CAL_CELL_WIDTH = ((Config.DISPLAY_WIDTH - UiUtils.dpToPixels(style.cardHorizontalMargin.marginInDp + 20)) / 7f).toInt()

        calendarView.invalidateDays()
        calendarView.setWeekMode(isCollapsed)
        calendarView.setOnCalendarChangeListener(this)
        calendarView.setOnCalendarClickListener(this)
        calendarView.setCalendarAdapter(this)
        // Direction 0 advances one month and 1 goes back one. Any other value is ignored.
        calendarView.setOnSwipeListener { direction ->
            if (direction == 0) {
                calendarView.incrementMonth()
            }
            if (direction == 1) {
                calendarView.decrementMonth()
            }
        }
        // Stops the parent from intercepting touches so that a scrolling container does not take
        // the swipe. Returning false lets the calendar view still handle the event.
        calendarView.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        prevIcon.setOnClickListener { calendarView.decrementMonth() }
        nextIcon.setOnClickListener { calendarView.incrementMonth() }

        // Both must already be set; reading them fails fast otherwise
        venueCalendarData
        current

        calendarMonthInfo.background = GradientDrawable().getStyledRectangleDrawable(
            Color.TRANSPARENT,
            style.getCardBorderColor(context),
            1,
            4
        )

        // The collapse button is filled with the tint color while collapsed and is transparent
        // otherwise. switchCalendarMode repeats these same two looks when it toggles.
        if (isCollapsed) {
            calendarCollapseContainer.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardPrimaryTintColor(context),
                style.getCardBorderColor(context),
                1,
                4
            )
            collapseIcon.setColorFilter(style.getCardPrimaryTintTextColor(context))
        } else {
            calendarCollapseContainer.background = GradientDrawable().getStyledRectangleDrawable(
                Color.TRANSPARENT,
                style.getCardBorderColor(context),
                1,
                4
            )
            collapseIcon.setColorFilter(style.getCardPrimaryTextColor(context))
        }

        calendarSubscribeContainer.background = GradientDrawable().getStyledRectangleDrawable(
            Color.TRANSPARENT,
            style.getCardBorderColor(context),
            1,
            4
        )
        calendarCollapseContainer.setOnClickListener {
            switchCalendarMode()
        }
        // Opens the schedule URL and logs the tap only when a URL exists. The block below also
        // hides the container when there is no URL.
        calendarSubscribeContainer.setOnClickListener {
            if (!venueCalendarData.scheduleDownloadUrl.isNullOrEmpty()) {
                YCUrlResolver.get()?.resolveUrl(venueCalendarData.scheduleDownloadUrl, context)
                D33Analytics.Card.addTocalendarTapped(context)
            }
        }
        if (venueCalendarData.scheduleDownloadUrl.isNullOrEmpty()) {
            calendarSubscribeContainer.hide()
        } else {
            calendarSubscribeContainer.show()
        }
    }

    /**
     * Styles the button for the state it is switching into, which is the opposite of isCollapsed.
     * It then toggles week mode and stores the new flag under this adapter position.
     */
    fun switchCalendarMode() {
        if (isCollapsed) {
            D33Analytics.Card.cardExpanded(context)
            calendarCollapseContainer.background = GradientDrawable().getStyledRectangleDrawable(
                Color.TRANSPARENT,
                style.getCardBorderColor(context),
                1,
                4
            )
            collapseIcon.setColorFilter(style.getCardPrimaryTextColor(context))
        } else {
            D33Analytics.Card.cardCollapsed(context)
            calendarCollapseContainer.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardPrimaryTintColor(context),
                style.getCardBorderColor(context),
                1,
                4
            )
            collapseIcon.setColorFilter(style.getCardPrimaryTintTextColor(context))
        }
        // Reads the old flag, negated, before the flag is flipped on the next line. Swapping these
        // two lines would leave week mode out of step with the flag.
        calendarView.setWeekMode(!isCollapsed)
        isCollapsed = !isCollapsed
        collapseStateCache[adapterPosition] = isCollapsed
    }

    /**
     * Builds a new cell view on each call. The cell shows the day number, a mark row for several
     * events, and an icon taken from the first event of the day.
     */
    override fun getDay(day: GregorianCalendar, inMonth: Boolean, selectedDay: Boolean, today: Boolean): View {
        // Fails fast if no calendar data has been bound yet
        venueCalendarData

        // With a null root, the inflater ignores the layout attributes of the layout's root
        // element, so the container's size is set explicitly just below.
        val view = inflater.inflate(R.layout.card_calendar_day, null)
        val calendarDayContainer = view.findViewById<RelativeLayout>(R.id.card_calendar_day_container)
        val day_tv = view.findViewById<FontTextView>(R.id.card_day)
        val eventImage = view.findViewById<ImageView>(R.id.card_day_event_icon)
        val eventCount = view.findViewById<FontTextView>(R.id.card_day_multi_event)

        calendarDayContainer.layoutParams = RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_WIDTH)

        val date = Event.EventDate(day)
        val hasContent = venueCalendarData.containsKey(date)
        val event = venueCalendarData[date]

        // Marks are drawn only when there are two or more events. The count shown is min(size, 4)
        // - 1. For example, 2 events give "_", 3 give "_ _", and 5 are capped at 4 and give "_ _
        // _". A single space is written in every other case.
        if (hasContent && event != null && event.size > 1 && (inMonth || isCollapsed)) {
            val eventCountText = StringBuilder("_")
            val eventCircles = min(event.size, 4)
            for (i in 2 until eventCircles) {
                eventCountText.append(" _")
            }
            eventCount.text = eventCountText.toString()
        } else {
            eventCount.text = " "
        }

        // In month mode, days outside the month become INVISIBLE, which keeps their space in the
        // grid. In week mode every day shows its number.
        if (!inMonth && !isCollapsed) {
            day_tv.visibility = View.INVISIBLE
        } else {
            day_tv.text = "${day[Calendar.DAY_OF_MONTH]}"
            day_tv.visibility = View.VISIBLE
        }

        // The first color passed is the tint for the selected day, the border color at half alpha
        // for days outside the month, and the full border color otherwise. The second color is
        // always the card background.
        if (selectedDay) {
            day_tv.setTextColor(style.getCardPrimaryTintTextColor(context))
            eventCount.setTextColor(style.getCardPrimaryTintTextColor(context))
            calendarDayContainer.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardPrimaryTintColor(context),
                style.getCardBGColor(context),
                2,
                4
            )
        } else if (!inMonth) {
            day_tv.setTextColor(style.getCardPrimaryTextColor(context))
            eventCount.setTextColor(style.getCardPrimaryTextColor(context))
            calendarDayContainer.background = GradientDrawable().getStyledRectangleDrawable(
                UiUtils.updateAlpha(style.getCardBorderColor(context), 0.5f),
                style.getCardBGColor(context),
                2,
                4
            )
        } else {
            day_tv.setTextColor(style.getCardPrimaryTextColor(context))
            eventCount.setTextColor(style.getCardPrimaryTextColor(context))
            calendarDayContainer.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardBorderColor(context),
                style.getCardBGColor(context),
                2,
                4
            )
        }

        // Only in-month days show an icon, and the cell is tagged with the first event of that
        // day. An opponent logo takes priority over the event's icon_url. The icon_url image is
        // tinted to match the selection, and the icon is hidden when neither source is present.
        if (hasContent && inMonth) {
            eventImage.show()
            val eventTemp = event!![0]
            view.tag = eventTemp
            val iconUrl = eventTemp.icon_url
            var logoId = ""
            // The first game of the day provides the opponent logo
            for (dayEvent in event) {
                if (dayEvent.type == VenueEvent.Type.SCHEDULED_GAME || dayEvent.type == VenueEvent.Type.FINAL_GAME) {
                    logoId = dayEvent.opponent.logoId
                    break
                }
            }
            if (!logoId.isNullOrBlank()) {
                val url: String = LogoFactory.logoUrl(logoId, LogoFactory.BackgroundType.LIGHT)
                Picasso.get().load(url).into(eventImage)
            } else {
                if (!iconUrl.isNullOrBlank()) {
                    if (!selectedDay) {
                        eventImage.setColorFilter(style.getCardPrimaryTextColor(context))
                    } else {
                        eventImage.setColorFilter(style.getCardPrimaryTintTextColor(context))
                    }
                    Picasso.get().load(iconUrl).into(eventImage)
                } else {
                    eventImage.hide()
                }
            }
        } else {
            eventImage.hide()
        }
        return view
    }

    override fun selectDay(day: GregorianCalendar) {
    }

    /**
     * Keeps the header text, current and the per-position cache in step with the month the view
     * now shows. The !! throws if the view passes a null month.
     */
    override fun onMonthChanged(calendar: CalendarView?, month: GregorianCalendar?) {
        calendarMonth.text = monthNameFormat.format(month!!.time)
        current = month
        currentMonthcache[adapterPosition] = month
        D33Analytics.Card.monthChanged(context, month.time)
    }

    /**
     * A tap opens the clickthrough URL of the first event on that day. Days without events, and
     * events with a null or blank URL, do nothing.
     */
    override fun onCalendarClick(calendar: CalendarView?, day: GregorianCalendar?) {
        // Fails fast if no calendar data has been bound yet
        venueCalendarData

        val date = Event.EventDate(day)
        val hasContent = venueCalendarData.containsKey(date)
        val event = venueCalendarData[date]?.get(0)

        if (hasContent && event != null) {
            event.getCardData()!!.clickthroughURL?.let {
                if(it.isNotBlank()) {
                    YCUrlResolver.get()?.resolveUrl(event.getCardData()!!.clickthroughURL, context)
                }
            }
        }
    }

    /**
     * Applies the primary text color to all seven weekday labels and the month title, and tints
     * the subscribe icon with it.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        sun.setTextColor(color)
        mon.setTextColor(color)
        tue.setTextColor(color)
        wed.setTextColor(color)
        thu.setTextColor(color)
        fri.setTextColor(color)
        sat.setTextColor(color)
        calendarMonth.setTextColor(color)
        subscribeIcon.setColorFilter(color)
    }

    /**
     * Only the previous and next month arrows take the tertiary text color.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
        prevIcon.setColorFilter(color)
        nextIcon.setColorFilter(color)
    }

    override fun updateCardTertiaryTintColor(color: Int) {
    }

}
