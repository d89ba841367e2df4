/*
 * A compound LinearLayout that holds the event screen's send, sell, experience and more-options
 * buttons and turns clicks into presenter calls. Each constructor inflates the button layout into
 * this view, but the view fields stay unbound until setViews runs with a presenter. setViews wires
 * the click listeners and applies the branding tint. After that the presenter-facing setters
 * toggle loading spinners, enabled state and visibility. Visibility can be set on a button alone
 * or on the frame that also holds its spinner. startTransfer and startResale only ask a
 * TransferSellHandler for the Intent to launch.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.material.button.MaterialButton
import com.dranotix.tickets.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

class ModuleSendSellButtons : LinearLayout {
    /**
     * Every view field is lateinit, so calling any setter or the sendTicketsButton getter before
     * setViews throws UninitializedPropertyAccessException.
     */
    private lateinit var btnSellTickets: MaterialButton
    private lateinit var btnSendProgress: ProgressBar
    private lateinit var btnSellProgress: ProgressBar
    private lateinit var btnExperience: MaterialButton
    private lateinit var btnMoreOptions: MaterialButton
    private lateinit var btnSendTickets: MaterialButton
    private lateinit var flSendTicketsWrapper: FrameLayout
    private lateinit var flSellTicketsWrapper: FrameLayout
    private lateinit var flExperienceWrapper: FrameLayout
    private lateinit var flMoreOptionsWrapper: FrameLayout

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun init() {
        // Passing this as the root attaches the inflated views as children, which is what lets
        // setViews find them with findViewById.
        inflate(context, R.layout.tickets_action_buttons_events, this)
    }

    /**
     * Each lookup id must exist in the inflated layout. The tint steps run last because they read
     * the progress-bar fields bound just above.
     */
    fun setViews(presenter: TmxTicketsPagerContract.Presenter) {
        flSendTicketsWrapper = findViewById(R.id.tickets_fl_send_tickets_wrapper)
        btnSendTickets = findViewById(R.id.tickets_btn_send_tickets)
        btnSendTickets.setOnClickListener { presenter.handleTransfer() }
        btnSendProgress = findViewById(R.id.tickets_btn_send_progress)

        flSellTicketsWrapper = findViewById(R.id.tickets_fl_sell_tickets_wrapper)
        btnSellTickets = findViewById(R.id.tickets_btn_sell_tickets)
        btnSellTickets.setOnClickListener { presenter.handleSell() }
        btnSellProgress = findViewById(R.id.tickets_btn_sell_progress)

        flExperienceWrapper = findViewById(R.id.tickets_fl_experience_wrapper)
        btnExperience = findViewById(R.id.tickets_btn_experience)
        btnExperience.setOnClickListener { presenter.experienceBtnClick() }

        flMoreOptionsWrapper = findViewById(R.id.tickets_fl_more_options_wrapper)
        btnMoreOptions = findViewById(R.id.tickets_btn_more_options)
        btnMoreOptions.setOnClickListener { presenter.onMoreOptionsTapped() }

        setButtonTheme(btnSendTickets, btnSellTickets, btnExperience, btnMoreOptions)
        tintProgressIndicators()
    }

    fun setTransferButtonProgress(isLoading: Boolean) {
        // While loading, the label is blanked so that only the spinner in the same frame shows.
        // Clearing the flag restores the label from the string resource rather than from any
        // earlier text.
        if (isLoading) btnSendTickets.text = "" else btnSendTickets.setText(R.string.tickets_send_tickets)
        btnSendProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setResaleButtonProgress(isLoading: Boolean) {
        if (isLoading) btnSellTickets.text = "" else btnSellTickets.setText(R.string.tickets_sell_tickets)
        btnSellProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setSendTicketsState(enabled: Boolean) {
        btnSendTickets.isEnabled = enabled
    }

    fun setSellButtonState(enabled: Boolean) {
        btnSellTickets.isEnabled = enabled
    }

    fun setSendButtonVisibility(visible: Boolean) {
        // Hides only the button itself; its wrapper frame and spinner stay in the layout, unlike
        // displaySendActionButton.
        btnSendTickets.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSellButtonVisibility(visible: Boolean) {
        btnSellTickets.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setExperienceButtonState(enabled: Boolean) {
        btnExperience.isEnabled = enabled
    }

    fun setMoreOptionsButtonState(enabled: Boolean) {
        btnMoreOptions.isEnabled = enabled
    }

    fun displaySendActionButton(display: Boolean) {
        // Hides the whole frame, so the button and its progress spinner go together.
        flSendTicketsWrapper.visibility = if (display) View.VISIBLE else View.GONE
    }

    fun displaySellActionButton(display: Boolean) {
        flSellTicketsWrapper.visibility = if (display) View.VISIBLE else View.GONE
    }
    fun displayExperienceActionButton(display: Boolean) {
        flExperienceWrapper.visibility = if (display) View.VISIBLE else View.GONE
    }
    fun displayMoreOptionsButton(display: Boolean) {
        flMoreOptionsWrapper.visibility = if (display) View.VISIBLE else View.GONE
    }
    fun getSendBtnLocationOnScreen(screenPos: IntArray) {
        // Fills the caller's array with x at index 0 and y at index 1; Android rejects an array
        // shorter than two.
        btnSendTickets.getLocationOnScreen(screenPos)
    }

    val sendTicketsButton: Button
        get() = btnSendTickets

    private fun setButtonTheme(vararg buttons: Button) {
        // Both colors are read again on every call, so a change in branding or theme shows up the
        // next time setViews runs.
        val primaryColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        val textColor = TMTicketsThemeUtil.getTheme(context).color

        val disabledColor = CommonUtils.getColorWithAlpha(primaryColor,0.5f)
        // The negated attribute matches any state that is not enabled. Because lookup takes the
        // first matching entry, an enabled button gets the primary color. A disabled one gets the
        // primary color passed through getColorWithAlpha with 0.5f.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(primaryColor, disabledColor)
        val colorStateList = ColorStateList(states, colors)
        for (b in buttons) {
            b.backgroundTintList = colorStateList
            // The text color has no disabled variant; only the background tint changes with the
            // enabled state.
            b.setTextColor(textColor)
        }
    }

    private fun tintProgressIndicators() {
        val textColor = TMTicketsThemeUtil.getTheme(context).color
        // The spinners use the theme text color, so they match the label they replace while
        // loading.
        btnSendProgress.progressTintList = ColorStateList.valueOf(textColor)
        btnSellProgress.progressTintList = ColorStateList.valueOf(textColor)
    }

    fun startTransfer(eventId: String, transferSellHandler: TransferSellHandler): Intent {
        // The view keeps no state here; building the Intent is left entirely to the handler, and
        // launching it is left to the caller.
        return transferSellHandler.transfer(eventId)
    }

    fun startResale(eventId: String, transferSellHandler: TransferSellHandler): Intent {
        return transferSellHandler.sell(eventId)
    }

    /**
     * Seatgeek related functionalities.
     */

    fun setupSellForSeatgeek(clickListener: OnClickListener) {
        // Replaces the handleSell listener set in setViews and forces the button enabled. If
        // setViews runs after this, it puts the presenter listener back.
        btnSellTickets.isEnabled = true
        btnSellTickets.setOnClickListener(clickListener)
    }
}
