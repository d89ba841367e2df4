/*
 * Shows a full-screen notice for one NotificationInfoState read from the fragment arguments: an
 * error, an empty list, a resale price explanation or a third-party ticket delivery status.
 * onCreateView inflates the binding and decides whether the account switch view is shown. For a
 * tickets-list error it also installs a custom action bar and keeps its title view in titleView.
 * onViewCreated then fills the icon, message, details and retry button for the state. Delivery
 * states build text in a SpannableStringBuilder with link-text to target pairs, which
 * modifySpannableString turns into web links or app-launch clicks; the retry button hands the
 * state to retryCallback.
 */
package com.dranotix.tickets.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentErrorViewBinding
import com.dranotix.tickets.eventlist.AccountSwitchPresenter
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.CountryHelper
import com.dranotix.tickets.util.TMTicketsThemeUtil
import java.util.Locale

/**
 * The fragment expects its arguments to be set through newInstance, because both lifecycle methods
 * read every setting from the arguments bundle.
 */
class TmxNotificationInfoView : Fragment() {
    /**
     * The value retryCallback returns after a retry tap. Only REPLACE_WITH_EVENTS_FRAGMENT
     * triggers further work; NONE leaves the screen as it is.
     */
    enum class AfterAction {
        NONE,
        REPLACE_WITH_EVENTS_FRAGMENT
    }

    /**
     * Selects which branch of onViewCreated fills the screen. UNKNOWN, and a null state from a
     * missing or wrongly typed argument, both fall to the empty else branch, so the layout keeps
     * its inflated defaults.
     */
    enum class NotificationInfoState {
        OFFLINE_ERROR,
        ZERO_TICKETS_ERROR,
        GENERIC_ERROR,
        VOIDED_ORDER_ERROR,
        PAST_EVENT_EMPTY_TICKET,
        RESALE_LIST_PRICE_INFO,
        DUAL_LOGIN_ERROR_FATAL,
        DUAL_LOGIN_ERROR_APIGEE,
        DUAL_LOGIN_ERROR_JS,
        THIRD_PARTY_TICKET_STATE_COMPLETED, //Tickets Received -> Delivery Label State
        THIRD_PARTY_TICKET_STATE_CONFIRMED, //Tickets Confirmed -> Seats On The Way State
        THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION, //Third Party Ticket Notification State,
        OBSOLETE_MODERN_ACCOUNTS_LOGIN, //Obsolete Modern Accounts Login,
        UNKNOWN
    }

    /**
     * Created lazily on first access in onCreateView, so it captures the activity the fragment is
     * attached to at that moment.
     */
    private val accountSwitchPresenter: AccountSwitchPresenter by lazy {
        AccountSwitchPresenter(activity)
    }

    /**
     * These getters go through binding on every call, so they may only be used between
     * onCreateView and the end of the view's life.
     */
    private val errorStateImageView: AppCompatImageView
        get() = binding.ticketsIvErrorState

    private val mTvErrorMessage: AppCompatTextView
        get() = binding.ticketsTvErrorMessage

    private val mTvErrorDetails: AppCompatTextView
        get() = binding.ticketsTvErrorDetails

    private val mTvStatusCode: AppCompatTextView
        get() = binding.ticketsTvStatusCodeId

    private val mBtnRetry: AppCompatButton
        get() = binding.ticketsBtnRetry

    private val mRetryProgress: ProgressBar
        get() = binding.ticketsRetryProgress

    /**
     * Set only for a tickets-list error that has a support action bar. Otherwise it stays null and
     * the title updates in onViewCreated have no effect.
     */
    private var titleView: TextView? = null

    /**
     * Filled in onCreateView for tickets-list and event-list errors and read later by the
     * GENERIC_ERROR branch. The order holds because onCreateView runs before onViewCreated.
     */
    private var statusCode: Int? = null
    private var description: String? = null
    /**
     * Read once in onCreateView, for the back icon, and again in onViewCreated. The retry click
     * passes the value from the second read to retryCallback.
     */
    private var mNotificationInfoState: NotificationInfoState? = NotificationInfoState.UNKNOWN
    /**
     * Read only in onCreateView, so every later branch uses the flag as it was set when the view
     * was created.
     */
    private var mIsMobileTransfer: Boolean = false

