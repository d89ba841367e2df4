/*
 * Wraps an inflated accept-button layout in a FrameLayout that switches between showing its label
 * and showing a progress indicator. Each constructor inflates the same layout into this view and
 * binds the text and loader children, and the state methods and click forwarding then depend on
 * those children.
 */
package com.dranotix.tickets.transfer.inapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dranotix.tickets.R

internal class ButtonAcceptInvite : FrameLayout {

    lateinit var textView: TextView
    lateinit var progressBar: ProgressBar

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.tickets_action_buttons_accept_transfer_invite, this)?.let {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.tickets_action_buttons_accept_transfer_invite, this)?.let {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(getContext(), R.layout.tickets_action_buttons_accept_transfer_invite, this)?.let {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    /**
     * Registers the listener on the inner text view as well as on this frame, so taps on the label
     * and taps on the rest of the frame both invoke the same listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        textView.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setNormalState() {
        textView.visibility = VISIBLE
        progressBar.visibility = INVISIBLE
    }

    /**
     * The label is hidden with INVISIBLE rather than GONE, so it keeps its space and the button
     * does not change size while loading. The same holds for the loader in the normal state.
     */
    fun setLoadingState() {
        progressBar.visibility = VISIBLE
        textView.visibility = INVISIBLE
    }
}
