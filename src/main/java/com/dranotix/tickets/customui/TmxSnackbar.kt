/*
 * Builds a banner from an inflated layout, shows it by adding it to a parent with a top margin,
 * and removes it again. The factory make is the only way to create one. It fills the two text
 * lines, the optional error code, the button label and the vertical shift, and may attach a retry
 * action. show and dismiss both post their work to a parent's message queue, so the view hierarchy
 * changes later rather than during the call. The views are created lazily, but the constructor
 * already touches the button, so inflation happens at construction.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.util.Log

class TmxSnackbar private constructor(private val parent: ViewGroup) {
    enum class ButtonType {
        BUTTON_OK,
        BUTTON_RETRY
    }

    /**
     * This is the top margin in pixels that show applies. make sets it before the caller can call
     * show.
     */
    private var vShift = 0

    /**
     * Held per banner, so it is set only by the make that created this banner with a RETRY
     * callback.
     */
    private var action: (() -> Unit)? = null

    private val inflater: LayoutInflater by lazy {
        parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
    }

    /**
     * The layout is inflated against parent so it gets that parent's layout params type, without
     * being attached yet.
     */
    private val view: View by lazy {
        inflater.inflate(
            R.layout.tickets_banner_panel,
            parent,
            false
        )
    }

    private val text1View: AppCompatTextView by lazy { view.findViewById(R.id.tickets_banner_text1) }
    private val text2View: AppCompatTextView by lazy { view.findViewById(R.id.tickets_banner_text2) }
    private val errorCodeTxtView: AppCompatTextView by lazy { view.findViewById(R.id.tickets_banner_error_code_textId) }
    private val buttonView: AppCompatTextView by lazy { view.findViewById(R.id.tickets_banner_button) }
    private val closeView: ImageView by lazy { view.findViewById(R.id.tickets_banner_close) }

    init {
        this.initTmxSnackbar()
    }

    private fun initTmxSnackbar() {
        var context = parent.context
        if (context == null) {
            Log.e(BANNERS_TAG, "error creating TmxSnackbar - parent has no context")
            return
        }
        // The button runs the retry action, if one was set, and then always dismisses. With
        // BUTTON_OK the action is null, so it only dismisses.
        buttonView.setOnClickListener {
            // handle button click event
            action?.invoke()
            dismiss()
        }
        closeView.setOnClickListener { dismiss() }
    }

    private fun setFirstLine(message: String) {
        text1View.text = message
    }

    private fun setSecondLine(message: String) {
        text2View.text = message
    }

    private fun setCodeError(code: Double) {
        // error code not set if code is 0
        if (code < 0 || code > 0) {
            // Both comparisons are false for 0 and for NaN, so neither shows a code. For example,
            // -3.7 becomes "Error: -3" because toInt truncates toward zero.
            errorCodeTxtView.text = "Error: ${code.toInt()}"
            errorCodeTxtView.visibility = View.VISIBLE
        }
    }

    private fun setButtonType(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.BUTTON_OK -> {
                buttonView.setText(R.string.tickets_okay)
                // Only OK hides the close icon. For RETRY it keeps the visibility set in the
                // layout.
                closeView.visibility = View.GONE
            }

            ButtonType.BUTTON_RETRY -> buttonView.setText(R.string.tickets_operation_retry)
        }
    }

    fun show(parent: ViewGroup) {
        parent.post {
            // The banner must not already have a parent here, because addView rejects a child that
            // has one.
            parent.addView(view)
            if (parent is FrameLayout) {
                // The layout params are read after addView, so they are the ones the inflation
                // produced for the parent's type.
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.topMargin = vShift
                view.layoutParams = params
            } else if (parent is CoordinatorLayout) {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.topMargin = vShift
                view.layoutParams = params
            } else {
                Log.e(BANNERS_TAG, "cannot add margin to " + parent.javaClass.name)
            }
        }
    }

    fun dismiss() {
        Log.d(BANNERS_TAG, "Dismiss banner")
        // The check runs inside the posted block, so a dismiss after the banner is already removed
        // does nothing. The view is removed from its current parent, which need not be the
        // constructor's parent.
        parent.post {
            if (view.parent != null) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
        }
    }

    fun isShown(): Boolean {
        // This becomes true only once the posted addView in show has run, not when show returns.
        return view.parent != null
    }

    companion object {
        const val BANNERS_TAG = "ErrorBanners"

        @JvmStatic
        @JvmOverloads
        fun make(
            parent: ViewGroup,
            message1: String,
            message2: String,
            codeError: Double,
            buttonType: ButtonType,
            vShift: Int,
            callback: (() -> Unit)? = null
        ): TmxSnackbar {
            val snackbar = TmxSnackbar(parent)
            snackbar.setFirstLine(message1)
            snackbar.setSecondLine(message2)
            snackbar.setCodeError(codeError)
            snackbar.setButtonType(buttonType)
            snackbar.vShift = vShift

            // For OK, or without a callback, this banner has no action.
            if (buttonType == ButtonType.BUTTON_RETRY && callback != null) {
                // The callback is stored only for RETRY. An OK banner ignores any callback passed
                // in.
                snackbar.action = callback
            }
            return snackbar
        }
    }
}