    /**
     * Set by the host before the user taps retry. When it is null, a tap on the retry button does
     * nothing.
     */
    var retryCallback: ((NotificationInfoState?) -> AfterAction)? = null

    private var _binding: TicketsFragmentErrorViewBinding? = null
    /**
     * The non-null accessor throws if it is used before onCreateView has assigned _binding.
     */
    private val binding: TicketsFragmentErrorViewBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToRoot false, and its root is returned, so the
        // fragment manager adds the view to the container.
        _binding = TicketsFragmentErrorViewBinding.inflate(layoutInflater, container, false)
        val rootView = binding.root

        // A missing ERROR_TYPE reads as an empty string, which matches none of the three
        // constants. All three flags are then false.
        val isTicketsListError =
            arguments?.getString(ERROR_TYPE, "") == ERROR_TICKETS_LIST
        val isEventListError =
            arguments?.getString(ERROR_TYPE, "") == ERROR_EVENT_LIST
        val isDualLoginError =
            arguments?.getString(ERROR_TYPE, "") == ERROR_DUAL_LOGIN
        // The account switch view is hidden for the app named by checkIfTmApp, for tickets-list
        // and dual-login errors and for the UK host environment. In every other case the presenter
        // takes the root view.
        if (CommonUtils.checkIfTmApp(context)
            || isTicketsListError
            || isDualLoginError
            || ConfigManager.getInstance(activity).hostEnvironment == TicketsSDKSingleton.HostEnvironment.UK
        ) {
            accountSwitchPresenter.hideView(rootView)
        } else {
            accountSwitchPresenter.takeView(rootView)
        }

        if (isTicketsListError) {
            val activity: AppCompatActivity? = activity as? AppCompatActivity
            activity?.supportActionBar?.let {
                // setDisplayOptions replaces the whole option set, so only the custom view stays
                // enabled and the default title and home icon disappear.
                it.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM)
                it.setDisplayShowCustomEnabled(true)
                it.setCustomView(R.layout.tickets_tickets_action_bar)
                val customView = it.customView
                titleView = customView.findViewById(R.id.tickets_actionbar_title)
                // The theme colour is used for both the title text and the back icon tint, so the
                // two always match.
                val theme = TMTicketsThemeUtil.getTheme(context)
                val color = theme.color
                titleView?.setTextColor(color)
                // The state is read early here only to choose the back icon; onViewCreated reads
                // it again from the same arguments.
                mNotificationInfoState = arguments?.getSerializable(
                    NOTIFICATION_INFO_STATE
                ) as? NotificationInfoState
                mIsMobileTransfer = arguments?.getBoolean(
                    NOTIFICATION_INFO_3PE_IS_MOBILE_TRANSFER,
                    false
                ) ?: false

                val isThirdPartyState =
                    mNotificationInfoState == NotificationInfoState.THIRD_PARTY_TICKET_STATE_COMPLETED ||
                            mNotificationInfoState == NotificationInfoState.THIRD_PARTY_TICKET_STATE_CONFIRMED ||
                            mNotificationInfoState == NotificationInfoState.THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION

                customView.findViewById<ImageView>(R.id.tickets_action_bar_back).apply {
                    // The back icon is an arrow unless the state is one of the three third-party
                    // states without mobile transfer, in which case it is a cancel icon. For
                    // example, CONFIRMED with mIsMobileTransfer false shows the cancel icon.
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        if (!isThirdPartyState || mIsMobileTransfer) R.drawable.tickets_ic_arrow_back else R.drawable.tickets_ic_cancel_white
                    )
                    // getDrawable may return null. The tint is then skipped and setImageDrawable
                    // receives null, which clears the image.
                    if (drawable != null) {
                        DrawableCompat.setTint(drawable, color)
                    }
                    setImageDrawable(drawable)

                    setOnClickListener {
                        // Both the arrow and the cancel icon leave the screen through the
                        // activity's back handling.
                        this@TmxNotificationInfoView.activity?.onBackPressed()
                    }
                }
            }
        }
        if (isTicketsListError || isEventListError) {
            // getInt yields 0 when the key is missing, and takeIf turns that 0 into null. For
            // example, a stored 500 stays 500, while a missing code becomes null.
            statusCode = arguments?.getInt("statusCode", 0).takeIf { it != 0 }
            description = arguments?.getString("description", null)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val activity = activity
        // When the arguments are null (newInstance called with null) or the fragment is detached,
        // no state is applied. The retry listener below is still installed.
        if (activity != null && bundle != null) {
            mNotificationInfoState =
                bundle.getSerializable(NOTIFICATION_INFO_STATE) as? NotificationInfoState
            // A LinkedHashMap keeps insertion order, so modifySpannableString applies the links in
            // the order each branch adds them.
            val linkUrlPairs: MutableMap<String, String> = LinkedHashMap()
            val formattedText = SpannableStringBuilder()
            when (mNotificationInfoState) {
                NotificationInfoState.OFFLINE_ERROR -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_connection_error_icon)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_offline_error)
                    mBtnRetry.setText(R.string.tickets_tmx_error_view_button_try_again)
                }
                NotificationInfoState.ZERO_TICKETS_ERROR -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_icon_find)
                    // The text depends on the ARCHTICS login configuration; see
                    // getZeroTicketsText.
                    mTvErrorMessage.text = getZeroTicketsText()
                    mBtnRetry.setText(R.string.tickets_tmx_error_view_button_refresh)
                    mBtnRetry.visibility = View.VISIBLE
                    mTvErrorDetails.setText(R.string.tickets_tmx_error_view_zero_tickets_detail)
                    mTvErrorDetails.visibility = View.VISIBLE
                }
                NotificationInfoState.GENERIC_ERROR -> {
                    mTvStatusCode.visibility = View.VISIBLE
                    // getString formats the string with the status code and description captured
                    // in onCreateView, and either may be null here.
                    if (statusCode == null || statusCode != 0) {
                        mTvStatusCode.text =
                            getString(R.string.generic_error, statusCode, description)
                    }
                    errorStateImageView.setImageResource(R.drawable.tickets_icon_something_wrong)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_generic_error)
                    mBtnRetry.setText(R.string.tickets_tmx_error_view_button_try_again)
                }
                NotificationInfoState.DUAL_LOGIN_ERROR_FATAL,
                NotificationInfoState.DUAL_LOGIN_ERROR_APIGEE,
                NotificationInfoState.DUAL_LOGIN_ERROR_JS -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_icon_something_wrong)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_generic_error)
                    mBtnRetry.setText(R.string.tickets_tmx_error_view_button_try_again)
                }
                // VOIDED_ORDER_ERROR and PAST_EVENT_EMPTY_TICKET offer no action, so the retry
                // button is hidden.
                NotificationInfoState.VOIDED_ORDER_ERROR -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_icon_voided_tickets)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_voided_order_error)
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.PAST_EVENT_EMPTY_TICKET -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_icon_voided_tickets)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_past_event_empty_tickets)
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.THIRD_PARTY_TICKET_STATE_COMPLETED -> {
                    // title and message are vals assigned exactly once in each branch of the when
                    // below. A title of -1 serves as a sentinel that clears the action bar title.
                    val title: Int
                    val message: Int

                    // A missing tracking number is shown as "-", and a missing tracking URL
                    // becomes an empty string.
                    val trackingNumber = bundle.getString(
                        NOTIFICATION_INFO_3PE_UPS_TRACKING_NUMBER,
                        "-"
                    )
                    val trackingUrl = bundle.getString(
                        NOTIFICATION_INFO_3PE_UPS_TRACKING_URL,
                        ""
                    )
                    val isFlashSeat = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false)
                    val isUPS = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false)
                    // Only one branch runs. isUPS wins over isFlashSeat, which wins over
                    // mIsMobileTransfer; the else branch covers a plain PDF ticket.
                    when {
                        isUPS -> {
                            message =
                                R.string.tickets_tracking_information
                            val tracking =
                                getString(R.string.tickets_third_party_ticket_notification_ups_complete_text, trackingNumber)
                            formattedText.append(tracking)
                            title = R.string.tickets_tracking_info
                            // The tracking number is both the visible link text and the map key,
                            // so it must appear in the formatted sentence for the span to be
                            // placed.
                            linkUrlPairs[trackingNumber!!] = trackingUrl!!
                            modifySpannableString(formattedText, linkUrlPairs)
                        }
                        isFlashSeat -> {
                            message =
                                R.string.tickets_third_party_ticket_notification_flash_seats_complete_message
                            val link1 =
                                getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link1)
                            val link2 =
                                getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link2)
                            val completedFlashSeatText =
                                getString(
                                    R.string.tickets_third_party_ticket_notification_flash_seats_complete_text,
                                    link1,
                                    link2
                                )

                            formattedText.append(completedFlashSeatText)

                            val url =
                                when {
                                    // The event source from the arguments decides the help-centre
                                    // address; when it gives no answer, isCurrentUserCanadian
                                    // falls back to the device locale.
                                    isCurrentUserCanadian(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?) -> {
                                        "https://help.ca-vendor.example/s/article/resale?language=FR"
                                    }
                                    else -> {
                                        "https://help.vendor.example/s/article/resale"
                                    }
                                }
                            // Locale.toString uses underscores, for example en_US, and the replace
                            // turns them into hyphens such as en-US.
                            val language = Locale.getDefault().toString()
                            // The parameter is appended with "?", while the ticket-notification
                            // branch below appends it with "&" or "?", as the URL needs.
                            val fullUrl = "$url?lang=${language.replace("_", "-")}"
                            title = R.string.tickets_more_info
                            // The app: prefix makes modifySpannableString open or install the app
                            // with that package id instead of opening a web page.
                            linkUrlPairs[link1] = "app:com.flashseats.v2"
                            linkUrlPairs[link2] = fullUrl

                            modifySpannableString(formattedText, linkUrlPairs)
                        }
                        mIsMobileTransfer -> {
                            // The details text from the arguments may contain anchor tags. Its
                            // links are extracted in the loop below.
                            val dynamicString =
                                bundle.getString(NOTIFICATION_INFO_DETAILS_TEXT, "")

                            message =
                                R.string.tickets_third_party_mobile_transfer_ticket_completed_more_info_title
                            val parser = TmxNotificationInfoViewHelper()
                            var messageWithLink = dynamicString
                            // The do-while runs at least once and repeats while an "<a" tag
                            // remains. Each pass takes one URL and its link text, strips that
                            // markup from the string and records the pair.
                            do {
                                val url =
                                    parser.getUrlFromDynamicString(messageWithLink)
                                val link = parser.getMessageLink(messageWithLink)
                                messageWithLink =
                                    parser.removeHtmlFromDynamicString(
                                        messageWithLink,
                                        link
                                    )
                                linkUrlPairs[link!!] = url!!
                            } while (messageWithLink!!.contains(LINK_TAG_PREFIX))

                            formattedText.append(messageWithLink)
                            val link2 =
                                getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link2)
                            val completedFlashSeatText =
                                getString(
                                    R.string.tickets_third_party_mobile_transfer_completed_more_info_text,
                                    link2
                                )
                            // Two line breaks separate the extracted message from the help-centre
                            // sentence that follows.
                            formattedText.appendLine().appendLine()
                                .append(completedFlashSeatText)

                            linkUrlPairs[link2] =
                                getTicketNotificationHelpCenterUrl(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?)
                            modifySpannableString(formattedText, linkUrlPairs)
                            // For mobile transfer the action bar title is cleared rather than set
                            // to a string resource.
                            title = -1
                        }
                        else -> {
                            title = R.string.tickets_where_can_I_see_my_seat_info
                            message =
                                R.string.tickets_your_seat_info_is_on_the_pdf
                            formattedText.append(getString(R.string.tickets_your_seats_ready))
                        }
                    }

                    // The -1 sentinel sets empty text, because setText with -1 would look up a
                    // resource that does not exist.
                    when (title) {
                        -1 -> titleView?.text = ""
                        else -> titleView?.setText(title)
                    }

                    // The UPS delivery icon appears only when isUPS is set; every other completed
                    // case uses the ticket icon.
                    if (isUPS) {
                        errorStateImageView.setImageResource(R.drawable.tickets_ups_delivery_icon)
                    } else {
                        errorStateImageView.setImageResource(R.drawable.tickets_ic_ticket_icon_bg)
                    }
                    mTvErrorMessage.setText(message)
                    mTvErrorDetails.text = formattedText
                    // LinkMovementMethod is needed so that taps on the URL and click spans in the
                    // details text reach their handlers.
                    mTvErrorDetails.movementMethod = LinkMovementMethod.getInstance()
                    mTvErrorDetails.setLinkTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.tickets_tm_brand_blue
                        )
                    )
                    mTvErrorDetails.gravity = Gravity.START
                    mTvErrorDetails.visibility = View.VISIBLE
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.THIRD_PARTY_TICKET_STATE_CONFIRMED -> {
                    val isFlashSeat = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false)
                    val isUPS = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false)

                    when {
                        // Both flags give the same two-link sentence: the first link opens or
                        // installs the app and the second opens the help centre.
                        isFlashSeat || isUPS -> {
                            errorStateImageView.setImageResource(R.drawable.tickets_ic_ticket_icon_bg)
                            val link1 =
                                getString(R.string.tickets_third_party_ticket_progress_flash_seats_link1)
                            val link2 =
                                getString(R.string.tickets_third_party_ticket_progress_flash_seats_link2)
                            val flashSeatTicketReceivedMessage =
                                getString(
                                    R.string.tickets_third_party_ticket_progress_flash_seats_text,
                                    link1,
                                    link2
                                )
                            formattedText.append(flashSeatTicketReceivedMessage)

                            val url =
                                getTicketNotificationHelpCenterUrl(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?)
                            // The entries are added in order, so link1 is processed before link2.
                            linkUrlPairs[link1] = "app:com.flashseats.v2";
                            linkUrlPairs[link2] = url

                            modifySpannableString(formattedText, linkUrlPairs)
                        }
                        mIsMobileTransfer -> {
                            errorStateImageView.setImageResource(R.drawable.tickets_ic_ticket_icon_bg)
                            val link =
                                getString(R.string.tickets_third_party_ticket_progress_flash_seats_link2)
                            val text =
                                getString(R.string.tickets_third_party_mobile_transfer_ticket_progress_text, link)
                            formattedText.append(text)
                            linkUrlPairs[link] =
                                getTicketNotificationHelpCenterUrl(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?)
                            modifySpannableString(formattedText, linkUrlPairs)
                        }
                        else -> {
                            errorStateImageView.setImageResource(R.drawable.tickets_seat_icon_bg)
                        }
                    }

                    // Title, details and message depend only on isFlashSeat or mIsMobileTransfer.
                    // Every other combination shows the seats-on-the-way texts.
                    titleView?.setText(
                        when {
                            isFlashSeat || mIsMobileTransfer -> R.string.tickets_more_info
                            else -> R.string.tickets_why_dont_I_have_a_seat
                        }
                    )

                    mTvErrorDetails.text =
                        when {
                            isFlashSeat || mIsMobileTransfer -> formattedText
                            else -> getString(R.string.tickets_once_ready_you_can_view_your_seat_number_on_the_ticket)
                        }
                    // The movement method and link colour are set even when the details text is a
                    // plain string.
                    mTvErrorDetails.movementMethod = LinkMovementMethod.getInstance()
                    mTvErrorDetails.setLinkTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.tickets_tm_brand_blue
                        )
                    )
                    mTvErrorDetails.gravity = Gravity.START
                    mTvErrorDetails.visibility = View.VISIBLE
                    mTvErrorMessage.setText(
                        when {
                            isFlashSeat || mIsMobileTransfer -> R.string.tickets_third_party_ticket_progress_flash_seats_message
                            else -> R.string.tickets_your_seats_are_on_the_way
                        }
                    )
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION -> {
                    val isFlashSeat = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false)
                    val isUPS = bundle.getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false)

                    // isFlashSeat or isUPS links to the help centre with a locale parameter.
                    // Mobile transfer links to the help centre without one, and every other case
                    // links to a fixed support page.
                    if (isFlashSeat || isUPS) {
                        val link =
                            getString(R.string.tickets_third_party_ticket_notification_flash_seats_link_text)
                        val text =
                            getString(R.string.tickets_third_party_ticket_notification_flash_seats_text, link)
                        val url =
                            getTicketNotificationHelpCenterUrl(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?)
                        // The help-center URL comes from getTicketNotificationHelpCenterUrl and
                        // gets the locale appended as a query parameter, for example fr_CA becomes
                        // "lang=fr-CA".
                        val fullUrl = "$url${if (url.contains("?")) "&" else "?"}lang=${
                            Locale.getDefault().toString().replace("_", "-")
                        }"
                        formattedText.append(text)
                        linkUrlPairs[link] = fullUrl
                        modifySpannableString(formattedText, linkUrlPairs)
                    } else if (mIsMobileTransfer) {
                        errorStateImageView.setImageResource(R.drawable.tickets_ic_ticket_icon_bg)
                        val link =
                            getString(R.string.tickets_third_party_mobile_transfer_delayed_link)
                        val text =
                            getString(R.string.tickets_third_party_mobile_transfer_ticket_delayed_more_info_content, link)
                        formattedText.append(text)
                        linkUrlPairs[link] =
                            getTicketNotificationHelpCenterUrl(bundle.getSerializable(NOTIFICATION_INFO_EVENT_SOURCE) as EventSource?)
                        modifySpannableString(formattedText, linkUrlPairs)
                    } else {
                        mTvErrorMessage.setText(R.string.tickets_your_seats_are_on_the_way)
                        val link =
                            getString(R.string.tickets_third_party_ticket_notification_state_message_second_part)
                        val text =
                            getString(R.string.tickets_third_party_ticket_notification_state_message_first_part, link)
                        // This branch also sets the message to seats on the way, while the other
                        // two leave the message text as inflated.
                        linkUrlPairs[link] =
                            "http://www.support-portal.example/h/customer-service.html?ref=help_nav_4_contact"
                        formattedText.append(text)
                        modifySpannableString(formattedText, linkUrlPairs)
                    }

                    mTvErrorDetails.text = formattedText
                    mTvErrorDetails.movementMethod = LinkMovementMethod.getInstance()
                    mTvErrorDetails.setLinkTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.tickets_tm_brand_blue
                        )
                    )
                    mTvErrorDetails.gravity = Gravity.START
                    mTvErrorDetails.visibility = View.VISIBLE


                    titleView?.setText(
                        when {
                            isFlashSeat || mIsMobileTransfer -> R.string.tickets_more_info
                            else -> R.string.tickets_why_dont_I_have_a_seat
                        }
                    )

                    // The icon is chosen by isUPS alone, so it overwrites the ticket icon set in
                    // the mobile-transfer branch above with the same resource.
                    errorStateImageView.setImageResource(
                        when {
                            isUPS -> R.drawable.tickets_ticket_exclamation_grey_bg_icon
                            else -> R.drawable.tickets_ic_ticket_icon_bg
                        }
                    )

                    // The message line is hidden only for isFlashSeat; the link sentence in the
                    // details is then the only text.
                    mTvErrorMessage.visibility =
                        when {
                            isFlashSeat -> View.GONE
                            else -> View.VISIBLE
                        }
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.RESALE_LIST_PRICE_INFO -> {
                    // This state changes the activity title rather than titleView.
                    activity.setTitle(R.string.tickets_about_ticket_sell_price)
                    mTvErrorDetails.visibility = View.VISIBLE
                    mTvErrorDetails.setText(R.string.tickets_buyers_fee_and_commission_explanation)
                    errorStateImageView.setImageResource(R.drawable.tickets_ic_ticket_icon_bg)
                    mTvErrorMessage.setText(R.string.tickets_buyers_fee_and_commission)
                    mBtnRetry.visibility = View.GONE
                }
                NotificationInfoState.OBSOLETE_MODERN_ACCOUNTS_LOGIN -> {
                    errorStateImageView.setImageResource(R.drawable.tickets_ticket_exclamation_grey_bg_icon)
                    mTvErrorMessage.setText(R.string.tickets_tmx_error_view_obsolete_modern_accounts_login)
                    // The button reads as logout here; what actually happens on a tap depends on
                    // retryCallback.
                    mBtnRetry.setText(R.string.tickets_logout)
                }
                else -> Unit
            }
        }
        // A tap hides the button and shows the progress bar before calling the callback, so the
        // user cannot tap again while it runs. When the callback returns NONE or null, the
        // progress bar stays visible.
        mBtnRetry.setOnClickListener {
            if (retryCallback != null) {
                mBtnRetry.visibility = View.GONE
                mRetryProgress.visibility = View.VISIBLE
                when (retryCallback?.invoke(mNotificationInfoState)) {
                    AfterAction.REPLACE_WITH_EVENTS_FRAGMENT -> {
                        replaceEventsFragment()
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    /**
     * The result is posted only when the fragment is added, because setFragmentResult goes through
     * the parent fragment manager, which requires an attached fragment. The host listens for the
     * "reset_event_fragment" key; the bundle carries no data.
     */
    private fun replaceEventsFragment() {
        if (isAdded) {
            setFragmentResult("reset_event_fragment", bundleOf())
        }
    }

    /**
     * Turns each link text in formattedText into a tappable span. http: and https: targets become
     * URL spans, while app: targets become click spans that launch an app. A target with any other
     * prefix leaves its text plain.
     */
    private fun modifySpannableString(
        formattedText: SpannableStringBuilder,
        linkUrlPairs: Map<String, String>
    ) {
        linkUrlPairs.entries.forEach { (link, linkUrl) ->
            when {
                linkUrl.startsWith(LINK_PREFIX_HTTP) ||
                        linkUrl.startsWith(LINK_PREFIX_HTTPS) -> {
                    addSpannableWithUrl(formattedText, link, linkUrl)
                }
                linkUrl.startsWith(LINK_PREFIX_APP) -> {
                    // The package id is everything after the prefix; for example
                    // "app:com.example.x" gives "com.example.x".
                    val applicationId = linkUrl.substring(LINK_PREFIX_APP.length)
                    CommonUtils.addSpannableWithClick(formattedText, link) {
                        when {
                            // An installed app is launched directly. Otherwise the store page for
                            // that package id is opened, and when no activity can handle the
                            // intent, the tap does nothing.
                            CommonUtils.isAppInstalled(requireContext(), applicationId) -> {
                                CommonUtils.launchApplication(requireContext(), applicationId)
                            }
                            else -> {
                                try {
                                    val viewIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
                                    )
                                    startActivity(viewIntent)
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * CountryHelper returns -1 when the event source gives no answer; any other value counts as
     * Canadian only when it equals 1. For example, 0 means false without looking at the locale,
     * and -1 falls back to the device's country code, compared with "CA" case-insensitively.
     */
    private fun isCurrentUserCanadian(source: EventSource?): Boolean {
        val regionIdAccordingToEventSource = CountryHelper.isCountryMatches(
            context,
            "CA",
            source
        )

        return if (regionIdAccordingToEventSource != -1) {
            regionIdAccordingToEventSource == 1 //1 - true : 0 - false
        } else {
            Locale.getDefault().country.equals("CA", true)
        }
    }

    /**
     * Picks the zero-tickets message from the ARCHTICS login configuration. A non-empty
     * sportTeamName together with a non-empty attractionId or venueId gives the team-specific text
     * naming that team. In every other case the general event-list text is used.
     */
    private fun getZeroTicketsText(): String {
        val config =
            ConfigManager.getInstance(activity).getLoginConfiguration(TMLoginApi.BackendName.ARCHTICS)
        val isTeamLoginOnly = !config.sportTeamName.isNullOrEmpty()

        val eventListText = R.string.tickets_tmx_error_view_zero_tickets_error

        return when {
            isTeamLoginOnly && !config.attractionId.isNullOrEmpty() -> {
                getString(
                    R.string.tickets_tmx_error_view_zero_tickets_error_team,
                    config.sportTeamName
                )
            }
            isTeamLoginOnly && !config.venueId.isNullOrEmpty() -> {
                getString(
                    R.string.tickets_tmx_error_view_zero_tickets_error_team,
                    config.sportTeamName
                )
            }
            else -> {
                getString(eventListText)
            }
        }
    }

    /**
     * Finds the first occurrence of link in formattedText and attaches a URLSpan over it.
     * Underscores in the link text are shown as spaces. The replacement has the same length as the
     * original, one character for one, so the start and end indexes still cover the replaced text
     * when the span is set.
     */
    private fun addSpannableWithUrl(
        formattedText: SpannableStringBuilder,
        link: String,
        linkUrl: String
    ) {
        val linkStartIndex = formattedText.toString().indexOf(link)
        val linkEndIndex = linkStartIndex + link.length

        formattedText.replace(
            linkStartIndex, linkEndIndex,
            link.replace("_", " ")
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right at either edge of the link outside
        // the span.
        formattedText.setSpan(
            object : URLSpan(linkUrl) {},
            linkStartIndex,
            linkEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Returns one of two fixed help-centre addresses, chosen by isCurrentUserCanadian for the
     * given event source. The same pair is written out inline in the flash-seat completed branch.
     */
    private fun getTicketNotificationHelpCenterUrl(source: EventSource?): String {
        return when {
            isCurrentUserCanadian(source) -> {
                "https://help.ca-vendor.example/s/article/resale?language=FR"
            }
            else -> {
                "https://help.vendor.example/s/article/resale"
            }
        }
    }

    companion object {
        /**
         * The three link prefixes are matched at the start of the target strings in
         * modifySpannableString. LINK_TAG_PREFIX ends the loop that parses anchors out of the
         * mobile-transfer text.
         */
        private const val LINK_PREFIX_APP = "app:"
        private const val LINK_PREFIX_HTTP = "http:"
        private const val LINK_PREFIX_HTTPS = "https:"
        private const val LINK_TAG_PREFIX = "<a"

        /**
         * Keys and values for the arguments bundle that callers fill before passing it to
         * newInstance.
         */
        const val ERROR_TYPE = "error_type_key"
        const val NOTIFICATION_INFO_STATE = "notification_info_state_key"
        const val ERROR_TICKETS_LIST = "tickets_list_error"
        const val ERROR_DUAL_LOGIN = "dual_login_error"
        const val ERROR_EVENT_LIST = "event_list_error"
        const val NOTIFICATION_INFO_3PE_UPS_TRACKING_URL = "notification_info_3pe_ups_tracking_url"
        const val NOTIFICATION_INFO_3PE_UPS_TRACKING_NUMBER =
            "notification_info_3pe_ups_tracking_number"
        const val NOTIFICATION_INFO_3PE_IS_FLASH_SEAT = "notification_info_3pe_is_flash_seat"
        const val NOTIFICATION_INFO_DETAILS_TEXT = "notification_info_details_text"
        const val NOTIFICATION_INFO_EVENT_SOURCE = "notification_info_event_source"
        const val NOTIFICATION_INFO_3PE_IS_MOBILE_TRANSFER ="notification_info_3pe_is_mobile_transfer"
        const val NOTIFICATION_INFO_3PE_IS_UPS = "notification_info_3pe_is_ups"

        @JvmStatic
        fun newInstance(bundle: Bundle?): TmxNotificationInfoView {
            val fragment = TmxNotificationInfoView()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
